// Stand-in for the ad SDK's fullscreen-ad base: holds the parts the host gives an ad.
package com.facebook.a.a.b;

import android.content.Context;

import org.json.JSONObject;

public abstract class i_2 {
    // Event sink.
    public com.facebook.a.a.l.e_2 a;

    // Video view.
    public com.facebook.a.a.t.e.s b;

    // The ad's JSON.
    public JSONObject c;

    public Context d;

    // Set when the video may start by itself.
    public boolean e;

    public c_2 f = new c_2();

    // Token the impression is reported under.
    public String g;

    // Set once the impression is reported.
    public boolean h;

    public i_2() {
    }

    public static class c_2 {
        // Start position of the video.
        public int g;
    }
}
