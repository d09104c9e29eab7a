/*
 * Static helpers for sizing hash maps and for turning a map into an unmodifiable map with one
 * entry.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class CollectionUtilsKt {

    // Capacity for a hash map that should hold the given number of entries; negative sizes are returned as they are.
    public static final int calculateCapacity(int expectedSize) {
        int i = expectedSize;
        if (expectedSize >= 0) {
            // Sizes 0 to 2 get one extra slot, for example 2 gives 3.
            if (expectedSize < 3) {
                i = expectedSize + 1;
            } else {
                // Larger sizes are divided by the load factor 0.75 and raised by one, for example
                // 12 gives 17. From 2^30 upward the result is Integer.MAX_VALUE, because the
                // division would exceed the int range.
                i = (expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE);
            }
        }
        return i;
    }

    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> toSingletonMap) {
        Intrinsics.checkParameterIsNotNull(toSingletonMap, "$this$toSingletonMap");
        // Takes the first entry in the map's iteration order, and any other entries are dropped.
        // An empty map throws NoSuchElementException.
        Map.Entry<? extends K, ? extends V> next = toSingletonMap.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        Intrinsics.checkExpressionValueIsNotNull(singletonMap, "java.util.Collections.singletonMap(key, value)");
        Intrinsics.checkExpressionValueIsNotNull(singletonMap, "with(entries.iterator().…ingletonMap(key, value) }");
        return singletonMap;
    }
}
