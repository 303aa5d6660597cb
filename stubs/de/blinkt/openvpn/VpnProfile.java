// Stand-in for the VPN core library's VpnProfile: only the inline-content check the file browser uses.
package de.blinkt.openvpn;

public class VpnProfile {
    public static final String INLINE_TAG = "[[INLINE]]";

    public static boolean isEmbedded(String data) {
        return data != null && data.startsWith(INLINE_TAG);
    }
}
