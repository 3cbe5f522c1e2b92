/*
 * Runs the home screen: onCreate wraps the inflated layout in a sliding side menu, fills the
 * menu's RecyclerView with option and spacer items from two resource arrays, wires six image
 * buttons to this activity as their click listener, and starts loading ads. Until the last step of
 * onCreate sets loading to false, every click only shows a toast. Feedback, create-video and
 * my-album clicks go through runWithAd, which either runs the navigation at once or shows a loaded
 * interstitial and keeps the navigation in pendingAction. Back either closes the menu or asks
 * before finishing, depending on the layout's isMenuHidden flag.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.CompositeTransformation;
import com.yarolegovich.slidingrootnav.transform.ElevationTransformation;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;
import com.yarolegovich.slidingrootnav.transform.ScaleTransformation;
import com.yarolegovich.slidingrootnav.util.ActionBarToggleAdapter;
import com.yarolegovich.slidingrootnav.util.DrawerListenerAdapter;
import com.yarolegovich.slidingrootnav.util.HiddenMenuClickConsumer;

import app.ads.AdHelper;
import app.ads.NativeAdManager;
import app.model.ListItem;
import app.model.OptionItem;
import app.model.SpacerItem;
import app.ui.adapter.HomeMenuAdapter;
import app.ui.listener.HomeAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the click listener for all six image buttons and is set as the menu adapter's listener
 * in onCreate.
 */
