/*
 * Holds a last value, a sum, a minimum, a maximum and a sample count as longs, with no logic.
 */
package unnamed;

public final class CounterSnapshot {
  public long lastValue;
  public long sumValue;
  public long minValue;
  public long maxValue;
  public long sampleCount;
}
