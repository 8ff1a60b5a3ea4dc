package com.dev.common.http;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Text of an exchange for the request log.
 */
public class XHttpUtils {

    /**
     * The request body as text; none for a bodiless or multipart (file) request.
     */
    public static String getRequestInfo(Request request) throws IOException {
        if (request.body() == null || request.body() instanceof MultipartBody) {
            return "";
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * The response body as text, read from a copy so the caller still gets the whole body.
     */
    public static String getResponseInfo(Response response) throws IOException {
        return response.peekBody(Long.MAX_VALUE).string();
    }
}
