// Stand-in for the VPN core's tunnel service: started with a server, it reports connecting, then
// connected; destroyed, not connected. It moves no traffic.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import d.a.a.b.j_2;

public class OpenVPNService extends Service {
    public static final String EXTRA_SERVER = "server";

    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("OpenVPNService", "Connecting to " + intent.getStringExtra(EXTRA_SERVER));
        j_2.a(j_2.b_2.LEVEL_CONNECTING);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                j_2.a(j_2.b_2.LEVEL_CONNECTED);
            }
        });
        return START_NOT_STICKY;
    }

    public void onDestroy() {
        j_2.a(j_2.b_2.LEVEL_NOTCONNECTED);
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
