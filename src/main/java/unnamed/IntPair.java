/*
 * Mutable pair of ints, public fields also readable through getters.
 */
package unnamed;

public class IntPair {
    public int first, second;
    public int getSecond() {
        return second;
    }
    public int getFirst() {
        return first;
    }
}
