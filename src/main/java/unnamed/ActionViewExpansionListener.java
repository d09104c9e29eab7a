/*
 * Deprecated callback interface with separate collapse and expand notifications.
 */
package unnamed;

@Deprecated
public interface ActionViewExpansionListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
