// Stand-in for the ad SDK's video-view state.
package com.facebook.a.a.t.e;

public enum s$l {
    IDLE,
    STARTED,
    PAUSED,
    DESTROYED
}
