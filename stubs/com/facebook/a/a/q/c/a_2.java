// Stand-in for the ad SDK's ad WebView: it knows whether it was destroyed.
package com.facebook.a.a.q.c;

import android.content.Context;
import android.webkit.WebView;

public class a_2 extends WebView {
    private boolean a;

    public a_2(Context context) {
        super(context);
    }

    public boolean c() {
        return a;
    }

    @Override
    public void destroy() {
        a = true;
        super.destroy();
    }
}
