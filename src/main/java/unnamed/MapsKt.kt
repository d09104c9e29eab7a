package unnamed

/**
 * Returns an empty read-only map of type [K, V] which has no entries.
 */
public fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

/**
 * Returns a read-only map with the contents of this map.
 *
 * The returned map preserves entry iteration order of the original [this] map.
 */
public fun <K, V> Map<out K, V>.toMap(): Map<K, V> {
    // An empty source yields the shared empty map. Larger sources are copied, so later changes to
    // the source do not show through.
    return when (size) {
        0 -> emptyMap()
        1 -> java.util.Collections.singletonMap(keys.first(), values.first())
        else -> toMutableMap()
    }
}

/**
 * Returns a new [MutableMap] filled with all key-value pairs of the original map.
 *
 * The returned map preserves the entry iteration order of the original map.
 */
public fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> {
    // LinkedHashMap keeps the source's iteration order. For example, keys b then a stay in that
    // order.
    return LinkedHashMap(this)
}
