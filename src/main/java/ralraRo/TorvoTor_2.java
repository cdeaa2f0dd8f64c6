package ralraRo;

// Receives the server's reply to a ClientApi.request: the reply's JSON and the request's route.
public interface TorvoTor_2 {
    void lYAE9zN_watermelon(QuameVel.Header reply);
}
