/*
 * Stub server: the server's state, held in memory. Tables of JSON records (users, terminals,
 * merchants, trades, income, cards, addresses, goods, cart, orders, coupons, messages, ...), seeded
 * from seed.json and changed by the calls that change them; sessions by JSESSIONID.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class State {
    /** A client's session: the logged-in phone and values kept between calls (captcha, SMS code...). */
    public static class Session {
        public final String id;
        public String phone;
        public final Map<String, String> values = new HashMap<>();

        Session(String id) {
            this.id = id;
        }
    }

    final Map<String, Session> sessions = new HashMap<>();
    private JsonObject db;

    State() {
        reset();
    }

    /** Back to the seed data, with no sessions. */
    public synchronized void reset() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
        sessions.clear();
    }

    public synchronized Session newSession() {
        Session s = new Session(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        sessions.put(s.id, s);
        return s;
    }

    /** The sessions, for tests that read what the server "sent" (e.g. the SMS code). */
    public synchronized List<Session> sessions() {
        return new ArrayList<>(sessions.values());
    }

    /** A table's records (live objects: changing one changes the state). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    public synchronized List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : rows(table)) if (filter.test(o)) rows.add(o);
        return rows;
    }

    /** The first record whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject o : rows(table)) {
            if (value != null && value.equals(Json.str(o, field))) return o;
        }
        return null;
    }

    /** Adds a record with the next numeric id, and returns it. */
    public synchronized JsonObject insert(String table, JsonObject record) {
        long max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, o.has("id") ? o.get("id").getAsLong() : 0);
        if (!record.has("id")) record.addProperty("id", max + 1);
        array(table).add(record);
        return record;
    }

    public synchronized boolean remove(String table, JsonObject record) {
        return array(table).remove(record);
    }

    /** A single-object part of the state (settings such as the current month). */
    public synchronized JsonObject object(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    private JsonArray array(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }
}
