// Stand-in for the ad SDK's web-ad data: the script to run and the token data is sent under.
package com.facebook.a.a.b;

public class n {
    public final String b;
    public final String g;

    public n(String script, String token) {
        this.b = script;
        this.g = token;
    }
}
