/*
 * Runs an HTTP server on a free loopback port whose one handler first records every request, then
 * dispatches on exact path and method to the user API, the multipart upload, the file download,
 * the conversions, translation and the two signed ad endpoints, answering 404 otherwise. Uploads
 * are written under dataDir/files with a number from nextFile in front. The conversions find their
 * input only through a url beginning with baseUrl() + "files/", and write their output beside it.
 * Accounts live in two concurrent maps, one by mobile and one by login token, which the user API
 * reads and fills.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's servers (user API, file upload, ad config and eCPM report) and the conversion
 * services that the app names (picture to PDF with PDFBox, text recognition with Debian's tesseract-ocr, PDF
 * to picture with PDFBox's renderer, translation through {@link TranslateStandIn}) on 127.0.0.1.
 * Every placeholder host of the app is pointed at {@link #baseUrl()}; requests keep their path and query.
 * Users live in memory, uploaded files under {@link #dataDir()}.
 */
public final class AppServer {

    /** One request as it arrived: method, path with query, headers (lower-case names), body as UTF-8. */
    public record Recorded(String method, String path, Map<String, List<String>> headers, String body) {
        public String header(String name) {
            List<String> values = headers.get(name.toLowerCase());
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    /** A stored account. vip stays 0 and end_time 0: nothing paid is ever granted here. */
    public static final class User {
        public final int id;
        public final String mobile;
        public final int regTime;
        public volatile String password;
        public volatile String nickname;
        public volatile String avatar = "";
        public volatile int sex;

        User(int id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.nickname = mobile;
            this.regTime = (int) (System.currentTimeMillis() / 1000);
        }
    }

    private static final Set<String> EDITABLE = Set.of("nickname", "avatar", "sex");

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path dataDir;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final AtomicInteger nextFile = new AtomicInteger(1);
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject adConfig = new JsonObject();
    private volatile long uploadLimit = Long.MAX_VALUE;

    private AppServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Files.createDirectories(dataDir.resolve("files"));
        adConfig.addProperty("switch", 0);
        adConfig.addProperty("network", 1);
        adConfig.addProperty("umengId", "umeng-app-1");
        adConfig.addProperty("umengSecret", "umeng-secret-1");
        adConfig.addProperty("csjId", "csj-app-1");
        adConfig.addProperty("openAdsId", "open-ad-1");
        adConfig.addProperty("insertAdsId", "insert-ad-1");
        adConfig.addProperty("motivateAdsId", "reward-ad-1");
        adConfig.addProperty("bannerAdsId", "banner-ad-1");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on a free port of 127.0.0.1 with a fresh data directory. */
    public static AppServer start() throws IOException {
        return new AppServer(Files.createTempDirectory("app-server"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Path dataDir() {
        return dataDir;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Turns the ads on or off in the config that /api/ads/getConfig answers. */
    public void setAdSwitch(boolean on) {
        synchronized (adConfig) {
            adConfig.addProperty("switch", on ? 1 : 0);
        }
    }

    /** Uploads larger than this many bytes are refused with a message. */
    public void setUploadLimit(long bytes) {
        uploadLimit = bytes;
    }

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests received on one path (query left out), oldest first. */
    public List<Recorded> requests(String path) {
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : requests()) {
            if (r.path().split("\\?", 2)[0].equals(path)) out.add(r);
        }
        return out;
    }

    /** The stored account of a mobile number, or null. */
    public User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            Map<String, List<String>> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), List.copyOf(v)));
            requests.add(new Recorded(ex.getRequestMethod(), path + (rawQuery == null ? "" : "?" + rawQuery),
                    Collections.unmodifiableMap(headers), new String(body, StandardCharsets.UTF_8)));
            String method = ex.getRequestMethod();
            if (path.equals("/") && method.equals("GET")) {
                sendJson(ex, userApi(parseQuery(rawQuery)));
            } else if (path.equals("/upload.php") && method.equals("POST")) {
                sendJson(ex, upload(ex.getRequestHeaders().getFirst("Content-Type"), body));
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                Path file = dataDir.resolve("files").resolve(path.substring("/files/".length())).normalize();
                if (!file.getParent().equals(dataDir.resolve("files")) || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(file));
                }
            } else if (path.equals("/picToPDF") && method.equals("POST")) {
                sendJson(ex, picToPdf(parseObject(body)));
            } else if (path.equals("/ocrservice/advanced") && method.equals("POST")) {
                advancedOcr(ex, parseObject(body));
            } else if (path.equals("/ocrimg/index") && method.equals("POST")) {
                sendJson(ex, ocrImg(parseQuery(new String(body, StandardCharsets.UTF_8))));
            } else if (path.equals("/pdfToPic") && method.equals("POST")) {
                sendJson(ex, pdfToPic(parseObject(body)));
            } else if (path.equals("/trans") && method.equals("POST")) {
                sendJson(ex, TranslateStandIn.translate(parseObject(body)));
            } else if (path.equals("/api/ads/getConfig") && method.equals("POST")) {
                sendJson(ex, adConfig(ex, body));
            } else if (path.equals("/api/ads/user") && method.equals("POST")) {
                JsonObject out = new JsonObject();
                JsonObject report = parseObject(body);
                boolean ok = report != null && signed(ex, report, body);
                out.addProperty("code", ok ? 0 : 1);
                if (!ok) out.addProperty("msg", report == null ? "body is not a JSON object" : "Bad signature");
                sendJson(ex, out);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    // ---- user API: GET /?s=App.User.X, PhalApi envelope {ret, msg, data:{code, msg, info:[...]}} ----

    private JsonObject userApi(Map<String, String> q) {
        String service = q.getOrDefault("s", "");
        switch (service) {
            case "App.User.Register": {
                String mobile = q.getOrDefault("mobile", "").trim(), password = q.getOrDefault("password", "");
                if (mobile.isEmpty() || password.isEmpty()) return envelope(1, "Mobile and password are required", null);
                User user = new User(nextId.getAndIncrement(), mobile, password);
                if (usersByMobile.putIfAbsent(mobile, user) != null) {
                    return envelope(1, "This mobile number is already registered", null);
                }
                return envelope(0, "Registered", new JsonArray());
            }
            case "App.User.Login": {
                User user = usersByMobile.get(q.getOrDefault("mobile", "").trim());
                if (user == null) return envelope(1, "This mobile number is not registered", new JsonArray());
                if (!user.password.equals(q.getOrDefault("password", ""))) {
                    return envelope(1, "Wrong password", new JsonArray());
                }
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) token.append(String.format("%02x", b));
                usersByToken.put(token.toString(), user);
                JsonObject info = new JsonObject();
                info.addProperty("user_id", String.valueOf(user.id));
                info.addProperty("token", token.toString());
                JsonArray list = new JsonArray();
                list.add(info);
                return envelope(0, "Logged in", list);
            }
            case "App.User.Profile": {
                User user = session(q);
                if (user == null) return envelope(1, "Please log in again", new JsonArray());
                JsonArray list = new JsonArray();
                list.add(profile(user));
                return envelope(0, "", list);
            }
            case "App.User.UpdateFields": {
                User user = session(q);
                if (user == null) return envelope(1, "Please log in again", null);
                JsonObject fields = parseObject(q.getOrDefault("fields", "").getBytes(StandardCharsets.UTF_8));
                if (fields == null || fields.size() == 0) return envelope(1, "No fields to update", null);
                Set<String> unknown = new HashSet<>(fields.keySet());
                unknown.removeAll(EDITABLE);
                if (!unknown.isEmpty()) return envelope(1, "Fields cannot be changed: " + unknown, null);
                try {
                    if (fields.has("sex")) user.sex = fields.get("sex").getAsInt();
                    if (fields.has("nickname")) user.nickname = fields.get("nickname").getAsString();
                    if (fields.has("avatar")) user.avatar = fields.get("avatar").getAsString();
                } catch (RuntimeException e) {
                    return envelope(1, "Bad field value", null);
                }
                return envelope(0, "Saved", null);
            }
            case "App.User.ResetPwd": {
                User user = usersByMobile.get(q.getOrDefault("mobile", "").trim());
                String password = q.getOrDefault("password", "");
                if (user == null) return envelope(1, "This mobile number is not registered", null);
                if (password.isEmpty() || !password.equals(q.get("password_d"))) {
                    return envelope(1, "The two passwords differ", null);
                }
                user.password = password;
                return envelope(0, "Password changed", null);
            }
            default: {
                JsonObject out = new JsonObject();
                out.addProperty("ret", 400);
                out.addProperty("msg", "Unknown service: " + service);
                out.add("data", new JsonObject());
                return out;
            }
        }
    }

