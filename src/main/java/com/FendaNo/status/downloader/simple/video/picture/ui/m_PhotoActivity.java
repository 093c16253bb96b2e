package com.FendaNo.status.downloader.simple.video.picture.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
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
 * Shows the single picture passed in the "StringIneed" extra, together with a banner ad.
 */
public class m_PhotoActivity extends AppCompatActivity {
    private ImageView imageView;
    String imageUrl;
    Bundle intentExtras;

    @Override
    public void onBackPressed() {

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
        // The ad view's visibility changes only inside this listener callback. Until then it keeps
        // its layout visibility.
        adView.setAdListener(new AdListener() {
            @Override
            public void d() {
                adView.setVisibility(View.VISIBLE);
            }
        });


        // Without extras, imageUrl stays null and no load is started, so imageView shows only what
        // the layout gives it.
        if (intentExtras == null) {
            imageUrl = null;
        } else {
            imageUrl = intentExtras.getString("StringIneed");
            Log.d("TeestingURL", "onCreate:   " + imageUrl);
            f_2 requestOptions = f_2.b(R.mipmap.ic_launcher_main).a(j.a).c();
            k requestManager = c_2.a(this);
            requestManager.a(requestOptions);
            b.a.a.j<Bitmap> requestBuilder = requestManager.b();
            requestBuilder.a(imageUrl);
            requestBuilder.a(imageView);


        }
    }


}
