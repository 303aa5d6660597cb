/*
 * Robolectric tests that start AudienceNetworkActivity from intents carrying a token plus either
 * ad JSON with a video size or a script. They check the resulting layout rules, touch forwarding,
 * the state across pause and resume, and the entries recorded under the token.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.a.a.b.m;
import com.facebook.a.a.b.p;
import com.facebook.a.a.l.g_2;
import com.facebook.a.a.t.e.a.a_2;
import com.facebook.a.a.t.e.s;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AudienceNetworkActivityTest {

    /**
     * Every intent carries the token "tok", which is why the recorded entries below read "a tok
     * ...".
     */
    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), AudienceNetworkActivity.class)
                .putExtra(AudienceNetworkActivity.TOKEN, "tok");
    }

    private static ActivityController<AudienceNetworkActivity> video(int width, int height, String json) {
        Intent intent = intent()
                .putExtra(AudienceNetworkActivity.AD, json)
                .putExtra(AudienceNetworkActivity.VIDEO_WIDTH, width)
                .putExtra(AudienceNetworkActivity.VIDEO_HEIGHT, height);
        // setup() runs create, start and resume, so each test begins with the activity resumed.
        return Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup();
    }

    private static RelativeLayout.LayoutParams params(android.view.View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void tallVideoInPortraitStacksVideoOverBarAndTouchesReachItsBus() {
        AudienceNetworkActivity activity = video(720, 1280, "{\"title\":\"Title\"}").get();
        m ad = activity.b;
        // The first child of android.R.id.content is the root view the activity set, and it is the
        // expected parent in the checks below.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;

        assertSame(content, ad.b.getParent());
        assertEquals(RelativeLayout.TRUE, params(ad.b).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertSame(content, ad.p.getParent());
        // The expected height of p is 108 dp converted to pixels and truncated, for example 216 at
        // density 2.0.
        assertEquals((int) (108 * density), params(ad.p).height);
        assertEquals(RelativeLayout.TRUE, params(ad.p).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertSame(ad.p, ad.m_2.getParent());
        assertEquals("Title", ad.m_2.getText().toString());
        assertSame(ad.p, ad.q.getParent());

        // A down event at (160, 300) sent to the activity must arrive as exactly one event on the
        // bus of ad.b. That event holds the decor view and the same action.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 300, 0);
        activity.dispatchTouchEvent(event);
        List<Object> events = ad.b.getEventBus().b;
        assertEquals(1, events.size());
        com.facebook.a.a.t.e.b.s touch = (com.facebook.a.a.t.e.b.s) events.get(0);
        assertSame(activity.getWindow().getDecorView(), touch.a);
        assertEquals(MotionEvent.ACTION_DOWN, touch.b.getAction());
    }

    /**
     * The qualifiers give a 900 by 400 dp landscape screen. For a square 1080 × 1080 video, p is
     * then placed to the right of b, and q gets no parent.
     */
    @Test
    @Config(qualifiers = "w900dp-h400dp-land")
    public void squareVideoInWideLandscapeGetsSideColumn() {
        m ad = video(1080, 1080, "{}").get().b;

        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params(ad.b).width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params(ad.b).height);
        assertEquals(RelativeLayout.TRUE, params(ad.b).getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertTrue(ad.p instanceof LinearLayout);
        assertEquals(ad.b.getId(), params(ad.p).getRules()[RelativeLayout.RIGHT_OF]);
        assertSame(ad.p, ad.m_2.getParent());
        assertNull(ad.q.getParent());
    }

    @Test
    public void pauseAndResumeRestartVideoWithItsStartReason() {
        // After pause and resume, the start reason must be the one set through video.a before
        // pausing, not the AUTO_STARTED seen at launch.
        ActivityController<AudienceNetworkActivity> controller = video(720, 1280, "{}");
        s video = controller.get().b.b;
        assertEquals(s.l.STARTED, video.getState());
        assertEquals(a_2.AUTO_STARTED, video.getVideoStartReason());

        video.a(a_2.USER_STARTED);
        controller.pause();
        assertEquals(s.l.PAUSED, video.getState());
        controller.resume();
        assertEquals(s.l.STARTED, video.getState());
        assertEquals(a_2.USER_STARTED, video.getVideoStartReason());
    }

    @Test
    public void autoplayOffReportsImpressionOnceAndDestroySendsClickTracking() {
        ActivityController<AudienceNetworkActivity> controller =
                video(720, 1280, "{\"video\":{\"autoplay\":false},\"ct\":\"https://t/ct\"}");
        m ad = controller.get().b;
        g_2 sink = (g_2) ad.a;
        // Calling ad.a again with the same intent must not add a second entry, so the sink still
        // holds only "a tok {}".
        ad.a(controller.getIntent(), null, controller.get());

        assertEquals(List.of("a tok {}"), sink.a);
        assertEquals(s.l.IDLE, ad.b.getState());

        // Tearing down through pause, stop and destroy appends the "f" entry with the ct URL from
        // the JSON and leaves the state DESTROYED.
        controller.pause().stop().destroy();
        assertEquals(List.of("a tok {}", "f https://t/ct {}"), sink.a);
        assertEquals(s.l.DESTROYED, ad.b.getState());
    }

    @Test
    public void webAdRunsItsScriptOnceAndForwardsDataUnderItsToken() {
        Intent intent = intent().putExtra(AudienceNetworkActivity.SCRIPT, "go()");
        p ad = Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup().get().c;
        // Idling runs the posted main-looper work, so the script load becomes visible as a
        // javascript: URL.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:go()", shadowOf(ad.f).getLastLoadedUrl());

        // After another URL is loaded, calling b() and idling must not load the script again, so
        // about:blank stays last.
        ad.f.loadUrl("about:blank");
        ad.b();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about:blank", shadowOf(ad.f).getLastLoadedUrl());

        // Data passed to a is recorded under the token as "a tok {k=v}", which is the map's
        // toString.
        ad.a(Map.of("k", "v"));
        assertEquals(List.of("a tok {k=v}"), ((g_2) ad.g).a);
    }
}
