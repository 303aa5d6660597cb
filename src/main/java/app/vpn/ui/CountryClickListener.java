/*
 * Handles a tap in the country picker dialog. It moves the check mark to the tapped row and saves
 * the position under the "Country" preference, which CountryAdapter compares with each row. It
 * then closes the dialog and passes the country name to a_2.
 */
package app.vpn.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Toast;

import c.a.a.a_2;

import com.maaidvpn.joker.R;

import tordaNix.InvisibleVPNmain;
import tordaNix.TordanixVPNApp;

public class CountryClickListener implements AdapterView.OnItemClickListener {
    public final InvisibleVPNmain mainActivity;
    public final ListView listView;
    public final Dialog dialog;

    public CountryClickListener(InvisibleVPNmain mainActivity, ListView listView, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.listView = listView;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position < 0)
            return;
        int count = listView.getChildCount();
        // Clears the check mark of every row on screen before marking the tapped one; CountryAdapter
        // checks the rows scrolled into view from the saved position.
        for (int j = 0; j < count; j++) {
            CheckedTextView ch = listView.getChildAt(j).findViewById(R.id.item);
            ch.setChecked(false);
        }
        CheckedTextView selected = view.findViewById(R.id.item);
        selected.setChecked(true);
        // countryNames must follow the adapter's order, since one position both names the country
        // and is the stored value.
        String name = mainActivity.countryNames[position];
        Toast.makeText(mainActivity.getApplicationContext(), name, Toast.LENGTH_SHORT).show();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TordanixVPNApp.appContext);
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // reopened list already checks this row.
        prefs.edit().putInt("Country", position).apply();
        dialog.dismiss();
        a_2.a().a(name, null);
    }
}
