/*
 * Animates the startup splash view out with the activity's splashAnimation and removes it from the
 * splash screen's adContainer, as BannerAdListener does on its first load.
 */
package app.vpn.ui;

import android.widget.RelativeLayout;

import com.maaidvpn.joker.R;

public class SplashRemover implements Runnable {
    public final SplashScreen splashScreen;

    public SplashRemover(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public void run() {
        RelativeLayout splashRl = splashScreen.mainActivity.findViewById(R.id.splash_rl);
        if (null != splashRl)
            splashRl.startAnimation(splashScreen.mainActivity.splashAnimation);
        if (splashScreen.adContainer != null)
            splashScreen.adContainer.removeView(splashRl);
    }
}
