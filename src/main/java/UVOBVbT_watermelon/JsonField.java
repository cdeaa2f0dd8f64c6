package UVOBVbT_watermelon;

// The project's field-name annotation (names hidden as ""); Gson ignores it and names fields by their Java names.
public @interface JsonField {
    String value();
}
