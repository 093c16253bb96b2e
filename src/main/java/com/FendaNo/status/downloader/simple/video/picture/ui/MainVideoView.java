/*
 * A full-screen player: it builds a VideoView in code as the whole content, points it at the path
 * from the intent and starts playback straight away.
 */
package com.FendaNo.status.downloader.simple.video.picture.ui;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video whose path comes in the "videoFull" extra.
 */
public class MainVideoView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoPath(getIntent().getStringExtra("videoFull"));
        videoView.start();
    }
}
