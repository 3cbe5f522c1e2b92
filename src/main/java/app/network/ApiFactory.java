/*
 * Builds the Retrofit ApiService used for network calls, against a base URL joined from two
 * UtilsHelper strings.
 */
package app.network;

import app.UtilsHelper;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {

    public static String baseUrl = UtilsHelper.baseUrlPrefix + UtilsHelper.baseUrlSuffix;
    public static Retrofit retrofit = null;

    /**
     * Each call makes a fresh OkHttp client and Retrofit, overwriting the static retrofit field
     * with the latest one; responses are parsed by Gson.
     */
    public static ApiService create() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE means the added logging interceptor records nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        OkHttpClient client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(client);

        Retrofit retrofitInstance = retrofitBuilder.build();
        retrofit = retrofitInstance;

        return retrofitInstance.create(ApiService.class);
    }
}
