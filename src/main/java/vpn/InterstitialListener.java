package vpn;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import tordaNix.InvisibleVPNmain;

/**
 * A load while a show is pending shows the interstitial; a close loads the next one.
 */
public class InterstitialListener extends AdListener {
    public final InvisibleVPNmain mainActivity;

    public InterstitialListener(InvisibleVPNmain mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        if (InvisibleVPNmain.isInterstitialPending(mainActivity)) {
            InvisibleVPNmain.setInterstitialPending(mainActivity, false);
            InvisibleVPNmain.getInterstitialAd(mainActivity).show();
        }
    }

    @Override
    public void onAdClosed() {
        InvisibleVPNmain.getInterstitialAd(mainActivity).loadAd(new AdRequest.Builder().build());
    }
}
