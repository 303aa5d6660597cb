// Stand-in for the analytics library's entry point: the one client.
package c.a.a;

public class a_2 {
    public static final m instance = new m();

    public static m a() {
        return instance;
    }
}
