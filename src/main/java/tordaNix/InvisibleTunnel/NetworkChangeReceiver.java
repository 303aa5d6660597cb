/*
 * Watches connectivity broadcasts and warns when the device is on Wi-Fi without the VPN service
 * running. onReceive checks that the active network is available Wi-Fi, then scans running
 * services for OpenVPNService by class name. If none is found, it posts notification id 1 with a
 * custom layout and a "Protect" button. In every other case that gets past the null check, it
 * cancels that id. The nested ProtectListener also uses id 1: when it receives a broadcast, it
 * collapses the notification shade, cancels the notification and opens InvisibleVPNmain in a fresh
 * task.
 */
package tordaNix.InvisibleTunnel;

import a.b.g.a.U;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RemoteViews;

import com.maaidvpn.joker.R;

import de.blinkt.openvpn.core.OpenVPNService;

import tordaNix.InvisibleVPNmain;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Only IllegalArgumentException is caught here; any other runtime exception thrown by the
        // system services propagates out of onReceive.
        try {
            // get info
            ConnectivityManager connMgr =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager becomes null network info, so the method returns
            // before the cancel step and any notification already shown stays visible.
            NetworkInfo networkInfo = connMgr != null ? connMgr.getActiveNetworkInfo() : null;

            // don't continue if network info is invalid
            if (networkInfo == null)
                return;

            // continue if network is available
            if (networkInfo.isAvailable()) {

                // get info again
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);

                // The active network is read a second time and null-checked again, so a network
                // lost between the two reads counts as not Wi-Fi.
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                // Mobile or other network types make this false, so control falls through to
                // cancelling the warning.
                boolean isConnectedToWifi = activeNetwork != null &&
                        activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;

                // is connected to WiFi?
                if (isConnectedToWifi) {

                    ActivityManager manager =
                            (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                    boolean isVpnRunning = false;

                    if (manager != null) {
                        // Services are matched by fully qualified class name, so a running
                        // OpenVPNService from this process is enough to suppress the warning.
                        for (ActivityManager.RunningServiceInfo service : manager
                                .getRunningServices(Integer.MAX_VALUE)) {
                            if (OpenVPNService.class.getName()
                                    .equals(service.service.getClassName())) {
                                isVpnRunning = true;
                                break;
                            }
                        }
                    }

                    // VPN isn't running?
                    if (!isVpnRunning) {
                        // then show notification!
                        showUnprotectedNotification(context);
                        // Returning here skips the cancel below, so the freshly posted
                        // notification is not removed straight away.
                        return;
                    }
                }
            }

            // remove previous notification
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 1 must match the id passed to notify and to cancel in ProtectListener, or the
            // warning would never be cleared.
            if (notificationManager != null)
                notificationManager.cancel(1);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
    public static void showUnprotectedNotification(Context context) {

        // Intent for if user click "Protect"
        Intent protectIntent = new Intent("Protect");
        protectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same implicit "Protect"
        // action and request code 0.
        PendingIntent actionProtect = PendingIntent.getBroadcast(context, 0, protectIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // Notification body with "Protect" button
        RemoteViews contentView =
                new RemoteViews(context.getPackageName(), R.layout.notification_protect);
        // A tap on the button fires the "Protect" broadcast instead of opening an activity
        // directly.
        contentView.setOnClickPendingIntent(R.id.notification_protect_btn, actionProtect);

        // intent for if the message above the "Protect" button is clicked
        Intent intent = new Intent(context, InvisibleVPNmain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // add title and content information to intent
        String title = "Your Data is Unprotected!";
        String content = "Secure your WiFi Connection";
        intent.putExtra("title", title);
        intent.putExtra("text", content);

        // This also uses request code 0, but it is an activity PendingIntent rather than a
        // broadcast one, so it does not replace actionProtect.
        PendingIntent contentIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // build the notification with the custom layout
        U builder = new U(context, null);
        // The notification object held by the builder is changed in place, so the icon, ticker and
        // content view set here end up in what builder.a() returns.
        final Notification notification = builder.M;
        notification.icon = R.drawable.ic_vpn_key;
        notification.tickerText = U.a("Protect Your Data with JOKER VPN");
        builder.a(Notification.FLAG_AUTO_CANCEL, true);
        builder.f = contentIntent;
        builder.M.contentView = contentView;
        // The text is set after the RemoteViews is attached, which still works because the same
        // instance is referenced and the notification is only posted afterwards.
        contentView.setTextViewText(R.id.notification_title, "Your Data is Unprotected!");
        contentView.setTextViewText(R.id.notification_text, "Secure your WiFi Connection");
        contentView.setImageViewResource(R.id.notification_small_icon, R.drawable.ic_vpn_key);

        // show notification
        NotificationManager mgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mgr != null)
            mgr.notify(1, builder.a());
    }

    // notification's "Protect" button receiver
    public static class ProtectListener extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {

            // close notification bar
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

            // remove notification
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .cancel(1);

            Intent open = new Intent(context, InvisibleVPNmain.class);
            // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK
            // discards any existing task so the main screen starts fresh.
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(open);
        }
    }


}
