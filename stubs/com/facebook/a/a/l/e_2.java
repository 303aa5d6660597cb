// Stand-in for the ad SDK's event sink type that ads hold; they cast it to g_2 to send.
package com.facebook.a.a.l;

public interface e_2 {
}
