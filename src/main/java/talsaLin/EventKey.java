package talsaLin;

// Keys of the events published on EventBus.
public enum EventKey {
    // A message from the game's server (QuameVel.Header: type and JSON body).
    Cwnyj62_watermelon,
    // The billing configuration has changed.
    x1ChEEW_watermelon,
    // The task list has changed.
    IY6c4ZS_watermelon,
    // The server connection: handshake done, closed, failed.
    Fz4O8GZ_watermelon,
    aHAuYry_watermelon,
    VOaCEY2_watermelon
}
