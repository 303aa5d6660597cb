/*
 * Builds the full-screen video ad screen inside the host activity, and rebuilds it when needed. It
 * arranges the player, a top-right button and an icon, title and description in one of four
 * layouts, picked from the orientation, the video's width-to-height ratio and k(). Setup in
 * a(Intent, Bundle, AudienceNetworkActivity) stores the activity, registers l_3, detaches every
 * view with l() and then lays them out with a(int). The "autoplay" flag in the JSON c decides how
 * the controls behave and whether playback starts at once or a one-time report goes to a. h() and
 * i() save and replay the player's start reason, and onDestroy() sends the "ct" value, tears down
 * the player and passes this object to j_2.
 */
package com.facebook.a.a.b;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.a.a.t.e.b.s;
import com.facebook.a.a.t.e.c.y;
import com.facebook.a.a.t.e.s.l;
import com.facebook.ads.AudienceNetworkActivity;

import java.util.HashMap;

public class m extends i_2 implements View.OnTouchListener, com.facebook.a.a.t.a_2 {
    /**
     * Receives the player, the button and each container built by a(int); when it is null, a(View)
     * drops them without error.
     */
    public com.facebook.a.a.t.a_2.a_3 j;

    /**
     * Host activity, set at setup. k() reads its window frame, so setup must run before any layout
     * pass.
     */
    public Activity k;

    /**
     * Title view, restyled on each pass: one line in the stack and overlay layouts, two in
     * portrait, ten in the side column.
     */
    public TextView m_2;

    /**
     * Description view, styled alongside the title and added last to each container.
     */
    public TextView n;

    /**
     * Icon view: 60dp square in the stack layout, 64dp square in every other layout.
     */
    public ImageView o;

    /**
     * Container built by the latest a(int) pass, kept so that l() can detach it before the next
     * build.
     */
    public ViewGroup p;

    /**
     * Control view that is given the bottom strip in the stack and overlay layouts, unless u is
     * true.
     */
    public com.facebook.a.a.t.e.c.m q;

    /**
     * Top-right button, 56dp square with 16dp padding, placed again on each layout pass.
     */
    public y r;

    /**
     * Start reason captured by h() while the player was STARTED and handed back to the player by
     * i().
     */
    public com.facebook.a.a.t.e.a.a_2 v;

    /**
     * Callback handed to the parent activity during setup; it is built with this instance.
     */
    public AudienceNetworkActivity.a_2 l_3 = new k(this);

    /**
     * Background colour of the player's parent in the portrait and side-column layouts; white by
     * default.
     */
    public int s_2;

    /**
     * Text colour of the title and description in the portrait and side-column layouts; the stack
     * and overlay layouts use white instead.
     */
    public int t;

    /**
     * When true, q is not given the bottom strip in the stack or overlay layouts.
     */
    public boolean u;

    public m() {
        s_2 = Color.WHITE;
        t = 0xFF5F6673;
        u = false;
    }

    /**
     * Static accessor that exposes r to code outside this class.
     */
    public static y a(m overlay) {
        return overlay.r;
    }

    /**
     * Static accessor that exposes the host activity k.
     */
    public static Activity b(m overlay) {
        return overlay.k;
    }

