// Stand-in for the ad SDK's video view: keeps its video size, state, start reason and position.
package com.facebook.a.a.t.e;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class s extends View {
    private final int a;
    private final int b;
    private final c_2 c = new c_2();
    private l d = l.IDLE;
    private com.facebook.a.a.t.e.a.a_2 e;
    public int f;

    public s(Context context, int videoWidth, int videoHeight) {
        super(context);
        this.a = videoWidth;
        this.b = videoHeight;
    }

    public int getVideoWidth() {
        return a;
    }

    public int getVideoHeight() {
        return b;
    }

    public l getState() {
        return d;
    }

    public com.facebook.a.a.t.e.a.a_2 getVideoStartReason() {
        return e;
    }

    public c_2 getEventBus() {
        return c;
    }

    // Seeks to a position.
    public void a(int position) {
        f = position;
    }

    public void a(com.facebook.a.a.t.e.a.a_2 reason) {
        e = reason;
        d = l.STARTED;
    }

    // Pauses; the flag tells whether the user asked for it.
    public void a(boolean userInitiated) {
        d = l.PAUSED;
    }

    public void e() {
        d = l.DESTROYED;
    }

    // State of the video view.
    public enum l {
        IDLE,
        STARTED,
        PAUSED,
        DESTROYED
    }

    /**
     * Event bus of the video view: it keeps every event it gets.
     */
    public static class c_2 {
        public final List<Object> b = new ArrayList<>();

        public void a(Object event) {
            b.add(event);
        }
    }
}
