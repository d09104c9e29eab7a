package unnamed;

/**
 * A point in a view that ScoreCalculator rates; callers name it only as a type.
 */
public class ViewPoint {
}
