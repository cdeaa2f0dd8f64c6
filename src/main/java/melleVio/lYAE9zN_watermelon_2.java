package melleVio;

// Gate of WebSocketConnector.sendMessage: open once the server connection has finished its handshake.
public class lYAE9zN_watermelon_2 {
    private static lYAE9zN_watermelon_2 instance;

    public static lYAE9zN_watermelon_2 j5A0EOx_watermelon() {
        if (instance == null) {
            instance = new lYAE9zN_watermelon_2();
        }
        return instance;
    }

    public boolean bABpA51_watermelon() {
        ralraRo.ProtocolClient client = bridaTo.ConnectionManager.getInstance().getClient();
        return client != null && client.isConnected();
    }
}
