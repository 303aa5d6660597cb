/*
 * Turns a rating given in the feedback dialog into a thank-you message or a support email. On
 * finger-up it reads the RatingBar and sends the whole-star rating to EventTracker, then branches.
 * Exactly five stars fades the bar out and the message in. Any lower value opens an email draft
 * holding device details and closes the dialog.
 */
package app.vpn.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import analytics.remote.client.api.EventTracker;
import analytics.remote.client.api.TrackingEvent;

import com.maaidvpn.joker.R;

import tordaNix.InvisibleVPNmain;
import tordaNix.TordanixVPNApp;

import vpn.VpnHelper;

public class FeedbackTouchListener implements View.OnTouchListener {
    public final InvisibleVPNmain mainActivity;
    public final View dialogView;
    public final Dialog dialog;

    public FeedbackTouchListener(InvisibleVPNmain mainActivity, View view, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialogView = view;
        this.dialog = dialog;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only finger-up acts, so one tap or drag gives one tracked event and one branch, not one
        // per move.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            RatingBar ratingBar = (RatingBar) view;
            EventTracker eventTracker = EventTracker.getInstance();
            TrackingEvent trackingEvent = new TrackingEvent();
            // The cast truncates: a rating of 4.5 is tracked as 4 and still counts as below five
            // in the check below.
            int rating = (int) ratingBar.getRating();
            trackingEvent.params.put("rating", rating);
            eventTracker.track(trackingEvent);
            Intent intent;
            String body = "";

            if (ratingBar.getRating() == 5.0F) {
                TextView textView = dialogView.findViewById(R.id.rate_message);
                textView.setAlpha(0.0F);
                textView.setVisibility(View.VISIBLE);
                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(ratingBar, View.ALPHA, 1.0f, 0.0f);
                ObjectAnimator showAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, 0.0f, 1.0f);
                AnimatorSet fadeAnimation = new AnimatorSet();
                fadeAnimation.setDuration(500);
                fadeAnimation.playTogether(hideAnimator, showAnimator);
                fadeAnimation.start();
                // The dialog stays open here; RatingDelayRunnable runs 2000 ms later, after the
                // 500 ms fade has ended.
                dialogView.postDelayed(new RatingDelayRunnable(this), 2000);
            } else {
                try {
                    PackageInfo packageInfo = TordanixVPNApp.appContext.getPackageManager().getPackageInfo(TordanixVPNApp.appContext.getPackageName(), 0);
                    body = "How can we help you?\n\n\n\n\n\n" +
                            "Please Don\'t Delete the below lines\n" +
                            "-----------------------------\n" +
                            "App version : " +
                            packageInfo.versionName +
                            "\n" +
                            "Device version : " +
                            Build.VERSION.RELEASE +
                            "\n" +
                            "Device model : " +
                            Build.MANUFACTURER +
                            ", " +
                            Build.MODEL +
                            "\n" +
                            "ID : " +
                            VpnHelper.getId();
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    // If the lookup fails, body stays empty and the draft opens with no text.
                    nameNotFoundException.printStackTrace();
                }

                // ACTION_SENDTO with a mailto URI limits the targets to email apps.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@app.example"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, body);

                try {
                    mainActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mainActivity, "There is no email clients installed.", Toast.LENGTH_SHORT).show();
                }

                // The dialog closes whether or not a mail app was found.
                dialog.dismiss();
            }
        }
        // Returning false leaves the touch to the RatingBar's own handling, so the stars still
        // follow the finger.
        return false;
    }
}
