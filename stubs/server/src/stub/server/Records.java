/*
 * Stub server: what the Api classes share about the records: their time format, days kept as
 * offsets from today, months, pages, sums of amounts, and an agent's allies (users it invited) and
 * team.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class Records {
    /** The time format of the records' createAt and of the times the app is sent. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Records() {
    }

    /** The day a record's offset field ("daysAgo", "activateDaysAgo", ...) names, or null. */
    static LocalDate day(JsonObject row, String daysAgo) {
        JsonElement n = row.get(daysAgo);
        return n == null || n.isJsonNull() ? null : LocalDate.now().minusDays(n.getAsLong());
    }

    /** The day a user joined: so many days ago when seeded so, else its createAt. */
    static LocalDate joined(JsonObject user) {
        LocalDate day = day(user, "daysAgo");
        String createAt = Json.str(user, "createAt");
        return day != null ? day : createAt == null ? LocalDate.MIN : LocalDate.parse(createAt.substring(0, 10));
    }

    static Predicate<LocalDate> in(YearMonth month) {
        return d -> d != null && YearMonth.from(d).equals(month);
    }

    static Predicate<LocalDate> thisMonth() {
        return in(YearMonth.now());
    }

    /** The months asked for: page 0 is this month and the size - 1 before it. */
    static List<YearMonth> months(Exchange ex) {
        int size = Math.max(1, ex.intParam("size", 12));
        int from = Math.max(0, ex.intParam("page", 0)) * size;
        List<YearMonth> months = new ArrayList<>();
        for (int i = from; i < from + size; i++) months.add(YearMonth.now().minusMonths(i));
        return months;
    }

    /** The page the call asks for (page from 0; size, or the given size). */
    static <T> List<T> page(Exchange ex, List<T> rows, int defaultSize) {
        int size = Math.max(1, ex.intParam("size", defaultSize));
        int from = Math.max(0, ex.intParam("page", 0)) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A number field as a decimal (0 when absent). */
    static BigDecimal decimal(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(v.getAsString());
    }

    static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) total = total.add(decimal(row, field));
        return total;
    }

    /** A parameter's text, trimmed, or null when blank. */
    static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    /** The ids of the users the agent invited. */
    static Set<String> allies(State state, String id) {
        Set<String> ids = new HashSet<>();
        for (JsonObject u : state.rows("users", u -> id.equals(Json.str(u, "inviterId")))) ids.add(Json.str(u, "id"));
        return ids;
    }

    /** The agent and its allies. */
    static Set<String> team(State state, String id) {
        Set<String> ids = allies(state, id);
        ids.add(id);
        return ids;
    }

    /** The day a device was activated, or null. */
    static LocalDate activeOn(JsonObject device) {
        JsonElement activated = device.get("activated");
        return activated != null && !activated.isJsonNull() && activated.getAsBoolean() ? day(device, "activateDaysAgo") : null;
    }

    /** The day a merchant's first device was activated, or null. */
    static LocalDate activatedOn(State state, JsonObject merchant) {
        LocalDate first = null;
        for (JsonObject d : state.rows("devices", d -> Json.str(merchant, "id").equals(Json.str(d, "merchantId")))) {
            LocalDate on = activeOn(d);
            if (on != null && (first == null || on.isBefore(first))) first = on;
        }
        return first;
    }
}
