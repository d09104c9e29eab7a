/*
 * Abstract float interval with public bounds; subclasses decide how contains tests a point.
 */
package unnamed;

public abstract class FloatRange {
  public float min;
  public float max;

  public abstract boolean contains(float point);
}
