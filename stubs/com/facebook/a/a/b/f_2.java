// Stand-in for the ad SDK's ad tracker that a web ad is built with; the code calls none of its members.
package com.facebook.a.a.b;

public class f_2 {
}
