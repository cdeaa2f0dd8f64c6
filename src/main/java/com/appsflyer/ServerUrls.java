package com.appsflyer;

// The game server's socket URLs (hidden strings). WebSocketConnector.setOverrideUrl(url), called
// before connect(), points the connection elsewhere (e.g. at the stand-in server on this machine).
public class ServerUrls {
    public static final String[] SOCKET_URLS = {
            lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")
    };
}
