/*
 * Function that takes any number of untyped arguments and returns an R.
 */
package unnamed;

public interface VarargFunction<R> {
  R invoke(Object... args);
}
