// Stand-in for the ad service's interstitial: a load takes three seconds, then reports onAdLoaded
// on the main thread; it is loaded until shown, and once shown it reports its close.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    public static final String TAG = "InterstitialAd";
    public static final long LOAD_TIME_MS = 3000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.postDelayed(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null)
                    listener.onAdLoaded();
            }
        }, LOAD_TIME_MS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        Log.i(TAG, "Interstitial shown");
        handler.post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onAdClosed();
            }
        });
    }
}
