/*
 * Serves the terminal, paper-roll and government-plan endpoints. Every handler first resolves the
 * caller's CUIT through AuthRoutes, then narrows the Store's rows to that CUIT's establishment
 * ids. The terminal lookup, with its 404 checks, is shared by the terminal endpoint and by
 * incident. The plan handlers read the state rows found for those establishments. Join writes one
 * row per establishment, all sharing a single subscription id and an expiration one year ahead.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Objects;

/**
 * Paper rolls and terminal incidents and the government instalment plan, for the
 * establishments of the token's CUIT. The seed's "terminals" belong to an establishment
 * (establishment_id); a terminal without a delivery address has no data to deliver to (404). A paper
 * request is kept in "paper_requests" (open until handled); a second request for a terminal with one
 * open is answered with code "-1" (pending). The plan's state is kept per establishment in
 * "government_plan_states" (plan_name, subscription_status, plan_expiration_date in epoch millis):
 * joining puts every establishment of the CUIT IN_PROGRESS, leaving a subscribed plan puts it in DELETING.
 */
final class PaperRoutes {
    private static final String V2 = "api/bff-mobile-v2/private/";
    private final Store store;
    private final AuthRoutes auth;

    PaperRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
    }

    void register(Router r) {
        r.add("GET", V2 + "terminals", this::terminals);
        r.add("GET", V2 + "terminals/{idDevices}", req -> data(terminal(req)));
        r.add("POST", V2 + "terminals/{idDevices}/incident", this::incident);
        r.add("GET", V2 + "government-plans", req -> {
            auth.user(req);
            return Router.json(store.all("government_plans"));
        });
        r.add("POST", V2 + "government-plans", this::join);
        r.add("DELETE", V2 + "government-plans", this::leave);
        r.add("GET", V2 + "government-plans/status", this::status);
    }

    private List<String> establishments(Router.Request req) {
        auth.user(req);
        String cuit = auth.cuit(req);
        return store.find("establishments", e -> cuit.equals(Store.text(e, "cuit")))
                .stream().map(e -> Store.text(e, "establishment_id")).toList();
    }

    private Router.Response terminals(Router.Request req) {
        List<String> own = establishments(req);
        JsonArray list = new JsonArray();
        store.find("terminals", t -> own.contains(Store.text(t, "establishment_id"))).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("data", list);
        return Router.json(out);
    }

    /** A terminal of the CUIT's establishments with a delivery address; 404 otherwise. */
    private JsonObject terminal(Router.Request req) {
        List<String> own = establishments(req);
        String id = req.param("idDevices");
        JsonObject terminal = store.first("terminals", t -> Objects.equals(Store.text(t, "terminal_number"), id)
                && own.contains(Store.text(t, "establishment_id")));
        if (terminal == null) throw new Router.HttpError(404, 404, "Terminal desconocida");
        String address = Store.text(terminal, "address");
        if (address == null || address.isBlank()) {
            throw new Router.HttpError(404, 404, "La terminal no tiene domicilio de entrega");
        }
        return terminal;
    }

    /** Opens a paper-roll ticket for the terminal: the amount must be one the terminal offers. */
    private Router.Response incident(Router.Request req) {
        JsonObject terminal = terminal(req);
        JsonObject body = req.json();
        JsonElement amount = body.get("amount_of_paper");
        if (amount == null || !terminal.getAsJsonArray("terminal_amount_paper").contains(
                new com.google.gson.JsonPrimitive(amount.getAsDouble()))) {
            throw new Router.HttpError(400, 400, "Cantidad de rollos inválida");
        }
        String id = Store.text(terminal, "terminal_number");
        JsonObject out = new JsonObject();
        JsonObject open = store.first("paper_requests",
                p -> id.equals(Store.text(p, "terminal_number")) && "OPEN".equals(Store.text(p, "status")));
        if (open != null) {
            out.addProperty("message", "Ya hay un pedido pendiente para la terminal");
            out.add("ticket_number", open.get("ticket_number"));
            out.addProperty("code", "-1");
            out.addProperty("description", "Pedido pendiente");
            return data(out);
        }
        JsonObject request = new JsonObject();
        request.addProperty("ticket_number", String.valueOf(store.nextId("paper_requests", "ticket_number")));
        request.addProperty("terminal_number", id);
        request.add("establishment_id", terminal.get("establishment_id"));
        request.addProperty("rolls", amount.getAsInt());
        request.add("phone", body.get("phone"));
        request.add("address", terminal.get("address"));
        request.addProperty("status", "OPEN");
        store.insert("paper_requests", request);
        out.addProperty("message", "Pedido registrado");
        out.add("ticket_number", request.get("ticket_number"));
        out.addProperty("code", "0");
        out.addProperty("description", "Pedido de rollos de papel");
        return data(out);
    }

    private List<JsonObject> states(Router.Request req) {
        List<String> own = establishments(req);
        return store.find("government_plan_states", s -> own.contains(Store.text(s, "establishment_id")));
    }

    /** The plan state of the CUIT (that of its first establishment with one); NOT_SUBSCRIBED without. */
    private Router.Response status(Router.Request req) {
        List<JsonObject> states = states(req);
        JsonObject out = new JsonObject();
        if (states.isEmpty()) {
            out.add("plan_name", null);
            out.addProperty("subscription_status", "NOT_SUBSCRIBED");
            out.add("plan_expiration_date", null);
        } else {
            JsonObject s = states.get(0);
            out.add("plan_name", s.get("plan_name"));
            out.add("subscription_status", s.get("subscription_status"));
            out.add("plan_expiration_date", s.get("plan_expiration_date"));
        }
        return Router.json(out);
    }

    /** Joins the plan for every establishment of the CUIT (IN_PROGRESS); 409 when already in it. */
    private Router.Response join(Router.Request req) {
        JsonObject body = req.json();
        for (String field : new String[]{"contact_name", "email", "phone", "plan_name"}) {
            String value = Store.text(body, field);
            if (value == null || value.isBlank()) throw new Router.HttpError(400, 400, "Falta el dato " + field);
        }
        if (!states(req).isEmpty()) throw new Router.HttpError(409, 409, "El comercio ya está adherido al plan");
        String expiration = String.valueOf(LocalDate.now().plusYears(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        long id = store.nextId("government_plan_states", "subscription_id");
        for (String establishment : establishments(req)) {
            JsonObject state = new JsonObject();
            state.addProperty("subscription_id", id);
            state.addProperty("establishment_id", establishment);
            state.add("plan_name", body.get("plan_name"));
            state.addProperty("subscription_status", "IN_PROGRESS");
            state.addProperty("plan_expiration_date", expiration);
            state.add("contact_name", body.get("contact_name"));
            state.add("email", body.get("email"));
            state.add("phone", body.get("phone"));
            store.insert("government_plan_states", state);
        }
        JsonObject out = new JsonObject();
        out.addProperty("subscription_id", id);
        out.addProperty("cuit", auth.cuit(req));
        out.add("email", body.get("email"));
        return Router.json(out);
    }

    /** Leaves a subscribed plan (its state becomes DELETING); 409 when there is no subscribed plan. */
    private Router.Response leave(Router.Request req) {
        List<JsonObject> states = states(req);
        if (states.isEmpty() || !"SUBSCRIBED".equals(Store.text(states.get(0), "subscription_status"))) {
            throw new Router.HttpError(409, 409, "El comercio no está adherido al plan");
        }
        states.forEach(s -> s.addProperty("subscription_status", "DELETING"));
        return Router.json(new JsonObject());
    }

    private static Router.Response data(JsonObject item) {
        JsonObject out = new JsonObject();
        out.add("data", item);
        return Router.json(out);
    }
}
