package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

import app.ads.AdHelper;
import app.ads.NativeAdManager;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.RateLaterClickListener;
import app.ui.dialog.RateUsClickListener;
import app.ui.listener.VideoPlayerBackListener;
import app.ui.listener.VideoPlayerCloseListener;
import app.ui.listener.VideoPlayerHomeListener;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.util.ArrayList;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this instance in onCreate. It is passed to the toolbar listeners, the dialog builder
     * and the rating listeners, and onBackPressed calls finish() on it.
     */
    public Activity activity;
    /**
     * Rebuilt on every share click, so no state carries over from one share to the next.
     */
    public Intent shareIntent;
    public ImageView whatsappImage, instagramImage, facebookImage, playButton, otherImage;
    /**
     * Fixed in onCreate and used both for playback and as the file sent by every share button.
     */
    public String videoPath;
    public VideoView videoView;


    {
        ArrayList list = new ArrayList();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The play button marks the paused state. It is hidden after videoView.start() and shown
        // after pause(false), here and in the tap toggle below.
        if (videoView != null) {
            videoView.start();
            playButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        // The code assumes videoView was assigned in onCreate, since isPlaying() is called here
        // without a null check.
        super.onPause();
        // pause(false) is called and the play button shown only when videoView.isPlaying() holds;
        // otherwise the button is left as it is.
        if (videoView.isPlaying()) {
            videoView.pause(false);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing this makes the next onCreate of this activity fall back to the "videoPath"
        // intent extra.
        AppController.lastSelectedPath = "";
        SharedPreferences sharedPref = AppPreferences.open();
        // An unset "rateUs" reads as false, so the counter logic below decides whether the dialog
        // shows.
        boolean rateus = sharedPref.getBoolean("rateUs", false);
        // The dialog appears only when "rateUs" is false and AppPreferences.getRateCount() is 3. Otherwise the value
        // written to "rateCount" steps 1, 2, 3 and wraps from 3 back to 1, e.g. 2 writes 3. In the
        // dialog branch nothing is written and the activity stays open, so each back press while
        // AppPreferences.getRateCount() stays 3 shows the dialog again.
        if (rateus || AppPreferences.getRateCount() != 3) {

            // The starting 1 is replaced in both branches below; only the wrap from 3 keeps it at
            // 1.
            int rateCount = 1;
            if (AppPreferences.getRateCount() == 3)
                rateCount = 1;
            else
                rateCount = AppPreferences.getRateCount() + 1;
            AppPreferences.putInt("rateCount", rateCount);
            // The activity closes only in this branch. The dialog branch leaves closing to the
            // listeners given the dialog and the activity.
            activity.finish();

        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.layout_dialog_rating, null);
            b.setView(dialogView);
            // the rating dialog is not cancelable
            b.setCancelable(false);
            final AlertDialog d = b.create();
            // The animation style and transparent background are set on the window before show()
            // so the first display uses them.
            d.getWindow().getAttributes().windowAnimations = R.style.MyDialogTheme;
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            d.show();

            TextView title = dialogView.findViewById(R.id.tvRateUsMessage);
            // The message is built at runtime around the app_name string resource.
            title.setText("Enjoying " + activity.getResources().getString(R.string.app_name) + " Music?");
            Button rate = dialogView.findViewById(R.id.btnRateUs);
            // The rating buttons are handled by listener classes that receive the dialog d and the
            // activity. This method adds no other handling.
            rate.setOnClickListener(new RateUsClickListener(activity, d));
            Button cancel = dialogView.findViewById(R.id.btnCancel);
            cancel.setOnClickListener(new RateLaterClickListener(d, activity));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        activity = VideoPlayerActivity.this;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus result) {
            }
        });

        NativeAdManager.showBannerAd(VideoPlayerActivity.this);
        // The progress dialog is shown for a fixed 1000 ms; the Handler is created on the main
        // thread and dismisses it there.
        DialogUtils.showProgress(activity);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                DialogUtils.progressDialog.dismiss();

            }
        }, 1000);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView back = toolbar.findViewById(R.id.tvBack);
        TextView home = toolbar.findViewById(R.id.tvHome);
        TextView title = toolbar.findViewById(R.id.tvTitle);
        title.setText("Video Preview");
        // Each toolbar listener receives this activity twice, once as the typed activity and once
        // as the Activity field.
        back.setOnClickListener(new VideoPlayerBackListener(VideoPlayerActivity.this, activity));
        home.setOnClickListener(new VideoPlayerHomeListener(VideoPlayerActivity.this, activity));
        toolbar.setNavigationOnClickListener(new VideoPlayerCloseListener(VideoPlayerActivity.this, activity));
        // A non-empty lastSelectedPath wins; getExtras() is read only when that field equals "".
        // For example, "" plus an extra "/x.mp4" plays "/x.mp4". The field itself must not be
        // null.
        videoPath = AppController.lastSelectedPath.equals("") ? getIntent().getExtras().getString("videoPath") : AppController.lastSelectedPath;
        final CardView cardView = findViewById(R.id.cardcard);
        playButton = findViewById(R.id.playbuttonplayer);
        videoView = findViewById(R.id.videoView);
        whatsappImage = findViewById(R.id.imgWhatsapp);
        instagramImage = findViewById(R.id.imgInstagram);
        facebookImage = findViewById(R.id.imgFacebook);
        otherImage = findViewById(R.id.imgOther);
        whatsappImage.setOnClickListener(this);
        instagramImage.setOnClickListener(this);
        facebookImage.setOnClickListener(this);
        otherImage.setOnClickListener(this);
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.setRepeatMode(1);


        // On dismiss, a prepared listener that calls videoView.start() is set before
        // AdHelper.loadInterstitialAd runs. On error the same listener is set but that call is
        // skipped. With no loaded ad, no prepared
        // listener is set here.
        InterstitialAd interstitialAd = AdHelper.interstitialAd;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    videoView.setOnPreparedListener(new OnPreparedListener() {
                        @Override
                        public void onPrepared() {
                            videoView.start();
                        }

                    });
                    AdHelper.loadInterstitialAd(VideoPlayerActivity.this);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    videoView.setOnPreparedListener(new OnPreparedListener() {
                        @Override
                        public void onPrepared() {
                            videoView.start();
                        }
                    });
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
            interstitialAd.show();
        } else {
            AdHelper.loadInterstitialAd(VideoPlayerActivity.this);
        }

        // Each touch installs a fresh click listener. Returning false lets the view keep handling
        // the touch, so the listener set on the down event fires as a click on the up event of the
        // same tap.
        videoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The tap toggles playback from the current isPlaying() state and shows
                        // the play button only while paused.
                        if (videoView.isPlaying()) {
                            videoView.pause(false);
                            playButton.setVisibility(View.VISIBLE);
                        } else {
                            videoView.start();
                            playButton.setVisibility(View.INVISIBLE);
                        }

                    }
                });
                return false;
            }
        });

    }

    /**
     * Dispatches by view id. Three cases send the intent straight to one named package, and the
     * last one goes through a chooser.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgWhatsapp: {
                // setPackage limits the intent to one app. If that app is missing, startActivity
                // throws ActivityNotFoundException, which shows the toast below.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.setPackage("com.whatsapp");
                // setFlags replaces any flags set before it with the read-permission grant only.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
                // The text joins the app name with a store listing address built from
                // getPackageName(), so it follows the installed package id.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                try {
                    startActivity(shareIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Whatsapp not installed.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.imgInstagram: {
                // Built the same way as the WhatsApp share, differing only in the target package
                // and the toast text.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                try {
                    startActivity(shareIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Instagram not installed.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.imgFacebook: {
                // Built the same way as the other direct shares, aimed at the package named here.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                try {
                    startActivity(shareIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Facebook not installed.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.imgOther: {
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser wraps the intent under the title "Share to", and unlike the direct
                // shares this call has no ActivityNotFoundException handler.
                startActivity(Intent.createChooser(shareIntent, "Share to"));
                break;
            }
        }

    }
}
