// Stand-in for the remote analytics tracker: its events are recorded by the analytics client.
package analytics.remote.client.api;

import org.json.JSONObject;

public class EventTracker {
    public static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void track(TrackingEvent event) {
        c.a.a.a_2.a().a("tracking_event", new JSONObject(event.params));
    }
}
