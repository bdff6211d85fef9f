/*
 * Returns the address unchanged when the property is absent or empty. Otherwise it parses both
 * strings with HttpUrl and rebuilds the address with the property's scheme, host and port.
 */
package app.network;

import okhttp3.HttpUrl;

/**
 * Where the app's servers are. The system property "app.server" (for example
 * "http://127.0.0.1:8080/"), when set, takes the place of the scheme, host and port of every server
 * address the code names, keeping its path and query; unset, the code's own hosts are used.
 */
public final class ServerSetting {

    public static String url(String address) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) {
            return address;
        }
        HttpUrl base = HttpUrl.get(server);
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL. base.port() gives the scheme's default port, such as 80 for http, when the property
        // names no port, and that port replaces the address's own.
        return HttpUrl.get(address).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
