/*
 * Fetches an image from a URL in the background while a progress bottom sheet is shown, then opens
 * a second sheet where the user can edit a file name and save the decoded bitmap. onPreExecute
 * shows the progress sheet and, when remote config enables ads, a cross-promotion and a native ad.
 * doInBackground reads the content-length header, decodes the bitmap and keeps a saved copy's
 * path. onPostExecute reads the fields that doInBackground writes, so it gives a useful result
 * only after doInBackground has run. On the download button, RxDownloader stores the bitmap, and
 * its callback writes a download record and a history record and then opens the saved file.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.coroutines.Presenter;
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.UtilsKt;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;
import com.ixrovel.themelibrary.extension.BitmapKt;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class BottomSheetUtility$16 implements Presenter.OnCoroutineScope {
        final Activity activity;
        final String baseName;
        final String imageUrl;
        /**
         * Created only by onPreExecute when the activity is alive; otherwise it stays null, which
         * is why onPostExecute checks it before dismissing.
         */
        BottomSheetDialog prefetchDialog = null;
        Bitmap bitmap;
        /**
         * The first of two connections; it is kept only so the content-length header can be read
         * after the image has been decoded.
         */
        URLConnection urlConnection= null;
        /**
         * Raw header text, null when the header is absent or the fetch failed; it becomes the size
         * label and the size stored in the history record.
         */
        String contentLength;
        /**
         * Path returned by BitmapKt.saveBitmap; it replaces the downloader's path in the history
         * record.
         */
        String imagePath;
        final String urlString;
        /**
         * Starts true and is overwritten in onPreExecute and again in doInBackground, but it is
         * read only in onPreExecute.
         */
        boolean adLoading=true;

        /**
         * Argument order matters: imageUrl is the image URL, baseName the base name and urlString
         * the URL string.
         */
        BottomSheetUtility$16(String imageUrl, Activity activity, String baseName, String urlString) {
            this.imageUrl = imageUrl;
            this.activity = activity;
            this.baseName = baseName;
            this.urlString = urlString;
        }

        @Override
        public void onPreExecute() {
            // When the activity is gone no sheet is created, so prefetchDialog stays null.
            if (ThemeUtils.isActivityAlive(this.activity)) {
                final View view = this.activity.getLayoutInflater().inflate(R.layout.bs_prefetch, null);
                prefetchDialog = BottomSheetUtility.createBottomSheetDialog(this.activity);
                prefetchDialog.setContentView(view);
                ((TextView) prefetchDialog.findViewById(R.id.txtHeading)).setText("Image download");
                prefetchDialog.show();

                // Fetched before the ad check but used only when ads are enabled and the result is
                // non-null.
                AppDataResponse.AppInfoData data= RetrofitUtils.Companion.getNextAppInfo();
                // adLoading is read from remote config before the ads are shown.
                adLoading = RemotConfigUtils.isAdEnabled(activity);
                if(adLoading)
                {
                    if(data != null)
                    {
                        // The id comes from the theme library's resources; when the inflated
                        // layout lacks it the lookup returns null and the cross-promotion is
                        // skipped.
                        View ad_container = view.findViewById(com.ixrovel.themelibrary.R.id.cp_ad);
                        if (ad_container != null) {
                            HomeAdHolder homeAdHolder = new HomeAdHolder(ad_container);
                            ad_container.setVisibility(View.VISIBLE);
                            UtilsKt.loadHomeAd(activity, data, homeAdHolder, false);
                        }
                    }
                    // NativeAdSingleton holds the ad that NativeAdRefreshTask last stored with
                    // replaceNativeAd.
                    NativeAd ad = NativeAdSingleton.getNativeAd();
                    BottomSheetUtility.loadNativeAdInView(view, activity, ad);
                }
            }
        }

        @Override
        public void onPostExecute() {
            // The progress sheet is dismissed whether or not the activity is still alive.
            if (this.prefetchDialog != null) {
                prefetchDialog.dismiss();
            }

            if (ThemeUtils.isActivityAlive(this.activity)) {
                // The result sheet and its views are built inside runOnUiThread, on the UI thread.
                this.activity.runOnUiThread(new Runnable() {

                    public void run() {
                        // A failed fetch or decode leaves bitmap null: there is nothing to save, so
                        // the failure is shown instead of the save sheet.
                        if (bitmap == null) {
                            Toast.makeText(activity, "Download Failed", Toast.LENGTH_LONG).show();
                            return;
                        }
                        View view = activity.getLayoutInflater().inflate(R.layout.image_download_parser, null);
                        BottomSheetDialog dialog = BottomSheetUtility.createBottomSheetDialog(activity);
                        dialog.setContentView(view);
                        dialog.show();
                        BottomSheetUtility.loadAdsIntoSheet(view,activity);
                        dialog.setCanceledOnTouchOutside(true);

                        ((TextView) dialog.findViewById(R.id.txtHeaderTitle)).setText(baseName);

                        EditText fileName = (EditText) dialog.findViewById(R.id.videofileName);

                        // The millisecond timestamp makes the suggested name differ on each run,
                        // e.g. baseName "photo" at 123456 gives "photo_123456".
                        long tsLong = System.currentTimeMillis();
                        final String name = baseName+"_"+tsLong;

                        if (!TextUtils.isEmpty(name)) {
                            fileName.setText(name);
                        }

                        ImageView imageView = (ImageView) view.findViewById(R.id.imageThumbnail);
                        final TextView downloadSize = (TextView) dialog.findViewById(R.id.downloadCompletedSize);
                        final TextView downloadExtension = (TextView) dialog.findViewById(R.id.downloadCompletedExt);
                        // bitmap is set here, since a failed fetch or decode returned above.
                        if (bitmap != null)
                        {
                            imageView.setImageBitmap(bitmap);
                        }

                        // Fixed extension, used in the size label, passed to RxDownloader and
                        // stored as the history format.
                        final String ext = "jpg";
                        // With no header both size views keep their layout text; otherwise, e.g.
                        // "2048" is formatted into a short size and the label reads "Size <size> |
                        // jpg format".
                        if (!TextUtils.isEmpty(contentLength)) {
                            String fileSize=Formatter.formatShortFileSize(activity, Long.parseLong(contentLength));
                            downloadExtension.setText("Size " + fileSize + " | " + ext + " format");
                            downloadSize.setText(fileSize);
                        }
                        dialog.findViewById(R.id.downloadButton).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    // The sheet is closed before the download starts, so the name
                                    // field is read from a dismissed dialog.
                                    dialog.dismiss();
                                }
                                if (ThemeUtils.isActivityAlive(activity)) {
                                try {
                                    // Read at click time, so any edit the user made to the
                                    // suggested name is used.
                                    final String finalName = fileName.getText().toString();
                                    RxDownloader rxdownloader = new RxDownloader(activity);
                                    // The callback's argument s is treated as the saved file's
                                    // path: it is stored in the first record and handed to
                                    // openMediaFile.
                                    rxdownloader.download(bitmap, finalName, ext).subscribe(new Function1<String, Unit>() {
                                        @Nullable
                                        @Override
                                        public Unit invoke(String s) {
                                            // A non-fatal Crashlytics report whose message carries
                                            // the file name is recorded for each successful
                                            // download.
                                            Throwable exception = new Throwable("LMV_DOWNLOADED_" + finalName);
                                            FirebaseCrashlytics.getInstance().recordException(exception);

                                            // The history title uses the name typed in the field.
                                            long tsLong = System.currentTimeMillis();
                                            final String name = finalName;
                                            FirebaseAnalytics.getInstance(activity).logEvent(DownloaderFirebaseEventName.fbDownloaderEvent + DownloaderFirebaseEventName.downloadSuffix, new Bundle());
                                            if (activity != null)
                                            {
                                                if (ThemeUtils.isActivityAlive(activity)) {
                                                // Data and name are written only while the activity
                                                // is still alive; otherwise the callback does
                                                // nothing beyond logging.
                                                DownloadData data = new DownloadData();
                                                data.setTitle(name.trim());
                                                data.setSize(contentLength);
                                                data.setDuration("");
                                                data.setPath(s);
                                                data.setSource("Prefetch Thumbnail");
                                                data.setThumbnailUrl("");
                                                data.setOriginalUrl("");
                                                // saveDownloadImage receives the record with path s
                                                // together with the source image URL.
                                                StorageUtil.saveDownloadImage(data,activity,imageUrl);
                                                // The path is switched after saveDownloadImage, so
                                                // the history record points at the copy saved in
                                                // doInBackground rather than at s.
                                                data.setPath(imagePath);
                                                data.setFileName(name.trim());
                                                data.setFormat(ext);
                                                StorageUtil.saveDownloadHistoryDetails(data, activity);

                                                // A delay of zero opens the file at once; any other
                                                // value posts the same call through a Handler after
                                                // that many milliseconds.
                                                long delayMillis = RemotConfigUtils.getDelayMillis(activity);
                                                Intent intent = new Intent(activity, HomeActivity.class);
                                                intent.putExtra("downloaded", true);
                                                intent.putExtra("PROGRESS_DOWNLOAD", true);
                                                if(delayMillis == 0L){
                                                    MimeTypes.openMediaFile(intent,activity,s,false,HomeActivity.class,name);
                                                }else{
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            MimeTypes.openMediaFile(intent,activity,s,false,HomeActivity.class,name);
                                                        }
                                                    }, delayMillis);
                                                }
                                                }
                                            }
                                            return null;
                                        }

                                    });
                                } catch (Exception exception) {
                                    // Catches exceptions raised while creating the downloader or
                                    // subscribing, and shows the exception text in the toast.
                                    Toast.makeText(activity, "Download Failed: " + exception.toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                            }
                        });

                        // Cancel only closes the sheet; the bitmap and the saved copy are left as
                        // they are.
                        dialog.findViewById(R.id.bs_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                            }
                        });
                    }
                });
            }
        }

        /**
         * The image is fetched over two connections. The first is used only for the content-length
         * header, and the second supplies the image bytes. On an IOException the fields not yet
         * assigned stay null, and adLoading keeps the value read in onPreExecute.
         */
        @Override
        public void doInBackground() {
            try {
                URL url = new URL(this.imageUrl);
                // This connection is only connected for its headers; its body is never read.
                urlConnection = url.openConnection();
                urlConnection.connect();
                // A second, separate connection supplies the bytes that are decoded.
                InputStream inputStream =  new URL(this.imageUrl).openConnection().getInputStream();
                Bitmap bm;
                try {
                    // BitmapFactory returns null for bytes it cannot decode, which leaves bitmap
                    // null and makes onPostExecute show the failure toast.
                    bm = BitmapFactory.decodeStream(inputStream);
                } finally {
                    // The finally block closes the stream even when decoding throws.
                    inputStream.close();
                }
                bitmap = bm;
                // The header is taken from the first connection after the image has already been
                // decoded.
                contentLength= urlConnection.getHeaderField("content-length");
                // Only HTTP connections are disconnected; other URLConnection types are left open.
                if (urlConnection instanceof HttpURLConnection) ((HttpURLConnection) urlConnection).disconnect();
                imagePath = BitmapKt.saveBitmap(bitmap, activity);
                adLoading = RemotConfigUtils.isAdEnabled(activity);
            } catch (IOException e) {
                // Only IOException is caught here; the fields already assigned keep their values.
                e.printStackTrace();
            }
        }
    }
