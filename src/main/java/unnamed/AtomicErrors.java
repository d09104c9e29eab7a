package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods for dealing with atomically managed
 * terminal exceptions.
 */
public final class AtomicErrors {
  /** Terminal exception indicator, no further errors are accepted. */
  public static final Throwable TERMINATED = new TerminalException();
  
  /**
   * Adds the Throwable to the atomic reference unless the reference
   * contains the TERMINATED Throwable.
   * @param <T> the value type.
   * @param target the target atomic reference.
   * @param error the exception to add.
   * @return true if successful, false if terminated.
   */
  public static <T> boolean addThrowable(AtomicReference<Throwable> target, Throwable error) {
    // Compare-and-set retry loop. If another thread changes the reference between get and set, the
    // new value is recomputed from the fresh one.
    for (;;) {
      Throwable current = target.get();
      // Once TERMINATED is stored, every later error is rejected.
      if (current == TERMINATED) {
        return false;
      }
      // A second error does not replace the first. Both are kept inside a CompositeException,
      // which can nest as more errors arrive.
      Throwable next = current == null ? error : new CompositeException(current, error);
      if (target.compareAndSet(current, next)) {
        return true;
      }
    }
  }
  /**
   * Atomically terminates the atomic reference and returns the last exception (if any).
   * @param <T> the value type.
   * @param target the target atomic reference.
   * @return the last exception or null
   */
  public static <T> Throwable takeError(AtomicReference<Throwable> target) {
    // Skips the write when already terminated. A second call therefore returns TERMINATED itself,
    // not null.
    Throwable current = target.get();
    if (current != TERMINATED) {
      current = target.getAndSet(TERMINATED);
    }
    return current;
  }
  /**
   * Throws the error if it is an Error, returns it if it is a RuntimeException,
   * or wraps it into a RuntimeException.
   * @param error the error to be returned or thrown
   * @return the error as a RuntimeException
   */
  public static RuntimeException wrapAsRuntime(Throwable error) {
    // Errors are rethrown as they are, never wrapped.
    if (error instanceof Error) {
      throw (Error)error;
    }
    if (error instanceof RuntimeException) {
      return (RuntimeException)error;
    }
    return new RuntimeException(error);
  }

  /**
   * A single shared marker instance. It is compared by identity, never thrown with a meaningful
   * stack.
   */
  public static final class TerminalException extends Throwable {
    public static final long serialVersionUID = -4649703670690200604L;
    
    public TerminalException() {
      super("No further exceptions");
    }
    
    @Override
    public Throwable fillInStackTrace() {
      return this;
    }

  }
}
