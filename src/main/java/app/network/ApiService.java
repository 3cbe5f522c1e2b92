/*
 * Retrofit endpoint posting a JSON body to getDataForApp.json and returning JSON.
 */
package app.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("getDataForApp.json")
    Call<JsonObject> fetchAppData(@Body JsonObject appData);
}
