package unnamed

/**
 * A job state: whether it is active, and the list of its handler nodes (null when it has none).
 * EmptyState and LockFreeListHead are the two states.
 */
interface NodeList {
    val isActive: Boolean
    val list: LockFreeListHead?
}
