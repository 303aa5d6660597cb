// Stand-in for the support library's activity base class: the platform Activity does the work.
package a.b.h.a;

import android.app.Activity;

public class m extends Activity {
}
