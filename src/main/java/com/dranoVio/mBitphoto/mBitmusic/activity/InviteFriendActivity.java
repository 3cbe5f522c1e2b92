/*
 * Shows four share buttons that send an invite message with the app icon as a JPEG, either to one
 * named app or through the system chooser. On opening, it shows the shared AdHelper interstitial
 * if one is already loaded and reloads it after dismissal; otherwise it starts a load. shareToApp
 * writes the icon to the external cache and then checks that the target package is installed
 * before sending. The Other choice skips both the check and the package restriction.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.AdHelper;
import app.ui.dialog.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;

public class InviteFriendActivity extends AppCompatActivity implements View.OnClickListener {

  public Activity activity;
  public LinearLayout whatsappButton, instagramButton, facebookButton, otherButton;

  @Override

  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_friend);

    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    activity = InviteFriendActivity.this;

    InterstitialAd interstitialAd = AdHelper.interstitialAd;
    // loadInterstitialAd runs now when no ad is loaded. Otherwise it runs from onInterstitialDismissed after the
    // ad has been shown.
    if (interstitialAd != null && interstitialAd.isAdLoaded()){
      // The listener is attached by loading again with a new config just before show. Its only
      // active callback starts loading the next ad once this one is dismissed.
      interstitialAd.loadAd(
          interstitialAd.buildLoadAdConfig()
              .withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                  // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                  // Interstitial dismissed callback
                  AdHelper.loadInterstitialAd(InviteFriendActivity.this);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                  // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                  // Interstitial ad is loaded
                }

                @Override
                public void onAdClicked(Ad ad) {
                  // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                  // Ad impression logged callback
                }
              }).build());
      interstitialAd.show();
    }else{
      AdHelper.loadInterstitialAd(this);
    }

    DialogUtils.setupToolbar(this, "Invite Friend");

    whatsappButton = findViewById(R.id.llWhatsapp);
    instagramButton = findViewById(R.id.llInstagram);
    facebookButton = findViewById(R.id.llFacebook);
    otherButton = findViewById(R.id.llOther);

    whatsappButton.setOnClickListener(this);
    instagramButton.setOnClickListener(this);
    facebookButton.setOnClickListener(this);
    otherButton.setOnClickListener(this);
  }

  @SuppressLint("WrongConstant")
  public void shareToApp(String shareName) {
    String packagename = shareName;
    String appName = getResources().getString(R.string.app_name);
    // The body is the app name followed by a store link for a fixed package id.
    String shareBody = "Download now " + appName + ": \n"
        + "https://play.google.com/store/apps/details?id=" + "com.dranoVio.mBitphoto.mBitmusic";
    Intent sendIntent;

    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.appicon);
    // The file name never changes, so each share overwrites the previous image; a quality of 100
    // is the highest JPEG setting.
    File file = new File(getExternalCacheDir() + "/" + "shareimage" + ".jpg");
    try {
      FileOutputStream out = new FileOutputStream(file);
      bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    String dest = file.getPath();

    // Other sets no target package and does no install check, so the chooser lists every app that
    // accepts image/jpg sends.
    if (shareName.equals("Other")) {
      Uri uri = Uri.parse("file://" + dest);

      Intent share = new Intent();
      share.setAction(Intent.ACTION_SEND);
      share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      share.putExtra(Intent.EXTRA_STREAM, uri);
      share.putExtra(Intent.EXTRA_TEXT, shareBody);
      share.setType("image/jpg");
      startActivity(Intent.createChooser(share, "Share with"));
    } else {
      boolean installed = false;

      try {
        // getPackageInfo throws NameNotFoundException for a package that is not on the device,
        // which leaves installed false.
        activity.getPackageManager().getPackageInfo(packagename, PackageManager.GET_META_DATA);
        installed = true;
      } catch (PackageManager.NameNotFoundException ignored) {
      }

      if (installed) {
        Uri uri = Uri.parse("file://" + dest);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        share.setType("image/jpg");
        // setPackage limits the chooser to the one app checked above.
        share.setPackage(packagename);
        startActivity(Intent.createChooser(share, "Share with"));
      } else {
        Toast.makeText(activity, "This app is not installed on phone.", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onClick(View v) {
    getResources().getString(R.string.app_name);
    getPackageName();
    // Each button maps to a package name passed to shareToApp; llOther passes the literal Other
    // instead.
    switch (v.getId()) {
      case R.id.llWhatsapp:

        shareToApp("com.whatsapp");
        break;
      case R.id.llInstagram:

        shareToApp("com.instagram.android");
        break;
      case R.id.llFacebook:

        shareToApp("com.facebook.katana");
        break;
      case R.id.llOther:

        shareToApp("Other");
        break;
    }
  }
}
