package unnamed;

/**
 * The request that a ResponseCallback answers; callers only pass it around.
 */
public interface RequestContext {
}
