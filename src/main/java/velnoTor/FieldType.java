package velnoTor;

// Type of a schema field (BinaryReader.readValue): three 1-byte unsigned ints, a string, a float,
// a double; any other type name is a nested message.
public enum FieldType {
    L5Goka9_watermelon,
    oBk966T_watermelon,
    hYm7mRc_watermelon,
    wynVwDy_watermelon,
    P4V3YHw_watermelon,
    pIUTOqo_watermelon,
    xuENArT_watermelon;

    public static FieldType forName(String type) {
        for (FieldType value : values()) {
            if (value.name().equals(type)) {
                return value;
            }
        }
        return xuENArT_watermelon;
    }
}
