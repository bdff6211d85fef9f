/*
 * Lazily builds one shared Retrofit-backed UserApi on the first getInstance call. It resolves and
 * checks the base URL, creates or reuses the static OkHttpClient, and wires in a Gson converter
 * and an RxJava2 call adapter. It then checks that UserApi is a non-generic interface and stores
 * the new client in the static instance. Later calls return the stored instance while it is
 * non-empty, and the static OkHttpClient is reused by any rebuild.
 */
package app.network;


import com.lorreria.jzmfsmgjj.utils.CommonUtils;



import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 接口访问类
 */
public final class ApiClient {
    public static ApiClient    instance;//单例
    public static OkHttpClient httpClient;
    public        UserApi      api;     //用户操作相关

    public static ApiClient getInstance() {
        if (CommonUtils.isEmptyObj(instance)) {
            ApiClient apiClient = new ApiClient();
            // The string from ServerSetting.url is parsed here, and HttpUrl.get throws
            // IllegalArgumentException on a malformed URL.
            HttpUrl baseUrl = HttpUrl.get(ServerSetting.url("https://service.example/"));//域名
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.pathSegments();
            // A trailing slash leaves an empty last path segment: a/b/ gives [a, b, ""], so
            // relative endpoint paths such as upload.php resolve beneath it.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            if (httpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS);//连接超时
                Dispatcher dispatcher = new Dispatcher();
                // At most three requests run at once through this client; further calls wait in
                // the dispatcher queue.
                dispatcher.setMaxRequests(3);
                httpClient = builder.dispatcher(dispatcher).build();
            }
            OkHttpClient client = httpClient;
            Objects.requireNonNull(client, "client == null");
            Gson gson = new Gson();
            Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                    .addConverterFactory(new BeanConverterFactory(gson))//Json转换工厂
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava支持
                    .build();
            if (!UserApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // 校验接口及其父接口均不带类型参数
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(UserApi.class);
            while (!deque.isEmpty()) {
                Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(candidate.getName());
                    if (candidate != UserApi.class) {
                        builder.append(" which is an interface of ");
                        builder.append(UserApi.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            // Every UserApi call goes through the proxy that this retrofit instance builds.
            apiClient.api = retrofit.create(UserApi.class);//绑定
            instance = apiClient;
        }
        return instance;
    }
}
