package vpn;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

import tordaNix.TordanixVPNApp;

/**
 * The install's id and the use that decides when to ask for a rating.
 */
public class VpnHelper {
    // Uses recorded since the last ask before asking again: a resume and a connect attempt
    public static final int USES_BEFORE_RATE = 2;

    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(TordanixVPNApp.appContext);
    }

    // Made once and kept in the preferences
    public static String getId() {
        String id = preferences().getString("InstallId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences().edit().putString("InstallId", id).apply();
        }
        return id;
    }

    public static String getUserId() {
        return getId();
    }

    public static void recordResume() {
        recordUse();
    }

    // A connect tap's first step: the attempt counts as a use
    public static void prepare() {
        recordUse();
    }

    public static void recordUse() {
        preferences().edit().putInt("Uses", preferences().getInt("Uses", 0) + 1).apply();
    }

    public static boolean shouldAskForRate() {
        return preferences().getInt("Uses", 0) >= USES_BEFORE_RATE;
    }

    public static void onRateAsked() {
        preferences().edit().putInt("Uses", 0).apply();
    }
}
