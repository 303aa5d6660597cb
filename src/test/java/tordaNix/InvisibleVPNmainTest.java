package tordaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.maaidvpn.joker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InvisibleVPNmainTest {
    ActivityController<? extends Activity> controller;

    // Starts the launcher that the manifest names, as Android would
    InvisibleVPNmain launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(launcher, intent).setup();
        return (InvisibleVPNmain) controller.get();
    }

    @After
    public void close() {
        if (controller != null)
            controller.close();
    }

    // What the main screen shows: the README's start command prints it
    static String describe(InvisibleVPNmain activity) {
        ImageButton button = activity.findViewById(R.id.myButton);
        int image = shadowOf(button.getDrawable()).getCreatedFromResId();
        RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) activity.bannerAd.getLayoutParams();
        return "status: " + ((TextView) activity.findViewById(R.id.textView)).getText()
                + "\nbutton: " + activity.getResources().getResourceEntryName(image)
                + "\nstatistics: " + ((TextView) activity.findViewById(R.id.textView3)).getText()
                + "\nbanner placed below facebook_btn: "
                + (activity.bannerAd.getParent() == activity.findViewById(R.id.relativeLayout01)
                && banner.getRule(RelativeLayout.BELOW) == R.id.facebook_btn)
                + "\nsplash shown: " + (activity.findViewById(R.id.splash_rl) != null);
    }

    @Test
    public void startsOnTheMainScreen() throws Exception {
        InvisibleVPNmain activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String screen = describe(activity);
        System.out.println(screen);
        assertEquals("status: Connect\nbutton: shut_down_red\nstatistics: \n"
                + "banner placed below facebook_btn: true\nsplash shown: false", screen);
        assertTrue(c.a.a.a_2.a().events.contains("start null " + vpn.VpnHelper.getId()));
        assertTrue(ShadowLog.getLogsForTag("WVersionManager").get(0).msg.contains("Please set versionContentUrl first"));
    }
}
