/*
 * Stand-in for the app's backend (NOT the real server). A small in-memory replacement that serves,
 * on 127.0.0.1, the endpoints the app calls (paths from the Retrofit annotations; see the README).
 * This file: HTTP plumbing, the {"status","message","data"} envelope, routing, token check,
 * multipart parsing, uploaded files, and the few Java accessors tests use.
 */
package com.ralmelin.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** Business error: sent as HTTP 200 with this status and message. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }

        Fail(String message) {
            this(1, message);
        }
    }

    /** One uploaded part of a multipart request. */
    static class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** A parsed request as the handlers see it. */
    class Req {
        String path;
        String token;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new LinkedHashMap<>();

        /** First non-empty value among the given JSON/form/query keys, numbers as text. */
        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) {
                    String v = e.getAsString();
                    if (!v.isEmpty()) return v;
                }
                String q = query.get(k);
                if (q != null && !q.isEmpty()) return q;
            }
            return null;
        }

        /** Like s() but the value is required. */
        String need(String what, String... keys) {
            String v = s(keys);
            if (v == null) throw new Fail(what + "不能为空");
            return v;
        }

        /** The logged-in user sending this request (by the token header); 500000 otherwise. */
        State.User caller() {
            State.User u = state.byToken(token);
            if (u != null) return u;
            if (token != null && state.oldTokens.contains(token)) {
                throw new Fail(500000, "您的账号已在其他设备登录，请重新登录");
            }
            throw new Fail(500000, "登录已失效，请重新登录");
        }

        /** The first uploaded file, stored and served back; returns its URL. */
        String saveUpload() {
            if (parts.isEmpty()) throw new Fail("请选择要上传的图片");
            Part p = parts.values().iterator().next();
            return storeFile(p);
        }
    }

    interface Route {
        Object handle(Req r);
    }

    /** A success whose message the app shows (e.g. addDriver). */
    static class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** One page of a list: {"page":{...}, key:[...]}; a missing pageSize means everything. */
    static JsonObject page(java.util.List<?> all, String pageIndex, String pageSize, String key) {
        int size = pageSize == null ? Math.max(all.size(), 1) : Math.max(Integer.parseInt(pageSize), 1);
        int index = pageIndex == null ? 1 : Math.max(Integer.parseInt(pageIndex), 1);
        int from = Math.min((index - 1) * size, all.size());
        JsonObject page = new JsonObject();
        page.addProperty("pageSize", size);
        page.addProperty("pageIndex", index);
        page.addProperty("totalPageCount", (all.size() + size - 1) / size);
        page.addProperty("record", all.size());
        page.addProperty("fromIndex", from);
        JsonObject out = new JsonObject();
        out.add("page", page);
        out.add(key, GSON.toJsonTree(all.subList(from, Math.min(from + size, all.size()))));
        return out;
    }

    static final Gson GSON = new Gson();

    final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private File fileDir;

    /** Starts a server on a free loopback port. */
    public static StubServer start() {
        StubServer s = new StubServer();
        try {
            s.fileDir = Files.createTempDirectory("stub-server-files").toFile();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.state.loadSeed(new File("stubs/server/orders-seed.json"));
        AccountHandlers.register(s);
        CarHandlers.register(s);
        OrderHandlers.register(s);
        WalletHandlers.register(s);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The last SMS code generated for this phone (what the SMS gateway would have sent). */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            State.Sms sms = state.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** Creates an account directly; md5Password is the hash as the app sends it; type "1" owner, "3" driver. */
    public String registerUser(String phone, String md5Password, String userType) {
        synchronized (state) {
            return state.newUser(phone, md5Password, userType).carownerId;
        }
    }

    /** The user as the app would see it from /car/finduser (null if unknown). */
    public State.User findUser(String phone) {
        synchronized (state) {
            State.User u = state.byPhone(phone);
            return u == null ? null : state.view(u);
        }
    }

    /** A grabbed (child) order by its orderNumChild, or a hall order by its orderNum. */
    public State.Order findOrder(String orderNumber) {
        synchronized (state) {
            State.Order o = state.childByNum(orderNumber);
            return o != null ? o : state.sourceByNum(orderNumber);
        }
    }

    /** Plays the platform auditor: "2" passes, "3" rejects the user's personal/company attestation. */
    public void auditUser(String phone, String auditStatus, String reason) {
        synchronized (state) {
            state.auditUser(state.byPhone(phone), auditStatus, reason);
        }
    }

    /** Plays the platform auditor for a car (by plate): "2" passes, "3" rejects. */
    public void auditCar(String licensePlate, String auditStatus, String reason) {
        synchronized (state) {
            state.auditCar(state.carByPlate(licensePlate), auditStatus, reason);
        }
    }

    /** Plays the goods owner / platform on a grabbed order: confirm (402/406), reject (201/405/409), ask to cancel (205), finish (100/101). */
    public void goodsOwnerSets(String orderNumChild, String orderStatus) {
        goodsOwnerSets(orderNumChild, orderStatus, null, null);
    }

    /**
     * The same with the reason given: the goods owner's for cancelling (205/207/208, with the picture he
     * uploads, or null), or the platform's for refusing the appeal (410).
     */
    public void goodsOwnerSets(String orderNumChild, String orderStatus, String reason, byte[] picture) {
        String pictureUrl = null;
        if (picture != null) {
            Part p = new Part();
            p.fileName = "cancel.jpg";
            p.bytes = picture;
            pictureUrl = storeFile(p);
        }
        synchronized (state) {
            state.goodsOwnerSets(state.childByNum(orderNumChild), orderStatus, reason, pictureUrl);
        }
    }

    /** The prepayid of this user's latest WeChat payment (what the app handed to WeChat), or null. */
    public String lastPrepayId(String phone) {
        synchronized (state) {
            String last = null;
            long max = -1;
            for (State.Payment p : state.payments.values()) {
                long n = Long.parseLong(p.prepayId.substring(2));
                if (p.phone.equals(phone) && n > max) {
                    max = n;
                    last = p.prepayId;
                }
            }
            return last;
        }
    }

    /** Marks a WeChat payment (its prepayid) as paid, as WeChat's notification would. */
    public void markPaid(String prepayId) {
        synchronized (state) {
            state.markPaid(prepayId);
        }
    }

    /** Publishes an app release; the version check then offers it (forced: must update) and its APK is served. */
    public void publishRelease(long versionCode, String versionName, String updateLog, byte[] apk, boolean forced) {
        Part p = new Part();
        p.fileName = "app-" + versionCode + ".apk";
        p.bytes = apk;
        State.Release r = new State.Release();
        r.versionCode = String.valueOf(versionCode);
        r.versionName = versionName;
        r.updateLog = updateLog;
        r.apkUrl = storeFile(p);
        r.targetSize = (apk.length + 1023) / 1024 + "K";
        r.constraint = forced ? "0" : "1";
        synchronized (state) {
            state.release = r;
        }
    }

    // ---------------------------------------------------------------- files

    String storeFile(Part p) {
        String ext = "";
        if (p.fileName != null && p.fileName.lastIndexOf('.') >= 0) {
            ext = p.fileName.substring(p.fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        }
        String name = state.nextId() + ext;
        try {
            Files.write(new File(fileDir, name).toPath(), p.bytes);
        } catch (IOException e) {
            throw new Fail("上传失败");
        }
        return baseUrl() + "files/" + name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(fileDir, name);
        if (name.contains("/") || name.contains("..") || !f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = Files.probeContentType(f.toPath());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            Map<String, Object> env = new LinkedHashMap<>();
            Route route = routes.get(path);
            if (route == null) {
                System.out.println("[stub-server] no route " + ex.getRequestMethod() + " " + path);
                ex.sendResponseHeaders(404, -1);
                return;
            }
            try {
                Req r = parse(ex, path, raw);
                Object data;
                synchronized (state) {
                    data = route.handle(r);
                }
                env.put("status", 0);
                env.put("message", data instanceof Reply ? ((Reply) data).message : "成功");
                env.put("data", data instanceof Reply ? ((Reply) data).data : data);
            } catch (Fail f) {
                env.put("status", f.status);
                env.put("message", f.getMessage());
            }
            byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex, String path, byte[] raw) {
        Req r = new Req();
        r.path = path;
        r.token = ex.getRequestHeaders().getFirst("token");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> f = new HashMap<>();
            form(text, f);
            for (Map.Entry<String, String> e : f.entrySet()) r.body.addProperty(e.getKey(), e.getValue());
        } else if (!text.trim().isEmpty()) {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) r.body = e.getAsJsonObject();
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart/form-data body; file parts go to r.parts, plain fields to r.body. */
    private static void multipart(byte[] raw, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF after the boundary line
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
            System.arraycopy(raw, headerEnd + 4, content, 0, content.length);
            Part p = new Part();
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = headerParam(h, "name");
                    p.fileName = headerParam(h, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = h.substring(13).trim();
                }
            }
            p.bytes = content;
            if (p.fileName != null) {
                r.parts.put(p.name, p);
            } else if (p.name != null) {
                r.body.addProperty(p.name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the stand-in and prints its base URL; runs until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start();
        System.out.println("Stand-in backend (not the real server) listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
