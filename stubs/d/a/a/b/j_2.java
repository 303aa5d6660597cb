// Stand-in for the VPN core's status: the connection level and byte counts that the core reports,
// and the listeners it tells of them.
package d.a.a.b;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
    public enum b_2 {
        LEVEL_CONNECTED, LEVEL_CONNECTING, LEVEL_NOTCONNECTED
    }

    // told of each new level and of the byte counts
    public interface a_2 {
        void a(b_2 level);

        void a(long in, long out);
    }

    public static b_2 m = b_2.LEVEL_NOTCONNECTED;
    public static long in;
    public static long out;
    public static final List<a_2> listeners = new CopyOnWriteArrayList<a_2>();

    public static void a(a_2 listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public static void a(b_2 level) {
        if (m == level)
            return;
        m = level;
        for (a_2 listener : listeners)
            listener.a(level);
    }

    public static void a(long bytesIn, long bytesOut) {
        in = bytesIn;
        out = bytesOut;
        for (a_2 listener : listeners)
            listener.a(bytesIn, bytesOut);
    }

    // bytes received
    public static long a() {
        return in;
    }

    public static String b() {
        return humanReadable(in);
    }

    // bytes sent
    public static long c() {
        return out;
    }

    public static String d() {
        return humanReadable(out);
    }

    public static String humanReadable(long bytes) {
        if (bytes < 1024)
            return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), "kMGTPE".charAt(exp - 1));
    }
}
