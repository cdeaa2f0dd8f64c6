package QuameVel;

// A reply from the game's server: the message with its data, and an error text when the request failed.
public class BaseResponse<T> extends Message<T> {
    public String cHYDrMB_watermelon;
}
