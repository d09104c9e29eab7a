package unnamed;

public final class SerializedFields {

    @JsonKey("@fieldsCount")
    public String fieldsCount;

    @JsonKey("field")
    public FieldSchema field;

    public SerializedFields() {
    }
}
