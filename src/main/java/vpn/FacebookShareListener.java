package vpn;

import android.content.DialogInterface;

import tordaNix.InvisibleVPNmain;

/**
 * The Facebook share dialog's Share button: opens the sharing screen.
 */
public class FacebookShareListener implements DialogInterface.OnClickListener {
    public final InvisibleVPNmain mainActivity;

    public FacebookShareListener(InvisibleVPNmain mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        mainActivity.openFacebookSharing();
    }
}
