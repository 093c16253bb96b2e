package com.FendaNo.status.downloader.simple.video.picture.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

/**
 * Preview screen for one video: the "StringIneedVideo" extra gives the file path, Glide draws a
 * bitmap frame of it into the preview image, and PlayActivity hands the same path to MainVideoView
 * as "videoFull". The banner ad in adView is requested on create and shown only after it loads.
 */
public class m_VideoViewSingleActivity extends AppCompatActivity {
    String videoUrl;

    Bundle intentExtras;
    /**
     * Takes a View so it can act as a click handler; if the activity started without extras,
     * videoUrl is null and that null is passed on as the extra.
     */
    public void PlayActivity(View view) {

        startActivity(new Intent(m_VideoViewSingleActivity.this, MainVideoView.class).putExtra("videoFull", videoUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_activity);
        final ImageView imageView=  findViewById(R.id.imageVideo);


        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner becomes visible only after a successful load, so a failed request leaves it
        // as the layout set it.
        adView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            adView.setVisibility(View.VISIBLE);
        }
    });




        intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            int i=intentExtras.getInt("ShowBar");
        }



        // The image request is made only when extras exist; unlike the photo screen, no fitCenter
        // is applied, so the ImageView's own scale type decides the fit.
        if (intentExtras == null) {
            videoUrl = null;
        } else {
            videoUrl = intentExtras.getString("StringIneedVideo");


            RequestOptions requestOptions =    RequestOptions .placeholderOf(R.mipmap.ic_launcher_main).diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestManager requestManager = Glide.with(this);
            requestManager.applyDefaultRequestOptions(requestOptions);
            RequestBuilder<Bitmap> requestBuilder =  requestManager.asBitmap();
            requestBuilder.load(videoUrl);
            requestBuilder.into(imageView);


        }




    }

}
