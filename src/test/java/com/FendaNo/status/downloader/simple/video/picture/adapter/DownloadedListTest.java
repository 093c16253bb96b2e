/*
 * Robolectric tests of the downloaded-status list. Each test writes small files with chosen
 * modification times into the status folder on emulated external storage. It then starts
 * MainActivity with or without storage permissions and idles the main looper before checking the
 * RecyclerView. The helpers reach the list, its DownloadedStatusAdapter, a bound row and the
 * listed paths. With them the tests assert on order, ad rows, clicks, dialogs and started intents.
 * Pausing and then resuming the controller makes the screen reload, which several tests rely on.
 */
package com.FendaNo.status.downloader.simple.video.picture.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FendaNo.status.downloader.simple.video.picture.R;
import com.FendaNo.status.downloader.simple.video.picture.ui.MainActivity;
import com.FendaNo.status.downloader.simple.video.picture.ui.m_PhotoActivity;
import com.FendaNo.status.downloader.simple.video.picture.ui.m_VideoViewSingleActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The downloaded list as MainActivity shows it, with the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DownloadedListTest {
    /**
     * Every file the helpers write lands in this folder, and the tests expect the adapter to list
     * this same folder.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "StatusSaverAcme");

    private File file(String name, long modified) throws IOException {
        // mkdirs returns false when the folder already exists, which is harmless, since tests call
        // this once per file.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // One byte is enough for the file to exist; the checks never look at its content.
            out.write(1);
        }
        // Set after the write, because the write itself updates the time; the list's order is
        // checked against these values.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Permissions are granted before the activity is built, so its first check already sees them;
     * setup runs create through resume, and idling the looper runs the work those steps posted.
     */
    private ActivityController<MainActivity> start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_dwnlded_imgs);
    }

    private static DownloadedStatusAdapter adapter(Activity activity) {
        return (DownloadedStatusAdapter) list(activity).getAdapter();
    }

    private static View row(Activity activity, int position) {
        // Only rows that are laid out have a holder; the tall screen qualifier on the class keeps
        // the tested rows on screen, and a row off screen would give a NullPointerException here.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String[] paths(Activity activity) {
        DownloadedStatusAdapter adapter = adapter(activity);
        // downloads holds only files, so its size is smaller than getItemCount when ad rows are
        // mixed in.
        String[] paths = new String[adapter.downloads.size()];
        for (int n = 0; n < paths.length; n++) {
            paths[n] = adapter.downloads.get(n).getPath();
        }
        return paths;
    }

    @Test
    public void startShowsTheEmptyFolderTextInTheDefaultFontUntilFilesCome() throws Exception {
        dir.mkdirs();
        ActivityController<MainActivity> controller = start(true);
        Activity activity = controller.get();
        TextView empty = activity.findViewById(R.id.txt_no_dwnlded);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
        // Compared by identity, so the text must carry the very instance TypefaceUtils.load
        // returns for that asset.
        assertSame(TypefaceUtils.load(activity.getAssets(), "fonts/monsterat.ttf"), empty.getTypeface());

        // The file is written while paused, so resume has to find it; this shows the list reloads
        // on resume, not only at start.
        controller.pause();
        file("saved.jpg", 1000);
        controller.resume();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list(activity).getVisibility());
    }

    @Test
    public void withoutPermissionAsksForStorageOnceAndListsNothing() throws Exception {
        file("a.jpg", 1000);
        ActivityController<MainActivity> controller = start(false);
        Activity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 20, and both storage permissions asked together in this order.
        assertEquals(20, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(0, adapter(activity).getItemCount());

        // Denied: the prompt closes and the screen resumes without asking again
        controller.pause().resume();
        // The same request object means resume made no new request.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void listsNewestFirstAndReloadsOnResumeAtTheSamePosition() throws Exception {
        File old = file("old.jpg", 1_000_000L);
        // This time is far beyond the others, so the file sorts first; the twenty "more" files get
        // times 100 to 119, below the three named ones.
        File newest = file("newest.mp4", 3_000_000_000_000L);
        File middle = file("middle.jpg", 2_000_000L);
        for (int n = 0; n < 20; n++) {
            file("more" + n + ".jpg", 100 + n);
        }
        ActivityController<MainActivity> controller = start(true);
        Activity activity = controller.get();
        String[] paths = paths(activity);
        // Three named files plus twenty more give 23 paths; more19, with time 119, is the newest
        // of the twenty and comes fourth.
        assertEquals(23, paths.length);
        assertEquals(newest.getPath(), paths[0]);
        assertEquals(middle.getPath(), paths[1]);
        assertEquals(old.getPath(), paths[2]);
        assertEquals(new File(dir, "more19.jpg").getPath(), paths[3]);

        // Scrolling to 12 moves the first visible position off 0, so keeping that position across
        // the reload can be checked.
        list(activity).scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idle();
        int first = ((LinearLayoutManager) list(activity).getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        DownloadedStatusAdapter before = adapter(activity);
        controller.pause();
        file("added.jpg", 4_000_000_000_000L);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Resume builds a new adapter instead of updating the old one, with the added file making
        // 24, yet the layout manager keeps its first visible position.
        assertTrue(before != adapter(activity));
        assertEquals(24, adapter(activity).downloads.size());
        assertEquals(first, ((LinearLayoutManager) list(activity).getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void rowsShowThumbnailsTheVideoMarkAndNativeAdsBetweenEveryFile() throws Exception {
        File[] files = new File[7];
        for (int n = 0; n < 7; n++) {
            // Times fall from 7000 to 1000, so s0 comes first and s6 last; only s1 is a video.
            files[n] = file("s" + n + (n == 1 ? ".mp4" : ".jpg"), 1000 * (7 - n));
        }
        Activity activity = start(true).get();
        DownloadedStatusAdapter adapter = adapter(activity);
        // Seven files plus ad rows at positions 3 and 6 give nine. File rows map to downloads with
        // the ads skipped, so position 4 is s3 and position 8 is s6.
        assertEquals(9, adapter.getItemCount());
        for (int position = 0; position < 9; position++) {
            assertEquals(position == 3 || position == 6 ? 1 : 2, adapter.getItemViewType(position));
        }
        row(activity, 8).findViewById(R.id.lin_full_status).performClick();
        assertEquals(files[6].getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("StringIneed"));
        // Confirming the delete at position 4 removes s3, and downloads index 3 then holds s4.
        askToDelete(activity, 4).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(files[3].exists());
        assertEquals(files[4].getPath(), paths(activity)[3]);
        // Photo rows get a thumbnail drawable; the video mark is hidden on photos and shown on the
        // one video row, at position 1.
        assertNotNull(((ImageView) row(activity, 0).findViewById(R.id.feedImage1)).getDrawable());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.iv_video).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.iv_video).getVisibility());

        // The ad row holds one native ad view in its placeholder. With the headline shown, the
        // body view is left invisible, keeping its space, while the icon view is taken out of
        // layout.
        FrameLayout placeholder = row(activity, 3).findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
    }

    /**
     * Clicks a row's delete control and returns the confirmation dialog after checking its
     * message; nothing is deleted until a button is pressed.
     */
    private AlertDialog askToDelete(Activity activity, int position) {
        row(activity, position).findViewById(R.id.lin_delete).performClick();
        // This is the last dialog shown, so each call sees the dialog opened by its own click.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this file?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void deleteAsksThenDeletesWithOrWithoutTheInterstitial() throws Exception {
        File first = file("first.jpg", 3000);
        File second = file("second.jpg", 2000);
        file("third.jpg", 1000);
        Activity activity = start(true).get();

        AlertDialog dialog = askToDelete(activity, 0);
        // The negative button only closes the dialog; the file stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(first.exists());

        // The interstitial has loaded: it is shown, and the file goes when it closes
        assertTrue(adapter(activity).interstitialAd.isLoaded());
        askToDelete(activity, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        // Two files remain, getItemCount equals the file count, and second is now first.
        assertEquals(2, adapter(activity).getItemCount());
        assertEquals(second.getPath(), paths(activity)[0]);

        // No interstitial has loaded: the file goes at once
        askToDelete(activity, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // createInterstitialAd is called only after the click, so it cannot affect this delete.
        adapter(activity).createInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.exists());
        assertEquals(1, adapter(activity).getItemCount());
        // A single child in the RecyclerView shows the row is gone from the layout, not only from
        // the adapter.
        assertEquals(1, list(activity).getChildCount());
    }

    @Test
    public void shareAndOpenStartTheRightScreens() throws Exception {
        File video = file("clip.mp4", 2000);
        File photo = file("photo.jpg", 1000);
        Activity activity = start(true).get();

        // clip.mp4 is newer, so it is row 0 and photo.jpg is row 1.
        row(activity, 0).findViewById(R.id.lin_share_video_status).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        // This flag gives the receiving app read access to the shared content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI rather than a file path; querying it for its display
        // name shows it resolves back to clip.mp4.
        assertEquals("content", stream.getScheme());
        try (Cursor file = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(video.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }

        row(activity, 1).findViewById(R.id.lin_full_status).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(m_PhotoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(photo.getPath(), open.getStringExtra("StringIneed"));

        // Clicking a video's thumbnail opens the video preview rather than the photo screen, with
        // ShowBar set to 2.
        row(activity, 0).findViewById(R.id.feedImage1).performClick();
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(m_VideoViewSingleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(video.getPath(), open.getStringExtra("StringIneedVideo"));
        assertEquals(2, open.getIntExtra("ShowBar", 0));
    }
}
