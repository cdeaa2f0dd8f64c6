package BriveMex;

// Info reply parts named by AppUpdate and ProductCatalog; no fields of them are read.
public class InfoResponse {
    public static class Item {
    }

    public static class Group {
    }
}
