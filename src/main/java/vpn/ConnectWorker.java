/*
 * Runs its steps in order on its own thread. It loads the server list, reads the stored Country
 * index (0 when unset), stores the chosen host in the message and sends the message to the
 * handler. The handler's callback then starts the tunnel.
 */
package vpn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

/**
 * Off the main thread: picks the server for the chosen country and hands it to the handler.
 */
public class ConnectWorker implements Runnable {
    public final VpnConnection connection;
    public final Context context;
    public final Message message;
    public final Handler handler;

    public ConnectWorker(VpnConnection connection, Context context, Message message, Handler handler) {
        this.connection = connection;
        this.context = context;
        this.message = message;
        this.handler = handler;
    }

    public void run() {
        new ConnectRunnable(connection).run();
        int country = PreferenceManager.getDefaultSharedPreferences(context).getInt("Country", 0);
        message.obj = connection.chooseServer(country);
        handler.sendMessage(message);
    }
}
