/*
 * Robolectric tests of the main screen, built on AppTest's launch and its helpers. One test runs a
 * full connect, byte report and disconnect, checking the status text, the button image and the
 * events recorded by a_2. Another covers the use counter behind the rate prompt. Two more cover
 * the sponsor offer, fed either by a local stub server or by a raw socket that cuts an image
 * short.
 */
package app.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.maaidvpn.joker.R;
import com.sun.net.httpserver.HttpServer;

import c.a.a.a_2;

import d.a.a.b.j_2;

import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import sponsor.SponsorServer;
import tordaNix.AppTest;
import tordaNix.InvisibleVPNmain;
import vpn.VpnHelper;

@RunWith(RobolectricTestRunner.class)
public class ConnectClickListenerTest extends AppTest {

    /**
     * Recorded events are stored as the name, a space and the install id, so the whole string must
     * match.
     */
    static boolean recorded(String event) {
        return a_2.a().events.contains(event + " " + VpnHelper.getId());
    }

    @Test
    public void connectsCountsAndDisconnectsThenAsksForRate() throws Exception {
        InvisibleVPNmain activity = launch();
        TextView status = activity.findViewById(R.id.textView);
        TextView statistics = activity.findViewById(R.id.textView3);
        activity.findViewById(R.id.myButton).performClick();
        assertEquals("Connecting…", status.getText().toString());
        assertEquals("shut_down_yellow", buttonImage(activity));

        // The system starts the tunnel with the server of Best Available
        Intent start = awaitStartedService();
        assertEquals("us.vpn.example", start.getStringExtra(OpenVPNService.EXTRA_SERVER));
        // Building the service from the started intent plays the system's part. idle(0) then runs
        // the pending main-looper work before the screen is read.
        ServiceController<OpenVPNService> tunnel = Robolectric.buildService(OpenVPNService.class, start)
                .create().startCommand(0, 1);
        idle(0);
        assertEquals("Disconnect", status.getText().toString());
        assertEquals("shut_down_green", buttonImage(activity));
        assertTrue(a_2.a().events.stream().anyMatch(e -> e.startsWith("vpn_connected {\"elapsed\":")));

        // The core reports its byte counts
        j_2.a(3000, 20000);
        // In 1024-byte units, 3000 gives 2.93, shown as 2.9 kB, and 20000 gives 19.53, shown as
        // 19.5 kB.
        assertEquals("\u2193 =\t2.9 kB  \u2191 =\t19.5 kB", statistics.getText().toString());

        activity.findViewById(R.id.myButton).performClick();
        assertEquals("Connect", status.getText().toString());
        assertEquals("shut_down_red", buttonImage(activity));
        // Total Data carries the input formatted but the output as the raw count.
        assertTrue(recorded("Total Data {\"Input\":\"2.9 kB\",\"Output\":20000}"));
        assertTrue(recorded("stop_vpn {\"inbytes\":3000,\"outbytes\":20000}"));
        Intent disconnect = shadowOf(activity).getNextStartedActivity();
        assertTrue(disconnect.getBooleanExtra("dontAsk", false));
        Robolectric.buildActivity(DisconnectVPN.class, disconnect).setup();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(OpenVPNService.class.getName(), stop.getComponent().getClassName());
        // A prompt is expected only after the tunnel is destroyed and the looper idles. Either of
        // the two prompts is accepted.
        tunnel.destroy();
        idle(0);
        // More than 10,000 bytes sent: the rate prompt
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(recorded("rate_dialog null") || recorded("facebook_dialog null"));
    }

    @Test
    public void asksForRateOnceEnoughUseIsRecorded() throws Exception {
        launch();
        // Together these checks mean the launch records exactly one use. prepare() adds a second
        // use, reaching USES_BEFORE_RATE, and onRateAsked resets the count to 0.
        assertFalse(VpnHelper.shouldAskForRate());
        VpnHelper.prepare();
        assertTrue(VpnHelper.shouldAskForRate());
        VpnHelper.onRateAsked();
        assertFalse(VpnHelper.shouldAskForRate());
    }

    @Test
    public void sponsorGateAsksForTheSponsorAppUntilItIsInstalled() throws Exception {
        // Starts a local HTTP server over the stubs/sponsor folder; the finally block stops it
        // whatever the outcome.
        HttpServer server = SponsorServer.start(new File("stubs/sponsor"));
        try {
            InvisibleVPNmain activity = launch();
            // Waits up to 250 × 20 ms, about 5 s, for the background download to mark the image as
            // cached.
            for (int i = 0; i < 250 && !activity.sponsorDialog.imageCached; i++)
                Thread.sleep(20);
            assertEquals("com.sponsor.example", activity.sponsorDialog.packageName);

            // The offer is cancelable: every tap shows the dialog
            for (int tap = 0; tap < 2; tap++) {
                activity.findViewById(R.id.myButton).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(shadowOf(dialog).isCancelable());
                // Views are reached by position: in the dialog's first layout, child 1 is the
                // image and child 2 is the button that opens the store page.
                ViewGroup layout = (ViewGroup) dialog.findViewById(android.R.id.content);
                ViewGroup content = (ViewGroup) layout.getChildAt(0);
                ImageView image = (ImageView) content.getChildAt(1);
                assertEquals(250, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
                content.getChildAt(2).performClick();
                assertFalse(dialog.isShowing());
                assertEquals("https://play.google.com/store/apps/details?id=com.sponsor.example",
                        shadowOf(activity).getNextStartedActivity().getDataString());
                // The status still reads Connect, so the tap opened only the sponsor dialog and
                // started no connection.
                assertEquals("Connect", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
            }

            PackageInfo sponsorApp = new PackageInfo();
            sponsorApp.packageName = "com.sponsor.example";
            // Once the package manager lists the sponsor app, the next tap connects.
            shadowOf(activity.getPackageManager()).installPackage(sponsorApp);
            activity.findViewById(R.id.myButton).performClick();
            assertEquals("us.vpn.example", awaitStartedService().getStringExtra(OpenVPNService.EXTRA_SERVER));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sponsorImageCutOffByTheNetworkIsNotKept() throws Exception {
        InvisibleVPNmain activity = launch();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The chunk size 3e8 is hexadecimal for 1000. The client socket closes when the
            // thread's try block ends.
            new Thread(() -> {
                try (Socket client = server.accept()) {
                    client.getInputStream().read(new byte[4096]);
                    // 1000 bytes announced, 500 sent, then the connection drops
                    OutputStream out = client.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3e8\r\n".getBytes());
                    out.write(new byte[500]);
                } catch (IOException ignored) {
                }
            }).start();
            // The download runs on the test thread and the file is checked right after, so a
            // partial image must not remain in the Images directory.
            activity.sponsorDialog.downloadImage("http://localhost:" + server.getLocalPort() + "/cut.png");
        }
        assertFalse(new File(activity.getDir("Images", Context.MODE_PRIVATE), "cut.png").exists());
    }
}
