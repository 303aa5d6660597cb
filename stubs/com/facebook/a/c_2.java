// Stand-in for the other ad network's banner view; a() destroys it.
package com.facebook.a;

import android.content.Context;
import android.view.View;

public class c_2 extends View {
    public c_2(Context context) {
        super(context);
    }

    public void a() {
    }
}
