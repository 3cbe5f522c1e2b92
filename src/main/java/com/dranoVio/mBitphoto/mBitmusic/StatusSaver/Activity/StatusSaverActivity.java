/*
 * Hosts a two-page swipe view, with page 0 an images list and page 1 a videos list, under a tab
 * strip whose look follows the selected page. onCreate starts the mobile ads SDK, shows a banner,
 * looks up the views, attaches a TabPagerAdapter and styles the tabs for page 0. The same styling
 * comes from three places: the pager's page-selected callback, and each tab's click handler, which
 * then moves the pager. The adapter's constructor fills the activity's two fragment fields, so
 * those fields are set only once onCreate has built the adapter.
 */
package com.dranoVio.mBitphoto.mBitmusic.StatusSaver.Activity;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.NativeAdManager;
import app.status.list.StatusImageFragment;
import app.status.list.VideoFragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

@SuppressLint("NewApi")
public class StatusSaverActivity extends AppCompatActivity {
    /**
     * Created and assigned by the TabPagerAdapter constructor, not here, so they stay null until
     * onCreate builds the adapter.
     */
    public StatusImageFragment imagesFragment;
    public VideoFragment videoFragment;

    // tabs, icons, back button and labels.

    public RelativeLayout imagesTab, videosTab;

    public ImageView imagesIcon, videosIcon, backButton;

    public TextView imagesLabel, videoLabel;
    /**
     * Overlay views under the tabs; only the one for the selected page is VISIBLE and the other is
     * GONE.
     */
    public ImageView imagesTint, videoTint;




    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_status_saver);
        // The completion callback does nothing, and the banner call below runs right after it
        // without waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        NativeAdManager.showBannerAd(this);

        imagesTab = findViewById(R.id.rl_images);
        videosTab = findViewById(R.id.rl_video);

        imagesLabel = findViewById(R.id.tv_images);
        videoLabel = findViewById(R.id.tv_video);

        imagesIcon = findViewById(R.id.iv_images);
        videosIcon = findViewById(R.id.iv_videos);
        backButton = findViewById(R.id.img_back);

        imagesTint = findViewById(R.id.iv_tint_images);
        videoTint = findViewById(R.id.iv_tint_video);

        final ViewPager viewpager = findViewById(R.id.viewpager);
        // Building the adapter also creates the two page fragments and stores them in
        // imagesFragment and videoFragment.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));

        // The listener is added only further down, so this first state for page 0 has to be set by
        // hand here.
        imagesLabel.getPaint().setShader(null);
        videoLabel.getPaint().setShader(null);

        imagesTint.setVisibility(View.VISIBLE);
        videoTint.setVisibility(View.GONE);

        // A null tint list shows the selected icon in its own drawable colours, while the
        // unselected icon is tinted black.
        imagesIcon.setImageTintList(null);
        ImageViewCompat.setImageTintList(videosIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));

        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 change nothing; the adapter's count of 2 keeps
                // positions in that range.
                if (position == 0) {
                    imagesLabel.getPaint().setShader(null);
                    videoLabel.getPaint().setShader(null);

                    imagesTint.setVisibility(View.VISIBLE);
                    videoTint.setVisibility(View.GONE);

                    imagesIcon.setImageTintList(null);
                    ImageViewCompat.setImageTintList(videosIcon, ColorStateList.valueOf(ContextCompat.getColor(StatusSaverActivity.this, R.color.black)));
                } else if (position == 1) {
                    videoLabel.getPaint().setShader(null);
                    imagesLabel.getPaint().setShader(null);

                    imagesTint.setVisibility(View.GONE);
                    videoTint.setVisibility(View.VISIBLE);

                    ImageViewCompat.setImageTintList(imagesIcon, ColorStateList.valueOf(ContextCompat.getColor(StatusSaverActivity.this, R.color.black)));
                    videosIcon.setImageTintList(null);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(pageListener);

        // A tab click styles the tabs at once and then changes the page. When the page really
        // changes, onPageSelected applies the same styling again, which leaves the result
        // unchanged.
        imagesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagesLabel.getPaint().setShader(null);
                videoLabel.getPaint().setShader(null);

                imagesTint.setVisibility(View.VISIBLE);
                videoTint.setVisibility(View.GONE);

                imagesIcon.setImageTintList(null);
                ImageViewCompat.setImageTintList(videosIcon, ColorStateList.valueOf(ContextCompat.getColor(StatusSaverActivity.this, R.color.black)));

                viewpager.setCurrentItem(0);
            }
        });

        videosTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoLabel.getPaint().setShader(null);
                imagesLabel.getPaint().setShader(null);

                imagesTint.setVisibility(View.GONE);
                videoTint.setVisibility(View.VISIBLE);

                ImageViewCompat.setImageTintList(imagesIcon, ColorStateList.valueOf(ContextCompat.getColor(StatusSaverActivity.this, R.color.black)));
                videosIcon.setImageTintList(null);

                viewpager.setCurrentItem(1);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity without setting a result.
                finish();
            }
        });
    }

    /**
     * Serves the two fragments held by the outer activity, so the pages and the activity's fields
     * refer to the same objects.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        // images page and videos page
        public int pageCount = 2;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            // Each new adapter replaces the activity's fragment fields with fresh instances.
            imagesFragment = new StatusImageFragment();
            videoFragment = new VideoFragment();
        }


        @Override
        public Fragment getItem(int position) {
            // Any position other than 0, including an out-of-range one, maps to the video
            // fragment.
            return position == 0 ? imagesFragment : videoFragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
