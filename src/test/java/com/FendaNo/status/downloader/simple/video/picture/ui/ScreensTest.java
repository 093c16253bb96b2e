/*
 * Robolectric tests of the three screens the list opens, each started with the intent extras the
 * list uses. The photo test writes a real 40x20 PNG to the cache folder, polls the looper until
 * the placeholder is replaced, then checks the aspect ratio. The video test follows the preview's
 * play button into MainVideoView and reads the player's state from its shadow. Native graphics
 * mode lets the bitmap really be encoded and decoded.
 */
package com.FendaNo.status.downloader.simple.video.picture.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.FendaNo.status.downloader.simple.video.picture.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

/** The photo, video preview and video player screens, opened as the list opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    private static void assertBannerShown(TextView banner) {
        // The banner is filled by posted work, so the looper is idled before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", banner.getText().toString());
    }

    @Test
    public void photoScreenLoadsThePictureAndShowsTheBanner() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        // At 40 by 20 the width is exactly twice the height, a ratio the loaded drawable must
        // keep.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        m_PhotoActivity activity = Robolectric.buildActivity(m_PhotoActivity.class,
                new Intent().putExtra("StringIneed", picture.getPath())).setup().get();
        assertBannerShown(activity.findViewById(R.id.adView2));

        ImageView image = activity.findViewById(R.id.image);
        Drawable placeholder = image.getDrawable();
        assertNotNull(placeholder);
        // At most 100 rounds of 50 ms; the loop stops as soon as the drawable object changes.
        for (int n = 0; n < 100 && image.getDrawable() == placeholder; n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable loaded = image.getDrawable();
        assertEquals(loaded.getIntrinsicWidth(), 2 * loaded.getIntrinsicHeight());
    }

    @Test
    public void photoScreenWithoutExtrasLoadsNothing() {
        // Without a StringIneed extra, the screen must still start and leave the image view empty.
        m_PhotoActivity activity = Robolectric.buildActivity(m_PhotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void videoPreviewOpensThePlayerWhichPlaysTheVideo() {
        // The file need not exist; only the path handed from preview to player is checked.
        String path = "/sdcard/StatusSaverAcme/clip.mp4";
        m_VideoViewSingleActivity preview = Robolectric.buildActivity(m_VideoViewSingleActivity.class,
                new Intent().putExtra("StringIneedVideo", path).putExtra("ShowBar", 2)).setup().get();
        assertBannerShown(preview.findViewById(R.id.adView));
        // The preview shows some image even though this path has no file.
        assertNotNull(((ImageView) preview.findViewById(R.id.imageVideo)).getDrawable());

        preview.findViewById(R.id.play).performClick();
        Intent play = shadowOf(preview).getNextStartedActivity();
        assertEquals(MainVideoView.class.getName(), play.getComponent().getClassName());
        assertEquals(path, play.getStringExtra("videoFull"));

        MainVideoView player = Robolectric.buildActivity(MainVideoView.class, play).setup().get();
        // MainVideoView makes the VideoView its content view, so it is the single child of the
        // content frame.
        VideoView video = (VideoView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(path, shadow.getVideoPath());
        // START means start() was called once the path was set.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
