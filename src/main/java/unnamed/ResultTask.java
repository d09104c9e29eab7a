package unnamed;

/**
 * Observable of T that is built from a ValueSource of the same type.
 */
public final class ResultTask<T> extends Observable<T> {
  public ResultTask(ValueSource<T> wrapped) {
  }
}
