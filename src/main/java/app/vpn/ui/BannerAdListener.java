/*
 * Reacts to banner ad events on the main screen. Each callback passes an event name to a_2, and a
 * successful load puts the banner in front of the alternate ad view and the content layout. The
 * first successful load also ends the startup splash.
 */
package app.vpn.ui;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import c.a.a.a_2;

import com.google.android.gms.ads.AdListener;
import com.maaidvpn.joker.R;

import tordaNix.InvisibleVPNmain;

public class BannerAdListener extends AdListener {
    public final InvisibleVPNmain mainActivity;
    public final FrameLayout adContainer;

    public BannerAdListener(InvisibleVPNmain mainActivity, FrameLayout layout) {
        this.mainActivity = mainActivity;
        this.adContainer = layout;
    }

    public void onAdClicked() {
        a_2.a().a("banner_clicked", null);
    }

    public void onAdFailedToLoad(int errorCode) {
        Log.e("Admob", "onAdFailedToLoad Error Code" + errorCode);
        a_2.a().a("banner_failed_to_load", null);
    }

    public void onAdLoaded() {
        InvisibleVPNmain.getBannerAd(this.mainActivity).setVisibility(View.VISIBLE);
        if (InvisibleVPNmain.getFacebookAd(this.mainActivity) != null)
            InvisibleVPNmain.getFacebookAd(this.mainActivity).setVisibility(View.INVISIBLE);
        if (InvisibleVPNmain.getContentLayout(this.mainActivity) != null)
            InvisibleVPNmain.getContentLayout(this.mainActivity).setVisibility(View.INVISIBLE);
        // The flag is set before the splash work, so later banner reloads skip it; SplashRemover
        // repeats the same animate-and-remove steps.
        if (!InvisibleVPNmain.getStartupDone(this.mainActivity)) {
            InvisibleVPNmain.setStartupDone(this.mainActivity, true);
            RelativeLayout relativeLayout = mainActivity.findViewById(R.id.splash_rl);
            if (null != relativeLayout)
                relativeLayout.startAnimation(mainActivity.splashAnimation);
            if (adContainer != null)
                adContainer.removeView(relativeLayout);
        }
        a_2.a().a("banner_loaded", null);
    }
}
