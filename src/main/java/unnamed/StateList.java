package unnamed;

/**
 * Reply to the "State" look-up. No screen reads it.
 */
public final class StateList {
}
