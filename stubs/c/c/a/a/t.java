// Stand-in for the second analytics library's custom event: its name and attributes.
package c.c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class t {
    public final String name;
    public final Attributes b = new Attributes();

    public t(String name) {
        this.name = name;
    }

    public static class Attributes {
        public final JSONObject values = new JSONObject();

        public void a(String key, Object value) {
            try {
                values.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
