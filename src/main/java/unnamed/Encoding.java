/*
 * Wraps a required name as a value whose equality, hash and text form depend only on that name.
 */
package unnamed;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  /**
   * Returns an Encoding for the specified name.
   */
  public static Encoding of(String name) {
    // Each call builds a new instance, so compare results with equals.
    return new Encoding(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Encoding)) return false;
    return name.equals(((Encoding) o).name);
  }

  @Override
  public int hashCode() {
    // Equal names give equal hashes; the XOR with a constant only scrambles the string hash.
    return name.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }
}
