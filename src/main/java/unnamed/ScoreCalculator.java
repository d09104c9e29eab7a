package unnamed;

/**
 * Computes a float score from a ViewPoint and a ViewportSize.
 */
public interface ScoreCalculator {

	public float calculate(ViewPoint point, ViewportSize size);
}
