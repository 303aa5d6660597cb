/*
 * Runs the app's main screen: a connect button whose image, label and animation follow the VPN
 * connection level, plus interstitial and banner ads and dialogs for choosing a country, rating
 * and sharing. onCreate builds the screen, lays a splash view over it, starts a background
 * connection thread, sends analytics calls and may start a time-gated version check. Status
 * changes arrive as StatusEvent posts through EventBus, but only between onStart and onStop, so
 * onResume redraws the button itself. The static getters and setters give helper objects access to
 * the activity's fields, such as the pending-interstitial flag and the connection timing pair.
 */
package tordaNix;

import a.b.h.a.m;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.a.a.a_2;
import c.a.a.b_2;
import c.a.a.l;
import c.e.a.a.d_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.maaidvpn.joker.R;

import de.blinkt.openvpn.activities.DisconnectVPN;

import vpn.VpnHelper;
import app.vpn.ui.SponsorDialog;
import app.vpn.ui.CountryAdapter;
import app.vpn.ui.FeedbackTouchListener;
import app.vpn.ui.CountryClickListener;
import vpn.InterstitialListener;
import app.vpn.ui.SplashScreen;
import app.vpn.ui.BannerAdListener;
import vpn.InterstitialShowTask;
import app.vpn.ui.ConnectClickListener;
import vpn.FacebookShareListener;
import vpn.StatusEvent;
import vpn.StatusEvent.EventType;
import vpn.ConnectRunnable;
import vpn.ConnectCallback;
import vpn.ConnectWorker;
import vpn.VpnConnection;

import d.a.a.b.j_2;

import java.util.Calendar;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on countryNames and countryFlags being the same length, because the country dialog
 * passes both arrays to one adapter.
 */
public class InvisibleVPNmain extends m {

	// Display names for available countries
	public String[] countryNames = { "Best Available", "United States", "France",
			"Canada", "Germany" };
	
	// Flags for the above names
	public Integer[] countryFlags = { 
			R.drawable.earth_flag, 
			R.drawable.us, 
			R.drawable.fr, 
			R.drawable.ca,
			R.drawable.de };

	/**
	 * Set together with connectStartTime; updateConnectionButton reads both on the first connected
	 * draw and then clears this flag.
	 */
	public boolean trackingConnection = false;
	/**
	 * Start time in System.currentTimeMillis units; the elapsed value sent on connect is measured
	 * from it.
	 */
	public long connectStartTime;
	public Animation buttonAnimation;
	public Animation splashAnimation;
	public ImageButton connectButton;
	public TextView statusText;

	/**
	 * Boxed, so it stays null until onCreate sets it to false.
	 */
	public Boolean startupDone;
	
	public InterstitialAd interstitialAd = null;
	/**
	 * Set when showInterstitial is called before the ad can be shown.
	 */
	public boolean interstitialPending = false;
	
	public AdView bannerAd;
	public com.facebook.a.c_2 facebookAd;
	public SponsorDialog sponsorDialog;

	public LinearLayout contentLayout;

	public static InterstitialAd getInterstitialAd(InvisibleVPNmain activity) {
		return activity.interstitialAd;
	}

	public static boolean isInterstitialPending(InvisibleVPNmain activity) {
		return activity.interstitialPending;
	}

	public static Boolean getStartupDone(InvisibleVPNmain activity) {
		return activity.startupDone;
	}

	public static AdView getBannerAd(InvisibleVPNmain activity) {
		return activity.bannerAd;
	}

	public static com.facebook.a.c_2 getFacebookAd(InvisibleVPNmain activity) {
		return activity.facebookAd;
	}

	public static LinearLayout getContentLayout(InvisibleVPNmain activity) {
		return activity.contentLayout;
	}

