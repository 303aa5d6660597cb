/*
 * Receives the Message whose obj ConnectWorker filled with the chosen host. It puts that host into
 * the service intent as EXTRA_SERVER and asks the system to start OpenVPNService. Returning true
 * marks the message as handled.
 */
package vpn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * On the main thread: starts the tunnel service with the server that ConnectWorker chose.
 */
public class ConnectCallback implements Handler.Callback {
    public final VpnConnection connection;
    public final Context context;

    public ConnectCallback(VpnConnection connection, Context context) {
        this.connection = connection;
        this.context = context;
    }

    public boolean handleMessage(Message message) {
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.putExtra(OpenVPNService.EXTRA_SERVER, (String) message.obj);
        context.startService(intent);
        return true;
    }
}
