package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * The home (dashboard): holidays, future payments (last/next liquidation and projection), last liquidations,
 * financial services, last movements, carousel images and notifications. Seed dates are kept as "day_offset"
 * (days from today), so the data always sits around the day the stand-in runs. Everything is limited to the
 * establishments of the token's CUIT, and to the requested establishmentId list when given (the app's EstablishmentQuery:
 * "in,1001,1002").
 */
final class HomeRoutes {
    private static final String V2 = "api/bff-mobile-v2/";
    private static final String DASHBOARD = "api/bff-dashboard-mobile/private/";
    private static final String[] AMOUNTS = {"grossPayment", "netPayment", "fee", "taxes", "adjustmentAmount",
            "chargebackAmount", "rejectionAmount", "returnAmount", "serviceCost"};
    private final Store store;
    private final AuthRoutes auth;

    HomeRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
    }

    void register(Router r) {
        r.add("GET", "api/bff-dashboard/private/holidays", this::holidays);
        r.add("GET", V2 + "private/future-payments", this::futurePayments);
        r.add("GET", DASHBOARD + "last-welmenia", this::lastWelmenia);
        r.add("GET", DASHBOARD + "financial-services", req -> {
            auth.user(req);
            return Router.json(store.all("financial_services"));
        });
        r.add("GET", DASHBOARD + "last-movements", this::lastMovements);
        r.add("GET", DASHBOARD + "carousel-images", req -> {
            auth.user(req);
            return Router.json(store.all("carousel_images"));
        });
        r.add("GET", V2 + "private/notifications", this::notifications);
        r.add("POST", V2 + "private/notifications/read", this::readNotifications);
    }

    private static LocalDate day(JsonObject o) {
        return LocalDate.now().plusDays(o.get("day_offset").getAsLong());
    }

    /** The establishments asked for (or all), among those of the token's CUIT. */
    private Set<String> establishments(Router.Request req) {
        auth.user(req);
        String cuit = auth.cuit(req);
        Set<String> own = new HashSet<>();
        for (JsonObject e : store.find("establishments", e -> cuit.equals(Store.text(e, "cuit")))) {
            own.add(Store.text(e, "establishment_id"));
        }
        String asked = req.query("establishmentId");
        if (asked == null || asked.isBlank()) return own;
        Set<String> out = new HashSet<>(Arrays.asList(asked.replace(" ", "").split(",")));
        out.remove("in");
        out.retainAll(own);
        return out;
    }

    private Router.Response holidays(Router.Request req) {
        auth.user(req);
        JsonArray days = new JsonArray();
        for (JsonObject h : store.find("holidays", h -> true)) days.add(day(h).toString());
        JsonObject out = new JsonObject();
        out.add("holidays", days);
        return Router.json(out);
    }

    /** The payments of the chosen establishments summed by day (ascending), as DashboardModel objects (date: epoch ms as text). */
    private TreeMap<LocalDate, JsonObject> paymentsByDay(Set<String> ids) {
        TreeMap<LocalDate, JsonObject> byDay = new TreeMap<>();
        for (JsonObject p : store.find("payments", p -> ids.contains(Store.text(p, "establishment_id")))) {
            LocalDate d = day(p);
            JsonObject sum = byDay.computeIfAbsent(d, k -> {
                JsonObject m = new JsonObject();
                m.addProperty("date", String.valueOf(k.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()));
                for (String a : AMOUNTS) m.addProperty(a, 0.0);
                return m;
            });
            for (String a : AMOUNTS) {
                if (p.has(a)) sum.addProperty(a, sum.get(a).getAsDouble() + p.get(a).getAsDouble());
            }
            sum.addProperty("status", d.isAfter(LocalDate.now()) ? "PENDING" : "PAID");
        }
        return byDay;
    }

    /** {lastPayment, nextPayment, projection}; `date` is "range, from, to" (or one day) and bounds the projection. */
    private Router.Response futurePayments(Router.Request req) {
        TreeMap<LocalDate, JsonObject> byDay = paymentsByDay(establishments(req));
        LocalDate today = LocalDate.now();
        LocalDate from = today.plusDays(1), to = LocalDate.MAX;
        String date = req.query("date");
        if (date != null && !date.isBlank()) {
            List<String> parts = new ArrayList<>();
            for (String s : date.split(",")) if (!s.isBlank() && !s.trim().equals("range")) parts.add(s.trim());
            if (!parts.isEmpty()) {
                LocalDate a = LocalDate.parse(parts.get(0)), b = LocalDate.parse(parts.get(parts.size() - 1));
                from = a.isAfter(from) ? a : from;
                to = b;
            }
        }
        Map.Entry<LocalDate, JsonObject> last = byDay.floorEntry(today);
        Map.Entry<LocalDate, JsonObject> next = byDay.higherEntry(today);
        JsonArray projection = new JsonArray();
        for (JsonObject p : byDay.subMap(from, true, to, true).values()) projection.add(p);
        JsonObject out = new JsonObject();
        out.add("lastPayment", last == null ? null : last.getValue());
        out.add("nextPayment", next == null ? null : next.getValue());
        out.add("projection", projection);
        return Router.json(out);
    }

    /** {type, data:[{date (epoch ms), total_gross, total_gross_debit}]}: paid days ("daily") or months ("monthly"). */
    private Router.Response lastWelmenia(Router.Request req) {
        String type = req.query("type") == null ? "daily" : req.query("type");
        boolean monthly = type.equalsIgnoreCase("monthly");
        Map<LocalDate, double[]> sums = new TreeMap<>();
        for (Map.Entry<LocalDate, JsonObject> e : paymentsByDay(establishments(req)).headMap(LocalDate.now(), true).entrySet()) {
            LocalDate key = monthly ? e.getKey().withDayOfMonth(1) : e.getKey();
            double[] s = sums.computeIfAbsent(key, k -> new double[2]);
            s[0] += e.getValue().get("grossPayment").getAsDouble();
            s[1] += e.getValue().get("chargebackAmount").getAsDouble() + e.getValue().get("rejectionAmount").getAsDouble();
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<LocalDate, double[]> e : sums.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("date", e.getKey().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            item.addProperty("total_gross", e.getValue()[0]);
            item.addProperty("total_gross_debit", e.getValue()[1]);
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.add("data", data);
        return Router.json(out);
    }

    /** The newest movements first; QR movements only when qualificationQr is true. */
    private Router.Response lastMovements(Router.Request req) {
        Set<String> ids = establishments(req);
        boolean qr = Boolean.parseBoolean(req.query("qualificationQr"));
        List<JsonObject> rows = store.find("movements", m -> ids.contains(Store.text(m, "establishment_id"))
                && (qr || !"QR".equals(Store.text(m, "channel"))));
        rows.sort((a, b) -> Long.compare(b.get("day_offset").getAsLong(), a.get("day_offset").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject m : rows) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"amount", "channel", "installment", "payment_method", "status"}) item.add(f, m.get(f));
            item.addProperty("date", day(m).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            out.add(item);
        }
        return Router.json(out);
    }

    /** The user's notifications grouped by day, newest day first. */
    private Router.Response notifications(Router.Request req) {
        String userId = Store.text(auth.user(req), "user_id");
        List<JsonObject> rows = store.find("notifications", n -> userId.equals(Store.text(n, "user_id")));
        rows.sort((a, b) -> Long.compare(b.get("day_offset").getAsLong(), a.get("day_offset").getAsLong()));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject n : rows) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"notification_id", "message", "title", "url", "type_id", "type_description", "read"}) {
                item.add(f, n.get(f));
            }
            // The app reads both dates as epoch milliseconds (as text).
            String millis = String.valueOf(day(n).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            item.addProperty("notification_date", millis);
            groups.computeIfAbsent(millis, k -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        groups.forEach((date, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("date", date);
            g.add("notifications", list);
            data.add(g);
        });
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Router.json(out);
    }

    /** Marks the given [{notificationId}] of the user as read; 404 for an id that is not the user's. */
    private Router.Response readNotifications(Router.Request req) {
        String userId = Store.text(auth.user(req), "user_id");
        JsonElement body = JsonParser.parseString(req.body == null || req.body.isBlank() ? "[]" : req.body);
        for (JsonElement e : body.getAsJsonArray()) {
            String id = Store.text(e.getAsJsonObject(), "notificationId");
            JsonObject n = store.first("notifications", x -> userId.equals(Store.text(x, "user_id"))
                    && Objects.equals(Store.text(x, "notification_id"), id));
            if (n == null) throw new Router.HttpError(404, 404, "Notificación " + id);
            n.addProperty("read", true);
        }
        return Router.json(new JsonObject());
    }
}
