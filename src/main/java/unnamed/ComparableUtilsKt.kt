package unnamed

/**
 * Nulls sort first. Two nulls are the same instance and give 0, and null against a value gives -1.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
    return when {
        //if they are the same instance, return 0
        first === second -> 0
        //if first is null, return -1
        first == null -> -1
        //if second is null, return 1, and if not null do actual comparison
        else -> if (second == null) 1 else (first as Comparable<Any>).compareTo(second)
    }
}
fun <T : Comparable<T>> naturalOrder(): kotlin.Comparator<T> {
    return kotlin.comparisons.naturalOrder()
}
