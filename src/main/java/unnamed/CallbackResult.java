package unnamed;

/**
 * The result a ResultCallbackInterface receives; callers name it only as a type.
 */
public class CallbackResult {
}
