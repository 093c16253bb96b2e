/*
 * Hosts the downloaded-status screen. The base context is wrapped before any view exists, and the
 * list fragment is put into the content view only on a fresh start.
 */
package com.FendaNo.status.downloader.simple.video.picture.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The launcher: shows the downloaded list, with the default font that StatusSaver sets.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // This has to happen here, before any view is inflated, so that every view this activity
        // inflates goes through the wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored Bundle means the fragment manager has already brought the fragment back, so
        // replacing it again would throw away the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new DownloadedFragment())
                    .commit();
        }
    }
}
