/*
 * Keeps the latest weather as one JSON string in private shared preferences, overwriting it on
 * each store and parsing it back on load.
 */
package com.zenvitro.skicentar.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvitro.skicentar.data.model.Weather;

/**
 * Store util class.
 */
public class StoreUtil implements IStoreUtil {
    private SharedPreferences mSharedPreferences;

    private static final String MY_APP_PREFERENCES = "my-store-utils";
    private static final String KEY_WEATHER = "weather";

    public StoreUtil(Context context) {
        // The application context is used so the store does not keep the passed context, such as
        // an activity, alive.
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(MY_APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Store latest weather info.
     *
     * @param weather weather objet to store.
     */
    @Override
    public void storeLatestWeather(Weather weather) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Plain Gson, without ApiClient's weather deserializer, writes the flat field layout,
        // which is the same layout load reads back.
        Gson gson = new Gson();
        String json = gson.toJson(weather);
        editor.putString(KEY_WEATHER, json);
        editor.apply();
    }

    /**
     * @return latest weather object.
     */
    @Override
    public Weather loadLatestStoredWeather() {
        Gson gson = new Gson();
        // When nothing was stored, the default empty string is parsed, and Gson returns null for
        // empty input, so callers get null.
        String json = mSharedPreferences.getString(KEY_WEATHER, "");
        return gson.fromJson(json, Weather.class);
    }
}
