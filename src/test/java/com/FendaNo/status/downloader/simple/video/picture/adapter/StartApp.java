/*
 * Drives the app and reports without asserting anything. Rows are walked by adapter position, with
 * a separate index into downloads, because ad rows of view type 1 carry no file. A row with no
 * laid-out holder is printed as below the screen. Thumbnails are waited for before printing and
 * drawing, so the saved image shows decoded pictures instead of placeholders.
 */
package com.FendaNo.status.downloader.simple.video.picture.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FendaNo.status.downloader.simple.video.picture.R;
import com.FendaNo.status.downloader.simple.video.picture.ui.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app in its host: mvn -q test -Dtest=StartApp -Dstatuses=FOLDER. It does the host's and
 * the user's part only: copies FOLDER's files into the status folder, allows storage, starts
 * MainActivity, then prints the rows and saves the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        File statusDir = new File(Environment.getExternalStorageDirectory(), "StatusSaverAcme");
        statusDir.mkdirs();
        String from = System.getProperty("statuses");
        // Without the property, or when it names no readable folder, listFiles gives null and
        // nothing is copied, so the app starts on an empty folder.
        File[] files = from == null ? null : new File(from).listFiles();
        for (File file : files == null ? new File[0] : files) {
            // COPY_ATTRIBUTES keeps the modification times, which decide the list's order; without
            // a replace option, a file of the same name already in the folder makes the copy
            // throw.
            Files.copy(file.toPath(), new File(statusDir, file.getName()).toPath(),
                    StandardCopyOption.COPY_ATTRIBUTES);
        }
        // Granted before the activity is built, so it starts without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_dwnlded_imgs);
        DownloadedStatusAdapter adapter = (DownloadedStatusAdapter) list.getAdapter();
        waitForThumbnails(list, adapter);
        TextView empty = activity.findViewById(R.id.txt_no_dwnlded);
        // The empty-folder text is printed only when the activity made it visible.
        if (empty.getVisibility() == View.VISIBLE) {
            System.out.println(empty.getText());
        }
        // position walks every adapter row while item counts only file rows, so item stays the
        // index into downloads; with ads at 3 and 6, position 4 is item 3.
        for (int position = 0, item = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (adapter.getItemViewType(position) == 1) {
                // An ad row below the screen has no holder, and an empty placeholder has no ad
                // view; both print without a headline.
                FrameLayout ad = holder == null ? null : (FrameLayout) holder.itemView.findViewById(R.id.fl_adplaceholder);
                System.out.println(position + ": ad row" + (ad == null || ad.getChildCount() == 0 ? ""
                        : ": " + ((TextView) ((UnifiedNativeAdView) ad.getChildAt(0)).getHeadlineView()).getText()));
            } else {
                String name = new File(adapter.downloads.get(item++).getPath()).getName();
                System.out.println(position + ": " + name + (name.endsWith(".mp4") ? " (video)" : " (photo)")
                        + (holder == null ? " (below the screen)" : ""));
            }
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view is already laid out at the qualifier's screen size, so its width and
        // height are not zero; native graphics mode makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there, as it does under a Maven run.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }

    // Glide decodes on background threads: idle the main looper until every photo row on the screen
    // has left its placeholder, for ten seconds at the most.
    private static void waitForThumbnails(RecyclerView list, DownloadedStatusAdapter adapter) throws Exception {
        // Each photo row's image view is mapped to the drawable it holds now, which is taken as
        // its placeholder.
        java.util.Map<ImageView, Object> placeholders = new java.util.HashMap<>();
        for (int n = 0; n < list.getChildCount(); n++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(n));
            int position = holder.getAdapterPosition();
            ImageView image = holder.itemView.findViewById(R.id.feedImage1);
            // Ad rows and rows showing the video mark are left out; only photo rows are waited on.
            if (image != null && adapter.getItemViewType(position) != 1
                    && holder.itemView.findViewById(R.id.iv_video).getVisibility() != View.VISIBLE) {
                placeholders.put(image, image.getDrawable());
            }
        }
        // 200 rounds of 50 ms make the ten-second cap; each round sleeps so background decodes can
        // post their results, then runs what was posted.
        for (int n = 0; n < 200 && !placeholders.isEmpty(); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // A row is done once its drawable is a different object; rows that never change simply
            // run out the cap.
            placeholders.entrySet().removeIf(entry -> entry.getKey().getDrawable() != entry.getValue());
        }
    }
}
