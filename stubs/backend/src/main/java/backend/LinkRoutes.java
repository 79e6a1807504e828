package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Payment links (payment buttons) of the token's CUIT: the brands with their payment methods, establishments and
 * installments; creating a link; the history, newest first, paged by page/size and filtered as the app sends it
 * (startDate = the date query "range,yyyy-MM-dd,yyyy-MM-dd", endDate = the establishment number); the refund of a paid
 * link (GET .../refund?operation_id=..., which marks it REFUNDED). Seed links keep "day_offset" (days from today).
 */
final class LinkRoutes {
    private static final String BASE = "api/bff-mobile-ecommerce/private/payment-button";
    private final Store store;
    private final AuthRoutes auth;

    LinkRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
        for (JsonObject link : store.find("payment_links", l -> l.has("day_offset"))) {
            long at = LocalDate.now().plusDays(link.remove("day_offset").getAsLong())
                    .atTime(10, 30).toInstant(ZoneOffset.UTC).toEpochMilli();
            link.addProperty("createdAt", String.valueOf(at));
            link.addProperty("updatedAt", String.valueOf(at));
        }
        // The app reads the transactions' dates as epoch milliseconds (DateUtils2.formatUtcEpoch).
        for (JsonObject link : store.find("payment_links", l -> l.has("transactionDetail"))) {
            for (JsonElement t : link.getAsJsonArray("transactionDetail")) {
                for (String key : new String[] {"paymentDate", "refundedDate", "rejectionDate"}) {
                    String date = Store.text(t.getAsJsonObject(), key);
                    if (date != null && date.contains("-")) t.getAsJsonObject().addProperty(key,
                            String.valueOf(LocalDate.parse(date).atTime(10, 30).toInstant(ZoneOffset.UTC).toEpochMilli()));
                }
            }
        }
    }

    void register(Router r) {
        r.add("GET", BASE + "/brands", this::brands);
        r.add("GET", BASE + "/refund", this::refund);
        r.add("GET", BASE, this::history);
        r.add("POST", BASE, this::create);
    }

    private String cuit(Router.Request req) {
        auth.user(req);
        return auth.cuit(req);
    }

    private Router.Response brands(Router.Request req) {
        String cuit = cuit(req);
        JsonArray out = new JsonArray();
        for (JsonObject b : store.find("link_brands", b -> cuit.equals(Store.text(b, "cuit")))) {
            JsonObject copy = b.deepCopy();
            copy.remove("cuit");
            out.add(copy);
        }
        return Router.json(out);
    }

    /** The establishment offers the brand, payment method and installments named in the body. */
    private JsonObject installment(String cuit, JsonObject body) {
        for (JsonObject b : store.find("link_brands", b -> cuit.equals(Store.text(b, "cuit")))) {
            for (JsonElement m : b.getAsJsonArray("payment_method")) {
                JsonObject method = m.getAsJsonObject();
                if (!Objects.equals(Store.text(method, "value"), Store.text(body, "paymentMethod"))) continue;
                for (JsonElement e : method.getAsJsonArray("establishments")) {
                    JsonObject est = e.getAsJsonObject();
                    if (!Objects.equals(Store.text(est, "establishment_number"), Store.text(body, "establishmentNumber"))) continue;
                    for (JsonElement i : est.getAsJsonArray("installments")) {
                        if (Objects.equals(Store.text(i.getAsJsonObject(), "value"), Store.text(body, "installments"))) {
                            JsonObject found = i.getAsJsonObject().deepCopy();
                            found.addProperty("brand", Store.text(b, "brand"));
                            return found;
                        }
                    }
                }
            }
        }
        return null;
    }

    private Router.Response create(Router.Request req) {
        String cuit = cuit(req);
        JsonObject body = req.json();
        double amount;
        try {
            amount = Double.parseDouble(Objects.requireNonNullElse(Store.text(body, "amount"), "0"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) throw new Router.HttpError(400, 400, "El monto debe ser mayor a cero");
        JsonObject installment = installment(cuit, body);
        if (installment == null) {
            throw new Router.HttpError(400, 400, "Medio de pago, establecimiento o cuotas no disponibles");
        }
        long id = store.nextId("payment_links", "operationId");
        String now = String.valueOf(Instant.now().toEpochMilli());
        JsonObject link = new JsonObject();
        link.addProperty("cuit", cuit);
        link.addProperty("operationId", String.valueOf(id));
        link.addProperty("amount", amount);
        link.addProperty("createdAt", now);
        link.addProperty("updatedAt", now);
        link.addProperty("customerEmail", "");
        link.addProperty("description", Store.text(body, "description"));
        link.addProperty("establishmentNumber", Store.text(body, "establishmentNumber"));
        link.addProperty("installmentsName", Store.text(installment, "name"));
        link.addProperty("paymentStatus", "PENDING");
        link.addProperty("paymentTypeEntityName", Store.text(installment, "brand"));
        link.add("transactionDetail", new JsonArray());
        link.addProperty("url", "https://pagos.example/link/" + id);
        store.insert("payment_links", link);
        JsonObject out = new JsonObject();
        out.addProperty("id_operation", String.valueOf(id));
        out.addProperty("url", Store.text(link, "url"));
        return Router.json(out);
    }

    private Router.Response history(Router.Request req) {
        String cuit = cuit(req);
        int page = parse(req.query("page"), 0), size = Math.max(1, parse(req.query("size"), 20));
        LocalDate from = null, to = null;
        String dates = req.query("startDate");
        if (dates != null && !dates.isBlank()) {
            List<String> parts = new ArrayList<>();
            for (String s : dates.split(",")) if (!s.isBlank() && !s.trim().equals("range")) parts.add(s.trim());
            if (!parts.isEmpty()) {
                from = LocalDate.parse(parts.get(0));
                to = LocalDate.parse(parts.get(parts.size() - 1));
            }
        }
        String establishment = req.query("endDate");
        final LocalDate f = from, t = to;
        List<JsonObject> found = store.find("payment_links", l -> {
            if (!cuit.equals(Store.text(l, "cuit"))) return false;
            if (establishment != null && !establishment.isBlank()
                    && !establishment.equals(Store.text(l, "establishmentNumber"))) return false;
            if (f == null) return true;
            LocalDate day = Instant.ofEpochMilli(Long.parseLong(Store.text(l, "createdAt"))).atZone(ZoneOffset.UTC).toLocalDate();
            return !day.isBefore(f) && !day.isAfter(t);
        });
        found.sort(Comparator.comparing((JsonObject l) -> Long.parseLong(Store.text(l, "createdAt"))).reversed());
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            JsonObject copy = found.get(i).deepCopy();
            copy.remove("cuit");
            content.add(copy);
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("number", page);
        out.addProperty("size", size);
        out.addProperty("totalElements", found.size());
        out.addProperty("totalPages", (found.size() + size - 1) / size);
        return Router.json(out);
    }

    /** Refunds an approved link of the CUIT: REFUNDED, with the refund date on its last transaction. */
    private Router.Response refund(Router.Request req) {
        String cuit = cuit(req);
        String id = req.query("operation_id");
        JsonObject link = store.first("payment_links",
                l -> cuit.equals(Store.text(l, "cuit")) && Objects.equals(Store.text(l, "operationId"), id));
        if (link == null) throw new Router.HttpError(404, 404, "Link de pago inexistente");
        if (!"APPROVED".equals(Store.text(link, "paymentStatus"))) {
            throw new Router.HttpError(409, 409, "Solo se puede devolver un link de pago aprobado");
        }
        String today = String.valueOf(Instant.now().toEpochMilli());
        synchronized (store) {
            link.addProperty("paymentStatus", "REFUNDED");
            link.addProperty("updatedAt", String.valueOf(Instant.now().toEpochMilli()));
            JsonArray details = link.getAsJsonArray("transactionDetail");
            JsonObject refund = details.size() > 0 ? details.get(0).getAsJsonObject().deepCopy() : new JsonObject();
            refund.addProperty("refundedDate", today);
            JsonArray updated = new JsonArray();
            updated.add(refund);
            updated.addAll(details);
            link.add("transactionDetail", updated);
        }
        JsonObject out = new JsonObject();
        out.addProperty("amount", link.get("amount").getAsDouble());
        out.addProperty("status", "REFUNDED");
        out.addProperty("refund_date", today);
        return Router.json(out);
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
