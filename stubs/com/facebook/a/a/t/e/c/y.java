// Stand-in for the ad SDK's close button.
package com.facebook.a.a.t.e.c;

import android.content.Context;
import android.view.View;

public class y extends View {
    public y(Context context) {
        super(context);
    }
}
