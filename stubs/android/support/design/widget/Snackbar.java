// Stand-in for the support library's Snackbar: it shows its text at the bottom of the activity's
// content for its duration.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final int duration;
    // the snackbar's layout; its child 0 is the SnackbarContentLayout
    public final FrameLayout f;
    public boolean o = true;

    public Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        f = new FrameLayout(parent.getContext());
        f.addView(new SnackbarContentLayout(parent.getContext(), text));
    }

    public static Snackbar make(View view, int resId, int duration) {
        ViewGroup content = view.getRootView().findViewById(android.R.id.content);
        return new Snackbar(content, view.getResources().getText(resId), duration);
    }

    // Shows the snackbar, and hides it once its duration has passed
    public void f() {
        parent.addView(f, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        f.postDelayed(new Runnable() {
            public void run() {
                parent.removeView(f);
            }
        }, duration == LENGTH_LONG ? 2750 : 1500);
    }
}
