/*
 * Stub server: one request as the handlers see it (method, path, query and form params, JSON or
 * multipart body, session from the Cookie header) and the means to answer it.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Exchange {
    private static final Pattern SESSION = Pattern.compile("JSESSIONID=([A-Za-z0-9]+)");

    private final HttpExchange raw;
    private final State state;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private byte[] body = new byte[0];

    Exchange(HttpExchange raw, State state) throws IOException {
        this.raw = raw;
        this.state = state;
        parse(raw.getRequestURI().getRawQuery());
        try (InputStream in = raw.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            body = out.toByteArray();
        }
        String type = raw.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files);
        }
    }

    private void parse(String query) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    public String method() {
        return raw.getRequestMethod();
    }

    public String path() {
        return raw.getRequestURI().getPath();
    }

    public String host() {
        String host = raw.getRequestHeaders().getFirst("Host");
        return host == null ? "" : host.replaceAll(":\\d+$", "");
    }

    public String header(String name) {
        return raw.getRequestHeaders().getFirst(name);
    }

    /** A query or form parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter the call must carry; refuses the call with the message when it is missing or blank. */
    public String need(String name, String message) throws Refusal {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) throw new Refusal(message);
        return value.trim();
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public JsonElement json() {
        return JsonParser.parseString(bodyText());
    }

    /** This request's session (from the Cookie header), or null. */
    public State.Session session() {
        String cookie = header("Cookie");
        if (cookie == null) return null;
        Matcher m = SESSION.matcher(cookie);
        return m.find() ? state.sessions.get(m.group(1)) : null;
    }

    /** The session, which the call needs. */
    public State.Session needSession() throws Refusal {
        State.Session session = session();
        if (session == null) throw new Refusal("401", "请登录后重试");
        return session;
    }

    /** The logged-in user; an /api/ call without one is refused. */
    public JsonObject user() throws Refusal {
        State.Session session = session();
        JsonObject user = session == null || session.phone == null ? null : state.find("users", "phone", session.phone);
        if (user == null) throw new Refusal("401", "请登录后重试");
        return user;
    }

    void sendJson(JsonElement json) throws IOException {
        send(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        raw.getResponseHeaders().set("Content-Type", contentType);
        raw.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = raw.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
