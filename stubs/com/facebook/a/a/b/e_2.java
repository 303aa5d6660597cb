// Stand-in for the ad SDK's web-ad base: keeps its context, tracker and ad context.
package com.facebook.a.a.b;

import android.content.Context;

import java.util.Map;

public abstract class e_2 {
    public final Context a;
    public final f_2 b;
    public final com.facebook.a.a.r.a_2 c;

    public e_2(Context context, f_2 adTracker, com.facebook.a.a.r.a_2 adContext) {
        this.a = context;
        this.b = adTracker;
        this.c = adContext;
    }

    public abstract void a(Map<String, String> data);
}
