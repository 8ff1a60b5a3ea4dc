/*
 * Supplies Retrofit with Gson-backed converters in both directions: response bodies become
 * objects, and objects become request bodies. The no-argument create() builds a new default Gson.
 * create(Gson) rejects null before calling the private constructor, so the stored gson is never
 * null. For each converter request, the factory looks up the Gson TypeAdapter for the exact
 * declared type and passes it, together with the shared Gson, to XGsonResponseBodyConverter or
 * XGsonRequestBodyConverter.
 */
package com.dev.common.http.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义Gson转换器工厂.
 */
public final class XGsonConverterFactory extends Converter.Factory {

    /**
         * 创建工厂方法.
         *
         * <p>这里使用默认Gson对象</p>
         *
         * @return 转换工厂
         */
    public static XGsonConverterFactory create()  {
        return create(new Gson());
    }

    /**
         * 创建工厂方法.
         *
         * @param gson Gson对象
         * @return 转换工厂
         */
    @SuppressWarnings("ConstantConditions")
    public static XGsonConverterFactory create(Gson gson)  {
        // Fails fast here so that a null Gson cannot show up later as a failure inside an adapter
        // lookup.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new XGsonConverterFactory(gson);
    }

    private final Gson gson;

    /**
         * 私有的构造方法
         *
         * @param gson Gson对象
         */
    private XGsonConverterFactory(Gson gson)  {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit)  {
        // The annotations are ignored; only the declared type chooses the adapter, and the request
        // side below works the same way.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new XGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit)  {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new XGsonRequestBodyConverter<>(gson, adapter);
    }
}
