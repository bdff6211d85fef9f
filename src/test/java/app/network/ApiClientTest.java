/*
 * Tests of the network layer. The first checks that BeanConverterFactory's converter turns a
 * well-formed envelope into a bean and rejects a non-JSON body. The second runs register then
 * login through UserApi against an AppServer started locally. The server's base URL is handed over
 * through the app.server system property before ApiClient.getInstance is read, and a finally block
 * clears the property and stops the server even when an assertion fails.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.lorreria.jzmfsmgjj.bean.AppRegistRequestBean;
import com.lorreria.jzmfsmgjj.bean.LogininBean;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    @Test
    public void converterParsesTheEnvelopeAndReportsAMalformedBody() throws Exception {
        // No annotations and a null Retrofit are passed, so the converter is built from the Gson
        // and the bean class alone.
        Converter<ResponseBody, ?> converter = new BeanConverterFactory(new Gson())
                .responseBodyConverter(AppRegistRequestBean.class, new Annotation[0], null);

        // The envelope has a top-level ret and msg, and data holds a code and msg of its own; both
        // levels are checked.
        AppRegistRequestBean bean = (AppRegistRequestBean) converter.convert(
                body("{\"ret\":200,\"msg\":\"\",\"data\":{\"code\":1,\"msg\":\"taken\"}}"));
        assertEquals(200, bean.getRet());
        assertEquals(1, bean.getData().getCode());
        assertEquals("taken", bean.getData().getMsg());

        // An HTML body is not JSON, and the converter reports it as a RuntimeException rather than
        // returning a bean.
        assertThrows(RuntimeException.class, () -> converter.convert(body("<html>busy</html>")));
    }

    @Test
    public void registersThenLogsInAgainstTheServer() throws Exception {
        AppServer server = AppServer.start();
        try {
            System.setProperty("app.server", server.baseUrl());
            UserApi api = ApiClient.getInstance().api;

            // blockingFirst waits for the observable's first item, so the HTTP call completes
            // before the assertions run.
            AppRegistRequestBean registered = api.register("android", "1.0", "test", "YOUR_APP_KEY",
                    "13800000000", "secret", "mac").blockingFirst();
            assertEquals(200, registered.getRet());
            assertEquals(0, registered.getData().getCode());

            // The same number and password that were just registered; success shows as data code 0
            // and a non-empty token in the first info entry.
            LogininBean login = api.login("android", "1.0", "test", "YOUR_APP_KEY",
                    "13800000000", "secret", "mac").blockingFirst();
            assertEquals(0, login.getData().getCode());
            assertFalse(login.getData().getInfo().get(0).getToken().isEmpty());
        } finally {
            System.clearProperty("app.server");
            server.stop();
        }
    }
}
