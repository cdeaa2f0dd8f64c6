package zalvaVan;

// Gate of the remote-config and attribution flags: while the server connection is not up,
// the managers keep their last flag instead of deciding it on the device.
public class TorvoTor_2 {
    private static final TorvoTor_2 INSTANCE = new TorvoTor_2();

    public static TorvoTor_2 G8SKjcI_watermelon() {
        return INSTANCE;
    }

    public boolean beltaRex() {
        return melleVio.HandshakeGate.getInstance().isOpen();
    }
}
