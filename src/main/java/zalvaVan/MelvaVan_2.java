package zalvaVan;

// The server clock: the time the server connection last gave, moved on by the local elapsed time
// since; the device's clock until the server has given one.
public class MelvaVan_2 {
    private static MelvaVan_2 instance;

    public static MelvaVan_2 DKZ8Gjf_watermelon() {
        if (instance == null) {
            instance = new MelvaVan_2();
        }
        return instance;
    }

    public long CaldaVan() {
        return bridaTo.ConnectionManager.getInstance().getCurrentTime();
    }
}
