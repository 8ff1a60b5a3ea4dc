package com.dev.common.http.request;

import com.dev.common.entity.BaseResponse;
import com.dev.common.util.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a JSON response. A "200" envelope without data gets the empty value of the declared data
 * type ({}, [] or ""), because RxJava cannot emit a null data and success handlers must still run.
 */
final class XGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String[] EMPTY = {"{}", "[]", "\"\""};
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    XGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            JsonElement json = gson.fromJson(value.charStream(), JsonElement.class);
            T result = adapter.fromJsonTree(json);
            if (result instanceof BaseResponse && Constant.SUCCESS_CODE.equals(((BaseResponse<?>) result).getCode())
                    && ((BaseResponse<?>) result).getData() == null) {
                JsonObject object = json.getAsJsonObject();
                for (String empty : EMPTY) {
                    object.add("data", JsonParser.parseString(empty));
                    try {
                        return adapter.fromJsonTree(object);
                    } catch (JsonParseException ignored) {
                        // not this shape, try the next
                    }
                }
            }
            return result;
        } finally {
            value.close();
        }
    }
}
