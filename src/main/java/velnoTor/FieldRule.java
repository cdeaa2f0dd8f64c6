package velnoTor;

// Rule of a schema field (BinaryReader): the first two are single values, the last is repeated.
public enum FieldRule {
    kPh8NOo_watermelon,
    Aeo1SNE_watermelon,
    LE0eYwi_watermelon
}
