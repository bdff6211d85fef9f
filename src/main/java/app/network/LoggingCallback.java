/*
 * Implements the OkHttp Callback so that each finished call writes one log line tagged with kind.
 * A failure logs the exception's message, and a response logs its HTTP status code.
 */
package app.network;

import java.io.IOException;

import app.common.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Logs the outcome of a request whose answer the app does not use; kind tells the requests apart.
 */
public final class LoggingCallback implements Callback {
    public final int kind;

    public LoggingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // If the exception has no message, string concatenation prints the text null in its place.
        Logger.log("request " + kind + " failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        Logger.log("request " + kind + " answered " + response.code());
        // Closing the response releases its body and connection, since nothing else reads it.
        response.close();
    }
}
