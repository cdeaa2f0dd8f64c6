package talsaLin;

public interface Listener {

    void onEvent(TorvoTor_2 key, Object data);
}
