// Stand-in for the version checker: it reads the version content at address l off the main thread
// and logs it.
package c.e.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class d_2 {
    public static final String TAG = "WVersionManager";

    public Context d;
    // preference key of the time after which the next check runs
    public String c_4 = "versionCheckTime";
    public int s;
    // address of the version content
    public String l;

    public d_2(Activity activity) {
        d = activity;
    }

    public class b_2 extends AsyncTask<String, Void, String> {
        public final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        protected String doInBackground(String... urls) {
            try (InputStream in = new URL(urls[0]).openStream()) {
                return new Scanner(in).useDelimiter("\\A").next();
            } catch (IOException e) {
                Log.e(TAG, "Cannot read " + urls[0], e);
                return null;
            }
        }

        protected void onPostExecute(String content) {
            Log.i(TAG, "Version content: " + content);
        }
    }
}
