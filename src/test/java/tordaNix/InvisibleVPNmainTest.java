/*
 * Drives the main activity under Robolectric through its startup and each of its buttons,
 * advancing the clock with idle(ms) so delayed work runs, such as the splash timer, interstitial
 * loading and the five-star response. Started activities are read from the shadow, where each
 * getNextStartedActivity call removes one recorded start, so a start can be read only once.
 * Dialogs are taken as the latest one shown, and outcomes are checked through the default shared
 * preferences, log lines and the analytics client's recorded events.
 */
package tordaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.maaidvpn.joker.R;

import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import vpn.VpnHelper;

@RunWith(RobolectricTestRunner.class)
public class InvisibleVPNmainTest extends AppTest {
    /**
     * Store page that rating must open and sharing must embed.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.maaidvpn.joker";

    // What the main screen shows: the README's start command prints it
    static String describe(InvisibleVPNmain activity) {
        // The cast assumes the banner has RelativeLayout params; under any other parent layout it
        // throws ClassCastException before the placement check runs.
        RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) activity.bannerAd.getLayoutParams();
        // The placement line is true only when the banner is a direct child of relativeLayout01
        // with a BELOW rule on facebook_btn; splash shown turns false once splash_rl has left the
        // view tree.
        return "status: " + ((TextView) activity.findViewById(R.id.textView)).getText()
                + "\nbutton: " + buttonImage(activity)
                + "\nstatistics: " + ((TextView) activity.findViewById(R.id.textView3)).getText()
                + "\nbanner placed below facebook_btn: "
                + (activity.bannerAd.getParent() == activity.findViewById(R.id.relativeLayout01)
                && banner.getRule(RelativeLayout.BELOW) == R.id.facebook_btn)
                + "\nsplash shown: " + (activity.findViewById(R.id.splash_rl) != null);
    }

    /**
     * Removes and returns one recorded activity start, or null if there is none.
     */
    static Intent nextStarted(InvisibleVPNmain activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnTheMainScreen() throws Exception {
        InvisibleVPNmain activity = launch();
        // 3000 ms lets the splash timer run out, as the splash test below shows, before the screen
        // is described.
        idle(3000);
        String screen = describe(activity);
        System.out.println(screen);
        assertEquals("status: Connect\nbutton: shut_down_red\nstatistics: \n"
                + "banner placed below facebook_btn: true\nsplash shown: false", screen);
        // The stub client records each event as name, properties and user id, so this expects a
        // start event with null properties under the VPN helper's id.
        assertTrue(c.a.a.a_2.a().events.contains("start null " + VpnHelper.getId()));
        // The version checker's first log line must warn that no version content address was set.
        assertTrue(ShadowLog.getLogsForTag("WVersionManager").get(0).msg.contains("Please set versionContentUrl first"));
    }

    @Test
    public void splashGoesAfterThreeSecondsWithoutBanner() {
        // The activity is only created here, so its banner listener can be swapped before start
        // and resume.
        controller = Robolectric.buildActivity(InvisibleVPNmain.class).create();
        InvisibleVPNmain activity = (InvisibleVPNmain) controller.get();
        // An empty AdListener replaces the one the activity set, so no banner event reaches the
        // activity and only the timer can end the splash.
        activity.bannerAd.setAdListener(new AdListener() {
        });
        controller.start().resume();
        // At 2900 ms the splash is still up; 100 ms more reaches 3000 ms, when it must be gone and
        // startup marked done.
        idle(2900);
        assertNotNull(activity.findViewById(R.id.splash_rl));
        idle(100);
        assertNull(activity.findViewById(R.id.splash_rl));
        assertTrue(activity.startupDone);
    }

    @Test
    public void showsInterstitialAfterConnectTap() throws Exception {
        InvisibleVPNmain activity = launch();
        // Not loaded yet: pending, then shown when it loads
        activity.findViewById(R.id.myButton).performClick();
        // 200 ms after the tap nothing has been shown; by 3200 ms the ad has loaded and exactly
        // one show was logged.
        idle(200);
        assertTrue(ShadowLog.getLogsForTag(InterstitialAd.TAG).isEmpty());
        idle(3000);
        assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
        // Closed, the next one loads; a tap then shows it at once
        idle(4000);
        // After the further 4000 ms the next ad is ready, so the second show must be logged within
        // 200 ms of the tap.
        activity.findViewById(R.id.myButton).performClick();
        idle(200);
        assertEquals(2, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
    }

    @Test
    public void ratesWithStarsOrMail() throws Exception {
        InvisibleVPNmain activity = launch();
        // Child positions in the buttons bar, as these tests use them: 0 opens the country list, 1
        // the rating dialog, 2 the share chooser.
        ViewGroup buttons = activity.findViewById(R.id.buttons);
        buttons.getChildAt(1).performClick();
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        bar.setRating(5);
        // A touch release is dispatched after setting the rating, as a finger lifting off the
        // stars would.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The five-star path acts after a delay: within 2000 ms it marks Rated, closes the dialog
        // and opens the store page.
        idle(2000);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Rated", false));
        assertFalse(dialog.isShowing());
        assertEquals(STORE_PAGE, nextStarted(activity).getDataString());

        buttons.getChildAt(1).performClick();
        idle(0);
        // The first dialog was dismissed, so the rating bar comes from the newly shown one.
        bar = ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar);
        bar.setRating(2);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // No idle is needed here: two stars start the mail chooser at once, and its wrapped intent
        // holds the mail address and a body ending with the user's id.
        Intent mail = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@app.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("ID : " + VpnHelper.getId()));
    }

