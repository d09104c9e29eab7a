/*
 * Stateless singleton Combiner that casts its two arguments to EventPair.First and
 * EventPair.Second and returns EventPair.combine of them.
 */
package unnamed;

public final class PairCombiner implements Combiner {
    public static final PairCombiner INSTANCE = new PairCombiner();

    public static Combiner getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return EventPair.combine((EventPair.First) obj, (EventPair.Second) obj2);
    }
}
