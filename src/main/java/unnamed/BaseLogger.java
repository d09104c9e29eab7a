package unnamed;

/**
 * Base class of ExtendedBase; callers name it only as a type.
 */
public class BaseLogger {
}
