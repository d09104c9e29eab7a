package unnamed;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public class SetsKt {

    /**
     * Returns an empty read-only set.
     */
    public static final <T extends Object> Set<T> emptySet() {
        return EmptySet.INSTANCE;
    }

    /**
     * Returns an empty set for an empty set, a single-element set for a set
     * of one element, and the set itself otherwise.
     */
    public static final <T extends Object> Set<T> optimizeReadOnlySet(Set<? extends T> set) {
        // Fails on a null set before the size is read.
        Intrinsics.checkParameterIsNotNull(set, "$this$optimizeReadOnlySet");
        switch (set.size()) {
            case 0:
                // Zero elements give the shared empty set, not the input.
                return SetsKt.emptySet();
            case 1:
                // One element is copied into a new single-element set.
                Iterator<? extends T> iterator = set.iterator();
                T nextElement = iterator.next();
                return kotlin.collections.SetsKt.<T>setOf(nextElement);
            default:
                // Two or more elements return the input itself without copying, so later changes
                // to it are visible to the caller.
                return (Set<T>)set;
        }
    }
}
