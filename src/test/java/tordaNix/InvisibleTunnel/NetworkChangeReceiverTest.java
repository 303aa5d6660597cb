/*
 * Checks, under Robolectric, how the app reacts to connectivity changes: connectTo fakes an active
 * network, broadcasts the connectivity action, runs the main looper so the receiver handles it,
 * then reads notification id 1. A Wi-Fi connection with no running OpenVPNService must post the
 * protect warning, while a mobile connection or a running OpenVPNService must leave none. A
 * Protect broadcast must dismiss the warning and open the main screen.
 */
package tordaNix.InvisibleTunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.maaidvpn.joker.R;

import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

import tordaNix.InvisibleVPNmain;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {
    /**
     * Both tests use the application Robolectric gives each test, and the notification manager
     * whose shadow lists what is currently posted.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Returns the notification posted under id 1 after the switch, or null when the receiver
     * posted none or cancelled it.
     */
    Notification connectTo(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getNotification(1);
    }

    @Test
    public void warnsOnWifiWithoutVpnOnly() {
        Notification notification = connectTo(ConnectivityManager.TYPE_WIFI);
        assertEquals(R.layout.notification_protect, notification.contentView.getLayoutId());
        // Inflating the RemoteViews into a throwaway parent gives real TextViews whose text can be
        // read.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Your Data is Unprotected!", ((TextView) view.findViewById(R.id.notification_title)).getText());
        assertEquals("Secure your WiFi Connection", ((TextView) view.findViewById(R.id.notification_text)).getText());

        // After the Wi-Fi warning, a mobile connection must leave no notification 1, and Wi-Fi
        // must bring it back.
        assertNull(connectTo(ConnectivityManager.TYPE_MOBILE));
        assertNotNull(connectTo(ConnectivityManager.TYPE_WIFI));

        // The activity manager's shadow now reports OpenVPNService as running, so the same Wi-Fi
        // connection must no longer warn.
        ActivityManager.RunningServiceInfo vpn = new ActivityManager.RunningServiceInfo();
        vpn.service = new ComponentName(app, OpenVPNService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(vpn));
        assertNull(connectTo(ConnectivityManager.TYPE_WIFI));
    }

    @Test
    public void protectClosesTheWarningAndOpensTheMainScreen() {
        connectTo(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent("Protect"));
        shadowOf(Looper.getMainLooper()).idle();
        // Protect must both cancel id 1 and start the main activity.
        assertNull(shadowOf(notifications).getNotification(1));
        assertEquals(InvisibleVPNmain.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
