/*
 * Stand-in for the app's API server: NOT the real server. The hosts the app talks to (f.TUrl's
 * BASE_URL, BASE_WEB, BASE_WEB2 and the hosts written into a few screens) can't be had, so this
 * small server on the JDK's com.sun.net.httpserver.HttpServer answers the same requests, worked
 * out from the app's own callers. It answers by path and ignores the host.
 *
 * Requests: POST form (or JSON, or multipart) to /<name>.php, /v1/<name>.php ... with the action
 * in field "a"; the reply is {"status":"1","msg":"...","data":...}. A status other than "1" with
 * a "msg" answers what the app checks for (wrong SMS code, unknown id, wrong pay password...).
 * Catalogue data (hotels, courses, packages, cards, goods, articles...) comes from
 * apistub/catalogue.json on the class path; what the app creates (users, sessions, addresses,
 * residents, orders, cart...) is kept in memory. /img/<n>.png serves one plain placeholder PNG.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiStandIn {

    /** One action: reads the request, returns the "data" of the reply or throws Fail. */
    interface Action {
        Object run(Req q);
    }

    /** A reply with a status other than "1". */
    static class Fail extends RuntimeException {
        final String status;
        final Object data;

        Fail(String status, String msg) {
            this(status, msg, msg);
        }

        Fail(String status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    /** One request: its parameters, the message of its reply and, once asked for, its user. */
    class Req {
        Map<String, String> p = new HashMap<>();
        String msg = "success";

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        /** The first non-empty of the given parameters. */
        String any(String... keys) {
            for (String k : keys) {
                if (p.get(k) != null && !p.get(k).isEmpty()) {
                    return p.get(k);
                }
            }
            return "";
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user, found by "sessionid" (or "token"/"api_token"); status 1001 without one. */
        User user() {
            User u = sessions.get(any("sessionid", "token", "api_token"));
            if (u == null) {
                throw new Fail("1001", "请先登录");
            }
            return u;
        }
    }

    /** What the stand-in keeps for one user. */
    static class User {
        JSONObject info = new JSONObject(true);
        String payPwd = "";
        int payPwdTries;
        /** The SMS code was checked (user.php checkCode), so one pay password may be set (resetPayPwdTwo). */
        boolean codeChecked;
        JSONArray addresses = new JSONArray();
        JSONArray residents = new JSONArray();
        JSONArray visas = new JSONArray();
        JSONArray favourites = new JSONArray();
        JSONArray cart = new JSONArray();
        JSONArray coupons = new JSONArray();
        JSONArray balanceLog = new JSONArray();

        String id() {
            return info.getString("userid");
        }
    }

    private final HttpServer server;
    private final Map<String, Action> actions = new HashMap<>();
    final JSONObject cat;
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, JSONObject> charges = new HashMap<>();
    final Map<String, JSONArray> articleComments = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;
    private final byte[] png = placeholderPng();

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });

    private ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        cat = loadCatalogue(baseUrl());
        Actions.register(this);
        PackageActions.register(this);
        MineActions.register(this);
        HomeActions.register(this);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the stand-in on the port (0 = a free port). */
    public static ApiStandIn start(int port) {
        try {
            return new ApiStandIn(port);
        } catch (IOException e) {
            throw new IllegalStateException("api stand-in can't start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null when none was sent. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] a) {
        ApiStandIn s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8123);
        System.out.println(s.baseUrl());
    }

    /** Registers an action under a file name ("user.php") or a path ("course/lists") and action. */
    void on(String file, String action, Action run) {
        actions.put(file + "|" + action, run);
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    synchronized String newCode(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    String img(int n) {
        return baseUrl() + "/img/" + n + ".png";
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                path = path.substring(4);
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
                return;
            }
            Req q = new Req();
            readParams(ex, q.p);
            String file = path.replaceFirst("^/(v[0-9]+/)?", "");
            Action run = actions.get(file + "|" + q.get("a"));
            if (run == null && !file.endsWith(".php")) {
                run = actions.get(file + "|");
            }
            JSONObject reply = new JSONObject(true);
            if (run == null) {
                if (!file.endsWith(".php") && "GET".equals(ex.getRequestMethod())) {
                    String html = "<html><body><p>stand-in page: " + path + "</p></body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply.put("status", "0");
                reply.put("msg", "unknown action");
                reply.put("data", "");
            } else {
                synchronized (this) {
                    try {
                        Object data = run.run(q);
                        reply.put("status", "1");
                        reply.put("msg", q.msg);
                        reply.put("data", data == null ? "" : data);
                    } catch (Fail f) {
                        reply.put("status", f.status);
                        reply.put("msg", f.getMessage());
                        reply.put("data", f.data);
                    }
                }
                // Some callers read "content" (and "result") instead of "data", mostly the older
                // path-style calls: both carry the same.
                JSONObject result = new JSONObject(true);
                result.put("err", "1".equals(reply.getString("status")) ? "0" : reply.getString("status"));
                result.put("msg", reply.getString("msg"));
                reply.put("result", result);
                reply.put("content", reply.get("data"));
            }
            send(ex, 200, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JSONObject reply = new JSONObject(true);
            reply.put("status", "1000");
            reply.put("msg", "stand-in error: " + e);
            send(ex, 500, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void readParams(HttpExchange ex, Map<String, String> p) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, p);
        }
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            readMultipart(body, type, p);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JSONObject o = JSON.parseObject(text);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                p.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        } else {
            readForm(text, p);
        }
    }

    private static void readForm(String text, Map<String, String> p) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Keeps the plain fields of a multipart body; file parts are only noted by name. */
    private static void readMultipart(byte[] body, String type, Map<String, String> p) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) {
                continue;
            }
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            if (headers.contains("filename=")) {
                p.put(m.group(1), "file");
            } else {
                p.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ data

    /** Reads the catalogue from the class path; "{base}" in its text becomes this server's address. */
    private static JSONObject loadCatalogue(String base) throws IOException {
        InputStream in = ApiStandIn.class.getResourceAsStream("/apistub/catalogue.json");
        if (in == null) {
            throw new IOException("apistub/catalogue.json is not on the class path");
        }
        String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
        return JSON.parseObject(text, com.alibaba.fastjson.parser.Feature.OrderedField);
    }

    /** A deep copy of a catalogue value, so replies never change the catalogue. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        return (T) JSON.parse(json(value), com.alibaba.fastjson.parser.Feature.OrderedField);
    }

    /** JSON text of a value, with shared parts written out in full (no "$ref"). */
    static String json(Object value) {
        return JSON.toJSONString(value, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect);
    }

    static String today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static double toDouble(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * A list page. "page" counts from 1. "begin" is an offset (0, 10, 20... for callers that step
     * by the page size) or a page index counted from 0 (callers that step by one): a begin that is
     * not a multiple of the limit is read as a page index.
     */
    static JSONArray page(Req q, List<?> all) {
        int limit = Math.max(q.num("limit", q.num("size", 10)), 1);
        int start;
        if (q.p.containsKey("begin")) {
            start = q.num("begin", 0);
            if (start % limit != 0) {
                start = start * limit;
            }
        } else {
            start = (q.num("page", 1) - 1) * limit;
        }
        JSONArray out = new JSONArray();
        for (int i = Math.max(start, 0); i < all.size() && i < start + limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ------------------------------------------------------------------ placeholder image

    /** One 16x16 PNG of one light grey colour. */
    private static byte[] placeholderPng() {
        try {
            int w = 16;
            int h = 16;
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0; y < h; y++) {
                int row = y * (1 + w * 3);
                raw[row] = 0;
                for (int x = 0; x < w; x++) {
                    raw[row + 1 + x * 3] = (byte) 0xdd;
                    raw[row + 2 + x * 3] = (byte) 0xdd;
                    raw[row + 3 + x * 3] = (byte) 0xdd;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** The catalogue item of this list with this id; status 4004 when there is none. */
    JSONObject item(String name, String id) {
        for (JSONObject o : list(name)) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        throw new Fail("4004", "内容不存在或已下架");
    }

    List<JSONObject> list(String name) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = cat.getJSONArray(name);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }
}
