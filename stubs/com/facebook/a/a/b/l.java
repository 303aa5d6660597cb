// Stand-in for a listener of m that the ad SDK creates in m's constructor; the code calls none of its members.
package com.facebook.a.a.b;

public class l {
    public final m a;

    public l(m owner) {
        this.a = owner;
    }
}
