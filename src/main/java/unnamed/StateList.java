package unnamed;

/**
 * Reply to the "State" look-up. No screen reads it yet.
 */
public final class StateList {
}
