/*
 * Runs HostActivity under Robolectric over a small tree of folders and files at the external
 * storage root and works its FileDialogFragment, found in android.R.id.content. start passes the
 * current value and the show-clear flag as extras; rows reads each entry's key, tap clicks an
 * entry by that key, and result checks that the activity finished with RESULT_OK and returns its
 * result extra. The tests cover browsing into and out of a folder, picking a file as a path or as
 * inline content, and clearing an existing value.
 */
package vpn.client.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import app.filebrowser.FileDialogFragment;

import com.maaidvpn.joker.R;

import de.blinkt.openvpn.VpnProfile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    /**
     * Content of c.conf, which the inline test expects back after the inline tag.
     */
    private static final String CONF = "remote host 1194\n";
    private File root;
    private HostActivity activity;
    private FileDialogFragment fragment;

    @Before
    public void makeFolder() throws IOException {
        // The browser starts at the external storage root, so the test folder is made there.
        root = Environment.getExternalStorageDirectory();
        // Gives the root two folders, b and x, and two files, c.conf and z.txt, with one folder
        // and one file inside x.
        new File(root, "x/inner").mkdirs();
        new File(root, "b").mkdirs();
        write(new File(root, "x/in.txt"), "in");
        write(new File(root, "z.txt"), "z");
        write(new File(root, "c.conf"), CONF);
    }

    private static void write(File file, String text) throws IOException {
        FileWriter out = new FileWriter(file);
        out.write(text);
        out.close();
    }

    private void start(String data, boolean showClear) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class)
                .putExtra(HostActivity.EXTRA_DATA, data)
                .putExtra(HostActivity.EXTRA_SHOW_CLEAR, showClear);
        activity = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        // The fragment is looked up by the content container id, so it must be the one the
        // activity placed there.
        fragment = (FileDialogFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private List<String> rows() {
        ListView list = fragment.getListView();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each list item is a map whose key entry is the name the list shows.
            keys.add((String) ((Map<?, ?>) list.getItemAtPosition(i)).get("key"));
        }
        return keys;
    }

    private void tap(String name) {
        ListView list = fragment.getListView();
        // The name must be listed; otherwise pos is -1.
        int pos = rows().indexOf(name);
        // performItemClick needs a row view, so one is built from the adapter for that position.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    private String result() {
        // Both select and clear must finish the activity with RESULT_OK before the extra is read.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra(HostActivity.EXTRA_RESULT);
    }

    @Test
    public void browsesFoldersAndReturnsTappedFilePath() {
        start(null, true);
        // Listing order: the root and parent entries, then folders, then files, each group by
        // name.
        List<String> top = Arrays.asList("/", "../", "b", "x", "c.conf", "z.txt");
        assertEquals(top, rows());
        // With no current value the clear button stays hidden even though showing it was asked
        // for, and select stays disabled until a file is chosen.
        assertEquals(View.GONE, fragment.clearButton.getVisibility());
        assertFalse(fragment.selectButton.isEnabled());

        tap("x");
        assertEquals(Arrays.asList("/", "../", "inner", "in.txt"), rows());
        // Entering x lists its contents and shows the location label followed by x's path.
        assertEquals(activity.getString(R.string.location) + ": " + new File(root, "x").getPath(),
                fragment.pathText.getText().toString());
        // The parent entry returns to the root listing.
        tap("../");
        assertEquals(top, rows());

        tap("c.conf");
        // Tapping a file only selects it; the path is returned when select is pressed.
        assertTrue(fragment.selectButton.isEnabled());
        fragment.selectButton.performClick();
        assertEquals(new File(root, "c.conf").getPath(), result());
    }

    @Test
    public void inlineBoxReturnsContentEmbedded() {
        start(null, false);
        tap("c.conf");
        // With the inline box ticked, the result is the file's text after the inline tag, which
        // VpnProfile recognises as embedded.
        fragment.inlineCheckBox.performClick();
        fragment.selectButton.performClick();
        String value = result();
        assertEquals(VpnProfile.INLINE_TAG + CONF, value);
        assertTrue(VpnProfile.isEmbedded(value));
    }

    @Test
    public void clearShownForCurrentValueReturnsEmpty() {
        // A current value plus the show-clear flag shows the clear button; the path need not
        // exist.
        start("/sdcard/old.conf", true);
        assertEquals(View.VISIBLE, fragment.clearButton.getVisibility());
        fragment.clearButton.performClick();
        // Clearing returns an empty string instead of a path.
        assertEquals("", result());
    }
}