    /**
     * Setup entry point. Order matters: k must be set before a(int), because k() reads its window.
     * l() must run before layout, because Android throws when a view that still has a parent is
     * added again.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity parent) {
        k = parent;
        assert j != null;
        parent.a(l_3);

        l();
        a(k.getResources().getConfiguration().orientation);

        // With autoplay, a stored position above zero (f.g) is restored before the start with
        // AUTO_STARTED; this needs both e and a non-null b. Without autoplay, a.a(g, empty map) is
        // called instead, at most once.
        if (j()) {
            if (e && b != null) {
                int position = f.g;
                if (position > 0) {
                    b.a(position);
                }
                b.a(com.facebook.a.a.t.e.a.a_2.AUTO_STARTED);
            }
        } else if (a != null && !h) {
            // h is set before the report, so a later setup on the same object does not report
            // again.
            h = true;
            ((com.facebook.a.a.l.g_2) a).a(g, new HashMap<String, String>());
        }
    }

    /**
     * Picks one of four layouts. The ratio is width/height, or -1 while the height is unknown.
     * Portrait with a ratio of 0.9 or less, or with k() true, gives the stack layout; any other
     * portrait case gives a text column below the video. Landscape with a ratio outside (0.9,
     * 1.1), or with k() true, gives the overlay; only a near-square landscape video gets the side
     * column. Example: a 1280x720 video (ratio 1.78) in portrait uses the column below unless k()
     * reports too little space.
     */
    public final void a(int orientation) {
        float density = d.getResources().getDisplayMetrics().density;

        // Top-right button, sized by screen density.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
            (int) (56.0F * density),
            (int) (56.0F * density));
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        int padding = (int) (16.0F * density);
        r.setPadding(padding, padding, padding, padding);
        r.setLayoutParams(buttonParams);
        // The controls fade out once playback starts when autoplaying, and otherwise stay visible;
        // only the stack and overlay layouts use this value.
        com.facebook.a.a.t.e.c.m.a_2 controlVisibility =
                j()
                        ? com.facebook.a.a.t.e.c.m.a_2.FADE_OUT_ON_PLAY
                        : com.facebook.a.a.t.e.c.m.a_2.VISIBLE;

        LinearLayout linearLayout;
        RelativeLayout relativeLayout;

