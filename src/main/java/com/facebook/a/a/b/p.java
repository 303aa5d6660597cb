/*
 * Ad object bound to a web view and an event sink. a(Map) reports the given data through g under
 * h.g when h.g is non-empty. b() activates the ad once by posting an o runnable to the web view,
 * which loads h.b as JavaScript.
 */
package com.facebook.a.a.b;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class p extends e_2 {
    public static final String e;

    public n h;
    public boolean i;
    public final com.facebook.a.a.l.e_2 g;
    public final com.facebook.a.a.q.c.a_2 f;

    static {
        e = "p";
    }

    public p(
            Context context,
            com.facebook.a.a.l.e_2 eventSink,
            com.facebook.a.a.q.c.a_2 webView,
            com.facebook.a.a.r.a_2 adContext,
            f_2 adTracker) {
        super(context, adTracker, adContext);
        this.g = eventSink;
        this.f = webView;
    }

    public static com.facebook.a.a.q.c.a_2 a(p ad) {
        return ad.f;
    }

    public static n b(p ad) {
        return ad.h;
    }

    @Override
    public void a(Map<String, String> data) {
        if (h != null && !TextUtils.isEmpty(h.g)) {
            ((com.facebook.a.a.l.g_2) g).a(h.g, data);
        }
    }

    /**
     * Activate this ad if not active.
     */
    public synchronized void b() {
        // i is set before the web view and h.b are checked, so even when activation stops early,
        // every later call returns here.
        if (i || h == null) {
            return;
        }
        i = true;

        if (f == null || TextUtils.isEmpty(h.b)) {
            return;
        }

        f.post(new o(this));
    }
}
