package app.vpn.ui;

import android.widget.FrameLayout;

import tordaNix.InvisibleVPNmain;

/**
 * Runs 3 s after start: when no banner has finished the start-up yet, it does so and removes the
 * splash.
 */
public class SplashScreen implements Runnable {
    public final InvisibleVPNmain mainActivity;
    public final FrameLayout adContainer;

    public SplashScreen(InvisibleVPNmain mainActivity, FrameLayout adContainer) {
        this.mainActivity = mainActivity;
        this.adContainer = adContainer;
    }

    public void run() {
        if (!InvisibleVPNmain.getStartupDone(mainActivity)) {
            InvisibleVPNmain.setStartupDone(mainActivity, true);
            new SplashRemover(this).run();
        }
    }
}
