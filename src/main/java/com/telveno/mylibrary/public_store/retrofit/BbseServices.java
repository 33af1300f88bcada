/*
 * Retrofit endpoint that fetches app configuration as an RxJava stream.
 */
package com.telveno.mylibrary.public_store.retrofit;

import com.telveno.mylibrary.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface BbseServices {


    /**
     * The appid query is fixed here, so callers cannot change it.
     */
    @GET("getAppConfig.php?appid=YOUR_APP_ID")
    Observable<BaseResponse<String>> dict();


}
