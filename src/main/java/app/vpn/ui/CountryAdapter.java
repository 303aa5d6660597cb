package app.vpn.ui;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.maaidvpn.joker.R;

import tordaNix.TordanixVPNApp;

/**
 * countries and flags are read by the same position, so both must have the same length and order.
 */
public class CountryAdapter extends ArrayAdapter<String> {
    public final Activity activity;
    public final String[] countries;
    public final Integer[] flags;

    public CountryAdapter(Activity context, int resource, String[] countries, Integer[] flags) {
        super(context, R.layout.country_list, countries);
        this.activity = context;
        this.countries = countries;
        this.flags = flags;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        //check if currentView is available
        if (convertView == null) {
            //prepare new views
            final LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.country_list, null, true);
            //declare ViewHolder also init new view ids
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.item);
            holder.flagIcon = convertView.findViewById(R.id.icon);
            //change the global view to currentView
            convertView.setTag(holder);
        } else {
            //reuse the holder stored in the recycled view
            holder = (ViewHolder) convertView.getTag();
        }
        //check if current selection is selected set it checked otherwise no
        if (position == PreferenceManager.getDefaultSharedPreferences(
                TordanixVPNApp.appContext).getInt("Country", 0))
            holder.label.setChecked(true);
        else
            holder.label.setChecked(false);
        holder.label.setText(countries[position]);
        // flags holds drawable resource ids.
        holder.flagIcon.setImageResource(flags[position]);
        return convertView;
    }

    //holds the views of one row
    private static class ViewHolder {
        public CheckedTextView label;
        public ImageView flagIcon;
    }
}
