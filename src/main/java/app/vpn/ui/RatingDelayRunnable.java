/*
 * Works through the FeedbackTouchListener it was built with, which supplies both the dialog and
 * the activity. The flag is saved with apply, which writes in the background, before the dialog
 * closes and the store intent for the app's own package starts.
 */
package app.vpn.ui;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import tordaNix.TordanixVPNApp;

/**
 * Runs 2 s after five stars: keeps "Rated", closes the dialog and opens the app's store page.
 */
public class RatingDelayRunnable implements Runnable {
    public final FeedbackTouchListener listener;

    public RatingDelayRunnable(FeedbackTouchListener listener) {
        this.listener = listener;
    }

    public void run() {
        PreferenceManager.getDefaultSharedPreferences(TordanixVPNApp.appContext).edit()
                .putBoolean("Rated", true).apply();
        listener.dialog.dismiss();
        listener.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id="
                        + listener.mainActivity.getPackageName())));
    }
}
