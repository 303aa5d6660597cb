// Stand-in for the ad SDK's typed interface that q implements; the code calls none of its members.
package com.facebook.a.a.q.a;

public interface g_2<T> {
}
