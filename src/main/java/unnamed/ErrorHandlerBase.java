package unnamed;

/**
 * Subclasses receive the failure cause through handleError.
 */
abstract public class ErrorHandlerBase extends LinkedListNode implements UnaryFunction<Throwable, UnitMarker> {
    abstract public void handleError(Throwable cause);
}
