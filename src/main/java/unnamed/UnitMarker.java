/*
 * Single shared instance whose string form is "kotlin.Unit".
 */
package unnamed;

public final class UnitMarker {

    public static final UnitMarker INSTANCE = new UnitMarker();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
