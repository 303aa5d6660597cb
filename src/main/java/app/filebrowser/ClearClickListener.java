package app.filebrowser;

import android.view.View;

import vpn.client.core.activities.HostActivity;

public class ClearClickListener implements View.OnClickListener {
    public final FileDialogFragment fragment;

    public ClearClickListener(FileDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // An empty value tells the caller the setting was cleared.
        ((HostActivity) fragment.getActivity()).returnResult("");
    }
}
