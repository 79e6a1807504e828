package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

/** Log in, the user's services and preferences, establishments, commerces and feature qualifications. */
final class AuthRoutes {
    private static final String V2 = "api/bff-mobile-v2/";
    private final Store store;

    AuthRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.add("POST", V2 + "public/login", this::login);
        r.add("POST", V2 + "public/login/cuit", this::loginCuit);
        r.add("POST", V2 + "public/password/recover", this::recoverPassword);
        r.add("PUT", V2 + "public/password", this::newPassword);
        r.add("PUT", V2 + "private/password", this::changePassword);
        r.add("GET", V2 + "private/user-services", req -> Router.json(user(req).get("services")));
        r.add("PUT", V2 + "private/user-services", this::updateService);
        r.add("GET", V2 + "private/user-preferences", req -> Router.json(user(req).get("preferences")));
        r.add("PUT", V2 + "private/user-preferences", this::updatePreference);
        r.add("GET", V2 + "private/establishments",
                req -> Router.json(store.find("establishments", e -> cuit(req).equals(Store.text(e, "cuit")))));
        r.add("GET", V2 + "private/commerces", this::commerces);
        r.add("GET", "api/bff-mobile-early-payment/private/qualification", req -> qualification(req, "offer"));
        r.add("GET", "api/bff-mobile-compliance/private/qualification", req -> qualification(req, "state_compliance"));
        r.add("GET", "api/bff-mobile-ecommerce/private/product-qr/qualification", req -> qualification(req, "qualified"));
        r.add("GET", V2 + "private/government-plans/qualification",
                req -> qualification(req, "enabled_installment_plan", "total_establishments_enabled"));
    }

    /** The user of the request's bearer token; 401 without a token this stand-in issued. */
    JsonObject user(Router.Request req) {
        String auth = req.authorization == null ? "" : req.authorization.replaceFirst("(?i)^bearer\\s+", "");
        JsonObject claims = Tokens.claims(auth);
        JsonObject user = claims == null ? null
                : store.first("users", u -> Objects.equals(Store.text(u, "user_id"), Store.text(claims, "sub")));
        if (user == null) throw new Router.HttpError(401, 401, "Sesión inválida");
        return user;
    }

    /** The CUIT the token was issued for. */
    String cuit(Router.Request req) {
        return Store.text(Objects.requireNonNull(Tokens.claims(
                req.authorization.replaceFirst("(?i)^bearer\\s+", ""))), "cuit");
    }

    private Router.Response login(Router.Request req) {
        JsonObject body = req.json();
        String email = Store.text(body, "email"), password = Store.text(body, "password");
        JsonObject user = store.first("users", u -> Objects.equals(Store.text(u, "email"), email));
        if (user == null || !Objects.equals(Store.text(user, "password"), password)) {
            throw new Router.HttpError(401, 401, "Usuario o contraseña incorrectos");
        }
        // The refusals as the app's LoginFlow reads them: a 403 code of its own for a blocked user,
        // 109 (provisional password), 120 (temporal user), 122 (expired password); 409 an unconfirmed e-mail.
        if (flag(user, "blocked")) throw new Router.HttpError(403, 403, "Usuario bloqueado");
        if (flag(user, "provisional_password")) throw new Router.HttpError(403, 109, "Contraseña provisoria");
        if (flag(user, "temporal_user")) throw new Router.HttpError(403, 120, "Usuario temporal");
        if (user.get("password_expires_in").getAsInt() <= 0) throw new Router.HttpError(403, 122, "La contraseña venció");
        if (user.has("email_confirmed") && !flag(user, "email_confirmed")) {
            throw new Router.HttpError(409, 409, "El e-mail no está confirmado");
        }
        return Router.json(session(user, Store.text(user, "cuit")));
    }

    private static boolean flag(JsonObject user, String field) {
        return user.has(field) && user.get(field).getAsBoolean();
    }

    private Router.Response loginCuit(Router.Request req) {
        String cuit = Store.text(req.json(), "cuit");
        JsonObject user = user(req);
        if (!user.getAsJsonArray("cuits").contains(new com.google.gson.JsonPrimitive(cuit))) {
            throw new Router.HttpError(403, 403, "CUIT no habilitado para el usuario");
        }
        return Router.json(session(user, cuit));
    }

    /** A LoginEmailModel: a token for the user on that CUIT; remembers this login as the last one. */
    private JsonObject session(JsonObject user, String cuit) {
        long now = System.currentTimeMillis();
        JsonObject claimsUser = user.deepCopy();
        claimsUser.addProperty("cuit", cuit);
        JsonObject model = new JsonObject();
        model.addProperty("access_token", Tokens.issue(claimsUser, now / 1000));
        model.addProperty("expires_in", Tokens.LIFETIME_SECONDS);
        model.add("last_login", user.get("last_login"));
        model.add("password_expires_in", user.get("password_expires_in"));
        user.addProperty("last_login", now);
        return model;
    }

    /** Keeps a recovery uuid for the e-mail's user (the link the e-mail would carry); 409 for an unknown e-mail. */
    private Router.Response recoverPassword(Router.Request req) {
        String email = Store.text(req.json(), "email");
        JsonObject user = store.first("users", u -> Objects.equals(Store.text(u, "email"), email));
        if (user == null) throw new Router.HttpError(409, 409, "El e-mail no corresponde a ningún usuario");
        user.addProperty("recovery_uuid", java.util.UUID.randomUUID().toString());
        return Router.json(new JsonObject());
    }

    /** Sets the password of the user whose recovery uuid is given, and spends the uuid; 404 for an unknown uuid. */
    private Router.Response newPassword(Router.Request req) {
        JsonObject body = req.json();
        String uuid = Store.text(body, "uuid");
        JsonObject user = uuid == null ? null
                : store.first("users", u -> Objects.equals(Store.text(u, "recovery_uuid"), uuid));
        if (user == null) throw new Router.HttpError(404, 404, "Enlace de recuperación inválido");
        user.addProperty("password", Store.text(body, "password"));
        user.remove("recovery_uuid");
        return Router.json(new JsonObject());
    }

    /**
     * Changes the logged-in user's password when the current one matches ({is_valid, is_las_attempt});
     * a wrong one answers the error code 114 that the app reads as a wrong current password.
     */
    private Router.Response changePassword(Router.Request req) {
        JsonObject body = req.json();
        JsonObject user = user(req);
        if (!Objects.equals(Store.text(user, "password"), Store.text(body, "password"))) {
            throw new Router.HttpError(400, 114, "La contraseña actual es incorrecta");
        }
        user.addProperty("password", Store.text(body, "new_password"));
        JsonObject out = new JsonObject();
        out.addProperty("is_valid", true);
        out.addProperty("is_las_attempt", false);
        return Router.json(out);
    }

    private Router.Response updateService(Router.Request req) {
        JsonObject body = req.json();
        JsonObject service = find(user(req).getAsJsonArray("services"), "service_code", Store.text(body, "service_code"));
        service.add("status", body.get("status"));
        return Router.json(service);
    }

    private Router.Response updatePreference(Router.Request req) {
        JsonObject body = req.json();
        JsonObject preference = find(user(req).getAsJsonArray("preferences"), "code", Store.text(body, "code"));
        preference.add("is_active", body.get("is_active"));
        return Router.json(preference);
    }

    private Router.Response commerces(Router.Request req) {
        JsonArray cuits = user(req).getAsJsonArray("cuits");
        return Router.json(store.find("commerces", c -> cuits.contains(c.get("cuit"))));
    }

    private Router.Response qualification(Router.Request req, String... fields) {
        String cuit = cuit(req);
        user(req);
        JsonObject row = store.first("qualifications", q -> cuit.equals(Store.text(q, "cuit")));
        JsonObject out = new JsonObject();
        for (String f : fields) out.add(f, row == null ? null : row.get(f));
        return Router.json(out);
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (Objects.equals(Store.text(e.getAsJsonObject(), field), value)) return e.getAsJsonObject();
        }
        throw new Router.HttpError(404, 404, field + " " + value);
    }
}
