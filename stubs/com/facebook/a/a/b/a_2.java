// Stand-in for the ad SDK's ad interface that q implements; the code calls none of its members.
package com.facebook.a.a.b;

public interface a_2 {
}
