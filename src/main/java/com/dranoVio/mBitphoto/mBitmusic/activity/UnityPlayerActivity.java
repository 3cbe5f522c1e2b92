/*
 * Base screen that hosts the Unity engine: onCreate creates one UnityPlayer bound to this activity
 * and makes its view the content, so mUnityPlayer is ready for subclasses as soon as
 * super.onCreate returns.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.player.UnityPlayer;

/**
 * Creates the Unity player and shows its view as the whole screen. Subclasses that set a layout
 * of their own move mUnityPlayer.getView() into it.
 */
public class UnityPlayerActivity extends AppCompatActivity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer.getView());
    }
}
