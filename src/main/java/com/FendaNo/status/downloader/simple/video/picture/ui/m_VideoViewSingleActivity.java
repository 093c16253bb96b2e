package com.FendaNo.status.downloader.simple.video.picture.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import b.a.a.c_2;
import b.a.a.k;
import b.a.a.r.f_2;

import com.FendaNo.status.downloader.simple.video.picture.R;
import com.bumptech.glide.load.n.j;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows a preview image for the video passed in the "StringIneedVideo" extra. MainVideoView opens
 * on request.
 */
public class m_VideoViewSingleActivity extends AppCompatActivity {
    String videoUrl;

    Bundle intentExtras;
    /**
     * Public with a single View parameter, so a layout onClick attribute can bind to it. It passes
     * videoUrl as "videoFull", which is null when the activity got no extras.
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
        adView.setAdListener(new AdListener() {
        @Override
        public void d() {
            adView.setVisibility(View.VISIBLE);
        }
    });




        intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            int i=intentExtras.getInt("ShowBar");
        }



        // Without extras, videoUrl stays null and no preview load is started.
        if (intentExtras == null) {
            videoUrl = null;
        } else {
            videoUrl = intentExtras.getString("StringIneedVideo");


            f_2 requestOptions =    f_2 .b(R.mipmap.ic_launcher_main).a(j.a);
            k requestManager = c_2.a(this);
            requestManager.a(requestOptions);
            b.a.a.j<Bitmap> requestBuilder =  requestManager.b();
            requestBuilder.a(videoUrl);
            requestBuilder.a(imageView);


        }




    }

}
