/*
 * Read-only pair of int bounds, exposed as first and last.
 */
package unnamed;

public interface IntBounds {
    int getFirst();
    int getLast();
}
