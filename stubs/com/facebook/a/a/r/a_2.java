// Stand-in for the ad SDK's ad context that a web ad is built with; the code calls none of its members.
package com.facebook.a.a.r;

public class a_2 {
}
