// Stand-in for the support library's snackbar content: its message and its action view.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public final TextView messageView;
    public final Button actionView;

    public SnackbarContentLayout(Context context, CharSequence text) {
        super(context);
        setBackgroundColor(0xFF323232);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setText(text);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Unlike the support library's, this action button shows with no action set.
        actionView = new Button(context);
        addView(actionView);
    }

    public Button getActionView() {
        return actionView;
    }
}
