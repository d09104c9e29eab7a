package unnamed;

/**
 * Reply to the "Region" look-up. No screen reads it.
 */
public final class RegionList {
}
