package agC8eRL_watermelon;

// Request to the game's server that WebSocketConnector.sendMessage sends before the handshake is done.
public class YGZeW2n_watermelon_2 extends QuameVel.Message<Object> {
}
