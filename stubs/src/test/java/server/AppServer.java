// Stand-in for the app's own server (Constant.BASE_URL, the upload hosts and BASE_IMAGE), which can't be had:
// a small in-memory replacement on the JDK's HTTP server, seeded from seed.json; each area's paths are in its *Routes class.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AppServer {
    public static final int SUCCESS = 201;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A route answers with the info object; failures throw Fail with their msgcode. */
    public interface Route {
        Object handle(Request request);
    }

    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final JsonObject seed;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Verification codes issued, by "mobile:type". */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded files, by name, served under /img/. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Every request's path, in order, for tests. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The info the app last sent to each path, for tests. */
    public final Map<String, JsonObject> lastInfo = new ConcurrentHashMap<>();
    /** Requests being answered now. */
    private final AtomicInteger open = new AtomicInteger();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> pages = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private int nextId = 1000;

    public AppServer() {
        try (InputStream in = AppServer.class.getResourceAsStream("/server/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ConfigRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        CircleRoutes.register(this);
        PcenterRoutes.register(this);
        ResumeRoutes.register(this);
        SettingRoutes.register(this);
        BankRoutes.register(this);
        MessageRoutes.register(this);
        OilRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A plain HTML page (the route returns the page's text; its query parameters are in Request.query). */
    public void page(String path, Route route) {
        pages.put(path, route);
    }

    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    public synchronized Account addAccount(String mobile, String passwd) {
        Account account = new Account();
        account.uid = nextId();
        account.mobile = mobile;
        account.passwd = passwd;
        accounts.put(account.uid, account);
        return account;
    }

    public synchronized Account accountByMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    /** Issues a new 6-digit code for the mobile and purpose; a test reads it back with code(). */
    public synchronized String issueCode(String mobile, Object type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile + ":" + type, code);
        return code;
    }

    public synchronized String code(String mobile, Object type) {
        return codes.get(mobile + ":" + type);
    }

    /** Checks and uses up a code. */
    public synchronized boolean useCode(String mobile, Object type, String code) {
        String issued = codes.get(mobile + ":" + type);
        if (issued == null || !issued.equals(code)) {
            return false;
        }
        codes.remove(mobile + ":" + type);
        return true;
    }

    public AppServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            open.incrementAndGet();
            try {
                serve(exchange);
            } finally {
                open.decrementAndGet();
            }
        });
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether a request is being answered now. */
    public boolean answering() {
        return open.get() > 0;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        requests.add(path);
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (pages.containsKey(path)) {
            synchronized (this) {
                out = String.valueOf(pages.get(path).handle(new Request(this, null, new JsonObject(),
                        decode(exchange.getRequestURI().getRawQuery())))).getBytes(StandardCharsets.UTF_8);
            }
            type = "text/html; charset=utf-8";
        } else if (path.equals("/img/verifycode")) {
            out = captcha(decode(exchange.getRequestURI().getRawQuery()).get("vcodekey"));
            type = "image/png";
        } else if (path.startsWith("/img/")) {
            out = files.get(path.substring(5));
            type = "image/jpeg";
            if (out == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } else if (path.endsWith("file/upload") || path.endsWith("operation/upload")) {
            out = upload(path, exchange.getRequestHeaders().getFirst("Content-Type"), body).getBytes(StandardCharsets.UTF_8);
        } else {
            out = answer(path, exchange.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers one API call in the envelope the app parses. */
    synchronized String answer(String path, String query, String form) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Route route = routes.get(path.startsWith("/") ? path : "/" + path);
        try {
            if (route == null) {
                throw new Fail(-404, "没有这个接口：" + path);
            }
            Map<String, String> fields = decode(form);
            String info = fields.get("info");
            Map<String, String> params = decode(query);
            Request request = new Request(this, params.get("authkey"),
                    info == null ? new JsonObject() : JsonParser.parseString(info).getAsJsonObject(), params);
            lastInfo.put(path, request.info);
            Object result = route.handle(request);
            reply.put("msgcode", SUCCESS);
            reply.put("msgstr", "操作成功");
            reply.put("info", result);
        } catch (Fail fail) {
            reply.put("msgcode", fail.code);
            reply.put("msgstr", fail.getMessage());
            reply.put("info", null);
        }
        return GSON.toJson(reply);
    }

    /** Keeps the uploaded file and answers with its address: the old host in the API envelope, the new one as code/message/data. */
    private synchronized String upload(String path, String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String name = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"filedata\"")) {
                String data = part.substring(headerEnd + 4, part.length() - 2);
                name = nextId() + ".jpg";
                files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        boolean isNew = path.endsWith("operation/upload");
        if (name == null) {
            reply.put(isNew ? "code" : "msgcode", -1);
            reply.put(isNew ? "message" : "msgstr", "没有文件");
            return GSON.toJson(reply);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("file", baseUrl() + "img/" + name);
        reply.put(isNew ? "code" : "msgcode", isNew ? 1000 : SUCCESS);
        reply.put(isNew ? "message" : "msgstr", "上传成功");
        reply.put(isNew ? "data" : "info", data);
        return GSON.toJson(reply);
    }

    /** Issues a 4-digit image code for the key and draws it; a test reads it back with code(key, "captcha"). */
    private byte[] captcha(String vcodekey) throws IOException {
        String code = String.valueOf(1000 + random.nextInt(9000));
        synchronized (this) {
            codes.put(vcodekey + ":captcha", code);
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.BLACK);
        try {
            g.drawString(code, 20, 20);
        } catch (Throwable noFonts) {
            // a machine without fonts gets the blank image; the code is still issued
        }
        g.dispose();
        return png(image);
    }

    /** Serves a plain coloured square (its colour from the name) at img/name, once. */
    public synchronized void picture(String name) {
        if (files.containsKey(name)) {
            return;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 40, 40);
        g.dispose();
        files.put(name, png(image));
    }

    static byte[] png(java.awt.image.BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
