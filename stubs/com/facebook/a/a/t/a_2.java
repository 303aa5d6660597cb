// Stand-in for the ad SDK's interface of a fullscreen ad driven by the host activity.
package com.facebook.a.a.t;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;

public interface a_2 {
    void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity parent);

    void a(Bundle outState);

    void a(a_3 listener);

    void onDestroy();

    // Host paused.
    void h();

    // Host resumed.
    void i();

    /**
     * Gets the views the ad wants shown in the host.
     */
    interface a_3 {
        void a(View view);
    }
}
