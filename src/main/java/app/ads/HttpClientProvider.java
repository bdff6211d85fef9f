/*
 * Lazily builds one OkHttp client with 8-second connect, read and write timeouts, and returns that
 * same instance on later calls to getClient.
 */
package app.ads;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class HttpClientProvider {
  public static OkHttpClient client;

  public static OkHttpClient getClient() {
    if (null == client) {
      client =
          new OkHttpClient.Builder()
              .connectTimeout(8L, TimeUnit.SECONDS)
              .readTimeout(8L, TimeUnit.SECONDS)
              .writeTimeout(8L, TimeUnit.SECONDS)
              .build();
    }
    return client;
  }
}
