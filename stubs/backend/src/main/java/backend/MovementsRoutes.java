package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The movements tab and the chargebacks, from seed-movements.json:
 * "unified_movements" (presented movements, one a row with day_offset from today), "live_movements"
 * (online sales of the last hours, minutes_ago) and "chargebacks" (day_offset). Everything is limited to the
 * establishments of the token's CUIT and, when asked, to an establishmentId list ("in,1001,1002"). Dates go out as
 * epoch-millisecond strings, newest first. The presented movements filter by presentationDate
 * ("range,yyyy-MM-dd,yyyy-MM-dd"), transactionAmount ("equals,x" or "range,a,b" with b empty for no top),
 * movementType ("in,TRANSACTION,RETURN,...") and qr ("equals,true|false"), amounts compared without sign; their page is
 * {content, number, size, totalElements, totalPages}, the others' {content, number, size, total_elements, total_pages}.
 */
final class MovementsRoutes {
    private static final String TX = "api/bff-mobile-transaction/private/";
    private final Store store;
    private final AuthRoutes auth;

    MovementsRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
    }

    void register(Router r) {
        r.add("GET", TX + "movements", this::presented);
        r.add("GET", TX + "transactions/live", this::live);
        r.add("GET", TX + "transactions/live/ticket", this::ticket);
        r.add("GET", "api/bff-mobile-v2/private/chargeback", this::chargebacks);
    }

    // ── helpers ─────────────────────────────────────────────────────────────────

    private static long dayMillis(JsonObject o) {
        return LocalDate.now().plusDays(o.get("day_offset").getAsLong()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private static long minuteMillis(JsonObject o) {
        return Instant.now().minus(o.get("minutes_ago").getAsLong(), ChronoUnit.MINUTES).toEpochMilli();
    }

    /** The values after the operator of a filter such as "range,a,b" or "in,a,b". */
    private static List<String> values(String filter) {
        List<String> out = new ArrayList<>(Arrays.asList(filter.split(",", -1)));
        out.remove(0);
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static int number(Router.Request req, String name, int fallback) {
        String v = req.query(name);
        if (blank(v)) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, 400, "Parámetro inválido: " + name);
        }
    }

    private static double amount(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, 400, "Monto inválido: " + v);
        }
    }

    /** The establishments of the CUIT asked for (or all of the token's CUIT). */
    private Set<String> establishments(Router.Request req, String cuit) {
        Set<String> own = new HashSet<>();
        for (JsonObject e : store.find("establishments", e -> cuit.equals(Store.text(e, "cuit")))) {
            own.add(Store.text(e, "establishment_id"));
        }
        String asked = req.query("establishmentId");
        if (blank(asked)) return own;
        Set<String> out = new HashSet<>(Arrays.asList(asked.replace(" ", "").split(",")));
        out.remove("in");
        out.retainAll(own);
        return out;
    }

    private Set<String> establishments(Router.Request req) {
        auth.user(req);
        return establishments(req, auth.cuit(req));
    }

    private JsonObject establishment(String id) {
        return store.first("establishments", e -> id.equals(Store.text(e, "establishment_id")));
    }

    private static JsonObject page(List<JsonObject> all, int page, int size, boolean camel) {
        if (size <= 0 || page < 0) throw new Router.HttpError(400, 400, "Página inválida");
        JsonArray content = new JsonArray();
        int from = Math.min(page * size, all.size()), to = Math.min(from + size, all.size());
        for (JsonObject o : all.subList(from, to)) content.add(o);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("number", page);
        out.addProperty("size", size);
        out.addProperty(camel ? "totalElements" : "total_elements", all.size());
        out.addProperty(camel ? "totalPages" : "total_pages", (all.size() + size - 1) / size);
        return out;
    }

    // ── presented (unified) movements ───────────────────────────────────────────

    private Router.Response presented(Router.Request req) {
        Set<String> ids = establishments(req);
        List<JsonObject> rows = store.find("unified_movements", m -> ids.contains(Store.text(m, "establishment_id")));
        String date = req.query("presentationDate");
        if (!blank(date)) {
            List<String> v = values(date);
            if (v.size() < 2) throw new Router.HttpError(400, 400, "Rango de fechas inválido");
            long from = LocalDate.parse(v.get(0).trim()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            long to = LocalDate.parse(v.get(1).trim()).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            rows.removeIf(m -> dayMillis(m) < from || dayMillis(m) >= to);
        }
        String amount = req.query("transactionAmount");
        if (!blank(amount)) {
            List<String> v = values(amount);
            double low = amount(v.get(0));
            if (amount.startsWith("equals")) {
                rows.removeIf(m -> Math.abs(m.get("transaction_amount").getAsDouble()) != low);
            } else {
                Double high = v.size() > 1 && !v.get(1).isBlank() ? amount(v.get(1)) : null;
                rows.removeIf(m -> {
                    double a = Math.abs(m.get("transaction_amount").getAsDouble());
                    return a < low || (high != null && a > high);
                });
            }
        }
        String type = req.query("movementType");
        if (!blank(type)) {
            Set<String> types = new HashSet<>(values(type));
            rows.removeIf(m -> !types.contains(Store.text(m, "movement_type")));
        }
        String qr = req.query("qr");
        if (!blank(qr)) {
            boolean wanted = Boolean.parseBoolean(values(qr).get(0).trim());
            rows.removeIf(m -> m.get("qr").getAsBoolean() != wanted);
        }
        rows.sort(Comparator.comparingLong(MovementsRoutes::dayMillis).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) out.add(presentedJson(m));
        return Router.json(page(out, number(req, "page", 0), number(req, "size", 20), true));
    }

    private JsonObject presentedJson(JsonObject m) {
        JsonObject o = m.deepCopy();
        String id = Store.text(m, "establishment_id");
        JsonObject e = establishment(id);
        JsonObject est = new JsonObject();
        est.addProperty("id", id);
        est.addProperty("cuit", Store.text(e, "cuit"));
        est.addProperty("brand", Store.text(e, "brand"));
        est.addProperty("fantasy_name", Store.text(e, "fantasy_name"));
        o.add("establishment", est);
        String day = String.valueOf(dayMillis(m));
        o.addProperty("presentation_date", day);
        o.addProperty("transaction_date", day);
        o.addProperty("purchase_date", day);
        o.addProperty("payment_date", String.valueOf(dayMillis(m) + 2 * 86_400_000L));
        o.remove("day_offset");
        o.remove("establishment_id");
        return o;
    }

    // ── online (live) movements and their ticket ────────────────────────────────

    /** The token's CUIT, or one of the user's CUITs when establishmentCuit asks for it ("equals,<cuit>"). */
    private String liveCuit(Router.Request req) {
        JsonObject user = auth.user(req);
        String cuit = auth.cuit(req);
        String asked = req.query("establishmentCuit");
        if (!blank(asked) && user.has("cuits")) {
            String c = values(asked).isEmpty() ? "" : values(asked).get(0).trim();
            for (var e : user.getAsJsonArray("cuits")) if (e.getAsString().equals(c)) return c;
        }
        return cuit;
    }

    private Router.Response live(Router.Request req) {
        Set<String> ids = establishments(req, liveCuit(req));
        List<JsonObject> rows = store.find("live_movements", m -> ids.contains(Store.text(m, "establishment_id")));
        rows.sort(Comparator.comparingLong(MovementsRoutes::minuteMillis).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) out.add(liveJson(m));
        return Router.json(page(out, number(req, "page", 0), number(req, "size", 20), false));
    }

    private JsonObject liveJson(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.add("establishment", establishment(Store.text(m, "establishment_id")).deepCopy());
        long at = minuteMillis(m);
        for (String f : new String[]{"transaction_date", "presentation_date", "payment_date", "confirmation_date", "start_date"}) {
            o.addProperty(f, String.valueOf(at));
        }
        o.addProperty("finish_date", String.valueOf(at + 60_000L));
        o.remove("minutes_ago");
        o.remove("establishment_id");
        return o;
    }

    /** The ticket of an online sale, found by terminal and merchant among the token CUIT's sales. */
    private Router.Response ticket(Router.Request req) {
        Set<String> ids = establishments(req, liveCuit(req));
        String terminal = req.query("terminal"), merchant = req.query("merchant");
        if (blank(terminal) || blank(merchant)) throw new Router.HttpError(400, 400, "Faltan la terminal o el comercio");
        JsonObject m = store.first("live_movements", x -> ids.contains(Store.text(x, "establishment_id"))
                && terminal.equals(Store.text(x, "terminal_number")) && merchant.equals(Store.text(x, "merchant")));
        if (m == null) throw new Router.HttpError(404, 404, "No se encontró el comprobante");
        List<String> lines = new ArrayList<>();
        lines.add("Comprobante de venta" + ("true".equals(req.query("duplicated")) ? " (duplicado)" : ""));
        lines.add("Comercio " + merchant + "  Terminal " + terminal + "  Ticket " + Store.text(m, "ticket_number"));
        lines.add("Tarjeta **** " + Store.text(m, "card_number").substring(Store.text(m, "card_number").length() - 4)
                + "  Autorizacion " + Store.text(m, "authorization_number"));
        lines.add(String.format(Locale.ROOT, "Importe %.2f  Estado %s", m.get("transaction_amount").getAsDouble(),
                Store.text(m, "payment_status")));
        return Router.bytes(BalanceRoutes.textPdf(lines), "application/pdf", "comprobante_" + Store.text(m, "transaction_id") + ".pdf");
    }

    // ── chargebacks ─────────────────────────────────────────────────────────────

    private Router.Response chargebacks(Router.Request req) {
        Set<String> ids = establishments(req);
        List<JsonObject> rows = store.find("chargebacks", c -> ids.contains(Store.text(c, "establishment_id")));
        rows.sort(Comparator.comparingLong(MovementsRoutes::dayMillis).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            JsonObject o = c.deepCopy();
            o.addProperty("movement_date", String.valueOf(dayMillis(c)));
            o.addProperty("creation_date", String.valueOf(dayMillis(c)));
            o.addProperty("debit_date", String.valueOf(dayMillis(c) + 3 * 86_400_000L));
            o.remove("day_offset");
            out.add(o);
        }
        return Router.json(page(out, number(req, "page", 0), number(req, "size", 20), false));
    }
}
