package G8SKjcI_watermelon;

// Base of the bodies ClientApi.request sends (serialised by Gson).
public class RequestBody {
}
