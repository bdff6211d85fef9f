/*
 * Retrofit converter factory that resolves a Gson TypeAdapter for each requested response type and
 * wraps it, together with the shared Gson, in a TypedHolder tagged 23.
 */
package app.network;



import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.dispatch.TypedHolder;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON转换工厂
 */
public final class BeanConverterFactory extends Converter.Factory {

    public final Gson gson;

    public BeanConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken keeps the full generic type, so parameterized response types get an adapter
        // for their exact type arguments.
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeToken);
        return new TypedHolder(23, gson, adapter);
    }
}
