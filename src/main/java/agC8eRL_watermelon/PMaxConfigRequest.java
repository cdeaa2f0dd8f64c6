package agC8eRL_watermelon;

import java.util.List;

// Request to the game's server: the p-max config of these ids.
public class PMaxConfigRequest extends QuameVel.Message<PMaxConfigRequest.Data> {

    public PMaxConfigRequest() {
        type = QuameVel.MessageTypes.C2S_GET_P_MAX_CONFIG;
        data = new Data();
    }

    public static class Data {
        public List<Integer> LQ47FqL_watermelon;
    }
}
