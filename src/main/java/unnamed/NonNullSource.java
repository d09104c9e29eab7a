package unnamed;

public abstract class NonNullSource extends ty1 {
    public NonNullSource(ty1 source) {
        // Passes source and the message "source is null" to vz1.d before the cast.
        vz1.d(source, "source is null");
        ty1 upstream = (ty1)source;
    }
}
