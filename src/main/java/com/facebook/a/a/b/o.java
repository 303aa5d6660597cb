/*
 * Runnable posted by p.b(): unless the web view reports itself destroyed, it runs h.b as
 * JavaScript through loadUrl.
 */
package com.facebook.a.a.b;

import android.util.Log;

public class o implements Runnable {
    public final p a;

    public o(p owner) {
        this.a = owner;
    }

    @Override
    public void run() {
        // One last check for destroyed state
        if (p.a(a).c()) {
            Log.w(p.e, "Webview already destroyed, cannot activate");
            return;
        }
        p.a(a).loadUrl("javascript:" + p.b(a).b);
    }
}
