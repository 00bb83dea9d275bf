/*
 * Keeps one shared socket.io connection to a fixed server address, which is passed through
 * HostInterceptor.rewrite before use. Callers get the lazily created instance from
 * getConnectionInstance and then call makeConnection with a listener. Connect and disconnect
 * events update the static connected flag before forwarding to that listener, so isConnected
 * reflects the last event seen. The socket and the flag are static and shared by every caller, and
 * getSocket exposes the socket to other classes in the package.
 */
package com.drarovel.all_in_one.taxi.socketManager;

import android.content.Context;
import android.util.Log;

import com.drarovel.all_in_one.common.HostInterceptor;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.net.URISyntaxException;

public class AtsConnectionManager {

    private AtsConnectionManager(){}
    private static AtsConnectionManager atsConnectionManager;
    private SessionManager mSessionManager;


    /**
     * Creates the instance on the first call and returns the same object afterwards.
     * makeConnection's connect handler passes this object to AtsEventManager.getInstance.
     */
    public static AtsConnectionManager getConnectionInstance()
    {
        if (atsConnectionManager != null) {
            return atsConnectionManager;
        }
        atsConnectionManager = new AtsConnectionManager();
        return atsConnectionManager;
    }


    /**
     * Volatile so that a write from a socket event callback is seen by readers on other threads.
     * It stays false until the first connect event.
     */
    private static volatile boolean connected;
    private static Socket mSocket;
   /**
    * Each call disconnects the previous socket, then builds a new one and replaces mSocket. If the
    * URI is rejected, the error is only logged and mSocket keeps its previous value.
    */
   public void makeConnection(Context context, final AtsConnectionListener atsConnectionListener)
    {
        try {
            if (mSocket != null) {
                mSocket.disconnect();
            }
            mSocket = IO.socket(HostInterceptor.rewrite("http://203.0.113.10:3040"));

            mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Set before onConnect runs, so the listener already sees isConnected() return
                    // true.
                    connected =  true;
                    atsConnectionListener.onConnect(AtsEventManager.getInstance(atsConnectionManager));
                }
            });


            mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    connected = false;
                    atsConnectionListener.onDisconnect();
                }
            });

            //Check connection if not made than connect the scocket.
            if(!mSocket.connected())
            {
                mSocket.connect();
            }

        } catch (URISyntaxException e) {
            Log.d("***","Exception--->"+e);
        }
    }

    /**
     * Returns null until makeConnection has created a socket at least once.
     */
    static Socket getSocket()
    {
        return mSocket;
    }
    public static boolean isConnected()
    {
        return connected;
    }


    public interface AtsConnectionListener {
     void onConnect(AtsEventManager atsEventManager);
     void onDisconnect();
    }

}