        // Read before the branches because the portrait and side-column containers anchor to the
        // player's id with BELOW or RIGHT_OF.
        int playerId = b.getId();
        // An unknown height yields -1, which passes the 0.9 test, so a portrait screen whose video
        // size is not yet known always gets the stack layout.
        if (orientation == Configuration.ORIENTATION_PORTRAIT
                && ((b.getVideoHeight() > 0 ? (float) b.getVideoWidth() / b.getVideoHeight() : -1.0F) <= 0.9
                || k())) {
            // Stack layout
            GradientDrawable gradientDrawable =
                    new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                            Color.TRANSPARENT, 0xFF111111
                    });
            // The gradient runs from transparent to near-black so that the white text stays
            // readable over the strip.
            gradientDrawable.setCornerRadius(0);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            b.setLayoutParams(params);
            a(b);
            a(r);

            // Bottom strip 108dp tall; its 32dp bottom padding lifts the texts off the screen
            // edge.
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) (108 * density));

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            relativeLayout = new RelativeLayout(d);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                relativeLayout.setBackground(gradientDrawable);
            } else {
                //noinspection deprecation
                relativeLayout.setBackgroundDrawable(gradientDrawable);
            }
            relativeLayout.setLayoutParams(params);
            relativeLayout.setPadding(padding, 0, padding, (int) (32 * density));
            p = relativeLayout;

            // q is attached only while u is false; the same rule holds in the overlay branch.
            if (!u) {
                q.a(relativeLayout, controlVisibility);
            }
            if (j != null) {
                j.a(relativeLayout);
            }

            // Icon, title and description all align to the strip's bottom and are stacked with
            // margins instead of relative rules.
            if (o != null) {
                RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(
                        (int) (60.0F * density),
                        (int) (60.0F * density));

                iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                o.setLayoutParams(iconViewParams);
                relativeLayout.addView(o);
            }

            if (m_2 != null) {
                RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The title is raised 36dp so that it sits above the one-line description, which
                // is 4dp from the bottom.
                titleViewParams.bottomMargin = (int) (36.0F * density);
                titleViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                titleViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                m_2.setEllipsize(TextUtils.TruncateAt.END);
                m_2.setGravity(Gravity.START);
                m_2.setLayoutParams(titleViewParams);
                m_2.setMaxLines(1);
                // A 72dp left padding keeps the text clear of the 60dp icon at the left edge.
                m_2.setPadding((int) (72.0F * density), 0, 0, 0);
                m_2.setTextColor(Color.WHITE);
                m_2.setTextSize(18);
                relativeLayout.addView(m_2);
            }

            if (n != null) {
                RelativeLayout.LayoutParams descriptionViewParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                descriptionViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                descriptionViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                descriptionViewParams.bottomMargin = (int) (4 * density);
                n.setEllipsize(TextUtils.TruncateAt.END);
                n.setGravity(Gravity.START);
                n.setLayoutParams(descriptionViewParams);
                n.setMaxLines(1);
                n.setPadding((int) (72.0F * density), 0, 0, 0);
                n.setTextColor(Color.WHITE);
                relativeLayout.addView(n);
            }

            ((ViewGroup) b.getParent()).setBackgroundColor(Color.BLACK);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait layout: texts below the video.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            b.setLayoutParams(params);
            a(b);
            a(r);

            // Setup the overlay linear layout container. This will allow the text views to be sized
            // proportionately using weights.
            linearLayout = new LinearLayout(d);
            p = linearLayout;
            linearLayout.setGravity(Gravity.FILL_VERTICAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            // 33dp side margins, 8dp below the player, and the 16dp padding at the bottom.
            params.leftMargin = (int) (33.0F * density);
            params.rightMargin = (int) (33.0F * density);
            params.topMargin = (int) (8.0F * density);
            params.bottomMargin = padding;
            params.addRule(RelativeLayout.BELOW, playerId);
            linearLayout.setLayoutParams(params);
            if (j != null) {
                j.a(linearLayout);
            }

            if (m_2 != null) {
                LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                titleViewParams.weight = 2;
                titleViewParams.gravity = Gravity.CENTER;
                m_2.setEllipsize(TextUtils.TruncateAt.END);
                m_2.setGravity(Gravity.CENTER);
                m_2.setLayoutParams(titleViewParams);
                m_2.setMaxLines(2);
                m_2.setPadding(0, 0, 0, 0);
                m_2.setTextColor(t);
                m_2.setTextSize(24);
                linearLayout.addView(m_2);
            }

            if (o != null) {
                LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(
                        (int) (64.0F * density),
                        (int) (64.0F * density));
                iconViewParams.weight = 0;
                iconViewParams.gravity = Gravity.CENTER;
                o.setLayoutParams(iconViewParams);
                linearLayout.addView(o);
            }

            if (n != null) {
                LinearLayout.LayoutParams descriptionViewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                descriptionViewParams.weight = 2;
                descriptionViewParams.gravity = Gravity.CENTER_VERTICAL;
                n.setEllipsize(TextUtils.TruncateAt.END);
                n.setGravity(Gravity.CENTER_VERTICAL);
                n.setLayoutParams(descriptionViewParams);
                n.setMaxLines(2);
                n.setPadding(0, 0, 0, 0);
                n.setTextColor(t);
                linearLayout.addView(n);
            }

            ((ViewGroup) b.getParent()).setBackgroundColor(s_2);
        } else {
            // Same ratio formula as the portrait test: -1 when the height is not positive.
            double aspectRatio = b.getVideoHeight() > 0 ? (float) b.getVideoWidth() / b.getVideoHeight() : -1.0F;
            // An unknown height gives -1, which falls outside (0.9, 1.1), so the overlay is chosen
            // until the size is known.
            if (!(aspectRatio > 0.9 && aspectRatio < 1.1) || k()) {
                // Overlay layout
                GradientDrawable gradientDrawable =
                        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                                Color.TRANSPARENT, 0xFF111111
                        });
                gradientDrawable.setCornerRadius(0);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                // The player fills the whole parent, and the 124dp gradient strip is drawn over
                // its bottom edge.
                b.setLayoutParams(params);
                a(b);
                a(r);

                params =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                (int) (124.0F * density));

                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                relativeLayout = new RelativeLayout(d);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    relativeLayout.setBackground(gradientDrawable);
                } else {
                    //noinspection deprecation
                    relativeLayout.setBackgroundDrawable(gradientDrawable);
                }

                relativeLayout.setLayoutParams(params);
                relativeLayout.setPadding(padding, 0, padding, padding);
                p = relativeLayout;

                if (!u) {
                    q.a(relativeLayout, controlVisibility);
                }

                if (j != null) {
                    j.a(relativeLayout);
                }

                if (o != null) {
                    int iconSize = (int) (64.0F * density);
                    RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(
                            iconSize, iconSize);
                    iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // The icon sits 8dp above the strip's bottom, within the 124dp height.
                    iconViewParams.bottomMargin = (int) (8.0F * density);
                    o.setLayoutParams(iconViewParams);
                    relativeLayout.addView(o);
                }

                if (m_2 != null) {
                    RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The title is raised 48dp so that it clears the description below it, which
                    // may take two lines.
                    titleViewParams.bottomMargin = (int) (48.0F * density);
                    titleViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    titleViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    m_2.setEllipsize(TextUtils.TruncateAt.END);
                    m_2.setGravity(Gravity.START);
                    m_2.setLayoutParams(titleViewParams);
                    m_2.setMaxLines(1);
                    // A left padding of 80dp clears the 64dp icon and leaves a 16dp gap.
                    m_2.setPadding((int) (80.0F * density), 0, 0, 0);
                    m_2.setTextColor(Color.WHITE);
                    m_2.setTextSize(24);
                    relativeLayout.addView(m_2);
                }

                if (n != null) {
                    RelativeLayout.LayoutParams descriptionViewParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    descriptionViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    descriptionViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    n.setEllipsize(TextUtils.TruncateAt.END);
                    n.setGravity(Gravity.START);
                    n.setLayoutParams(descriptionViewParams);
                    n.setMaxLines(2);
                    n.setTextColor(Color.WHITE);
                    n.setPadding((int) (80.0F * density), 0, 0, 0);
                    relativeLayout.addView(n);
                }

                ((ViewGroup) b.getParent()).setBackgroundColor(Color.BLACK);
            } else {
                // Neutral layout
                RelativeLayout.LayoutParams params;

                // The player keeps its own width on the left, and the column takes the remaining
                // width to its right.
                params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                b.setLayoutParams(params);
                a(b);
                a(r);

                // Setup the overlay linear layout container. This will allow the text views to be sized
                // proportionately using weights.
                linearLayout = new LinearLayout(d);
                p = linearLayout;
                linearLayout.setGravity(Gravity.FILL_VERTICAL);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);

                params.leftMargin = padding;
                params.rightMargin = padding;
                params.topMargin = (int) (8.0F * density);
                // An 80dp bottom margin keeps the column above the lower part of the screen.
                params.bottomMargin = (int) (80.0F * density);
                params.addRule(RelativeLayout.RIGHT_OF, playerId);
                linearLayout.setLayoutParams(params);
                if (j != null) {
                    j.a(linearLayout);
                }

                if (m_2 != null) {
                    LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleViewParams.weight = 2;
                    titleViewParams.gravity = Gravity.CENTER;
                    m_2.setEllipsize(TextUtils.TruncateAt.END);
                    m_2.setGravity(Gravity.CENTER);
                    m_2.setLayoutParams(titleViewParams);
                    // Up to ten lines are allowed because the column has the full screen height.
                    m_2.setMaxLines(10);
                    m_2.setPadding(0, 0, 0, 0);
                    m_2.setTextColor(t);
                    m_2.setTextSize(24);
                    linearLayout.addView(m_2);
                }

                if (o != null) {
                    LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(
                            (int) (64.0F * density),
                            (int) (64.0F * density));
                    iconViewParams.weight = 0;
                    iconViewParams.gravity = Gravity.CENTER;
                    o.setLayoutParams(iconViewParams);
                    linearLayout.addView(o);
                }

                if (n != null) {
                    LinearLayout.LayoutParams descriptionViewParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    descriptionViewParams.weight = 2;
                    descriptionViewParams.gravity = Gravity.CENTER_VERTICAL;
                    n.setEllipsize(TextUtils.TruncateAt.END);
                    n.setGravity(Gravity.CENTER);
                    n.setLayoutParams(descriptionViewParams);
                    n.setMaxLines(10);
                    n.setPadding(0, 0, 0, 0);
                    n.setTextColor(t);
                    linearLayout.addView(n);
                }

                ((ViewGroup) b.getParent()).setBackgroundColor(s_2);
            }
        }
        // The listener is set on the root view, so touches anywhere in the window reach onTouch()
        // and then the player's event bus.
        View playerViewRoot = b.getRootView();
        if (playerViewRoot != null) {
            playerViewRoot.setOnTouchListener(this);
        }
    }

    /**
     * Hands a view to j; does nothing while no listener is set.
     */
    public final void a(View view) {
        if (j == null) {
            return;
        }

        j.a(view);
    }

    @Override
    public void a(Bundle outState) {
    }

    @Override
    public void a(com.facebook.a.a.t.a_2.a_3 listener) {
        this.j = listener;
    }

    /**
     * Detaches a view from its parent so that it can be added again; a null view or a view with no
     * parent is left as is.
     */
    public final void b(View view) {
        if (view == null) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }

    /**
     * Reads c.video.autoplay, with c required to be non-null. A missing key, a wrong type or any
     * other exception is logged and treated as true, so malformed data still autoplays.
     */
    public boolean j() {
        assert c != null;
        try {
            return c.getJSONObject("video").getBoolean("autoplay");
        } catch (Exception e) {
            Log.w(String.valueOf(m.class), "Invalid JSON", e);
            return true;
        }
    }

    /**
     * Returns true when the video, scaled to fit the visible window, leaves too little room for
     * the side or bottom UI. It returns false while the video height is 0 or less.
     */
    public final boolean k() {
        if (b.getVideoHeight() <= 0) {
            return false;
        }

        Rect rect = new Rect();
        float density = d.getResources().getDisplayMetrics().density;

        // Uses the window's visible frame, not the full display, so system bars are excluded from
        // the space check.
        k
                .getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(rect); // This will give actual
        // rect of window.
        if (rect.width() > rect.height()) {
            // We are in landscape. Compute how much side space is left.
            int scaledVideoWidth =
                    b.getVideoWidth()
                            * rect.height()
                            / b.getVideoHeight();
            // Landscape needs 192dp beside the video. Example: a 1920x1080 frame at density 3 with
            // a 1280x720 video scales the video to 1920 wide; 1920 - 1920 - 576 < 0, so the result
            // is true.
            if (rect.width() - scaledVideoWidth - 192.0F * density < 0) {
                return true;
            }
            return false;
        } else {
            // We are in portrait. Compute how much vertical space is left.
            int scaledVideoHeight =
                    b.getVideoHeight()
                            * rect.width()
                            / b.getVideoWidth();
            // Portrait reserves 64 + 64 + 40 = 168dp below the video. Example: a 1080x1920 frame
            // at density 3 with a 1280x720 video gives 720*1080/1280 = 607 (integer division);
            // 1920 - 607 - 504 = 809, so the result is false.
            if (rect.height()
                    - scaledVideoHeight
                    - 64.0F * density
                    - 64.0F * density
                    - 40.0F * density < 0) {
                return true;
            }

            return false;
        }
    }

    /**
     * Detaches the player, texts, icon, previous container and button so that a(int) can re-add
     * them; b(View) returns at once for any null entry.
     */
    public final void l() {
        b(b);
        b((View) null);
        b(m_2);
        b(n);
        b(o);
        b((View) null);
        b(p);
        b(r);
    }

    /**
     * Called when the overlay is destroyed.
     */
    @Override
    public void onDestroy() {
        // The "ct" value is sent through a only when both c and a exist and the value is
        // non-empty. The player is then torn down with b.e(), and j_2.a(this) runs last.
        if (c != null && a != null) {
            String clickTrackingUrl = c.optString("ct");
            if (!TextUtils.isEmpty(clickTrackingUrl)) {
                ((com.facebook.a.a.l.g_2) a).f(clickTrackingUrl, new HashMap<String, String>());
            }
        }
        if (b != null) {
            b.e();
        }

        j_2.a(this);
    }

    /**
     * Each touch is wrapped with its view in an s event and posted to the player's event bus.
     * Returning true consumes every touch, even when b is null.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (b != null) {
            b.getEventBus().a(new s(view, motionEvent));
        }
        return true;
    }

    /**
     * Acts only while the player is STARTED. It saves the start reason before calling b.a(false),
     * so that i() can hand the same reason back.
     */
    @Override
    public void h() {
        if (b == null || b.getState() != l.STARTED) {
            return;
        }

        v = b.getVideoStartReason();
        b.a(false);
    }

    /**
     * Does nothing until h() has saved a reason; v is never cleared, so repeated calls reuse the
     * last saved reason.
     */
    @Override
    public void i() {
        if (b == null) {
            return;
        }

        if (v != null) {
            b.a(v);
        }
    }
}
