/*
 * Pairs a name with a byte array, read through two getters.
 */
package unnamed;

public interface NamedData {
    public byte[] getData();
    public String getName();
}
