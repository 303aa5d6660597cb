// Stand-in for the remote analytics event: its parameters.
package analytics.remote.client.api;

import java.util.HashMap;
import java.util.Map;

public class TrackingEvent {
    public final Map<String, Object> params = new HashMap<String, Object>();
}
