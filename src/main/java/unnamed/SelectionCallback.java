package unnamed;

/**
 * Decides whether an item may be selected and is told when it is released.
 */
public interface SelectionCallback {
    boolean onSelect(long actionState, SelectableItem viewHolder);

    void onRelease(ReleasedItem viewHolder);
}
