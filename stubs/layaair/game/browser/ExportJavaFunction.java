// Stand-in for the LayaAir engine's Java-to-script callback (outside code, not shipped here): no script engine runs;
// every CallBackToJS is kept in CALLS, in order, so a test or the start runner can read what the game was told.
package layaair.game.browser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExportJavaFunction {

    /** One callback as given: the script-side callback object, the method name and the value (Boolean, String, Long...). */
    public static final class Call {
        public final Object callback;
        public final String method;
        public final Object value;

        Call(Object callback, String method, Object value) {
            this.callback = callback;
            this.method = method;
            this.value = value;
        }

        @Override
        public String toString() {
            return "CallBackToJS(" + callback + ", " + method + ", " + value + ")";
        }
    }

    public static final List<Call> CALLS = new CopyOnWriteArrayList<>();

    public static void CallBackToJS(Object callback, String method, Object value) {
        CALLS.add(new Call(callback, method, value));
    }
}
