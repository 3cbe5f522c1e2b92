/*
 * Runs an ApiService call only when a network connection is active, otherwise showing a toast; a
 * successful response body is saved as a JSON string in shared preferences under jsonData. The
 * listener lives in a static field, so the one set last applies to every DataLoader, and both
 * callbacks cast it to AppController.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;
import com.google.gson.JsonObject;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataLoader {
    public static DataListener listener;

    /**
     * The passed Call is enqueued only when connected; with no active network it is never executed
     * and nothing is saved.
     */
    public void loadData(Call<JsonObject> data, String key) {
        Context context = AppController.instance;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();

        if (!isConnected) {
            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();

        } else {
            // onResponse runs on a response, onFailure on a failure.
            data.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The JsonObject is stored as its string form through the shared static
                    // editor; commit writes synchronously, replacing any earlier jsonData value.
                    String body = response.body().toString();
                    AppPreferences.editor = AppPreferences.prefs.edit();
                    AppPreferences.editor.putString("jsonData", body);
                    AppPreferences.editor.commit();
                    // the listener is expected to be the application controller
                    AppController controller = (AppController) listener;
                    try {
                        key.equalsIgnoreCase("1");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    AppController controller = (AppController) listener;
                    try {
                        key.equalsIgnoreCase("1");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // After a failure the call is cancelled and the error only printed; stored
                    // jsonData is left as it was.
                    call.cancel();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Writes the static field through the instance, so it affects all instances.
     */
    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public interface DataListener {
    }

}
