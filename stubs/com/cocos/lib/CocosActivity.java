// Stand-in for the Cocos Creator engine's Activity (outside code, not shipped here): a plain Activity with no engine.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
