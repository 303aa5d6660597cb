package app.vpn.ui;

import tordaNix.InvisibleVPNmain;

/**
 * Runs 200 ms after a tap on the power button: shows the interstitial.
 */
public class ConnectDelayRunnable implements Runnable {
    public final ConnectClickListener listener;

    public ConnectDelayRunnable(ConnectClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        InvisibleVPNmain.showInterstitial(listener.mainActivity);
    }
}
