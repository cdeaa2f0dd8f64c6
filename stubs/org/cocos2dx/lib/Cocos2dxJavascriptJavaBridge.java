// Stand-in for the Cocos2d-x engine's script bridge (outside code, not shipped here): no script engine runs;
// every script handed to evalString is kept in CALLS, in order, so a test or the start runner can read what the game was told.
package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    public static void evalString(String script) {
        CALLS.add(script);
    }
}
