/*
 * Fetches the offer JSON from the sponsor_url resource, copies its fields into the SponsorDialog,
 * downloads the image and then records whether the cached file exists. enabled is written last, so
 * an exception at any earlier step skips it and is only logged. That exception can come from the
 * network, the JSON or a missing package or image key.
 */
package app.vpn.ui;

import android.content.Context;
import android.util.Log;

import com.maaidvpn.joker.R;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads the sponsor offer from its server and caches its image. No answer, or no offer, leaves the
 * gate off.
 */
public class DownloadRunnable implements Runnable {
    public final SponsorDialog sponsorDialog;

    public DownloadRunnable(SponsorDialog sponsorDialog) {
        this.sponsorDialog = sponsorDialog;
    }

    public void run() {
        String address = sponsorDialog.context.getString(R.string.sponsor_url);
        try (InputStream in = new URL(address).openStream()) {
            // The \A delimiter matches only the start of the input, so next() returns the whole
            // body as one token.
            JSONObject offer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            sponsorDialog.packageName = offer.getString("package");
            sponsorDialog.imageUrl = offer.getString("image");
            sponsorDialog.cancelable = offer.optBoolean("cancelable");
            sponsorDialog.timestamp = offer.optLong("timestamp");
            sponsorDialog.downloadImage(sponsorDialog.imageUrl);
            File dir = sponsorDialog.context.getDir(sponsorDialog.cacheDirName, Context.MODE_PRIVATE);
            sponsorDialog.imageCached = new File(dir,
                    sponsorDialog.imageUrl.substring(sponsorDialog.imageUrl.lastIndexOf("/"))).exists();
            sponsorDialog.enabled = offer.optBoolean("enabled");
        } catch (Exception e) {
            Log.i(SponsorDialog.TAG, "No sponsor offer: " + e);
        }
    }
}
