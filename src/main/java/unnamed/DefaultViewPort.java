package unnamed;

/**
 * Adds nothing to ViewPortHandler and only gives it a concrete type.
 */
public class DefaultViewPort extends ViewPortHandler {
}
