/*
 * Toggles the VPN from the main connect button. When j_2.m equals LEVEL_NOTCONNECTED it may first
 * demand the sponsor app, then shows the connecting state and starts the connection; otherwise it
 * shows the disconnected state and reports the in and out byte counts. Both finishing paths post
 * ConnectDelayRunnable 200 ms later on this thread's looper; the sponsor returns skip it.
 */
package app.vpn.ui;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import c.a.a.a_2;

import com.maaidvpn.joker.R;

import tordaNix.InvisibleVPNmain;

import org.json.JSONException;
import org.json.JSONObject;

import d.a.a.b.j_2;

import vpn.VpnHelper;

public class ConnectClickListener implements View.OnClickListener {
    public final InvisibleVPNmain mainActivity;

    public ConnectClickListener(InvisibleVPNmain mainActivity) {
        this.mainActivity = mainActivity;
    }


    public void onClick(View v) {
        if (j_2.m == j_2.b_2.LEVEL_NOTCONNECTED) {
            VpnHelper.prepare();
            SponsorDialog sponsorDialog = mainActivity.sponsorDialog;
            // The sponsor check runs only when both flags are set. If the sponsor's package is
            // installed, connecting goes ahead.
            if (sponsorDialog.enabled && sponsorDialog.imageCached) {
                try {
                    mainActivity.getPackageManager().getPackageInfo(sponsorDialog.packageName, 0);
                } catch (PackageManager.NameNotFoundException ex) {
                    sponsorDialog.showSponsorDialog();
                    // Either way connecting stops here. A non-cancelable dialog also clears
                    // enabled, so the next tap skips the check and connects; a cancelable one
                    // leaves it set, so each tap shows the dialog again until the package is
                    // installed.
                    if (sponsorDialog.cancelable)
                        return;
                    sponsorDialog.enabled = false;
                    return;
                }
            }
            mainActivity.connectButton.setImageResource(R.drawable.shut_down_yellow);
            mainActivity.connectButton.startAnimation(mainActivity.buttonAnimation);
            mainActivity.statusText.setText(R.string.connecting);
            mainActivity.startConnecting();
            a_2.a().a("start_vpn", null);
            // Marks this attempt as tracked and stores its start time in epoch milliseconds.
            InvisibleVPNmain.setTrackingConnection(mainActivity, true);
            InvisibleVPNmain.setConnectStartTime(mainActivity, System.currentTimeMillis());
        } else {
            mainActivity.showDisconnected();
            JSONObject properties = new JSONObject();
            try {
                properties.put("inbytes", j_2.a());
                properties.put("outbytes", j_2.c());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            a_2.a().a("stop_vpn", properties);
        }
        new Handler().postDelayed(new ConnectDelayRunnable(this), 200);
    }
}
