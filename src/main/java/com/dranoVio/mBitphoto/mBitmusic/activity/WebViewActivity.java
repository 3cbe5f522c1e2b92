/*
 * Shows a web page in a WebView: the launching intent's "title" extra names the toolbar and its
 * "link" extra is the address loaded.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ui.dialog.DialogUtils;

/**
 * Shows the page of extra "link" under the toolbar title of extra "title".
 */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Both extras are read straight from the intent each time onCreate runs, so every caller
        // must supply them.
        DialogUtils.setupToolbar(this, getIntent().getStringExtra("title"));
        webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
