// Stand-in for the analytics client: each event is recorded (logged with its properties and the
// user id); nothing is sent anywhere.
package c.a.a;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class m {
    public static final String TAG = "Analytics";

    // true once foreground tracking is on
    public boolean C;
    public Context context;
    public String apiKey;
    public String userId;
    // the events recorded, each "name properties user id"
    public final List<String> events = new ArrayList<String>();

    public synchronized m a(Context context, String apiKey, String userId) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
        this.userId = userId;
        return this;
    }

    // true when the client is initialised; otherwise logs that the method cannot be called
    public synchronized boolean a(String methodName) {
        if (context == null) {
            Log.e(TAG, "Cannot call " + methodName + " before initialize()");
            return false;
        }
        return true;
    }

    public void a(Runnable runnable) {
        runnable.run();
    }

    public synchronized void a(String eventType, JSONObject properties) {
        String event = eventType + " " + properties + " " + userId;
        events.add(event);
        Log.i(TAG, event);
    }
}
