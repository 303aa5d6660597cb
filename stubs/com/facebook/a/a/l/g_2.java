// Stand-in for the ad SDK's event sink: it keeps a line for each thing it is sent.
package com.facebook.a.a.l;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class g_2 implements e_2 {
    public final List<String> a = new ArrayList<>();

    // Data sent under an ad's token.
    public void a(String token, Map<String, String> data) {
        a.add("a " + token + " " + data);
    }

    // Data sent to an address.
    public void f(String address, Map<String, String> data) {
        a.add("f " + address + " " + data);
    }
}
