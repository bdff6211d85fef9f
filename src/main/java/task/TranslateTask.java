/*
 * Builds a JSON request from the translation screen's trimmed text and the names of its selected
 * source and target languages, posts it through ServiceSteps.post to the UrlUtils host plus path,
 * and parses the reply as a JSON object. A reply code of 0 puts data.text into inputText on the UI
 * thread. Any other code toasts the reply's msg, and any exception (network failure, non-JSON
 * reply, missing field) toasts the exception's message instead.
 */
package task;

import app.common.ToastUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorreria.jzmfsmgjj.bean.TransListBean;
import com.lorreria.jzmfsmgjj.ui.activity.TransTextActivity;
import com.lorreria.jzmfsmgjj.utils.UrlUtils;

import java.util.List;

/**
 * The translation request. Kind 3, run off the main thread: sends the translation
 * screen's incoming text (its output field) with its chosen source and target languages to the
 * translation service, then shows the answer in the input field, which Save keeps, or the service's
 * message.
 */
public final class TranslateTask implements Runnable {
    public final int kind;
    public final TransTextActivity activity;

    public TranslateTask(int kind, TransTextActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        JsonObject request = new JsonObject();
        request.addProperty("text", activity.outputText.getText().toString().trim());
        request.addProperty("from", chosen(activity.sourceLanguages));
        request.addProperty("to", chosen(activity.targetLanguages));
        try {
            JsonObject answer = JsonParser.parseString(
                    ServiceSteps.post(UrlUtils.ALI_OCR_TRANS_HOST + UrlUtils.ALI_OCR_TRANS_PATH, request)).getAsJsonObject();
            // A reply without a "code" field throws here, so it ends in the catch below and not in
            // the msg toast.
            if (answer.get("code").getAsInt() != 0) {
                ToastUtils.show(answer.get("msg").getAsString());
                return;
            }
            String text = answer.getAsJsonObject("data").get("text").getAsString();
            // run works off the main thread, so the view update is posted to the UI thread; text
            // is effectively final, so the lambda can capture it.
            activity.runOnUiThread(() -> activity.inputText.setText(text));
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Returns the name of the first selected entry in list order, so if several are marked only
     * the earliest counts; with none selected an empty string is sent.
     */
    private static String chosen(List<TransListBean> languages) {
        for (TransListBean language : languages) {
            if (language.isSelected()) return language.getName();
        }
        return "";
    }
}
