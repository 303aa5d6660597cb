// Stand-in for the ad SDK's video controls: they join the bar they are given.
package com.facebook.a.a.t.e.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class m extends View {
    public a_2 a;

    public m(Context context) {
        super(context);
    }

    public void a(RelativeLayout bar, a_2 visibility) {
        a = visibility;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        bar.addView(this);
    }

    public enum a_2 {
        FADE_OUT_ON_PLAY,
        VISIBLE
    }
}
