package vpn.client.core.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.filebrowser.FileDialogFragment;

/**
 * Hosts the file browser. Reads the current value and the clear flag from its intent and hands
 * the chosen value back under EXTRA_RESULT.
 */
public class HostActivity extends Activity {
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SHOW_CLEAR = "showClear";
    public static final String EXTRA_RESULT = "result";

    public String data;
    public boolean showClear;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getIntent().getStringExtra(EXTRA_DATA);
        showClear = getIntent().getBooleanExtra(EXTRA_SHOW_CLEAR, false);
        // On a restart the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FileDialogFragment()).commit();
        }
    }

    public void returnResult(String value) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, value);
        setResult(RESULT_OK, intent);
        finish();
    }
}
