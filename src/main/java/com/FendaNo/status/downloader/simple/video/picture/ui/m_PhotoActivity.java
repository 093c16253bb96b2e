/*
 * Shows one image full screen from the path or URL passed in the "StringIneed" extra, loaded by
 * Glide as a bitmap with the launcher icon as placeholder, full disk caching and fitCenter
 * scaling. A banner ad in adView2 is requested on create and is made visible only once it has
 * loaded.
 */
package com.FendaNo.status.downloader.simple.video.picture.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.FendaNo.status.downloader.simple.video.picture.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class m_PhotoActivity extends AppCompatActivity {
    private ImageView imageView;
    String imageUrl;
    Bundle intentExtras;

    @Override
    public void onBackPressed() {

        // Back simply finishes the activity through the default behaviour, with nothing extra.
        super.onBackPressed();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_photo);

        intentExtras = getIntent().getExtras();


        imageView = findViewById(R.id.image);

        final AdView adView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The ad view is set to VISIBLE only in onAdLoaded, so a failed ad request never changes
        // its visibility.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });


        // With no extras at all, no image request is made and the ImageView keeps whatever the
        // layout gives it.
        if (intentExtras == null) {
            imageUrl = null;
        } else {
            imageUrl = intentExtras.getString("StringIneed");
            Log.d("TeestingURL", "onCreate:   " + imageUrl);
            RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.ic_launcher_main).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter();
            RequestManager requestManager = Glide.with(this);
            // The defaults are applied to the manager before asBitmap() creates the builder, so
            // the builder starts from the placeholder, caching and fitCenter settings.
            requestManager.applyDefaultRequestOptions(requestOptions);
            RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
            requestBuilder.load(imageUrl);
            requestBuilder.into(imageView);


        }
    }


}
