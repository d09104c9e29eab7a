/*
 * A NodeList state holding no list, only an active flag; toString gives "Empty{Active}" or
 * "Empty{New}".
 */
package unnamed;

public final class EmptyState implements NodeList {
    public final boolean active;

    public EmptyState(boolean z) {
        this.active = z;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public LockFreeListHead getList() {
        // No list exists in this state.
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }
}
