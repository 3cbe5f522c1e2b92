/*
 * Plays one local audio file given by its path. onCreate prepares and starts a MediaPlayer
 * synchronously and shows the pause icon; each tap on the button flips between pause and play and
 * swaps the icon to match; onDestroy releases the player.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ui.dialog.DialogUtils;

import java.io.File;

/**
 * Plays the file of extra "ringtonePath"; the play/pause image toggles playback.
 */
public class RingtonePlayerActivity extends AppCompatActivity {
    public MediaPlayer mediaPlayer;
    public ImageView playButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_player);
        String path = getIntent().getStringExtra("ringtonePath");
        // The toolbar shows the file name, the last part of the path.
        DialogUtils.setupToolbar(this, new File(path).getName());
        playButton = findViewById(R.id.imgPlay);

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous, so the screen waits until the local file is ready before
            // start() runs.
            mediaPlayer.prepare();
            mediaPlayer.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    mediaPlayer.start();
                    playButton.setImageResource(android.R.drawable.ic_media_pause);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees this screen's own player, which is separate from the shared AdHelper player.
        mediaPlayer.release();
    }
}
