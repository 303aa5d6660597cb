// Stand-in for the ad SDK's touch event of the video view.
package com.facebook.a.a.t.e.b;

import android.view.MotionEvent;
import android.view.View;

public class s {
    public final View a;
    public final MotionEvent b;

    public s(View view, MotionEvent motionEvent) {
        this.a = view;
        this.b = motionEvent;
    }
}
