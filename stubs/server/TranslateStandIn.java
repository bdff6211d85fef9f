package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for the translation service that the app names (UrlUtils ALI_OCR_TRANS_HOST/PATH): no
 * translation package is served, so this answers from its input with a small word list. Words of the
 * list are swapped for the target language's ("中文", "中文繁体" or "英文"); every other word comes back as
 * it was sent. POST /trans {text, from, to} -> {code, msg, data:{text}}.
 */
final class TranslateStandIn {

    private static final String[][] WORDS = {
            {"你好", "hello"}, {"世界", "world"}, {"文件", "file"}, {"扫描", "scan"}, {"文字", "text"},
            {"图片", "picture"}, {"翻译", "translate"}, {"谢谢", "thanks"}, {"早上好", "good morning"},
    };
    private static final Map<Character, Character> TRADITIONAL = Map.of('这', '這', '个', '個', '译', '譯',
            '图', '圖', '扫', '掃', '谢', '謝', '说', '說');

    private TranslateStandIn() {
    }

    static JsonObject translate(JsonObject request) {
        JsonObject out = new JsonObject();
        String text = request == null || !request.has("text") ? "" : request.get("text").getAsString();
        String to = request == null || !request.has("to") ? "" : request.get("to").getAsString();
        if (text.isBlank()) {
            out.addProperty("code", 1);
            out.addProperty("msg", "Nothing to translate");
            return out;
        }
        String answer = text;
        if (to.equals("英文")) {
            for (String[] w : WORDS) answer = answer.replace(w[0], " " + w[1] + " ");
            answer = answer.trim().replaceAll(" +", " ");
        } else {
            for (String[] w : WORDS) {
                Matcher m = Pattern.compile("\\b" + Pattern.quote(w[1]) + "\\b", Pattern.CASE_INSENSITIVE).matcher(answer);
                answer = m.replaceAll(w[0]);
            }
            if (to.equals("中文繁体")) {
                StringBuilder sb = new StringBuilder();
                for (char c : answer.toCharArray()) sb.append(TRADITIONAL.getOrDefault(c, c));
                answer = sb.toString();
            }
            answer = answer.replaceAll("(?<=\\p{IsHan}) (?=\\p{IsHan})", "");
        }
        JsonObject data = new JsonObject();
        data.addProperty("text", answer);
        out.addProperty("code", 0);
        out.addProperty("msg", "");
        out.add("data", data);
        return out;
    }
}
