// Stand-in for the ad SDK's reason a video started.
package com.facebook.a.a.t.e.a;

public enum a_2 {
    AUTO_STARTED,
    USER_STARTED
}
