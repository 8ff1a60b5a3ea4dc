package com.dev.common.http;

import com.dev.common.util.Constant;

public class AppNetworkApi extends NetworkApi {
    private static AppNetworkApi sInstance;
    private final String baseUrl;

    private AppNetworkApi(String baseUrl) {
        super(baseUrl);
        this.baseUrl = baseUrl;
    }

    /**
     * The system property app.baseUrl, when set, replaces the release address; it is read on every
     * call, so a change takes effect on the next request.
     */
    public static synchronized AppNetworkApi getInstance() {
        String url = System.getProperty("app.baseUrl", Constant.RELEASE_BASE_URL);
        if (sInstance == null || !sInstance.baseUrl.equals(url)) {
            sInstance = new AppNetworkApi(url);
        }
        return sInstance;
    }

    public <T> T getApiService(Class<T> service) {
        return getRetrofit().create(service);
    }
}
