/*
 * Delegates to VpnConnection.loadServers with the application context. A read failure is only
 * logged and leaves the shared list as it was.
 */
package vpn;

import android.util.Log;

import java.io.IOException;

import tordaNix.TordanixVPNApp;

/**
 * Loads the server list on a start-up thread.
 */
public class ConnectRunnable implements Runnable {
    public final VpnConnection connection;

    public ConnectRunnable(VpnConnection connection) {
        this.connection = connection;
    }

    public void run() {
        try {
            connection.loadServers(TordanixVPNApp.appContext);
        } catch (IOException e) {
            Log.e("VpnConnection", "Cannot load the servers", e);
        }
    }
}
