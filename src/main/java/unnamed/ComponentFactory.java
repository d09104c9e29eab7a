/*
 * Single-method factory that builds a Component from a ComponentConfig.
 */
package unnamed;

public interface ComponentFactory {
   Component create(ComponentConfig config);
}
