// Stand-in for the VPN core's disconnect screen: with "dontAsk" it stops the tunnel service and closes.
package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.blinkt.openvpn.core.OpenVPNService;

public class DisconnectVPN extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("dontAsk", false)) {
            stopService(new Intent(this, OpenVPNService.class));
            finish();
        }
    }
}
