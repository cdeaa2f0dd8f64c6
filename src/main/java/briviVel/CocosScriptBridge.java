package briviVel;

import RalneBex.ScriptBridge;
import RalneBex.GameState;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CocosScriptBridge extends ScriptBridge {
    private final String tag = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    // Builds a script call from the two parts and runs it on the game thread.
    @Override
    protected boolean callScript(String name, String value) {
        if (!GameState.getInstance().scriptInitialized) {
            Log.e(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
        String script = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + name + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + value + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

        if (GameState.getInstance().activity instanceof CocosActivity) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        } else {
            return false;
        }
    }
}
