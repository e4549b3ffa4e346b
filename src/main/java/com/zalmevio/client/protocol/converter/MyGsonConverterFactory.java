/*
 * Gives Retrofit response converters that all share the one Gson made in create(). create() is the
 * only way to get a factory, since the constructor is private. requestBodyConverter keeps the
 * Converter.Factory default of null, so Retrofit asks other factories for request bodies.
 */
package com.zalmevio.client.protocol.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory whose response bodies go through MyGsonResponseBodyConverter.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for every type and never null, so factories added after this one are
        // never asked about responses.
        return new MyGsonResponseBodyConverter<>(gson, type);
    }
}
