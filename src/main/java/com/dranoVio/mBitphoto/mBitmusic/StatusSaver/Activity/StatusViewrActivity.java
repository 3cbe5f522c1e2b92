/*
 * Shows a full-screen viewer that pages through media file paths passed in the starting Intent and
 * offers save, share, repost and set-as actions on the item on screen. onCreate reads three extras
 * ("stringArrayList", "type" and "position"), builds a MediaPagerAdapter over the paths and tracks
 * the selected page in currentPosition. An open button reveals the action menu and a close button
 * hides it again. Save copies the file with copyFile into a fixed folder under external storage
 * and asks the media scanner to index the copy. Share, repost and set-as hand a file or content
 * Uri to other apps through Intents.
 */
package com.dranoVio.mBitphoto.mBitmusic.StatusSaver.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.NativeAdManager;
import app.viewer.pager.ImagePagerAdapter;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class StatusViewrActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the Intent's list; every action indexes into it using the current
     * page.
     */
    public ArrayList<String> mediaPaths = new ArrayList<>();
    /**
     * Comes from the "type" extra and defaults to true. It picks the MIME type for save and share,
     * and when false it hides set-as.
     */
    public boolean isImage = true;

    // on below line creating variables for
    // image views and view pager.
    public ImageView openButton, backButton, closeButton;
    public ViewPager mediaPager;

    // on below line creating variable
    // for linear layout.
    public LinearLayout saveLayout, menuLayout, shareLayout, repostLayout, setAsLayout;
    /**
     * Starts at the "position" extra (default 0) and is then updated by onPageSelected. The video
     * branches read it, while the image branches ask the pager directly.
     */
    public int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flags are set before super.onCreate and setContentView so the window is created full
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_viewr);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        NativeAdManager.showBannerAd(this);
        // on below line initializing variables

        // for views.
        mediaPager = findViewById(R.id.vp_imageviewer);

        openButton = findViewById(R.id.iv_open);
        closeButton = findViewById(R.id.iv_close);
        menuLayout = findViewById(R.id.lv_menus);
        saveLayout = findViewById(R.id.lv_save);
        shareLayout = findViewById(R.id.lv_share);
        repostLayout = findViewById(R.id.lv_repost);
        setAsLayout = findViewById(R.id.lv_setas);
        backButton = findViewById(R.id.img_back);
        // The three extras are read once here, and their key names must match the ones the
        // launching Intent used.
        mediaPaths = getIntent().getStringArrayListExtra("stringArrayList");
        isImage = getIntent().getBooleanExtra("type", true);
        currentPosition = getIntent().getIntExtra("position", 0);

        // Any exception while building or positioning the pager is printed and swallowed, so the
        // buttons below are still wired up.
        try {
            mediaPager.setAdapter(new MediaPagerAdapter(StatusViewrActivity.this, mediaPager, mediaPaths));
            // The listener is attached after this jump, so the jump does not pass through
            // onPageSelected; currentPosition already holds the extra's value.
            mediaPager.setCurrentItem(currentPosition);
            ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mediaPager.addOnPageChangeListener(pageListener);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Set-as is offered only for images, since its handler always sends an image/jpeg type.
        if (!isImage)
            setAsLayout.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // add onclick listener to open button.
        openButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // on below line hiding our open button
                openButton.setVisibility(View.GONE);

                // on below line making close button visible.
                closeButton.setVisibility(View.VISIBLE);

                // on below line making menu layout visible.
                menuLayout.setVisibility(View.VISIBLE);
            }
        });

        // on below line adding click listener for close button.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                // on below line hiding close button.
                closeButton.setVisibility(View.GONE);

                // on below line hiding menu layout.
                menuLayout.setVisibility(View.GONE);

                // on below line making open button visible.
                openButton.setVisibility(View.VISIBLE);
            }
        });

        // on below line adding on click listener for save layout.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assigned on both branches; it holds copyFile's result and decides the toast
                // text.
                boolean saved;
                if (isImage) {
                    // Image saves read the pager's current page and video saves use
                    // currentPosition, and both follow the same swipe.
                    String mediaName = mediaPaths.get(mediaPager.getCurrentItem());
                    File file = new File(mediaName);
                    // The destination folder is fixed under the external storage root. copyFile
                    // creates it when missing and keeps the source file name, so saving the same
                    // item twice overwrites the earlier copy.
                    File newFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsAppStatusesDir/Media/WhatsApp/");
                    // The path is split into parent folder and name so copyFile can reuse the name
                    // at the destination; for example, /a/b/x.jpg gives source /a/b and name
                    // x.jpg, which is written as x.jpg inside the destination folder.
                    String source = file.getParentFile().getAbsolutePath();
                    String sourceFileName = file.getName();
                    String dst = newFile.getAbsolutePath();
                    saved = copyFile(source, sourceFileName, dst);
                    File srcfile = new File(newFile, file.getName());
                    // Scanning the destination path makes the copy known to the media store under
                    // an image type; the completion callback does nothing.
                    MediaScannerConnection.scanFile(StatusViewrActivity.this.getApplicationContext(), new String[]{srcfile.getAbsolutePath()},
                            new String[]{"image/*"},
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                } else {
                    String mediaName = mediaPaths.get(currentPosition);
                    File file = new File(mediaName);
                    File newFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsAppStatusesDir/Media/WhatsApp/");
                    String source = file.getParentFile().getAbsolutePath();
                    String sourceFileName = file.getName();
                    String dst = newFile.getAbsolutePath();
                    saved = copyFile(source, sourceFileName, dst);
                    File srcfile = new File(newFile, file.getName());
                    MediaScannerConnection.scanFile(StatusViewrActivity.this.getApplicationContext(), new String[]{srcfile.getAbsolutePath()},
                            new String[]{"video/*"},
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                }

                // A single toast reports the outcome. copyFile turns every exception into false,
                // so a failed copy never escapes this click.
                Toast.makeText(StatusViewrActivity.this.getApplicationContext(), saved ? "Save Sucessfully" : "Save failed", Toast.LENGTH_SHORT).show();
            }
        });

        // on below line adding click listener for share layout.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                int sdkVersion = Build.VERSION.SDK_INT;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                // FileProvider.getUriForFile needs an authority registered for the provider; this
                // builds it as the package name with ".provider" appended.
                String authority = getPackageName() + ".provider";

                Uri uri;
                if (isImage) {
                    File file = new File(mediaPaths.get(mediaPager.getCurrentItem()));
                    if (sdkVersion < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = FileProvider.getUriForFile(StatusViewrActivity.this.getApplicationContext(), authority, file);
                    }

                    shareIntent.setType("image/*");
                } else {
                    File file = new File(mediaPaths.get(currentPosition));
                    if (sdkVersion < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = FileProvider.getUriForFile(StatusViewrActivity.this.getApplicationContext(), authority, file);
                    }

                    shareIntent.setType("video/*");
                }
                // The read grant lets the receiving app open the content Uri it is handed.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);

            }
        });

        // on below line adding click listerner for repost layout.
        repostLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                int sdkVersion = Build.VERSION.SDK_INT;

                // Builds the same Intent as share, but setPackage limits it to one named app
                // package. Any exception, including ActivityNotFoundException when that package is
                // absent, ends in the not-installed toast.
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");

                    String authority = getPackageName() + ".provider";
                    Uri uri;
                    if (isImage) {
                        File file = new File(mediaPaths.get(mediaPager.getCurrentItem()));
                        if (sdkVersion < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(file);
                        } else {
                            uri = FileProvider.getUriForFile(StatusViewrActivity.this.getApplicationContext(), authority, file);
                        }
                        shareIntent.setType("image/*");
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(shareIntent);
                    } else {
                        File file = new File(mediaPaths.get(currentPosition));
                        if (sdkVersion < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(file);
                        } else {
                            uri = FileProvider.getUriForFile(StatusViewrActivity.this.getApplicationContext(), authority, file);
                        }
                        shareIntent.setType("video/*");
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(shareIntent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(StatusViewrActivity.this.getApplicationContext(), "Whatsapp not installed in your device", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // on below line adding click listener for set as layout.
        setAsLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // ACTION_ATTACH_DATA asks apps that can take an image to use it, and the chooser
                // titled "Set as:" lets the user pick one.
                Intent intent = null;


                try {
                    intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri;
                    // The file always comes from the pager's current page and is always typed
                    // image/jpeg, whatever its actual format.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(new File(mediaPaths.get(mediaPager.getCurrentItem())));
                        intent.setDataAndType(
                                uri,
                                "image/jpeg");
                    } else {
                        Context context = StatusViewrActivity.this.getApplicationContext();
                        String packageName = StatusViewrActivity.this.getPackageName();
                        String authority = packageName + ".provider";
                        uri = FileProvider.getUriForFile(context, authority, new File(mediaPaths.get(mediaPager.getCurrentItem())));

                        intent.setDataAndType(
                                uri,
                                "image/jpeg");
                        // Only the content Uri branch adds the read grant, which the receiving app
                        // needs to open that Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // Repeats the MIME type as a plain string extra alongside the Intent's own
                    // type.
                    intent.putExtra("mimeType", "image/jpeg");
                    StatusViewrActivity.this.startActivity(Intent.createChooser(intent, "Set as:"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Copies inputPath/inputFile to outputPath/inputFile in 1 KB chunks, creating outputPath
     * first. Exceptions are caught here; the result tells the caller whether the copy was made.
     */
    public boolean copyFile(String inputPath, String inputFile, String outputPath) {

        // Every exception is caught below, so callers get false instead of a thrown error.
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            // The mkdirs result is not checked. If the folder still does not exist, the
            // FileOutputStream below throws and the method returns false.
            if (!dir.exists()) {
                dir.mkdirs();
            }


            // Both streams are closed however the copy ends.
            try (InputStream in = new FileInputStream(inputPath + "/" + inputFile);
                 OutputStream out = new FileOutputStream(outputPath + "/" + inputFile)) {

                // read returns the count it actually filled, and only that many bytes are written
                // each pass; for example, a 2500-byte file is copied as 1024, 1024 and then 452
                // bytes.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }

                // write the output file
                out.flush();
            }
            // Reached only when the whole copy has finished and both streams have closed without
            // error.
            return true;

        } catch (FileNotFoundException fnfe1) {
            // The message is read but not used; the outcome is reported only through the false
            // return below.
            fnfe1.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * One page per path. getCount() returns paths.size(), so an empty list gives no pages.
     */
    public class MediaPagerAdapter extends ImagePagerAdapter<MediaPagerAdapter.MediaViewHolder> {
        public final ViewPager pager;
        /**
         * The constructor replaces this empty list with its argument, so the adapter holds the
         * activity's own list object.
         */
        public ArrayList<String> paths = new ArrayList<>();
        public Activity activity;

        // on below line creating a constructor with activity, pager and paths params
        public MediaPagerAdapter(Activity activity, ViewPager mediaPager, ArrayList<String> mediaPaths) {
            this.activity = activity;
            this.pager = mediaPager;
            this.paths = mediaPaths;

        }

        @Override
        public int getCount() {
            return paths.size();
        }


        /**
         * Holds one page's views: a gesture-enabled image view and a second image view, both
         * looked up in the page layout.
         */
        public class MediaViewHolder extends ImagePagerAdapter.PageHolder {

            // on below line creating a variable for image view.
            public final GestureImageView photoView;
            public ImageView videoIcon;

            public MediaViewHolder(View itemView) {
                // on below line initializing image view using its id here.
                super(itemView);
                this.photoView = itemView.findViewById(R.id.imageview);
                // Looked up by id in the page's layout; findViewById returns null if that layout
                // lacks the id.
                videoIcon = itemView.findViewById(R.id.iv_video);
            }
        }


    }


}
