package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.UUID;

/**
 * Sign-up of a new user (before login): CUIT check, establishment and bank checks against the seed's
 * "register_clients" (CUIT, establishments, bank code of the CBU), then the user is created in "users".
 * Each step answers a new challenge id that the next step must send back.
 */
final class RegisterRoutes {
    private static final String V2 = "api/bff-mobile-v2/";
    private final Store store;

    RegisterRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.add("GET", V2 + "validation", this::validateCuit);
        r.add("PATCH", V2 + "validation/bank", this::banks);
        r.add("PATCH", V2 + "validation/validate", this::validateBank);
        r.add("POST", V2 + "user", this::createUser);
    }

    /** {challenge_id} for a client CUIT; 403 114/115 when the CUIT already has a user; 404 for a non-client. */
    private Router.Response validateCuit(Router.Request req) {
        // The app sends the CUIT as typed in its mask (##-########-#).
        String cuit = req.query("cuit") == null ? null : req.query("cuit").replace("-", "");
        if (store.first("users", u -> Objects.equals(Store.text(u, "cuit"), cuit)) != null) {
            throw new Router.HttpError(403, 114, "El CUIT ya tiene un usuario");
        }
        JsonObject client = client(cuit);
        if (client.has("portal_access") && client.get("portal_access").getAsBoolean()) {
            throw new Router.HttpError(403, 115, "El CUIT ya tiene acceso al portal");
        }
        return challenge(client, "cuit", null);
    }

    /** The bank list to choose from, for a known establishment of the CUIT: {challenge_id, banks}. */
    private Router.Response banks(Router.Request req) {
        JsonObject body = req.json();
        JsonObject client = checked(body, "cuit");
        if (!establishments(client).contains(new com.google.gson.JsonPrimitive(String.valueOf(Store.text(body, "establishment"))))) {
            throw new Router.HttpError(404, 404, "Establecimiento desconocido para el CUIT");
        }
        JsonObject out = new JsonObject();
        out.add("banks", store.all("register_banks").deepCopy());
        return challenge(client, "establishment", out);
    }

    /** {challenge_id, enabled}: enabled when the chosen bank is the one of the client's CBU. */
    private Router.Response validateBank(Router.Request req) {
        JsonObject body = req.json();
        JsonObject client = checked(body, "establishment");
        JsonObject out = new JsonObject();
        out.addProperty("enabled", Objects.equals(Store.text(client, "bank_code"), Store.text(body, "bank")));
        client.addProperty("bank_ok", out.get("enabled").getAsBoolean());
        return challenge(client, "bank", out);
    }

    /** Creates the user (who can then log in) after a valid bank step; 400 without e-mail or password, 403 when the e-mail is taken. */
    private Router.Response createUser(Router.Request req) {
        JsonObject body = req.json();
        JsonObject client = checked(body, "bank");
        if (!client.has("bank_ok") || !client.get("bank_ok").getAsBoolean()) {
            throw new Router.HttpError(400, 400, "Datos bancarios no validados");
        }
        String email = Store.text(body, "email");
        String password = Store.text(body, "password");
        if (email == null || email.isBlank() || password == null || password.isBlank()) {
            throw new Router.HttpError(400, 400, "Faltan el e-mail o la contraseña");
        }
        if (store.first("users", u -> Objects.equals(Store.text(u, "email"), email)) != null) {
            throw new Router.HttpError(403, 403, "El e-mail ya está registrado");
        }
        String cuit = Store.text(client, "cuit");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", "u-" + UUID.randomUUID());
        user.addProperty("email", email);
        user.addProperty("password", Store.text(body, "password"));
        user.addProperty("cuit", cuit);
        JsonArray cuits = new JsonArray();
        cuits.add(cuit);
        user.add("cuits", cuits);
        user.add("business_name", client.get("business_name"));
        user.add("roles", new JsonArray());
        user.add("permissions", new JsonArray());
        user.add("last_login", null);
        user.addProperty("password_expires_in", 90);
        user.add("services", new JsonArray());
        user.add("preferences", new JsonArray());
        user.addProperty("blocked", false);
        store.insert("users", user);
        // The client's commerce, which the login's commerce choice lists (GET private/commerces).
        if (store.first("commerces", c -> Objects.equals(Store.text(c, "cuit"), cuit)) == null) {
            JsonObject commerce = new JsonObject();
            commerce.add("business_name", client.get("business_name"));
            commerce.addProperty("cuit", cuit);
            commerce.addProperty("role", "ADMIN");
            store.insert("commerces", commerce);
        }
        client.remove("challenge_id");
        JsonObject out = new JsonObject();
        out.addProperty("cuit", cuit);
        out.addProperty("email", email);
        out.add("id", user.get("user_id"));
        out.add("business_name", client.get("business_name"));
        out.addProperty("login_failure_count", "0");
        out.addProperty("blocked", false);
        return Router.json(out);
    }

    private JsonObject client(String cuit) {
        JsonObject client = cuit == null ? null
                : store.first("register_clients", c -> Objects.equals(Store.text(c, "cuit"), cuit.replace("-", "")));
        if (client == null) throw new Router.HttpError(404, 404, "El CUIT no es cliente");
        return client;
    }

    /** The client of the body's CUIT whose last challenge (issued at the given step) is the body's "id". */
    private JsonObject checked(JsonObject body, String step) {
        JsonObject client = client(Store.text(body, "cuit"));
        if (!Objects.equals(Store.text(client, "challenge_id"), Store.text(body, "id"))
                || !Objects.equals(Store.text(client, "challenge_step"), step)) {
            throw new Router.HttpError(409, 409, "Paso de registro inválido");
        }
        return client;
    }

    private static JsonArray establishments(JsonObject client) {
        JsonArray list = client.getAsJsonArray("establishments");
        return list == null ? new JsonArray() : list;
    }

    private static Router.Response challenge(JsonObject client, String step, JsonObject out) {
        String id = UUID.randomUUID().toString();
        client.addProperty("challenge_id", id);
        client.addProperty("challenge_step", step);
        JsonObject model = out == null ? new JsonObject() : out;
        model.addProperty("challenge_id", id);
        return Router.json(model);
    }
}
