package nRi0y8q_watermelon;

// Sends a request bean to the game's server (as JSON text, through WebSocketConnector.sendMessage).
public class RequestSender {
    private static RequestSender instance;

    public static RequestSender getInstance() {
        if (instance == null) {
            instance = new RequestSender();
        }
        return instance;
    }

    public boolean send(QuameVel.Message<?> request) {
        return melleVio.WebSocketConnector.getInstance().sendMessage(request);
    }
}
