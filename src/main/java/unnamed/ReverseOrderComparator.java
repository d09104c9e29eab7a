/*
 * Sorts comparables in descending order by asking b to compare itself with a, so 3 comes before 1;
 * its reversed form is Kotlin's natural-order comparator.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrderComparator implements Comparator<Comparable<Object>> {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        // Null arguments throw instead of being sorted.
        Intrinsics.checkParameterIsNotNull(a, "a");
        Intrinsics.checkParameterIsNotNull(b, "b");
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ComparisonsKt.naturalOrder();
    }
}
