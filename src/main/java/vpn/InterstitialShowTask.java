/*
 * Wraps InvisibleVPNmain.showInterstitial for one activity as a Runnable, so the call can be
 * posted or delayed.
 */
package vpn;

import tordaNix.InvisibleVPNmain;

public class InterstitialShowTask implements Runnable {
    public final InvisibleVPNmain mainActivity;

    public InterstitialShowTask(InvisibleVPNmain mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void run() {
        InvisibleVPNmain.showInterstitial(mainActivity);
    }
}
