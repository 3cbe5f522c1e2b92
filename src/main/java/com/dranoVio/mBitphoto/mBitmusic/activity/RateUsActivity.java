/*
 * Shows a single button that opens this app's store details page through a market: URI built from
 * the package name.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ui.dialog.DialogUtils;

public class RateUsActivity extends AppCompatActivity {

  public Activity activity;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rate_us);

    activity = RateUsActivity.this;

    DialogUtils.setupToolbar(this, "Rate Us");

    Button rateButton = findViewById(R.id.btnRateUs);

    rateButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        StringBuilder rateUrl = new StringBuilder().append("market://details?id=");
        rateUrl.append(activity.getPackageName());
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(rateUrl.toString()));
        activity.startActivity(in);
      }
    });
  }
}