    private User session(Map<String, String> q) {
        User user = usersByToken.get(q.getOrDefault("token", ""));
        return user != null && String.valueOf(user.id).equals(q.get("user_id")) ? user : null;
    }

    private static JsonObject profile(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("user_name", user.mobile);
        info.addProperty("nickname", user.nickname);
        info.addProperty("reg_time", user.regTime);
        info.addProperty("vip", 0);
        info.addProperty("end_time", 0);
        info.addProperty("avatar", user.avatar);
        info.addProperty("mobile", user.mobile);
        info.addProperty("sex", user.sex);
        return info;
    }

    private static JsonObject envelope(int code, String msg, JsonArray info) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("msg", msg);
        if (info != null) data.add("info", info);
        JsonObject out = new JsonObject();
        out.addProperty("ret", 200);
        out.addProperty("msg", "");
        out.add("data", data);
        return out;
    }

    // ---- POST /upload.php: one multipart file part, kept under dataDir/files, served at /files/<name> ----

    private JsonObject upload(String contentType, byte[] body) throws IOException {
        JsonObject out = new JsonObject();
        String boundary = null;
        if (contentType != null) {
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = boundary == null ? -1 : indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0 || headersEnd > next) break;
            String partHeaders = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String fileName = null;
            for (String line : partHeaders.split("\r\n")) {
                int i = line.toLowerCase().indexOf("filename=\"");
                if (line.toLowerCase().startsWith("content-disposition") && i >= 0) {
                    fileName = line.substring(i + 10, line.indexOf('"', i + 10));
                }
            }
            if (fileName != null) {
                String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
                String stored = nextFile.getAndIncrement() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                byte[] bytes = Arrays.copyOfRange(body, headersEnd + 4, next);
                if (bytes.length > uploadLimit) {
                    out.addProperty("code", 1);
                    out.addProperty("msg", "The file is larger than " + uploadLimit + " bytes");
                    return out;
                }
                Files.write(dataDir.resolve("files").resolve(stored), bytes);
                int dot = name.lastIndexOf('.');
                out.addProperty("code", 0);
                out.addProperty("msg", "Uploaded");
                out.addProperty("url", baseUrl() + "files/" + stored);
                out.addProperty("size", bytes.length);
                out.addProperty("type", dot < 0 ? "" : name.substring(dot + 1).toLowerCase());
                return out;
            }
            start = next + 2;
        }
        out.addProperty("code", 1);
        out.addProperty("msg", "No file in the request");
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- conversions of uploaded files; each request names a file by the url that upload.php gave ----