public class HomeActivity extends AppCompatActivity
    implements View.OnClickListener, HomeMenuAdapter.OnMenuSelectListener {

  /**
   * Holds the layout built in onCreate. onBackPressed casts it to SlidingRootNavLayout, so it must
   * stay that type.
   */
  public SlidingRootNav slidingRootNav;

  public ImageView rateUsButton, feedbackButton, policyButton, inviteButton, createVideoButton,
      myAlbumButton;

  /**
   * No method of this class reads it; onCreate sets it to 1 and then 2, so it ends at 2.
   */
  public int menuState = 1;
  public Activity activity;


  /**
   * True from construction until the final line of onCreate; while it is true, onClick ignores the
   * view and shows a toast.
   */
  public boolean loading = true;


  /**
   * Stays null if the try block in onCreate throws before the assignment; runWithAd checks for
   * null before each use.
   */
  public InterstitialAd interstitialAd;

  /**
   * Filled in onCreate from resource arrays before any drawer item is built, because
   * createDrawerItem indexes both by position.
   */
  public String[] screenTitles;
  public Drawable[] screenIcons;

  // °°°°°°°°°°°°°°°°°°°°°°° Ad Callback °°°°°°°°°°°°°°°°°°°°°°°
  public AdCallback pendingAction;

  /**
   * Work to run once an interstitial is out of the way, or at once when none can be shown.
   */
  public interface AdCallback {
    void onAdClosed();
  }

  @Override
  public void onBackPressed() {
    // When isMenuHidden is set, back asks before finishing. Otherwise it only calls closeMenu()
    // and stays on this screen.
    SlidingRootNavLayout menuLayout = (SlidingRootNavLayout) slidingRootNav;
    if (menuLayout.isMenuHidden) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);

      // exit confirmation
      builder.setMessage("Are you sure you want to exit?");
      // With cancel turned off, only Yes or No can close the dialog; back and taps outside it do
      // nothing.
      builder.setCancelable(false);

      builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
          finish();
        }
      });
      builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          dialog.cancel();
        }
      });

      // create alert dialog
      AlertDialog alertDialog = builder.create();

      // show it
      alertDialog.show();
    } else {
      menuLayout.closeMenu();
    }
  }

  @Override
  public void onClick(View v) {
    if (!loading) {
      // Views are told apart by id. Invite, Policy and Rate Us open at once, and the other three
      // go through runWithAd, so an interstitial may come first.
      switch (v.getId()) {
        case R.id.imgInvite:
          startActivity(new Intent(activity, InviteFriendActivity.class));
          break;

        case R.id.imgPolicy:
          openPrivacyPolicy();
          break;

        case R.id.imgRateUs:
          openRateUs();
          break;

        case R.id.imgFeedback:
          runWithAd(new AdCallback() {
            @Override
            public void onAdClosed() {
              startActivity(new Intent(activity, FeedbackActivity.class));
            }
          });
          break;

        case R.id.mCreateVideoView:
          runWithAd(new AdCallback() {
            @Override
            public void onAdClosed() {
              startActivity(new Intent(HomeActivity.this, VideoWithCategryActivity.class));
            }
          });

          break;
        case R.id.mMyAlbumView:
          runWithAd(new AdCallback() {
            @Override
            public void onAdClosed() {
              startActivity(new Intent(HomeActivity.this, MyCreationActivity.class));
            }
          });

          break;

        default:
          break;
      }
    } else {
      Toast.makeText(activity, "Please wait. Data loading...", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);

    TextView textView = findViewById(R.id.tv_version);
    textView.setText("1.5");
    activity = HomeActivity.this;
    // Two initialize calls run here: this one with an empty completion listener, and the one
    // inside the try block that passes the app id string.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initResult) {

      }
    });
    // Any exception is only printed, and interstitialAd keeps whatever was assigned before the
    // throw, which may be null.
    try {
      MobileAds.initialize(this, getResources().getString(R.string.ad_app_id));
      interstitialAd = new InterstitialAd(this);
      interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
      interstitialAd.setAdListener(new HomeAdListener(this));
      interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
    } catch (Exception e) {
      e.printStackTrace();
    }

    NativeAdManager.loadNativeAd(this, findViewById(R.id.lv_nativeads), true);
    Toolbar toolbar = findViewById(R.id.toolbar);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    // create menu sliding
    SlidingRootNavBuilder navBuilder = new SlidingRootNavBuilder(this);
    navBuilder.toolbar = toolbar;
    navBuilder.isMenuOpened = false;
    navBuilder.isContentClickableWhenMenuOpened = false;
    navBuilder.savedState = savedInstanceState;
    navBuilder.menuLayoutRes = R.layout.menu_left_drawer;
    if (navBuilder.contentView == null) {
      navBuilder.contentView = findViewById(android.R.id.content);
    }
    // The activity's content frame must hold exactly one child, the root of activity_home, because
    // that single view is moved into the sliding layout; any other count throws.
    if (navBuilder.contentView.getChildCount() != 1) {
      throw new IllegalStateException(navBuilder.activity.getString(R.string.srn_ex_bad_content_view));
    }
    // move the current content view into the sliding root layout
    ViewGroup contentParent = navBuilder.contentView;
    View oldRoot = contentParent.getChildAt(0);
    // Removing oldRoot first detaches it from contentParent, because a view cannot be added under
    // rootLayout while it still has a parent.
    contentParent.removeAllViews();
    SlidingRootNavLayout rootLayout = new SlidingRootNavLayout(navBuilder.activity);
    rootLayout.setId(R.id.srn_root_layout);
    CompositeTransformation rootTransformation;
    // When transformations is empty, a default pair is built from 0.65F and dpToPx(8).
    if (navBuilder.transformations.isEmpty()) {
      RootTransformation[] transformations = new RootTransformation[2];
      transformations[0] = new ScaleTransformation(0.65F);
      transformations[1] = new ElevationTransformation(navBuilder.dpToPx(8));
      rootTransformation = new CompositeTransformation(Arrays.asList(transformations));
    } else {
      rootTransformation = new CompositeTransformation(navBuilder.transformations);
    }
    rootLayout.setRootTransformation(rootTransformation);
    rootLayout.setMaxDragDistance(navBuilder.dragDistance);
    rootLayout.setGravity(navBuilder.gravity);
    rootLayout.setRootView(oldRoot);
    rootLayout.setContentClickableWhenMenuOpened(navBuilder.isContentClickableWhenMenuOpened);
    // Both listener loops copy the builder's lists, which this code never fills, so only the
    // toggle listener added below ends up registered.
    for (DragListener dragListener : navBuilder.dragListeners) {
      rootLayout.dragListeners.add(dragListener);
    }
    for (DragStateListener dragStateListener : navBuilder.dragStateListeners) {
      rootLayout.dragStateListeners.add(dragStateListener);
    }
    if (navBuilder.menuView == null) {
      if (navBuilder.menuLayoutRes == 0) {
        throw new IllegalStateException(navBuilder.activity.getString(R.string.srn_ex_no_menu_view));
      }
      navBuilder.menuView = LayoutInflater.from(navBuilder.activity).inflate(navBuilder.menuLayoutRes, rootLayout, false);
    }
    View menuView = navBuilder.menuView;
    if (navBuilder.toolbar != null) {
      // hook the toolbar's drawer toggle to the sliding layout
      ActionBarToggleAdapter drawerAdapter = new ActionBarToggleAdapter(navBuilder.activity);
      drawerAdapter.setAdaptee(rootLayout);
      ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(navBuilder.activity, drawerAdapter, navBuilder.toolbar,
          R.string.srn_drawer_open, R.string.srn_drawer_close);
      toggle.syncState();
      DrawerListenerAdapter toggleListener = new DrawerListenerAdapter(toggle, menuView);
      rootLayout.dragListeners.add(toggleListener);
      rootLayout.dragStateListeners.add(toggleListener);
    }
    // The overlay is given rootLayout as its host.
    HiddenMenuClickConsumer contentOverlay = new HiddenMenuClickConsumer(navBuilder.activity);
    contentOverlay.setMenuHost(rootLayout);
    // Children added later draw on top: the menu at the bottom, then the overlay, then the
    // original content over both.
    rootLayout.addView(menuView);
    rootLayout.addView(contentOverlay);
    rootLayout.addView(oldRoot);
    contentParent.addView(rootLayout);
    // This runs only on a fresh start with isMenuOpened set. isMenuOpened is set false above, so
    // it does not run here.
    if (navBuilder.savedState == null && navBuilder.isMenuOpened) {
      rootLayout.changeMenuVisibility(false, 1.0F);
    }
    rootLayout.setMenuLocked(false);
    slidingRootNav = rootLayout;


    // A zero resource id leaves that icon slot null; recycle hands the TypedArray back once all
    // ids are read.
    TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
    Drawable[] icons = new Drawable[ta.length()];
    for (int i = 0; i < ta.length(); i++) {
      int id = ta.getResourceId(i, 0);
      if (id != 0) {
        icons[i] = ContextCompat.getDrawable(this, id);
      }
    }
    ta.recycle();
    screenIcons = icons;
    screenTitles = getResources().getStringArray(R.array.ld_activityScreenTitles);

    // Indices 5 and 7 are replaced by spacers of 20, and titles and icons are read up to index 13,
    // so both arrays need at least 14 entries or createDrawerItem throws
    // ArrayIndexOutOfBoundsException. Only the first item starts selected.
    ListItem homeItem = createDrawerItem(0);
    homeItem.selected = true;
    ListItem[] arr = new ListItem[] {
        homeItem,
        createDrawerItem(1),
        createDrawerItem(2),
        createDrawerItem(3),
        createDrawerItem(4),
        new SpacerItem(20),
        createDrawerItem(6),
        new SpacerItem(20),
        createDrawerItem(8),
        createDrawerItem(9),
        createDrawerItem(10),
        createDrawerItem(11),
        createDrawerItem(12),
        createDrawerItem(13),
    };
    // Arrays.asList returns a fixed-size list backed by arr, so items can't be added to it or
    // removed from it.
    List<ListItem> list = Arrays.asList(arr);

    HomeMenuAdapter adapter = new HomeMenuAdapter(list);
    adapter.listener = this;

    RecyclerView rv = findViewById(R.id.list);
    rv.setNestedScrollingEnabled(false);
    rv.setAdapter(adapter);
    // vertical, not reversed
    rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter.onMenuItemSelected(0);

    rateUsButton = findViewById(R.id.imgRateUs);
    feedbackButton = findViewById(R.id.imgFeedback);
    policyButton = findViewById(R.id.imgPolicy);
    inviteButton = findViewById(R.id.imgInvite);

    rateUsButton.setOnClickListener(this);
    feedbackButton.setOnClickListener(this);
    policyButton.setOnClickListener(this);
    inviteButton.setOnClickListener(this);

    createVideoButton = findViewById(R.id.mCreateVideoView);
    myAlbumButton = findViewById(R.id.mMyAlbumView);

    createVideoButton.setOnClickListener(this);
    myAlbumButton.setOnClickListener(this);
    menuState = 1;

    menuState = 2;

    AdHelper.loadNativeAd(activity, findViewById(R.id.native_ad_container));
    AdHelper.loadInterstitialAd(this);

    // This is cleared last so that onClick rejects every click made while setup is still running.
    loading = false;
  }

  /**
   * Pairs the icon and the title at the same index and gives every item the same two resource
   * colors, one for the unselected state and one for the selected state. Example: position 3 takes
   * screenIcons[3] and screenTitles[3].
   */
  public final ListItem createDrawerItem(int position) {
    OptionItem item = new OptionItem(screenIcons[position], screenTitles[position]);
    int color = ContextCompat.getColor(this, R.color.drawer_item_unselect);
    item.normalColor = color;
    int color2 = ContextCompat.getColor(this, R.color.drawer_item_select);
    item.selectedColor = color2;
    return item;
  }

  /**
   * Stores the callback in pendingAction before any ad is shown. When interstitialAd is null or
   * a() is false, the callback runs at once and a new request is passed to b() of an existing ad.
   * Any exception is only printed.
   */
  public void runWithAd(AdCallback callback) {
    try {
      pendingAction = callback;

      // A loaded ad is shown, and the callback is not called here, so it waits in pendingAction.
      // Otherwise the navigation happens now, and a fresh request starts so that an ad may be
      // ready next time.
      if (interstitialAd != null && interstitialAd.isLoaded()) {
        interstitialAd.show();
      } else {
        callback.onAdClosed();
        if (interstitialAd != null) {
          interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * WebViewActivity gets a fixed title and the link string from resources, under the keys title
   * and link.
   */
  public final void openPrivacyPolicy() {
    Intent i = new Intent(activity, WebViewActivity.class);
    i.putExtra("title", "Privacy Policy");
    i.putExtra("link", getResources().getString(R.string.strPrivacyLink));
    startActivity(i);
  }

  @SuppressLint("WrongConstant")
  public final void openRateUs() {
    // This market: intent and its flags are built first but are used only if the web URL below
    // finds no activity to handle it.
    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
    StringBuilder rateUrl = new StringBuilder().append("market://details?id=");
    rateUrl.append(getPackageName());
    marketIntent.setData(Uri.parse(rateUrl.toString()));
    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

    try {
      String appId = getPackageName();
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
          "http://play.google.com/store/apps/details?id=" + appId)));
    } catch (ActivityNotFoundException activityNotFoundException) {
      startActivity(marketIntent);
    }
  }
}
