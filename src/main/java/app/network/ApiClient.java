package app.network;

import b1.n_2;

import com.lorreria.jzmfsmgjj.utils.CommonUtils;

import f3.h_2;

import f7.i_2;
import f7.n0_2;
import f7.t0;
import f7.u0_2;
import f7.z_2;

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

/**
 * 接口访问类
 */
public final class ApiClient {
    public static ApiClient    instance;//单例
    public static OkHttpClient httpClient;
    public        UserApi      api;     //用户操作相关

    /**
     * Builds the client only while instance is empty; later calls return the same object.
     */
    public static ApiClient getInstance() {
        int index = 0;
        if (CommonUtils.isEmptyObj(instance)) {
            ApiClient apiClient = new ApiClient();
            n0_2 platform = n0_2.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            HttpUrl baseUrl = HttpUrl.get("https://service.example/");//域名
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.pathSegments();
            // A base ending in '/' has an empty last path segment; without it, relative paths like
            // "upload.php" would replace the final segment.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            // The static OkHttp client is reused if already set; the 30 s timeout and request
            // limit apply only when it is built here.
            if (httpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS);//连接超时
                Dispatcher dispatcher = new Dispatcher();
                // At most 3 requests run at once; further calls wait in the dispatcher queue.
                dispatcher.setMaxRequests(3);
                httpClient = builder.dispatcher(dispatcher).build();
            }
            OkHttpClient client = httpClient;
            Objects.requireNonNull(client, "client == null");
            n_2 gson = new n_2();
            converterFactories.add(new BeanConverterFactory(gson));//Json转换工厂
            callAdapterFactories.add(new h_2());//RxJava支持
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            f7.n_2 defaultAdapterFactory = new f7.n_2(callbackExecutor);
            // 1 when the platform flag is set, adding one extra adapter and one extra converter.
            int hasJava8Types = platform.a ? 1 : 0;
            adapterFactories.addAll(hasJava8Types != 0
                    ? Arrays.asList(new f7.d_2[]{i_2.a, defaultAdapterFactory})
                    : Collections.singletonList(defaultAdapterFactory));
            // Capacity counts user factories, the built-in one and the optional extra, e.g. 1 + 1
            // + 1 = 3.
            ArrayList allConverters = new ArrayList<>(converterFactories.size() + 1 + hasJava8Types);
            f7.b builtInConverters = new f7.b();
            builtInConverters.a = true;
            allConverters.add(builtInConverters);
            allConverters.addAll(converterFactories);
            allConverters.addAll(hasJava8Types != 0 ? Collections.singletonList(z_2.a) : Collections.emptyList());
            u0_2 retrofit = new u0_2(client, baseUrl, Collections.unmodifiableList(allConverters),
                    Collections.unmodifiableList(adapterFactories), callbackExecutor);
            // Proxy.newProxyInstance only accepts interfaces.
            if (!UserApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // 校验接口及其父接口均不带类型参数
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(UserApi.class);
            // Walks UserApi and every super-interface; a generic one anywhere fails the whole
            // build.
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
            if (retrofit.g) {
                // 预先加载所有接口方法
                n0_2 currentPlatform = n0_2.c;
                Method[] declaredMethods = UserApi.class.getDeclaredMethods();
                int length = declaredMethods.length;
                for (; index < length; index++) {
                    Method method = declaredMethods[index];
                    // Static methods, and default methods when platform.a is set, have their own
                    // bodies and are not parsed.
                    if ((!currentPlatform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }
            // Every UserApi call goes through the proxy handler built on this retrofit instance.
            apiClient.api = (UserApi) Proxy.newProxyInstance(UserApi.class.getClassLoader(),
                    new Class[]{UserApi.class}, new t0(retrofit));//绑定
            // Stored last, so an exception above leaves instance empty and the next call builds
            // again.
            instance = apiClient;
        }
        return instance;
    }
}
