/*
 * Application subclass that sets up process-wide services at startup and holds shared media state
 * in static and instance fields. onCreate sets the static instance, opens AppPreferences, gives
 * WebView a per-process data directory when running outside the main process, sets up the Google
 * and Facebook ad and analytics SDKs, and then sends a configuration request whose result is
 * delivered to this object as the DataLoader listener. loadImages is separate and runs only when
 * called, scanning device images into bucket-keyed lists held on this object.
 */
package com.dranoVio.mBitphoto.mBitmusic.etc;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Process;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dranoVio.mBitphoto.mBitmusic.R;

import app.model.Details;
import app.model.ImageData;
import app.model.NameHolder;
import app.network.ApiFactory;
import app.network.ApiService;
import app.network.DataLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class AppController extends Application implements DataLoader.DataListener {

    /**
     * Assigned at the start of onCreate, so it is null until the application object has been
     * created.
     */
    public static AppController instance;
    public static ArrayList<NameHolder> mediaItems = new ArrayList<>();
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static ArrayList<Details> albums = new ArrayList<>();
    public static String lastSelectedPath = "";
    /**
     * Bucket ids in first-seen order. This and imagesByBucket are null until loadImages runs, and
     * each call replaces both with fresh collections.
     */
    public ArrayList<String> bucketIds;
    public HashMap<String, ArrayList<ImageData>> imagesByBucket;
    /**
     * Set only on Android P and later. On older versions it stays null.
     */
    public String processName;


    /**
     * The request body is an empty JSON object. org.json renders it as "{}", which Gson parses to
     * a JsonObject, so the cast below holds. The response is routed to this object under the key
     * "1".
     */
    public final void sendConfigRequest() {
        JSONObject jsonObject = new JSONObject();
        ApiService apiService = ApiFactory.create();
        // Turn the org.json payload into a Gson tree for the API call
        StringReader reader = new StringReader(jsonObject.toString());
        JsonElement element;
        try {
            JsonReader jsonReader = new JsonReader(reader);
            element = JsonParser.parseReader(jsonReader);
            // Anything left after the first parsed value is rejected, unless that value was JSON
            // null.
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException ex) {
            throw new JsonSyntaxException(ex);
        } catch (IOException ex) {
            throw new JsonIOException(ex);
        } catch (NumberFormatException ex) {
            throw new JsonSyntaxException(ex);
        }
        Call<JsonObject> call = apiService.fetchAppData((JsonObject) element);
        DataLoader dataLoader = new DataLoader();
        dataLoader.setListener(this);
        dataLoader.loadData(call, "1");
    }


    @Override
    public void onCreate() {
        int sdk = Build.VERSION.SDK_INT;
        super.onCreate();
        instance = this;
        AppPreferences.open();

        // Finds this process's name by matching its pid against the running processes.
        if (sdk >= Build.VERSION_CODES.P) {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == Process.myPid()) {
                    processName = processInfo.processName;
                    break;
                }
            }
        }
        // Below P, processName is null, so this test is true and only the inner version check
        // skips the call. On P and later, a secondary process gets its own WebView data directory,
        // which must be set before any WebView is used in that process.
        if (!getPackageName().equals(processName)) {
            if (sdk >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        List<String> testDeviceIds;
        String devices = instance.getResources().getString(R.string.ad_test_device);
        String devices2 = instance.getResources().getString(R.string.ad_test_device2);
        String devices3 = instance.getResources().getString(R.string.ad_test_device3);
        // Three test device ids come from string resources. They are copied into a new ArrayList,
        // and that list is what the ad configuration receives.
        testDeviceIds = Arrays.asList(devices, devices2, devices3);
        List<String> testDevices = new ArrayList<>();
        testDevices.clear();
        if (testDeviceIds != null) {
            testDevices.addAll(testDeviceIds);
        }

        // Ad request configuration carrying the test device ids
        RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, testDevices, null);

        // The ad SDK is initialized before the request configuration is applied. The Facebook app
        // id is set before sdkInitialize.
        MobileAds.initialize(this, instance.getResources().getString(R.string.ad_app_id));
        MobileAds.setRequestConfiguration(configuration);
        AudienceNetworkAds.initialize(this);
        FacebookSdk.setApplicationId(instance.getResources().getString(R.string.fb_app_id));
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(instance);
        sendConfigRequest();
    }

    /**
     * Scans the MediaStore external images table, newest _ID first, and skips paths ending in
     * ".gif" (case-sensitive match). For example, rows with ids 9, 7, 5 in buckets A, B, A give
     * bucketIds [A, B], and A maps to images 9 and 5 in that order.
     */
    public void loadImages() {

        bucketIds = new ArrayList<>();
        imagesByBucket = new HashMap<>();
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATE_TAKEN,
        };
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID + " DESC");
        if (cursor.moveToFirst()) {
            String bucketName;
            String bucketId;
            int bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int date_taken = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            cursor.getString(bucketIdColumn);

            do {
                ImageData image = new ImageData();
                image.imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (image.imagePath.endsWith(".gif")) {
                    // In a do-while, continue jumps to the moveToNext condition, so a skipped row
                    // still advances the cursor.
                    continue;
                }
                String time = cursor.getString(date_taken);
                bucketName = cursor.getString(bucketColumn);
                bucketId = cursor.getString(bucketIdColumn);
                if (!bucketIds.contains(bucketId)) {
                    bucketIds.add(bucketId);
                }

                // A new list is made the first time a bucket is seen. For an existing bucket, put
                // stores the same reference again.
                ArrayList<ImageData> images = imagesByBucket.get(bucketId);
                if (images == null) {
                    images = new ArrayList<>();
                }
                image.folderName = bucketName;
                images.add(image);
                imagesByBucket.put(bucketId, images);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

}
