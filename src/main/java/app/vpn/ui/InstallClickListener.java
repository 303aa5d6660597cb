package app.vpn.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The sponsor dialog's Install: opens the store page of the sponsor's app and closes the dialog.
 */
public class InstallClickListener implements View.OnClickListener {
    public final SponsorDialog sponsorDialog;
    public final Dialog dialog;

    public InstallClickListener(SponsorDialog sponsorDialog, Dialog dialog) {
        this.sponsorDialog = sponsorDialog;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + sponsorDialog.packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sponsorDialog.context.startActivity(intent);
        dialog.dismiss();
    }
}
