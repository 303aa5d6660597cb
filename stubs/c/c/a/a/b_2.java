// Stand-in for the second analytics library: its events are recorded by the analytics client.
package c.c.a.a;

public class b_2 {
    public static final b_2 instance = new b_2();

    public static b_2 n() {
        return instance;
    }

    public void a(t event) {
        c.a.a.a_2.a().a(event.name, event.b.values);
    }
}
