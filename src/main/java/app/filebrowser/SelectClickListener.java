/*
 * Handles the select tap in the file browser. If the inline box is unchecked, it returns the
 * chosen file's path through the host activity. If it is checked, it reads the whole file into
 * memory and returns that content behind the inline tag.
 */
package app.filebrowser;

import android.view.View;
import android.widget.Toast;

import de.blinkt.openvpn.VpnProfile;

import vpn.client.core.activities.HostActivity;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class SelectClickListener implements View.OnClickListener {
    public final FileDialogFragment fragment;

    public SelectClickListener(FileDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        HostActivity host = (HostActivity) fragment.getActivity();
        if (!fragment.inlineCheckBox.isChecked()) {
            host.returnResult(fragment.selectedFile.getPath());
            return;
        }
        // Inline: the whole file content goes back behind the tag VpnProfile.isEmbedded looks for.
        try {
            // The buffer size comes from the file's length at this moment, cast to int. readFully
            // then throws EOFException, an IOException, if the stream ends before the buffer is
            // full.
            byte[] content = new byte[(int) fragment.selectedFile.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(fragment.selectedFile));
            try {
                in.readFully(content);
            } finally {
                in.close();
            }
            host.returnResult(VpnProfile.INLINE_TAG + new String(content, "UTF-8"));
        } catch (IOException e) {
            // The browser stays open so another file can be picked.
            Toast.makeText(host, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
