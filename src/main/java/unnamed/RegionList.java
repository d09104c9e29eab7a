package unnamed;

/**
 * Reply to the "Region" look-up. No screen reads it yet.
 */
public final class RegionList {
}
