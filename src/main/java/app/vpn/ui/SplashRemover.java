package app.vpn.ui;

import android.widget.RelativeLayout;

import com.maaidvpn.joker.R;

public class SplashRemover implements Runnable {
    public final SplashScreen holder;

    public SplashRemover(SplashScreen holder) {
        this.holder = holder;
    }

    /**
     * Same splash removal as BannerAdListener.onAdLoaded: start the splash animation, then detach
     * the splash from adContainer.
     */
    public void run() {
        RelativeLayout splashRl = holder.mainActivity.findViewById(R.id.splash_rl);
        if (null != splashRl)
            splashRl.startAnimation(holder.mainActivity.splashAnimation);
        if (holder.adContainer != null)
            holder.adContainer.removeView(splashRl);
    }
}
