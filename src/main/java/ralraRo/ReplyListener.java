package ralraRo;

// Receives the server's reply to a ClientApi.request: the reply's JSON and the request's route.
public interface ReplyListener {
    void onReply(QuameVel.Header reply);
}
