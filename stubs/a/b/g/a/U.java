// Stand-in for the support library's notification builder: it hands on to the platform Notification.
package a.b.g.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class U {
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    // the notification being built
    public Notification M = new Notification();
    // the content intent
    public PendingIntent f;

    public U(Context context, String channelId) {
        M.when = System.currentTimeMillis();
    }

    // Sets or clears one of the notification's flags
    public void a(int flag, boolean value) {
        if (value)
            M.flags |= flag;
        else
            M.flags &= ~flag;
    }

    public Notification a() {
        M.contentIntent = f;
        return M;
    }

    public static CharSequence a(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH)
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return text;
    }
}
