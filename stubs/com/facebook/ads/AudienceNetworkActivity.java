// Stand-in for the ad SDK's fullscreen host activity: it shows a video ad (m) or runs a web ad (p).
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.a.a.b.f_2;
import com.facebook.a.a.b.m;
import com.facebook.a.a.b.n;
import com.facebook.a.a.b.p;
import com.facebook.a.a.l.g_2;
import com.facebook.a.a.t.e.c.y;
import com.facebook.a.a.t.e.s;

import org.json.JSONException;
import org.json.JSONObject;

public class AudienceNetworkActivity extends Activity {
    // Intent extras: a video ad brings its JSON and the video's size, a web ad its script; both
    // bring the token.
    public static final String AD = "ad";
    public static final String VIDEO_WIDTH = "videoWidth";
    public static final String VIDEO_HEIGHT = "videoHeight";
    public static final String SCRIPT = "script";
    public static final String TOKEN = "token";

    // The video ad, or the web ad.
    public m b;
    public p c;

    private a_2 d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        setContentView(layout);
        Intent intent = getIntent();
        String token = intent.getStringExtra(TOKEN);
        g_2 sink = new g_2();

        String script = intent.getStringExtra(SCRIPT);
        if (script != null) {
            com.facebook.a.a.q.c.a_2 webView = new com.facebook.a.a.q.c.a_2(this);
            layout.addView(webView);
            c = new p(this, sink, webView, new com.facebook.a.a.r.a_2(), new f_2());
            c.h = new n(script, token);
            c.b();
            return;
        }

        JSONObject json;
        try {
            json = new JSONObject(String.valueOf(intent.getStringExtra(AD)));
        } catch (JSONException e) {
            finish();
            return;
        }
        s video = new s(this, intent.getIntExtra(VIDEO_WIDTH, 0), intent.getIntExtra(VIDEO_HEIGHT, 0));
        video.setId(View.generateViewId());

        b = new m();
        b.a = sink;
        b.b = video;
        b.c = json;
        b.d = this;
        b.e = true;
        b.g = token;
        b.r = new y(this);
        b.q = new com.facebook.a.a.t.e.c.m(this);
        b.m_2 = new TextView(this);
        b.m_2.setText(json.optString("title"));
        b.n = new TextView(this);
        b.n.setText(json.optString("body"));
        b.o = new ImageView(this);
        b.a(view -> layout.addView(view));
        b.a(intent, savedInstanceState, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (b != null) {
            b.h();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (b != null) {
            b.i();
        }
    }

    @Override
    protected void onDestroy() {
        if (b != null) {
            b.onDestroy();
        }
        if (c != null) {
            c.f.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (d == null || !d.a()) {
            super.onBackPressed();
        }
    }

    public void a(a_2 listener) {
        d = listener;
    }

    /**
     * Gets the back key first; true keeps the activity open.
     */
    public interface a_2 {
        boolean a();
    }
}
