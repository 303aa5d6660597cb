// Stand-in for the ad SDK's screen-orientation helper of m.
package com.facebook.a.a.b;

public class j_2 {
    /**
     * Called when m is destroyed; the stand-in has nothing to release.
     */
    public static void a(m overlay) {
    }
}
