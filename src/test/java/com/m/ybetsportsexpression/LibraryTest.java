/*
 * Calls BbseServices.dict through a Retrofit built with the RxJava2 call adapter and the fastjson
 * converter, then checks the response envelope. The base URL is the port AppTest put in
 * http.proxyPort, which is the started server's port, so requests reach it directly.
 */
package com.m.ybetsportsexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telveno.mylibrary.bean.BaseResponse;
import com.telveno.mylibrary.public_store.retrofit.BbseServices;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/** The app config through BbseServices, as README's example calls it. */
public class LibraryTest extends AppTest {

    private BbseServices services() {
        return new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build()
                .create(BbseServices.class);
    }

    @Test
    public void dictReturnsTheAppConfig() {
        // blockingFirst waits for the single reply. Its data is a JSON string with a version key.
        BaseResponse<String> config = services().dict().blockingFirst();
        assertEquals(200, config.getCode());
        assertTrue(config.getData().contains("\"version\""));
    }

    @Test
    public void unknownAppIsAnError() throws Exception {
        editData("appconfig.json", "YOUR_APP_ID", "OTHER_APP_ID");
        // test() subscribes a TestObserver, and awaitDone waits up to five seconds. Once the app
        // id in the copied config no longer matches, the first error must be an HttpException with
        // code 404.
        HttpException error = (HttpException) services().dict().test().awaitDone(5, TimeUnit.SECONDS).errors().get(0);
        assertEquals(404, error.code());
    }
}
