/*
 * Every handler resolves the caller's CUIT first and scopes its Store lookups to it, so another
 * CUIT's QR, intention or payment answers 404. The constructor turns each seed payment's day
 * offset into dates at 11:15 on that day, counted from today. It also sets the QR counter so that
 * newly created numbers keep rising past any deleted QR. Payment listings chain predicates, sort
 * newest first and are then cut into pages: onlineOrders counts pages from 0 and transactions from
 * 1.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * QR payments of the token's CUIT (app.qr.api.QrApiService): the static QRs grouped by branch (point of sale), each
 * with its account (CBU, 22 digits), rubric and establishments; creating, editing and deleting them (and whole
 * branches); the QR image (base64 PNG in "code"); payment intentions (amount + reference) and their cancellation; the
 * payments received, as online orders (GET .../intentions) and transactions (GET .../transactions, with the history
 * filters date/integratorName/terminalNumber/paymentMethodId/qr_id); refunding or cancelling a payment (PUT
 * .../{staticQrId}/intentions/{id}: a payment of today is cancelled, an older one refunded). Tests make a payment
 * arrive with the stand-in's own POST api/test/product-qr/{staticQrId}/payments. Seed payments keep "day_offset".
 */
final class QrRoutes {
    private static final String BASE = "api/bff-mobile-ecommerce/private/product-qr";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private final Store store;
    private final AuthRoutes auth;
    /** The number of the last QR created: a deleted QR's number (and id, with its payments) is never given again. */
    private long lastQrNumber;

    QrRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
        this.lastQrNumber = store.nextId("qr_codes", "number") - 1;
        for (JsonObject p : store.find("qr_payments", p -> p.has("day_offset"))) {
            LocalDateTime at = LocalDate.now().plusDays(p.remove("day_offset").getAsLong()).atTime(11, 15);
            p.addProperty("transaction_date", at.format(DATE_TIME));
            p.addProperty("created_at", at.format(DATE_TIME));
        }
    }

    void register(Router r) {
        r.add("GET", BASE + "/payment-options", this::paymentOptions);
        r.add("GET", BASE + "/banks", this::banks);
        r.add("GET", BASE + "/intentions", this::onlineOrders);
        r.add("GET", BASE + "/transactions", this::transactions);
        r.add("GET", BASE + "/transactions-filters", this::transactionFilters);
        r.add("DELETE", BASE + "/branches/{branch}", this::deleteBranch);
        r.add("GET", BASE, this::list);
        r.add("POST", BASE, this::create);
        r.add("POST", BASE + "/{staticQrId}/intentions", this::createIntention);
        r.add("DELETE", BASE + "/{staticQrId}/intentions/{id}", this::cancelIntention);
        r.add("PUT", BASE + "/{staticQrId}/intentions/{id}", this::refundOrCancel);
        r.add("GET", BASE + "/{staticQrId}", this::qr);
        r.add("PUT", BASE + "/{staticQrId}", this::edit);
        r.add("DELETE", BASE + "/{staticQrId}", this::delete);
        r.add("POST", "api/test/product-qr/{staticQrId}/payments", this::pay);
    }

    private String cuit(Router.Request req) {
        auth.user(req);
        return auth.cuit(req);
    }

    private List<JsonObject> qrs(String cuit) {
        return store.find("qr_codes", q -> cuit.equals(Store.text(q, "cuit")));
    }

    private JsonObject qrOf(String cuit, String staticQrId) {
        JsonObject qr = store.first("qr_codes", q -> cuit.equals(Store.text(q, "cuit"))
                && Objects.equals(Store.text(q, "static_qr_id"), staticQrId));
        if (qr == null) throw new Router.HttpError(404, 404, "QR inexistente: " + staticQrId);
        return qr;
    }

    private JsonObject ofCuit(String collection, String cuit) {
        JsonObject row = store.first(collection, o -> cuit.equals(Store.text(o, "cuit")));
        if (row == null) throw new Router.HttpError(403, 403, "El comercio no opera con QR");
        return row;
    }

    private Router.Response paymentOptions(Router.Request req) {
        JsonObject out = ofCuit("qr_payment_options", cuit(req)).deepCopy();
        out.remove("cuit");
        return Router.json(out);
    }

    private Router.Response banks(Router.Request req) {
        return Router.json(ofCuit("qr_banks", cuit(req)).get("banks"));
    }

    /** The checkout as the app lists it inside a point of sale. */
    private static JsonObject checkout(JsonObject qr) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"name", "qr_default", "static_qr_id", "code", "cbu", "bank_name", "integrator"}) {
            c.add(f, qr.get(f.equals("name") ? "checkout" : f));
        }
        return c;
    }

    private static JsonObject pointSale(String branch, List<JsonObject> qrs) {
        JsonObject ps = new JsonObject();
        ps.addProperty("branch", branch);
        JsonArray checkouts = new JsonArray();
        for (JsonObject q : qrs) if (branch.equals(Store.text(q, "branch"))) checkouts.add(checkout(q));
        ps.add("checkouts", checkouts);
        return ps;
    }

    private Router.Response list(Router.Request req) {
        List<JsonObject> qrs = qrs(cuit(req));
        Map<String, Boolean> branches = new LinkedHashMap<>();
        for (JsonObject q : qrs) branches.put(Store.text(q, "branch"), true);
        JsonArray pointSales = new JsonArray();
        for (String b : branches.keySet()) pointSales.add(pointSale(b, qrs));
        JsonObject out = new JsonObject();
        out.add("static_qr_id", qrs.isEmpty() ? null : qrs.get(0).get("static_qr_id"));
        out.add("code", null);
        out.add("point_sales", pointSales);
        return Router.json(out);
    }

    private static String checkCbu(String cbu) {
        if (cbu == null || !cbu.matches("\\d{22}")) throw new Router.HttpError(400, 400, "El CBU debe tener 22 dígitos");
        return cbu;
    }

    private static String required(JsonObject body, String field, String what) {
        String v = Store.text(body, field);
        if (v == null || v.isBlank()) throw new Router.HttpError(400, 400, "Falta " + what);
        return v.trim();
    }

    /** The bank of the CUIT's accounts that holds the CBU (or null). */
    private JsonObject bankOf(String cuit, String cbu) {
        JsonObject banks = store.first("qr_banks", o -> cuit.equals(Store.text(o, "cuit")));
        if (banks == null) return null;
        for (JsonElement b : banks.getAsJsonArray("banks")) {
            if (b.getAsJsonObject().getAsJsonArray("cbu_list").contains(new com.google.gson.JsonPrimitive(cbu))) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    private Router.Response create(Router.Request req) {
        String cuit = cuit(req);
        JsonObject body = req.json();
        String branch = required(body, "branch", "el punto de venta");
        String name = required(body, "checkout", "el nombre del QR");
        String cbu = checkCbu(Store.text(body, "cbu"));
        String rubric = required(body, "business_area", "el rubro");
        JsonArray establishments = body.has("establishments") && body.get("establishments").isJsonArray()
                ? body.getAsJsonArray("establishments") : new JsonArray();
        if (establishments.isEmpty()) throw new Router.HttpError(400, 400, "Elegí al menos un establecimiento");
        List<JsonObject> qrs = qrs(cuit);
        for (JsonObject q : qrs) {
            if (branch.equals(Store.text(q, "branch")) && name.equalsIgnoreCase(Store.text(q, "checkout"))) {
                throw new Router.HttpError(409, 409, "Ya existe un QR con ese nombre en el punto de venta");
            }
        }
        JsonObject bank = bankOf(cuit, cbu);
        lastQrNumber = Math.max(lastQrNumber + 1, store.nextId("qr_codes", "number"));
        String id = "QR-" + lastQrNumber;
        JsonObject qr = new JsonObject();
        qr.addProperty("number", lastQrNumber);
        qr.addProperty("static_qr_id", id);
        qr.addProperty("cuit", cuit);
        qr.addProperty("branch", branch);
        qr.addProperty("checkout", name);
        qr.addProperty("qr_default", qrs.isEmpty());
        qr.addProperty("code", id);
        qr.addProperty("cbu", cbu);
        qr.addProperty("bank_name", bank == null ? null : Store.text(bank, "bank_name"));
        qr.addProperty("integrator", "APP");
        qr.addProperty("business_area", rubric);
        qr.add("establishments", establishments);
        store.insert("qr_codes", qr);
        return Router.json(pointSale(branch, qrs(cuit)));
    }

    private Router.Response edit(Router.Request req) {
        String cuit = cuit(req);
        JsonObject qr = qrOf(cuit, req.param("staticQrId"));
        JsonObject body = req.json();
        String name = required(body, "checkout", "el nombre del QR");
        String cbu = checkCbu(Store.text(body, "cbu"));
        for (JsonObject q : qrs(cuit)) {
            if (q != qr && Objects.equals(Store.text(q, "branch"), Store.text(qr, "branch"))
                    && name.equalsIgnoreCase(Store.text(q, "checkout"))) {
                throw new Router.HttpError(409, 409, "Ya existe un QR con ese nombre en el punto de venta");
            }
        }
        JsonObject bank = bankOf(cuit, cbu);
        qr.addProperty("checkout", name);
        qr.addProperty("cbu", cbu);
        if (bank != null) qr.addProperty("bank_name", Store.text(bank, "bank_name"));
        return Router.json(new JsonObject());
    }

    private Router.Response delete(Router.Request req) {
        String cuit = cuit(req);
        String id = qrOf(cuit, req.param("staticQrId")).get("static_qr_id").getAsString();
        store.delete("qr_codes", q -> cuit.equals(Store.text(q, "cuit")) && id.equals(Store.text(q, "static_qr_id")));
        return Router.json(new JsonObject());
    }

    private Router.Response deleteBranch(Router.Request req) {
        String cuit = cuit(req);
        String branch = java.net.URLDecoder.decode(req.param("branch"), StandardCharsets.UTF_8);
        int removed = store.delete("qr_codes", q -> cuit.equals(Store.text(q, "cuit")) && branch.equals(Store.text(q, "branch")));
        if (removed == 0) throw new Router.HttpError(404, 404, "Punto de venta inexistente: " + branch);
        return Router.json(new JsonObject());
    }

    /** The QR with its image (a PNG drawn from its code, base64), account, establishments and plans. */
    private JsonObject qrData(JsonObject qr) {
        JsonObject out = new JsonObject();
        out.add("static_qr_id", qr.get("static_qr_id"));
        out.addProperty("code", image(Store.text(qr, "code")));
        out.add("checkout", qr.get("checkout"));
        out.add("bank_name", qr.get("bank_name"));
        out.add("cbu", qr.get("cbu"));
        JsonArray methods = new JsonArray();
        JsonArray plans = new JsonArray();
        Set<String> quantities = new java.util.LinkedHashSet<>();
        for (JsonElement e : qr.getAsJsonArray("establishments")) {
            JsonObject est = e.getAsJsonObject();
            for (JsonElement m : est.getAsJsonArray("payment_methods")) {
                JsonObject pm = new JsonObject();
                pm.add("payment_method_id", m.getAsJsonObject().get("payment_method_id"));
                pm.addProperty("brand_name", brandName(Store.text(m.getAsJsonObject(), "payment_method_id")));
                pm.add("establishment_id", est.get("establishment_id"));
                methods.add(pm);
                JsonArray inst = m.getAsJsonObject().getAsJsonArray("installments");
                if (inst == null) continue;
                for (JsonElement i : inst) {
                    if (quantities.add(Store.text(i.getAsJsonObject(), "quantity"))) plans.add(i.getAsJsonObject().deepCopy());
                }
            }
        }
        out.add("payment_methods", methods);
        out.add("government_plans", plans);
        JsonObject area = new JsonObject();
        area.add("business_area_code", qr.get("business_area"));
        area.addProperty("business_area_name", rubricName(Store.text(qr, "cuit"), Store.text(qr, "business_area")));
        out.add("business_area", area);
        return out;
    }

    private String rubricName(String cuit, String code) {
        JsonObject options = store.first("qr_payment_options", o -> cuit.equals(Store.text(o, "cuit")));
        if (options != null) {
            for (JsonElement a : options.getAsJsonArray("business_areas")) {
                if (Objects.equals(Store.text(a.getAsJsonObject(), "business_area_code"), code)) {
                    return Store.text(a.getAsJsonObject(), "business_area_name");
                }
            }
        }
        return code;
    }

    private String brandName(String paymentMethodId) {
        for (JsonElement f : store.all("qr_transaction_filters")) {
            for (JsonElement m : f.getAsJsonObject().getAsJsonArray("payment_methods")) {
                if (Objects.equals(Store.text(m.getAsJsonObject(), "payment_method_id"), paymentMethodId)) {
                    return Store.text(m.getAsJsonObject(), "brande_name");
                }
            }
        }
        return paymentMethodId;
    }

    private Router.Response qr(Router.Request req) {
        return Router.json(qrData(qrOf(cuit(req), req.param("staticQrId"))));
    }

    private Router.Response createIntention(Router.Request req) {
        String cuit = cuit(req);
        JsonObject qr = qrOf(cuit, req.param("staticQrId"));
        JsonObject body = req.json();
        double amount;
        try {
            amount = Double.parseDouble(Objects.requireNonNullElse(Store.text(body, "amount"), "0"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) throw new Router.HttpError(400, 400, "El monto debe ser mayor a cero");
        long id = store.nextId("qr_intentions", "id");
        JsonObject intention = new JsonObject();
        intention.addProperty("id", String.valueOf(id));
        intention.addProperty("intention_id", "INT-" + id);
        intention.addProperty("static_qr_id", Store.text(qr, "static_qr_id"));
        intention.addProperty("cuit", cuit);
        intention.addProperty("intention_date_time", LocalDateTime.now().format(DATE_TIME));
        intention.addProperty("amount", String.format(java.util.Locale.ROOT, "%.2f", amount));
        intention.addProperty("currency", "ARS");
        intention.addProperty("reference", Store.text(body, "reference"));
        intention.addProperty("status", "AWAITING_PAYMENT");
        store.insert("qr_intentions", intention);
        JsonObject out = intention.deepCopy();
        out.remove("static_qr_id");
        out.remove("reference");
        out.remove("status");
        JsonObject image = qrData(qr);
        image.addProperty("code", image("INT-" + id + "|" + Store.text(qr, "code") + "|" + intention.get("amount").getAsString()));
        out.add("qr", image);
        return Router.json(out);
    }

    private JsonObject intentionOf(String cuit, String staticQrId, String id) {
        JsonObject i = store.first("qr_intentions", o -> cuit.equals(Store.text(o, "cuit"))
                && Objects.equals(Store.text(o, "static_qr_id"), staticQrId) && Objects.equals(Store.text(o, "id"), id));
        if (i == null) throw new Router.HttpError(404, 404, "Intención de pago inexistente: " + id);
        return i;
    }

    private Router.Response cancelIntention(Router.Request req) {
        String cuit = cuit(req);
        JsonObject intention = intentionOf(cuit, req.param("staticQrId"), req.param("id"));
        if (!"AWAITING_PAYMENT".equals(Store.text(intention, "status"))) {
            throw new Router.HttpError(409, 409, "La intención de pago ya no se puede cancelar");
        }
        intention.addProperty("status", "CANCELED");
        return Router.json(new JsonObject());
    }

    /** Stand-in only: a payment arrives on the QR (paying its waiting intention when "intention_id" is given). */
    private Router.Response pay(Router.Request req) {
        String cuit = cuit(req);
        JsonObject qr = qrOf(cuit, req.param("staticQrId"));
        JsonObject body = req.json();
        String intentionId = Store.text(body, "intention_id");
        JsonObject intention = intentionId == null ? null : intentionOf(cuit, Store.text(qr, "static_qr_id"), intentionId);
        double amount = intention != null ? intention.get("amount").getAsDouble()
                : Double.parseDouble(Objects.requireNonNullElse(Store.text(body, "amount"), "0"));
        if (amount <= 0) throw new Router.HttpError(400, 400, "El monto debe ser mayor a cero");
        if (intention != null) intention.addProperty("status", "APPROVED");
        String method = Objects.requireNonNullElse(Store.text(body, "payment_method_id"), "1");
        String establishment = null;
        for (JsonElement e : qr.getAsJsonArray("establishments")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("payment_methods")) {
                if (method.equals(Store.text(m.getAsJsonObject(), "payment_method_id"))) {
                    establishment = Store.text(e.getAsJsonObject(), "establishment_id");
                }
            }
        }
        long id = store.nextId("qr_payments", "id");
        String now = LocalDateTime.now().format(DATE_TIME);
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("cuit", cuit);
        p.add("qr_id", qr.get("static_qr_id"));
        p.addProperty("intention_id", intention == null ? null : Store.text(intention, "intention_id"));
        p.addProperty("transaction_id", "TX-" + id);
        p.addProperty("transaction_date", now);
        p.addProperty("created_at", now);
        p.add("branch", qr.get("branch"));
        p.add("checkout", qr.get("checkout"));
        p.addProperty("establishment_number", establishment);
        p.addProperty("payment_method_id", Integer.parseInt(method));
        p.add("integrator", qr.get("integrator"));
        p.add("cbu", qr.get("cbu"));
        p.addProperty("amount", amount);
        p.addProperty("installments", 1);
        p.addProperty("concept", intention == null ? Store.text(body, "concept") : Store.text(intention, "reference"));
        p.addProperty("status", "APPROVED");
        p.addProperty("refundable", true);
        p.addProperty("card_number", "4509 **** **** 0001");
        p.addProperty("bin", "450995");
        store.insert("qr_payments", p);
        return Router.json(201, p);
    }

    private List<JsonObject> payments(String cuit, Predicate<JsonObject> filter) {
        List<JsonObject> out = store.find("qr_payments", p -> cuit.equals(Store.text(p, "cuit")) && filter.test(p));
        out.sort(Comparator.comparing((JsonObject p) -> Store.text(p, "transaction_date")).reversed()
                .thenComparing(p -> -p.get("id").getAsLong()));
        return out;
    }

    /** "equals,yyyy-MM-dd" or "range,yyyy-MM-dd,yyyy-MM-dd" (the app's date filter), inclusive. */
    private static Predicate<JsonObject> dateFilter(String query) {
        if (query == null || query.isBlank()) return p -> true;
        String[] parts = query.split(",");
        LocalDate from = LocalDate.parse(parts[1]);
        LocalDate to = parts.length > 2 ? LocalDate.parse(parts[2]) : from;
        return p -> {
            LocalDate day = LocalDate.parse(Store.text(p, "transaction_date").substring(0, 10));
            return !day.isBefore(from) && !day.isAfter(to);
        };
    }

    /** The value is one of the comma-separated choices (a missing query lets everything through). */
    private static Predicate<JsonObject> oneOf(String query, String field) {
        if (query == null || query.isBlank()) return p -> true;
        List<String> choices = new ArrayList<>();
        for (String c : query.split(",")) choices.add(c.trim());
        return p -> choices.contains(Store.text(p, field));
    }

    private static JsonObject page(List<JsonObject> all, int page, int size, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) content.add(shape.apply(all.get(i)));
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("number", page);
        out.addProperty("size", size);
        out.addProperty("totalElements", all.size());
        out.addProperty("totalPages", (all.size() + size - 1) / size);
        return out;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Online orders: the payments of intentions, page 0-based; modality = the static QR id. */
    private Router.Response onlineOrders(Router.Request req) {
        String cuit = cuit(req);
        Predicate<JsonObject> filter = ((Predicate<JsonObject>) p -> Store.text(p, "intention_id") != null)
                .and(dateFilter(req.query("date")))
                .and(oneOf(req.query("establishment_number"), "establishment_number"))
                .and(oneOf(req.query("modality"), "qr_id"));
        int size = number(req.query("size"), 20);
        return Router.json(page(payments(cuit, filter), Math.max(0, number(req.query("page"), 0)), size <= 0 ? 20 : size, p -> {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "qr_id", "intention_id", "created_at", "payment_method_id", "cbu", "refundable",
                    "establishment_number", "amount", "card_number", "status", "bin", "installments", "concept", "transaction_date"}) {
                o.add(f, p.get(f));
            }
            if (o.get("payment_method_id") != null) o.addProperty("payment_method_id", Store.text(p, "payment_method_id"));
            if (o.get("installments") != null) o.addProperty("installments", Store.text(p, "installments"));
            o.add("payment_type_name", p.get("payment_type_name"));
            o.add("original_checkout_name", p.get("checkout"));
            o.add("original_branch", p.get("branch"));
            // The app reads an order's dates as epoch milliseconds (UTC), as the real service sends them.
            for (String f : new String[]{"created_at", "transaction_date"}) {
                o.addProperty(f, String.valueOf(LocalDateTime.parse(Store.text(p, f), DATE_TIME).toInstant(java.time.ZoneOffset.UTC).toEpochMilli()));
            }
            return o;
        }));
    }

    /** QR transactions, page 1-based (the app's first page is 1), with the history filters. */
    private Router.Response transactions(Router.Request req) {
        String cuit = cuit(req);
        Predicate<JsonObject> filter = dateFilter(req.query("date"))
                .and(oneOf(req.query("integratorName"), "integrator"))
                .and(oneOf(req.query("terminalNumber"), "terminal_number"))
                .and(oneOf(req.query("paymentMethodId"), "payment_method_id"))
                .and(oneOf(req.query("qr_id"), "qr_id"));
        int size = number(req.query("size"), 20);
        int page = Math.max(1, number(req.query("page"), 1)) - 1;
        JsonObject out = page(payments(cuit, filter), page, size <= 0 ? 20 : size, p -> {
            JsonObject t = new JsonObject();
            for (String f : new String[]{"id", "qr_id", "intention_id", "transaction_id", "transaction_date", "branch", "checkout",
                    "establishment_number", "payment_method_id", "integrator", "cbu", "amount", "installments", "status", "refundable"}) {
                t.add(f, p.get(f));
            }
            JsonObject card = new JsonObject();
            // The app reads a transaction's date as epoch milliseconds (UTC), as the real service sends it.
            t.addProperty("transaction_date", String.valueOf(LocalDateTime.parse(Store.text(p, "transaction_date"), DATE_TIME)
                    .toInstant(java.time.ZoneOffset.UTC).toEpochMilli()));
            card.add("full_card", p.get("card_number"));
            card.add("bin", p.get("bin"));
            t.add("card", card);
            JsonObject terminal = new JsonObject();
            terminal.add("terminal_number", p.get("terminal_number"));
            t.add("terminal", terminal);
            return t;
        });
        out.addProperty("number", page + 1);
        return Router.json(out);
    }

    private Router.Response transactionFilters(Router.Request req) {
        JsonObject out = ofCuit("qr_transaction_filters", cuit(req)).deepCopy();
        out.remove("cuit");
        return Router.json(out);
    }

    /** Cancels (paid today, not settled yet) or refunds (older) the payment {id} of the QR. */
    private Router.Response refundOrCancel(Router.Request req) {
        String cuit = cuit(req);
        String staticQrId = req.param("staticQrId"), id = req.param("id");
        JsonObject p = store.first("qr_payments", o -> cuit.equals(Store.text(o, "cuit"))
                && Objects.equals(Store.text(o, "qr_id"), staticQrId) && Objects.equals(Store.text(o, "id"), id));
        if (p == null) throw new Router.HttpError(404, 404, "Pago inexistente: " + id);
        if (!"APPROVED".equals(Store.text(p, "status")) || !p.get("refundable").getAsBoolean()) {
            throw new Router.HttpError(409, 409, "El pago ya no admite devolución ni anulación");
        }
        boolean today = Store.text(p, "transaction_date").startsWith(LocalDate.now().toString());
        p.addProperty("status", today ? "CANCELED" : "REFUNDED");
        p.addProperty("refundable", false);
        JsonObject out = new JsonObject();
        out.addProperty("intention_id", Objects.requireNonNullElse(Store.text(p, "intention_id"), Store.text(p, "transaction_id")));
        out.addProperty("cuit", cuit);
        out.addProperty("intention_date_time", LocalDateTime.now().format(DATE_TIME));
        out.add("amount", p.get("amount"));
        out.addProperty("currency", "ARS");
        return Router.json(out);
    }

    /** A 25x25 black-and-white PNG drawn from the text's hash (with the three corner squares), base64-encoded. */
    static String image(String text) {
        try {
            // The picture only sets pixels from the SHA-256 bits of the text around three corner
            // squares. Unlike a real QR code, it carries no data a scanner can read back.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            int n = 25, scale = 8;
            BufferedImage img = new BufferedImage(n * scale, n * scale, BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < n; y++) {
                for (int x = 0; x < n; x++) {
                    int bit = y * n + x;
                    boolean dark = corner(x, y, n) != null ? corner(x, y, n)
                            : ((hash[(bit / 8) % hash.length] >> (bit % 8)) & 1) == 1;
                    int rgb = dark ? 0x000000 : 0xFFFFFF;
                    for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) img.setRGB(x * scale + dx, y * scale + dy, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Boolean corner(int x, int y, int n) {
        int[][] origins = {{0, 0}, {n - 7, 0}, {0, n - 7}};
        for (int[] o : origins) {
            int cx = x - o[0], cy = y - o[1];
            if (cx >= 0 && cx < 7 && cy >= 0 && cy < 7) {
                boolean ring = cx == 0 || cy == 0 || cx == 6 || cy == 6;
                boolean core = cx >= 2 && cx <= 4 && cy >= 2 && cy <= 4;
                return ring || core;
            }
        }
        return null;
    }
}
