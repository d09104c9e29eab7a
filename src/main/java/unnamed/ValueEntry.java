package unnamed;

/**
 * A "label::" key with the value the customer entered for it, the Arabic and English labels, and
 * the field's order in the form (used to sort the entries for the confirmation screen).
 */
public final class ValueEntry {
    public String key;
    public String value;
    public String aDesc;
    public String eDesc;
    public String order;
}
