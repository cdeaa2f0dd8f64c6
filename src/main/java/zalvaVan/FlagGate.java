package zalvaVan;

// Gate of the remote-config and attribution flags: while the server connection is not up,
// the managers keep their last flag instead of deciding it on the device.
public class FlagGate {
    private static final FlagGate INSTANCE = new FlagGate();

    public static FlagGate getInstance() {
        return INSTANCE;
    }

    public boolean isOpen() {
        return melleVio.HandshakeGate.getInstance().isOpen();
    }
}