    @Test
    public void sharesTheStoreLink() throws Exception {
        InvisibleVPNmain activity = launch();
        ((ViewGroup) activity.findViewById(R.id.buttons)).getChildAt(2).performClick();
        // Sharing goes through a chooser whose wrapped intent carries the subject and a text
        // ending with the store page.
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A free VPN", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
    }

    @Test
    public void sharesOnFacebook() throws Exception {
        InvisibleVPNmain activity = launch();
        activity.findViewById(R.id.facebook_btn).performClick();
        // The share button's start is taken off first, so the start read later is the dialog's.
        assertEquals(SharingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The share dialog is then opened directly and its positive button pressed.
        activity.showFacebookShareDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent sharing = nextStarted(activity);
        // The intent the dialog started builds a SharingActivity, which must open the sharer page
        // with the store page URI-encoded as its u parameter, then finish.
        SharingActivity screen = Robolectric.buildActivity(SharingActivity.class, sharing).setup().get();
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + android.net.Uri.encode(STORE_PAGE),
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chosenCountryIsKeptAndUsedByTheNextConnection() throws Exception {
        InvisibleVPNmain activity = launch();
        ((ViewGroup) activity.findViewById(R.id.buttons)).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView1);
        // idle(0) lets the list lay out, so its rows exist as child views.
        idle(0);
        // In portrait all five countries are laid out, and row 2 shows the fr flag.
        assertEquals(5, list.getChildCount());
        assertEquals(R.drawable.fr, shadowOf(((android.widget.ImageView) list.getChildAt(2).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        // Choosing row 2 must check only that row, store 2 under Country and close the dialog.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(((CheckedTextView) list.getChildAt(2).findViewById(R.id.item)).isChecked());
        assertFalse(((CheckedTextView) list.getChildAt(0).findViewById(R.id.item)).isChecked());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Country", 0));
        assertFalse(dialog.isShowing());
        // The next connection must pass the chosen country's server to OpenVPNService.
        activity.findViewById(R.id.myButton).performClick();
        assertEquals("fr.vpn.example", awaitStartedService().getStringExtra(OpenVPNService.EXTRA_SERVER));
    }

    /**
     * Landscape lays out fewer rows than the list holds, and the lowest laid-out one must still be
     * selectable.
     */
    @Test
    @Config(qualifiers = "land")
    public void countryBelowTheFoldCanBeChosen() throws Exception {
        InvisibleVPNmain activity = launch();
        ((ViewGroup) activity.findViewById(R.id.buttons)).getChildAt(0).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        idle(0);
        // last is the lowest laid-out row; with, say, 3 of 5 rows laid out, last is 2, under the
        // final position 4, so the assertion proves more rows lie below.
        int last = list.getChildCount() - 1;
        assertTrue(last < list.getCount() - 1);
        list.performItemClick(list.getChildAt(last), last, last);
        // The stored value is the position passed to the click, which equals the child index
        // because the list has not scrolled.
        assertEquals(last, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Country", 0));
    }
}
