package nRi0y8q_watermelon;

// Sends a request bean to the game's server (as JSON text, through WebSocketConnector.sendMessage).
public class talvoZo_2 {
    private static talvoZo_2 instance;

    public static talvoZo_2 MMkNLpa_watermelon() {
        if (instance == null) {
            instance = new talvoZo_2();
        }
        return instance;
    }

    public boolean lYAE9zN_watermelon(QuameVel.Message<?> request) {
        return melleVio.WebSocketConnector.getInstance().sendMessage(request);
    }
}
