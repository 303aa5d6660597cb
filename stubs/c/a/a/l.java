// Stand-in for the analytics client's task that sets the user id.
package c.a.a;

public class l implements Runnable {
    public final m client;
    public final String userId;

    public l(m outer, m client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    public void run() {
        client.userId = userId;
    }
}
