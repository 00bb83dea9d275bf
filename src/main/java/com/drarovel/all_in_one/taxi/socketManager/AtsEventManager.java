package com.drarovel.all_in_one.taxi.socketManager;

/** Handed to the listener once the socket is connected: the live events go through its socket. */
public class AtsEventManager {

    private static AtsEventManager atsEventManager;
    private final AtsConnectionManager connectionManager;

    private AtsEventManager(AtsConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    public static AtsEventManager getInstance(AtsConnectionManager connectionManager) {
        if (atsEventManager == null || atsEventManager.connectionManager != connectionManager) {
            atsEventManager = new AtsEventManager(connectionManager);
        }
        return atsEventManager;
    }
}
