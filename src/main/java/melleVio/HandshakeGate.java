package melleVio;

// Gate of WebSocketConnector.sendMessage: open once the server connection has finished its handshake.
public class HandshakeGate {
    private static HandshakeGate instance;

    public static HandshakeGate getInstance() {
        if (instance == null) {
            instance = new HandshakeGate();
        }
        return instance;
    }

    public boolean isOpen() {
        ralraRo.ProtocolClient client = bridaTo.ConnectionManager.getInstance().getClient();
        return client != null && client.isConnected();
    }
}
