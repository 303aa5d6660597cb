package tordaNix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import com.maaidvpn.joker.R;

import d.a.a.b.j_2;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as Android would and plays the system's part for the tests of its screens.
 */
public abstract class AppTest {
    public ActivityController<? extends Activity> controller;

    // Starts the launcher that the manifest names
    public InvisibleVPNmain launch() throws Exception {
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
        // The VPN core's status outlives a test
        j_2.a(j_2.b_2.LEVEL_NOTCONNECTED);
        j_2.a(0, 0);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String buttonImage(Activity activity) {
        ImageButton button = activity.findViewById(R.id.myButton);
        return activity.getResources().getResourceEntryName(shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    // The service that the connect thread asks the system to start
    public static Intent awaitStartedService() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            idle(0);
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null)
                return service;
            Thread.sleep(20);
        }
        fail("no service started");
        return null;
    }
}
