package app.network;

import b1.a0_2;
import b1.n_2;

import f7.j_2;
import f7.k_2;
import f7.u0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.dispatch.TypedHolder;

/**
 * JSON转换工厂
 */
public final class BeanConverterFactory extends j_2 {

    public final n_2 gson;

    public BeanConverterFactory(n_2 gson) {
        this.gson = gson;
    }

    @Override
    public final k_2 b(Type type, Annotation[] annotations, u0_2 retrofit) {
        // Accepts every type: the adapter comes from the shared gson instance, and a converter is
        // always returned, never null.
        i1.a_2 typeToken = i1.a_2.get(type);
        n_2 gson = this.gson;
        a0_2 adapter = gson.e(typeToken);
        return new TypedHolder(23, gson, adapter);
    }
}
