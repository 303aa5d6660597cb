// Stand-in for the analytics client's lifecycle callbacks (foreground tracking): it records the
// app coming to the foreground and going to the background.
package c.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class b_2 implements Application.ActivityLifecycleCallbacks {
    public final m client;

    public b_2(m client) {
        this.client = client;
        client.C = true;
    }

    public void onActivityResumed(Activity activity) {
        client.a("foreground", null);
    }

    public void onActivityPaused(Activity activity) {
        client.a("background", null);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
