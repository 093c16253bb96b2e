package com.FendaNo.status.downloader.simple.video.picture.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.FendaNo.status.downloader.simple.video.picture.R;
import com.FendaNo.status.downloader.simple.video.picture.ui.MainActivity;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadedListTest {

    @Test
    public void startShowsTheListWithTheDefaultFont() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "StatusSaverAcme");
        dir.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView empty = activity.findViewById(R.id.txt_no_dwnlded);
        assertEquals(android.view.View.VISIBLE, empty.getVisibility());
        assertSame(TypefaceUtils.load(activity.getAssets(), "fonts/monsterat.ttf"), empty.getTypeface());
        RecyclerView list = activity.findViewById(R.id.recycler_dwnlded_imgs);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
