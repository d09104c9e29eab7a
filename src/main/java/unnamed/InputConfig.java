package unnamed;

/**
 * A biller's input form, read from the service type's XML: its section of fields.
 */
public final class InputConfig {
    public SerializedFields section;
}
