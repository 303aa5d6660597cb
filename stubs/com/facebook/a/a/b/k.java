// Stand-in for the ad SDK's back-key listener of m.
package com.facebook.a.a.b;

import com.facebook.ads.AudienceNetworkActivity;

public class k implements AudienceNetworkActivity.a_2 {
    public final m a;

    public k(m owner) {
        this.a = owner;
    }

    @Override
    public boolean a() {
        // The back key is left to the activity.
        return false;
    }
}
