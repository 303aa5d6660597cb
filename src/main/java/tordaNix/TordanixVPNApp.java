package tordaNix;

import android.app.Application;
import android.content.Context;

import d.a.a.b.j_2;

import org.greenrobot.eventbus.EventBus;

import vpn.StatusEvent;
import vpn.StatusEvent.EventType;

public class TordanixVPNApp extends Application {

	public static Context appContext;

	// Interstitials are shown on resume and after a tap on the power button
	public static boolean interstitialEnabled = true;

	// Turns the VPN core's updates into the events the main screen waits for
	public static final j_2.a_2 statusListener = new j_2.a_2() {
		public void a(j_2.b_2 level) {
			EventBus.getDefault().post(new StatusEvent(EventType.UpdateButtonText));
			// A connection has ended
			if (level == j_2.b_2.LEVEL_NOTCONNECTED)
				EventBus.getDefault().post(new StatusEvent(EventType.AskForRate));
		}

		public void a(long in, long out) {
			EventBus.getDefault().post(new StatusEvent(EventType.UpdateStatistics));
		}
	};

	public static boolean canShowAds() {
		return interstitialEnabled;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		j_2.a(statusListener);
	}
}
