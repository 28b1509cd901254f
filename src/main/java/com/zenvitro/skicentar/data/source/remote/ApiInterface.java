/*
 * Declares the HTTP GET endpoints that Retrofit turns into calls; relative paths join ApiClient's
 * base URL, and the path parameters fill the braces.
 */
package com.zenvitro.skicentar.data.source.remote;

import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.data.model.Camera;
import com.zenvitro.skicentar.data.model.SkiLiftInfo;
import com.zenvitro.skicentar.data.model.Weather;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit api interface definition.
 */
public interface ApiInterface {

    @GET("news/{id}")
    Call<Article> getArticle(@Path("id") String id);

    /**
     * For example, from 20 and count 10 produce news/20/10.
     */
    @GET("news/{from}/{count}")
    Call<ArrayList<Article>> getNews(@Path("from") Integer from, @Path("count") Integer count);

    @GET("locations/{type}/{from}/{count}")
    Call<ArrayList<com.zenvitro.skicentar.data.model.Object>> getObjects(@Path("type") Integer type, @Path("from") Integer from, @Path("count") Integer count);

    @GET("location/{id}")
    Call<com.zenvitro.skicentar.data.model.Object> getObject(@Path("id") String id);

    @GET("ski-lifts")
    Call<SkiLiftInfo> getSkiLiftsInfo();

    @GET("cameras")
    Call<ArrayList<Camera>> getCameras();

    @GET("locations-map")
    Call<ArrayList<com.zenvitro.skicentar.data.model.Object>> getFullMap();

    /**
     * The absolute URL replaces the base URL, so the request goes to another host without the
     * Authorization header, and the custom Weather deserializer unwraps its JSON.
     */
    @GET("https://query.yahooapis.com/v1/public/yql?q=select * from weather.forecast where woeid in (select woeid from geo.places(1) where text=\"Zenvitro\") and u=\"c\"&format=json")
    Call<Weather> getWeather();
}