	// Shows the interstitial if it is loaded and may be shown, else marks it as pending
	public static void showInterstitial(InvisibleVPNmain activity) {
		// A null ad does nothing; a loaded ad is shown only when TordanixVPNApp.canShowAds() also
		// agrees, and any other case only sets the pending flag.
		InterstitialAd ad = activity.interstitialAd;
		if (ad != null) {
			if (ad.isLoaded() && TordanixVPNApp.canShowAds()) {
				activity.interstitialAd.show();
			} else {
				activity.interstitialPending = true;
			}
		}
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and test in one expression.
	 */
	public static boolean setTrackingConnection(InvisibleVPNmain activity, boolean value) {
		activity.trackingConnection = value;
		return value;
	}

	public static boolean setInterstitialPending(InvisibleVPNmain activity, boolean value) {
		activity.interstitialPending = value;
		return value;
	}

	public static long setConnectStartTime(InvisibleVPNmain activity, long value) {
		activity.connectStartTime = value;
		return value;
	}

	public static Boolean setStartupDone(InvisibleVPNmain activity, Boolean value) {
		activity.startupDone = value;
		return value;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before any findViewById call in this method, because every view lookup below
		// depends on this layout.
		setContentView(R.layout.activity_main);

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID", null);

		// Starts as false on every creation of the activity.
		startupDone = false;
		
		splashAnimation = AnimationUtils.loadAnimation(this,
				R.anim.splash_anim);
		
		
		// Loading starts here, so the ad may already be loaded by the first onResume check.
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

	    
	    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("A82793AC9E682F68CBB84FE69C3F9096")
        .addTestDevice("88AC4A01898645AB6C0B88E1A7E5B90F")
        .build();
	    
	    interstitialAd.loadAd(adRequest);
	    
	    // The listener receives this activity, so ad callbacks can reach its fields through the
	    // static accessors.
	    InterstitialListener listener = new InterstitialListener(this);
	    interstitialAd.setAdListener(listener);
	    
	    // Overlay the splash screen on top of the content
		FrameLayout viewGroup = findViewById(android.R.id.content);
		// Inflated into the same content frame as the main layout, so the splash view is drawn on
		// top of it.
		View.inflate(this, R.layout.invisible_splash, viewGroup);
		
		Handler splashHandler = new Handler();
		// A Handler made on the main thread runs SplashScreen there about 3000 ms later, and
		// SplashScreen gets the same frame.
		splashHandler.postDelayed(new SplashScreen(this, viewGroup), 3000);
		
		bannerAd = new AdView(this);
		
		// Obtain layout and put ads into it
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
		        (RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Places the banner below the view with id facebook_btn, which must be a child of the same
		// RelativeLayout.
		params.addRule(RelativeLayout.BELOW, R.id.facebook_btn);
		
		RelativeLayout relativeLayout = findViewById(R.id.relativeLayout01); 
		// If the layout is missing, the banner is still configured and loaded below, but it is
		// never attached to the screen.
		if (relativeLayout!=null)
			relativeLayout.addView(bannerAd, params);
		
		
		AdRequest bannerAdRequest = new AdRequest.Builder()
        .addTestDevice("A82793AC9E682F68CBB84FE69C3F9096")
        .addTestDevice("88AC4A01898645AB6C0B88E1A7E5B90F")
        .build();

		bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
		bannerAd.setAdListener(new BannerAdListener(this, viewGroup));
		bannerAd.loadAd(bannerAdRequest);
		
		// Start VPN thread already
		VpnConnection connection = new VpnConnection();
		// Uses its own VpnConnection instance, separate from the one startConnecting creates for
		// each connect attempt.
		new Thread(new ConnectRunnable(connection)).start();

		c.a.a.m analyticsSession = a_2.a();
		analyticsSession.a(this, "YOUR_ANALYTICS_API_KEY", null);
		Application application = getApplication();
		if (!analyticsSession.C && 
				analyticsSession.a("enableForegroundTracking()")) {
			application.registerActivityLifecycleCallbacks(new b_2(analyticsSession));
		}
		
		// The id from VpnHelper is handed to the session only when the check on "setUserId()"
		// passes.
		String userId = VpnHelper.getUserId();
		if (analyticsSession.a("setUserId()")) {
			analyticsSession.a(new l(analyticsSession, analyticsSession, userId));
	    }
		a_2.a().a("start", null);
		
		connectButton = findViewById(R.id.myButton);
		statusText = findViewById(R.id.textView);

		buttonAnimation = AnimationUtils.loadAnimation(this,
				R.anim.button_anim);

		// Must come after connectButton, statusText and buttonAnimation are assigned, since it
		// dereferences all three.
		updateConnectionButton();

		d_2 versionManager = new d_2(this);
		// Check for a new version once the stored check time has passed
		if (Calendar.getInstance().getTimeInMillis() > PreferenceManager
				.getDefaultSharedPreferences(versionManager.d).getLong(versionManager.c_4, 0L)) {
			versionManager.s = 100;
			if (versionManager.l == null) {
				// Without a content URL the check only logs and does nothing else.
				Log.e("WVersionManager", "Please set versionContentUrl first");
			} else {
				versionManager.new b_2(versionManager.d).execute(new String[] { versionManager.l });
			}
		}
		sponsorDialog = new SponsorDialog(this);

	}

	@Override
	public void onDestroy() {

		// Ads are released before super.onDestroy(), while the activity is still valid.
		if (bannerAd != null)
			bannerAd.destroy();
		
		if (facebookAd!=null)
			facebookAd.a();
		
		super.onDestroy();
	}

	/**
	 * ThreadMode.MAIN delivers each event on the UI thread, whichever thread posted it, so the
	 * view updates below are allowed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(StatusEvent event) {
		// The three checks are independent, and each event type triggers only its own action.
		if (event.type == EventType.UpdateButtonText) {
			updateConnectionButton();
		}
		if (event.type == EventType.UpdateStatistics) {
			updateStatistics();
		}
		if (event.type == EventType.AskForRate) {
			maybeAskForRate();
		}

	}

	@Override
	public void onPause() {
		
		if (bannerAd != null)
			bannerAd.pause();
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The 500 ms delay lets the activity finish resuming before InterstitialShowTask runs.
		if (TordanixVPNApp.interstitialEnabled)
		{
			if (interstitialAd != null && interstitialAd.isLoaded()) {
			    Handler mainHandler = new Handler();
			    mainHandler.postDelayed(new InterstitialShowTask(this), 500);			    
			}
		}

		// Events posted while the activity was stopped never arrived, so the button is redrawn
		// from the current level here.
		updateConnectionButton();
		
		if (bannerAd != null)
			bannerAd.resume();

		VpnHelper.recordResume();
		// Replaced on every resume, so the button holds only one ConnectClickListener.
		connectButton.setOnClickListener(new ConnectClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		// The isRegistered checks stop a second register or unregister call from failing when
		// start and stop calls repeat.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if( EventBus.getDefault().isRegistered(this) )
			EventBus.getDefault().unregister(this);
	}

	public void maybeAskForRate() {

		// Both conditions must hold; the second compares the value from j_2.c() with 10000.
		if (VpnHelper.shouldAskForRate() && j_2.c() > 10000) {
			
			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(TordanixVPNApp.appContext);

			Random rand = new Random();

			// nextInt(2) returns 0 or 1, so each dialog gets about half of the prompts.
			switch (rand.nextInt(2)) {
			case 1:
				// An earlier rating saved as "Rated" in the default preferences skips the dialog
				// and its event, but the ask still counts below.
				if (!sharedPreferences.getBoolean("Rated", false)) {
					showRateDialog();
					a_2.a().a("rate_dialog", null);
				}
				break;
			case 0:
				a_2.a().a("facebook_dialog", null);
				showFacebookShareDialog();
				

			}
			// Runs in both branches, even when nothing was shown because the user had already
			// rated.
			VpnHelper.onRateAsked();
		}

	}

	public void showFacebookShareDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.shareFacebookTitle)
                .setMessage(R.string.share_facebook_message)
                .setIcon(R.drawable.appicon)
                .setPositiveButton(R.string.share, new FacebookShareListener(this))
                .setNegativeButton(R.string.cancel_rate, null);
        
		// Showing a dialog on an activity that is finishing can fail with a bad window token, so
		// the dialog is skipped then.
		if (!isFinishing())
			builder.show();
		
	}
	
	public void openFacebookSharing() {

		Intent intent = new Intent(getBaseContext(),SharingActivity.class);
		startActivity(intent);
		
	}
	
	public void showRateDialog() {
	        
	        LayoutInflater inflater = getLayoutInflater();
	        View view = inflater.inflate(R.layout.dialog_rate, null);
	        final Dialog alertDialog = new Dialog(this);
	        alertDialog.setContentView(view);
	        // Back presses and outside touches cannot close this dialog; the touch listener is
	        // given the dialog so it can close it.
	        alertDialog.setCancelable(false);
	       
	        // The touch listener gets the whole layout and the dialog, not only the rating bar.
	        View bar = view.findViewById(R.id.ratingBar);
	        bar.setOnTouchListener(new FeedbackTouchListener(this, view , alertDialog));
	        
	        // A transparent window background, so only the custom layout is visible.
	        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        if (!isFinishing())
	        	alertDialog.show();
	}
	
	public void showDisconnected() {
		statusText.setText(R.string.connect);
		connectButton.setImageResource(R.drawable.shut_down_red);
		
		Intent intent = new Intent(getBaseContext(), DisconnectVPN.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing DisconnectVPN instead
		// of stacking another one; "dontAsk" is passed to it as true.
		intent.putExtra("dontAsk", true);

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		
		c.c.a.a.b_2 eventTracker = c.c.a.a.b_2.n();
		c.c.a.a.t event = new c.c.a.a.t("Total Data");

		// "Input" is the String from j_2.b() and "Output" is the Long from j_2.c(), both sent in
		// one "Total Data" event.
		String input = j_2.b();
		event.b.a("Input", input);
		Long output = j_2.c();
		event.b.a("Output", output);
		eventTracker.a(event);
		
	}

	public void updateConnectionButton() {

		View view = findViewById(android.R.id.content);

		// j_2.m is compared with two levels only; every other level falls through to the yellow,
		// animated "connecting" state.
		if (j_2.m == j_2.b_2.LEVEL_CONNECTED) {
			statusText.setText(R.string.disconnect);
			connectButton.setImageResource(R.drawable.shut_down_green);
			connectButton.clearAnimation();
			// Statistics are refreshed on every connected draw, including each resume, not only on
			// UpdateStatistics events.
			updateStatistics();
			
			// A new snackbar appears every time this runs while connected, so it also shows again
			// after onResume.
			Snackbar snackbar = Snackbar.make(view, R.string.connected_snackbar,
					Snackbar.LENGTH_LONG);

					// The snackbar has no action, so its action view is hidden
					TextView actionView = 
		                    ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView();
					actionView.setVisibility( View.GONE );
					actionView.setOnClickListener(null);
					snackbar.o = false;
					snackbar.f();
					
					// Example: if connectStartTime is 1000 and the clock now reads 4500, "elapsed"
					// is 3500.
					if (trackingConnection)
					try {
						a_2
						.a()
						.a(
								"vpn_connected",
								new JSONObject().put("elapsed", System.currentTimeMillis()
										- connectStartTime));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Cleared even when no timing was active, so the vpn_connected event is sent
					// once per attempt despite repeated redraws.
					trackingConnection = false;

		} else if (j_2.m == j_2.b_2.LEVEL_NOTCONNECTED) {
			statusText.setText(R.string.connect);
			connectButton.setImageResource(R.drawable.shut_down_red);
			// clearAnimation stops the pulse that a connecting state started.
			connectButton.clearAnimation();

		} else {
			statusText.setText(R.string.connecting);
			connectButton.setImageResource(R.drawable.shut_down_yellow);
			connectButton.startAnimation(buttonAnimation);
		}

	}

	public void rateUs(View view) {
		showRateDialog();
	}

	public void Share(View view) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent
				.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
		// The shared text is the body string followed by a store listing address built from this
		// app's package name.
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_body) + 
				"\n\nhttps://play.google.com/store/apps/details?id="
				+ getPackageName());
		sendIntent.setType("text/plain");
		startActivity(Intent
				.createChooser(sendIntent, getString(R.string.share_via)));
	}

	public void CountrySelection(View view) {

		a_2.a().a("country_selection", null);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = getLayoutInflater();

		View layout = inflater.inflate(R.layout.list_dialog, null);

		builder.setView(layout);

		TextView title = new TextView(this);
		title.setText(R.string.country_selection);
		title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
		title.setTextSize(24);
		title.setPadding(0, 15, 0, 15);
		builder.setCustomTitle(title);
		// The dialog is created before the listener so that CountryClickListener can be given it
		// and close it after a choice.
		final Dialog dialog = builder.create();

		final ListView listView = layout.findViewById(R.id.listView1);

		// The single-choice row layout goes to CountryAdapter together with both parallel arrays,
		// in the same order.
		CountryAdapter adapter = new CountryAdapter(this,
				android.R.layout.simple_list_item_single_choice, countryNames,
				countryFlags);

		listView.setAdapter(adapter);

		OnItemClickListener listener = new CountryClickListener(this, listView,
				dialog);
		listView.setOnItemClickListener(listener);

		if (!isFinishing())
			dialog.show();

	}

	
	public void showFacebookSharingActivity(View view) {
		
		a_2.a().a("facebook_button_pressed", null);
		
		openFacebookSharing();
		
	}
	
	public void updateStatistics() {
		TextView statistics = findViewById(R.id.textView3);
		
		// Shows the value from j_2.b() after a down arrow and the value from j_2.d() after an up
		// arrow, separated by tabs.
		String out = String.format("\u2193 =\t%s  \u2191 =\t%s", j_2.b(), j_2.d());
		statistics.setText(out);
	}

	public void startConnecting() {
		VpnConnection connection = new VpnConnection();
		Context baseContext = getBaseContext();
		Message message = new Message();
		// Handler(Callback) binds to the looper of the calling thread, so this method must be
		// called from a thread that has one, such as the UI thread.
		Handler handler  = new Handler(new ConnectCallback(connection, baseContext));
		
		// The worker gets the connection, context, message and handler, so any result it sends
		// through the handler is handled by ConnectCallback on the calling thread.
		Thread connectThread = new Thread(new ConnectWorker(connection, baseContext, message, handler));
		connectThread.start();
		
	}
}
