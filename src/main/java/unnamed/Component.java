package unnamed;

/**
 * What a ComponentFactory creates; callers name it only as a type.
 */
public class Component {
}
