package unnamed;

/**
 * The settings a ComponentFactory creates a Component from; callers name it only as a type.
 */
public class ComponentConfig {
}
