/*
 * Base for API classes. A subclass supplies the base URL and calls getRetrofit, which returns a
 * Retrofit wired to an OkHttp client with a cookie jar, the URL-parameter and signing
 * interceptors, optional custom TLS, and Gson and RxJava3 adapters.
 */
package com.dev.common.http;

import com.dev.common.http.request.XGsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public abstract class NetworkApi {

    private final String baseUrl;


    protected NetworkApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Builds a new client and a new Retrofit on every call; nothing is cached here.
     */
    protected Retrofit getRetrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        builder.cookieJar(new LocalCookieJar());
        builder.addInterceptor(interceptor);
        // Order matters here. Application interceptors run in the order they are added, so
        // MyInterceptor sees the usrId and usrHash this one appends and folds them into the sign.
        builder.addInterceptor(new AppendUrlParamInterceptor());
        builder.addInterceptor(new MyInterceptor());
        // A null factory means building it threw; the client then keeps OkHttp's default TLS setup
        // and hostname check.
        if (SslContextFactory.getSSlSocketFactory() != null) {
            builder.sslSocketFactory(SslContextFactory.getSSlSocketFactory(), SslContextFactory.getX509TrustManager());
            builder.hostnameVerifier(SslContextFactory.getHostnameVerifier());
        }
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        Retrofit.Builder buildRetrofit = new Retrofit.Builder();
        buildRetrofit.baseUrl(baseUrl);
        buildRetrofit.client(client);
        buildRetrofit.addConverterFactory(XGsonConverterFactory.create());
        buildRetrofit.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        return buildRetrofit.build();
    }
}
