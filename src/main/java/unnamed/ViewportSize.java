package unnamed;

/**
 * The size of the viewport a ScoreCalculator rates a point in; callers name it only as a type.
 */
public class ViewportSize {
}
