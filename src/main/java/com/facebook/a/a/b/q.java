/*
 * Abstract type joining a_2 with the Bundle-typed g_2 interface and adding nothing else.
 */
package com.facebook.a.a.b;

import android.os.Bundle;

public abstract class q implements a_2, com.facebook.a.a.q.a.g_2<Bundle> {}
