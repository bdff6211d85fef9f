/*
 * Sends an image location to a remote text-recognition endpoint as a form-encoded POST and hands
 * the parsed reply to a callback. picture2Text runs the whole exchange on the calling thread. It
 * opens the connection, writes the body, reads the reply only when the status is 200, and maps the
 * JSON into PicTextBean through GsonUtils. Any exception is reported through onError with code 1,
 * while a non-200 status is only logged and reaches neither callback.
 */
package com.lorreria.jzmfsmgjj.utils.graphic;

import com.lorreria.jzmfsmgjj.bean.pic.PicTextBean;
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack;
import com.lorreria.jzmfsmgjj.utils.gson.GsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.common.Logger;
import app.network.ServerSetting;

public class GraphicUtils {
    /**
     * callBack may be null, because each callback call is guarded; the request then still runs and
     * only logs its outcome.
     */
    public static void picture2Text(String imagePath,SKRequestCallBack callBack){
        //imagePath 作为 imgurl 参数提交给识别接口
        String requestUrl = ServerSetting.url("https://apis.tianapi.com/ocrimg/index");
        String key = "key=";
        String value = "YOUR_API_KEY";
        String imgurl = "&imgurl=";
        InputStream inputStream = null;
        try {
            URL url = new URL(requestUrl);
            URLConnection urlConnection = url.openConnection();
            HttpURLConnection httpUrlConnection = (HttpURLConnection) urlConnection;
            httpUrlConnection.setRequestMethod("POST");
            // Connect and read waits are each capped at 10000 ms; going past either throws, which
            // lands in the catch block and triggers onError.
            httpUrlConnection.setConnectTimeout(10000);
            httpUrlConnection.setReadTimeout(10000);
            httpUrlConnection.setDoOutput(true); // 设置是否向httpUrlConnection输出
            // The header declares UTF-8 form encoding, which matches the URLEncoder call below
            // that also uses UTF-8.
            httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream outputStream = httpUrlConnection.getOutputStream();
            // imagePath is URL-encoded and appended after the key field, so the body reads
            // key=...&imgurl=<imagePath>.
            imagePath = URLEncoder.encode(imagePath, "UTF-8");
            String content = key+value+imgurl+imagePath;
            // After URL-encoding, imagePath holds only ASCII characters, so the default-charset
            // getBytes writes it unchanged.
            outputStream.write(content.getBytes());
            outputStream.flush();
            // The body must be complete before getResponseCode, which sends the request and blocks
            // until the status line arrives.
            outputStream.close();
            int responseCode = httpUrlConnection.getResponseCode();
            Logger.log("responseCode--->"+responseCode+"--responseMsg-->"+httpUrlConnection.getResponseMessage());
            // Only status 200 is read and parsed; for any other code the method returns after
            // logging, with no callback.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = httpUrlConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder buffer = new StringBuilder();
                String str = null;
                // readLine drops line breaks, so a multi-line reply is joined into one string;
                // JSON stays valid because breaks between tokens are only whitespace.
                while ((str = bufferedReader.readLine()) != null){
                    buffer.append(str);
                }
                String responseJson = buffer.toString();
                Logger.log("responseJson--->"+ responseJson);
                // Gson returns null for an empty body, so onSuccess can receive null; a syntax
                // error throws instead and goes to onError.
                PicTextBean resultBean = GsonUtils.fromJson(responseJson, PicTextBean.class);
                if (callBack != null){
                    callBack.onSuccess(resultBean);
                }
            }
        } catch (Exception e) {
            // A bad URL, an I/O failure, a timeout and a JSON syntax error all end here, and the
            // fixed code 1 does not tell them apart.
            Logger.log("responseJson--Exception->" + e.getMessage());
            if (callBack != null){
                callBack.onError(1,"Parsing failed");
            }
            e.printStackTrace();
        } finally {
            // inputStream is assigned only on the 200 path, so this close runs only when a reply
            // was read.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
