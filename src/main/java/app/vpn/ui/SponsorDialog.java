/*
 * Holds the sponsor offer and shows it as a dialog. The constructor starts a background thread
 * running DownloadRunnable. downloadImage caches an image in an app-private directory under the
 * last path segment of its URL, and showSponsorDialog finds the same file from imageUrl, showing
 * nothing if it is missing. ConnectClickListener reads enabled, imageCached, packageName and
 * cancelable to decide whether to show the dialog before connecting.
 */
package app.vpn.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SponsorDialog {

    public static final String TAG = "SponsorDialog";
    public Context context;
    public long timestamp;
    /**
     * Package looked up with PackageManager before each connect.
     */
    public String packageName;
    public String imageUrl;
    public boolean enabled = false;
    public String cacheDirName = "Images";
    public boolean imageCached;
    /**
     * Passed to Dialog.setCancelable; ConnectClickListener also clears enabled after showing a
     * non-cancelable dialog.
     */
    public boolean cancelable;

    public SponsorDialog(Context context) {
        this.context = context;
        Thread thread = new Thread(new DownloadRunnable(this));
        thread.start();
    }


    /**
     * Network I/O runs on the calling thread, so this must not be called on the main thread.
     * IOExceptions are printed and swallowed, so the caller cannot tell success from failure.
     */
    public final void downloadImage(String url_path) {
        try {
            File dir = this.context.getDir(this.cacheDirName, Context.MODE_PRIVATE);
            if (!dir.exists())
                if (dir.mkdirs()) {
                    Log.e(TAG, "Directory cannot be created");
                    return;
                }
            URL url = new URL(url_path);
            FileOutputStream fos = null;
            // The name keeps its leading slash: a URL ending in /img/ad.png gives "/ad.png", and
            // new File(dir, "/ad.png") resolves to ad.png inside dir.
            String filename = url_path.substring(url_path.lastIndexOf("/"));
            File file = new File(dir, filename);
            // An existing file counts as cached, so each URL is fetched at most once and never
            // refreshed.
            if (!file.exists()) {
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                // Any status other than 200 ends the download without creating the file.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + urlConnection.getResponseCode()
                            + " " + urlConnection.getResponseMessage());
                    urlConnection.disconnect();
                    return;
                }

                InputStream is = urlConnection.getInputStream();
                fos = new FileOutputStream(file);
                byte[] data = new byte[4096];
                int count;
                try {
                    while ((count = is.read(data)) != -1) {
                        fos.write(data, 0, count);
                    }
                } catch (IOException e) {
                    // A partial image would count as cached: drop it.
                    fos.close();
                    file.delete();
                    throw e;
                } finally {
                    // Runs on success and failure alike, so the input stream and the connection
                    // are always released.
                    is.close();
                    urlConnection.disconnect();
                }
                Log.i(TAG, url_path + " downloaded");
            }
            // fos is still null when the file already existed.
            if (fos != null)
                fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showSponsorDialog() {
        final Dialog dialog = new Dialog(this.context);
        File dir = this.context.getDir(this.cacheDirName, Context.MODE_PRIVATE);
        // Nothing is shown when the cached image is absent, e.g. while the download thread is
        // still running.
        if (!dir.exists())
            return;
        String filename = this.imageUrl.substring(this.imageUrl.lastIndexOf("/"));
        File file = new File(dir, filename);
        if (!file.exists())
            return;
        Bitmap bmImg = BitmapFactory.decodeFile(file.getAbsolutePath());
        final InstallClickListener installClickListener = new InstallClickListener(this, dialog);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 8 dp margins: a density of 1.5 gives 12 px.
        layoutParams.setMargins((int) (displayMetrics.density * 8), (int) (displayMetrics.density * 8),
                (int) (displayMetrics.density * 8), (int) (displayMetrics.density * 8));

        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView description = new TextView(context);
        description.setText("To use Acme Tunnel free, please install our Sponsored App");
        description.setLayoutParams(layoutParams);
        description.setGravity(Gravity.CENTER);
        description.setLayoutParams(layoutParams);
        linearLayout.addView(description);

        ImageView imageview = new ImageView(this.context);
        // The image is 250 dp square: at density 2.0 that is 500 by 500 px.
        LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams((int) (displayMetrics.density * 250), (int) (displayMetrics.density * 250));
        layoutParamsImg.setMargins((int) (displayMetrics.density * 8), (int) (displayMetrics.density * 8), (int) (displayMetrics.density * 8), (int) (displayMetrics.density * 8));
        imageview.setLayoutParams(layoutParamsImg);
        imageview.setImageBitmap(bmImg);
        linearLayout.addView(imageview);

        Button button = new Button(this.context);
        LinearLayout.LayoutParams layoutParamsButton = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsButton.setMargins((int) (displayMetrics.density * 8), (int) (displayMetrics.density * 8),
                (int) (displayMetrics.density * 8), (int) (displayMetrics.density * 8));
        button.setLayoutParams(layoutParamsButton);
        button.setText("Install");

        button.setOnClickListener(installClickListener);
        linearLayout.addView(button);

        // The whole layout shares the listener, so a tap beside the button also reaches
        // InstallClickListener.
        linearLayout.setOnClickListener(installClickListener);

        dialog.setContentView(linearLayout);
        Log.i(TAG, "Dialog Show");
        // With cancelable false, neither the back key nor a tap outside closes the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
