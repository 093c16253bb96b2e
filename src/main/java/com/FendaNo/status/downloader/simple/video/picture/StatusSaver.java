/*
 * Sets up app-wide font substitution when the process starts, before any activity inflates its
 * views.
 */
package com.FendaNo.status.downloader.simple.video.picture;

import android.app.Application;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

public class StatusSaver extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Default font for inflated views
        ViewPump.Builder builder = ViewPump.builder();
        // CalligraphyInterceptor sets the typeface as views inflate: fonts/monsterat.ttf from
        // assets, unless a view names another font through the fontPath attribute. It acts only in
        // contexts wrapped by ViewPumpContextWrapper.
        builder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/monsterat.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        ViewPump.init(builder.build());
    }
}
