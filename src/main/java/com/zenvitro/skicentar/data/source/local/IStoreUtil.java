/*
 * Saves one latest weather snapshot and reads it back for later use.
 */
package com.zenvitro.skicentar.data.source.local;

import com.zenvitro.skicentar.data.model.Weather;

public interface IStoreUtil {

    void storeLatestWeather(Weather weather);

    Weather loadLatestStoredWeather();
}