    /** POST /picToPDF {url}: a PDF with the image as its page (A4 wide) -> {code, data:{pdfUrl, tip}}. */
    private JsonObject picToPdf(JsonObject request) throws IOException {
        JsonObject out = new JsonObject(), data = new JsonObject();
        out.add("data", data);
        Path image = storedFile(request);
        if (image == null) {
            out.addProperty("code", 1);
            data.addProperty("tip", "No uploaded image at this url");
            return out;
        }
        Path pdf = dataDir.resolve("files").resolve(nextFile.getAndIncrement() + "-" + image.getFileName() + ".pdf");
        try (PDDocument doc = new PDDocument()) {
            PDImageXObject picture = PDImageXObject.createFromByteArray(doc, Files.readAllBytes(image), image.getFileName().toString());
            float width = PDRectangle.A4.getWidth(), height = width * picture.getHeight() / picture.getWidth();
            PDPage page = new PDPage(new PDRectangle(width, height));
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.drawImage(picture, 0, 0, width, height);
            }
            doc.save(pdf.toFile());
        } catch (IOException | RuntimeException e) {
            out.addProperty("code", 1);
            data.addProperty("tip", "The file is not an image");
            return out;
        }
        out.addProperty("code", 0);
        data.addProperty("pdfUrl", baseUrl() + "files/" + pdf.getFileName());
        data.addProperty("tip", "1 page");
        return out;
    }

    /** POST /ocrservice/advanced {url}: the image's text lines -> {sid, prism_wnum, prism_wordsInfo:[{word}], content}. */
    private void advancedOcr(HttpExchange ex, JsonObject request) throws IOException {
        Path image = storedFile(request);
        List<String> lines = image == null ? null : recognise(image);
        if (lines == null) {
            send(ex, 400, "text/plain; charset=utf-8",
                    (image == null ? "No uploaded image at this url" : "The image could not be read")
                            .getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out = new JsonObject();
        JsonArray words = new JsonArray();
        for (String line : lines) {
            JsonObject word = new JsonObject();
            word.addProperty("word", line);
            words.add(word);
        }
        out.addProperty("sid", Integer.toHexString(random.nextInt()));
        out.addProperty("prism_version", "tesseract");
        out.addProperty("prism_wnum", lines.size());
        out.add("prism_wordsInfo", words);
        out.addProperty("content", String.join(" ", lines));
        sendJson(ex, out);
    }

    /** POST /ocrimg/index key=..&imgurl=..: the image's text lines -> {code:200, msg, result:{list:[{words}]}}. */
    private JsonObject ocrImg(Map<String, String> form) throws IOException {
        JsonObject out = new JsonObject();
        JsonObject request = new JsonObject();
        request.addProperty("url", form.getOrDefault("imgurl", ""));
        Path image = storedFile(request);
        List<String> lines = image == null ? null : recognise(image);
        if (lines == null) {
            out.addProperty("code", 250);
            out.addProperty("msg", image == null ? "No uploaded image at this url" : "The image could not be read");
            return out;
        }
        JsonArray list = new JsonArray();
        for (String line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("words", line);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        out.addProperty("code", 200);
        out.addProperty("msg", "success");
        out.add("result", result);
        return out;
    }

    /** POST /pdfToPic {url}: the PDF's pages one under another in one JPEG -> {code, msg, url, size, type}. */
    private JsonObject pdfToPic(JsonObject request) throws IOException {
        JsonObject out = new JsonObject();
        Path pdf = storedFile(request);
        List<BufferedImage> pages = new ArrayList<>();
        if (pdf != null) {
            try (PDDocument doc = Loader.loadPDF(pdf.toFile())) {
                PDFRenderer renderer = new PDFRenderer(doc);
                for (int i = 0; i < doc.getNumberOfPages(); i++) pages.add(renderer.renderImageWithDPI(i, 96, ImageType.RGB));
            } catch (IOException e) {
                pages.clear();
            }
        }
        if (pages.isEmpty()) {
            out.addProperty("code", 1);
            out.addProperty("msg", pdf == null ? "No uploaded PDF at this url" : "The file is not a PDF");
            return out;
        }
        int width = 0, height = 0;
        for (BufferedImage page : pages) {
            width = Math.max(width, page.getWidth());
            height += page.getHeight();
        }
        BufferedImage sheet = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = sheet.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        int y = 0;
        for (BufferedImage page : pages) {
            g.drawImage(page, 0, y, null);
            y += page.getHeight();
        }
        g.dispose();
        Path jpg = dataDir.resolve("files").resolve(nextFile.getAndIncrement() + "-" + pdf.getFileName() + ".jpg");
        ImageIO.write(sheet, "jpg", jpg.toFile());
        out.addProperty("code", 0);
        out.addProperty("msg", pages.size() + " pages");
        out.addProperty("url", baseUrl() + "files/" + jpg.getFileName());
        out.addProperty("size", Files.size(jpg));
        out.addProperty("type", "jpg");
        return out;
    }

    /** The stored upload that request's "url" names, or null. */
    private Path storedFile(JsonObject request) {
        if (request == null || !request.has("url")) return null;
        String url = request.get("url").getAsString();
        if (!url.startsWith(baseUrl() + "files/")) return null;
        Path file = dataDir.resolve("files").resolve(url.substring((baseUrl() + "files/").length())).normalize();
        return file.getParent().equals(dataDir.resolve("files")) && Files.isRegularFile(file) ? file : null;
    }

    /** The text lines that tesseract (Chinese and English) reads in the image, or null when it can't read it. */
    private static List<String> recognise(Path image) throws IOException {
        Process p = new ProcessBuilder("tesseract", image.toString(), "stdout", "-l", "chi_sim+eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\\R")) {
            if (!line.isBlank()) lines.add(line.trim());
        }
        return lines;
    }

    // ---- POST /api/ads/getConfig: signed JSON {uuid, pkgName, channelId, version, timestamp} ----

    private JsonObject adConfig(HttpExchange ex, byte[] body) {
        JsonObject out = new JsonObject();
        JsonObject request = parseObject(body);
        if (request == null || !request.has("pkgName")) {
            out.addProperty("code", 1);
            out.addProperty("msg", "Bad request body");
        } else if (!signed(ex, request, body)) {
            out.addProperty("code", 1);
            out.addProperty("msg", "Bad signature");
        } else {
            out.addProperty("code", 0);
            synchronized (adConfig) {
                out.add("data", adConfig.deepCopy());
            }
        }
        return out;
    }

    // ---- helpers ----

    /**
     * The x-sign header is the SHA-256 hex of the body's fields sorted by name as "k=v&", then
     * "nonstr=" and the x-nonstr header, then the body as sent.
     */
    private static boolean signed(HttpExchange ex, JsonObject request, byte[] body) {
        String sign = ex.getRequestHeaders().getFirst("x-sign"), nonce = ex.getRequestHeaders().getFirst("x-nonstr");
        if (sign == null || nonce == null) return false;
        StringBuilder text = new StringBuilder();
        for (String key : new java.util.TreeSet<>(request.keySet())) {
            JsonElement v = request.get(key);
            text.append(key).append('=').append(v.isJsonPrimitive() ? v.getAsString() : v.toString()).append('&');
        }
        text.append("nonstr=").append(nonce).append(new String(body, StandardCharsets.UTF_8));
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString().equals(sign);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject parseObject(byte[] json) {
        try {
            JsonElement e = JsonParser.parseString(new String(json, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void sendJson(HttpExchange ex, JsonObject json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
