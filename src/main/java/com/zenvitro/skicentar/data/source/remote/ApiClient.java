/*
 * Builds one shared Retrofit client and the ApiInterface proxy that the executors use, both
 * created on first request and then reused. The client's Gson converter handles Weather through a
 * custom deserializer. Every HTTP request first passes through an interceptor that adds the
 * Authorization header for the API host and can redirect the request to another server.
 */
package com.zenvitro.skicentar.data.source.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenvitro.skicentar.data.model.Weather;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";
    private static final String BASE_URL = "https://server.mountain-resort.example/v2/";
    /**
     * Built once by getClient and reused; getApiInterface depends on it.
     */
    private static Retrofit sRetrofit = null;
    private static ApiInterface sApiInterface = null;

    /**
     * @return retrofit client.
     */
    public static Retrofit getClient() {
        if (sRetrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // The API host is read once from the base URL so the interceptor can tell its own
            // requests from absolute ones.
            final String apiHost = HttpUrl.parse(BASE_URL).host();
            // Requests to the app's own server get the Authorization header; the absolute
            // weather URL goes to another host and gets none. header() replaces any value
            // already set.
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // A server named in the skicentar.server property takes every request, with
                    // the request's own path and query.
                    HttpUrl server = HttpUrl.parse(System.getProperty("skicentar.server", ""));
                    Request.Builder builder = original.newBuilder();
                    // The check uses the original host, so a request redirected to the override
                    // server gets the header only if it was aimed at the API host.
                    if (original.url().host().equals(apiHost)) {
                        builder.header("Authorization", ACCESS_TOKEN);
                    }
                    Request request = builder
                            .url(server == null ? original.url() : original.url().newBuilder()
                                    .scheme(server.scheme()).host(server.host()).port(server.port()).build())
                            .method(original.method(), original.body())
                            .build();
                    return chain.proceed(request);
                }
            });
            OkHttpClient client = httpClient.build();
            // Relative paths in ApiInterface resolve against this base, which ends in a slash, so
            // cameras becomes v2/cameras on the API host.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(getGsonConverter())
                    .client(client)
                    .build();
        }
        return sRetrofit;
    }

    /**
     * @return api interface for making requests.
     */
    public static ApiInterface getApiInterface() {
        if (sApiInterface == null)
            sApiInterface = getClient().create(ApiInterface.class);
        return sApiInterface;
    }

    /**
     * @return custom gson converter factory.
     */
    private static GsonConverterFactory getGsonConverter() {
        // Only Weather gets the custom adapter; every other type uses Gson's default field
        // mapping.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Weather.class, new WeatherTypeAdapter())
                .create();
        return GsonConverterFactory.create(gson);
    }

    /**
     *
     * Custom json deserializer.
     */
    private static class WeatherTypeAdapter implements JsonDeserializer<Weather> {

        @Override
        public Weather deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException {

            // A separate plain Gson parses the sections, so this adapter is not called again for
            // them.
            Gson gson = new Gson();
            Weather weather = new Weather();
            // The fields sit three levels down under query, results and channel; if any level is
            // missing, the chain hits a null and throws NullPointerException.
            JsonObject jsonWeatherResult = json.getAsJsonObject().getAsJsonObject("query")
                    .getAsJsonObject("results").getAsJsonObject("channel");

            // A missing section gives null from get, and Gson turns that into a null field.
            weather.units = gson.fromJson(jsonWeatherResult.get("units"), Weather.Units.class);
            weather.wind = gson.fromJson(jsonWeatherResult.get("wind"), Weather.Wind.class);
            weather.atmosphere = gson.fromJson(jsonWeatherResult.get("atmosphere"), Weather.Atmosphere.class);
            weather.astronomy = gson.fromJson(jsonWeatherResult.get("astronomy"), Weather.Astronomy.class);
            // Condition sits one level deeper, under item.
            weather.condition = gson.fromJson(jsonWeatherResult.getAsJsonObject("item").get("condition"), Weather.Condition.class);

            return weather;
        }
    }
}
