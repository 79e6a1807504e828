package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Objects;

/**
 * Early payment of liquidations (ZenroVio): the establishments of the token's CUIT with their offer and request state,
 * and the request itself. The offer is worked out from this feature's seed liquidations ("early_liquidations", dated
 * by "day_offset"): an establishment with liquidations still to be paid can ask for them early (status ACTIVE).
 * A request (PUT, a list of {establishment_id, subscribed}) is recorded in "early_requests": a requested
 * establishment shows status IN_PROGRESS with subscribed=false, a join in progress (the app reads IN_PROGRESS with
 * subscribed=true as a withdrawal in progress); subscribed=false in a request withdraws it.
 * The answer says whether anything changed ({executedChanges}); an empty or unknown list changes nothing.
 */
final class EarlyPaymentRoutes {
    private static final String BASE = "api/bff-mobile-early-payment/private/";
    private final Store store;
    private final AuthRoutes auth;

    EarlyPaymentRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
    }

    void register(Router r) {
        r.add("GET", BASE + "establishments", this::establishments);
        r.add("PUT", BASE + "zenrovio", this::request);
    }

    /** Liquidations of the establishment still to be paid (after today). */
    private double pending(String establishmentId) {
        double sum = 0;
        for (JsonObject l : store.find("early_liquidations", l -> establishmentId.equals(Store.text(l, "establishment_id")))) {
            if (LocalDate.now().plusDays(l.get("day_offset").getAsLong()).isAfter(LocalDate.now())) {
                sum += l.get("net").getAsDouble();
            }
        }
        return sum;
    }

    private boolean requested(String establishmentId) {
        return store.first("early_requests", q -> establishmentId.equals(Store.text(q, "establishment_id"))) != null;
    }

    private Router.Response establishments(Router.Request req) {
        auth.user(req);
        String cuit = auth.cuit(req);
        JsonArray out = new JsonArray();
        for (JsonObject e : store.find("establishments", e -> cuit.equals(Store.text(e, "cuit")))) {
            String id = Store.text(e, "establishment_id");
            boolean requested = requested(id);
            JsonObject item = new JsonObject();
            item.addProperty("establishment_id", id);
            item.addProperty("cuit", cuit);
            item.addProperty("fantasy_name", Store.text(e, "fantasy_name"));
            item.addProperty("sale_method", Store.text(e, "sale_method"));
            item.addProperty("bank", Store.text(e, "bank"));
            item.addProperty("brand", Store.text(e, "brand"));
            item.addProperty("subscribed", false);
            item.addProperty("status", requested ? "IN_PROGRESS" : pending(id) > 0 ? "ACTIVE" : "NONE");
            out.add(item);
        }
        return Router.json(out);
    }

    private Router.Response request(Router.Request req) {
        auth.user(req);
        String cuit = auth.cuit(req);
        JsonElement body = req.body == null || req.body.isBlank() ? new JsonArray() : JsonParser.parseString(req.body);
        boolean changed = false;
        for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String id = Store.text(item, "establishment_id");
            boolean own = store.first("establishments",
                    x -> cuit.equals(Store.text(x, "cuit")) && Objects.equals(Store.text(x, "establishment_id"), id)) != null;
            if (!own) continue;
            boolean subscribe = item.has("subscribed") && item.get("subscribed").getAsBoolean();
            if (subscribe && !requested(id) && pending(id) > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("establishment_id", id);
                row.addProperty("cuit", cuit);
                row.addProperty("amount", pending(id));
                row.addProperty("requested_on", LocalDate.now().toString());
                store.insert("early_requests", row);
                changed = true;
            } else if (!subscribe && requested(id)) {
                store.delete("early_requests", q -> id.equals(Store.text(q, "establishment_id")));
                changed = true;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("executedChanges", changed);
        return Router.json(out);
    }
}
