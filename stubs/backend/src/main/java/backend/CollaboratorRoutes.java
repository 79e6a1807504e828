package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * The collaborators of the token's CUIT, kept in "collaborators": an invitation is PENDING
 * (it has a temporal_id, and its detail is read from the invitations path) until the person signs
 * up; an ENABLED collaborator is read by id. Only administrators (role "admin") manage them; a
 * collaborator's token gets 403. The list sends the role as the app's list labels
 * (ADMINISTRADOR/OPERADOR), the detail by its constant (ADMINISTRATOR/OPERATOR), as the app reads
 * each. Resending an invitation (ms/users mail) counts the mails sent in "resent".
 */
final class CollaboratorRoutes {
    private static final String BASE = "api/bff-mobile-collaborator/private/collaborators";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private final Store store;
    private final AuthRoutes auth;

    CollaboratorRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
    }

    void register(Router r) {
        r.add("GET", BASE, this::list);
        r.add("POST", BASE, this::add);
        r.add("GET", BASE + "/invitations/{collaborator_id}", req -> Router.json(detail(find(req, true))));
        r.add("GET", BASE + "/{collaborator_id}", req -> Router.json(detail(find(req, false))));
        r.add("DELETE", BASE + "/{collaborator_id}", this::delete);
        r.add("POST", "ms/users/api/v1/mail/resend", this::resend);
    }

    /** The administrator's CUIT; 403 for a collaborator. */
    private String adminCuit(Router.Request req) {
        JsonObject user = auth.user(req);
        if (!user.getAsJsonArray("roles").contains(new com.google.gson.JsonPrimitive("admin"))) {
            throw new Router.HttpError(403, 403, "Solo un administrador gestiona colaboradores");
        }
        return auth.cuit(req);
    }

    private List<JsonObject> own(String cuit) {
        return store.find("collaborators", c -> cuit.equals(Store.text(c, "cuit")));
    }

    private Router.Response list(Router.Request req) {
        List<JsonObject> all = own(adminCuit(req));
        int page = req.query("page") == null ? 0 : Integer.parseInt(req.query("page"));
        int size = req.query("size") == null ? 20 : Math.max(1, Integer.parseInt(req.query("size")));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JsonObject c = all.get(i), row = new JsonObject();
            row.addProperty("id", Store.text(c, "id"));
            row.addProperty("name", Store.text(c, "name") + " " + Store.text(c, "lastname"));
            row.addProperty("email", Store.text(c, "email"));
            row.addProperty("establishment_quantity", c.getAsJsonArray("establishments").size());
            row.addProperty("lastLogin", Store.text(c, "last_login"));
            row.addProperty("state", Store.text(c, "state"));
            row.addProperty("role", "ADMINISTRATOR".equals(Store.text(c, "role")) ? "ADMINISTRADOR" : "OPERADOR");
            row.addProperty("temporal_id", Store.text(c, "temporal_id"));
            content.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("number", page);
        out.addProperty("size", size);
        out.addProperty("total_elements", all.size());
        out.addProperty("total_pages", (all.size() + size - 1) / size);
        return Router.json(out);
    }

    /** A collaborator of the CUIT by id (or, for an invitation, by temporal_id); 404 otherwise. */
    private JsonObject find(Router.Request req, boolean invitation) {
        String cuit = adminCuit(req), id = req.param("collaborator_id");
        JsonObject c = store.first("collaborators", x -> cuit.equals(Store.text(x, "cuit"))
                && (invitation ? Objects.equals(Store.text(x, "temporal_id"), id) && "PENDING".equals(Store.text(x, "state"))
                : Objects.equals(Store.text(x, "id"), id)));
        if (c == null) throw new Router.HttpError(404, 404, "Colaborador inexistente");
        return c;
    }

    private static JsonObject detail(JsonObject c) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.text(c, "id"));
        out.addProperty("full_name", Store.text(c, "name") + " " + Store.text(c, "lastname"));
        out.addProperty("email", Store.text(c, "email"));
        out.add("establishments", c.getAsJsonArray("establishments"));
        out.addProperty("state", Store.text(c, "state"));
        out.addProperty("role", Store.text(c, "role"));
        out.addProperty("permissions_type", Store.text(c, "permission"));
        return out;
    }

    /** Invites a collaborator: a valid new e-mail, names, a role, a permission and own establishments. */
    private Router.Response add(Router.Request req) {
        String cuit = adminCuit(req);
        JsonObject body = req.json();
        String email = Store.text(body, "email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new Router.HttpError(400, 400, "El e-mail del colaborador no es válido");
        }
        String role = Store.text(body, "role"), permission = Store.text(body, "permission");
        if (!"ADMINISTRATOR".equals(role) && !"OPERATOR".equals(role)) throw new Router.HttpError(400, 400, "Rol desconocido");
        if (!"ALL".equals(permission) && !"SALES".equals(permission)) throw new Router.HttpError(400, 400, "Permiso desconocido");
        JsonArray establishments = body.has("establishments") ? body.getAsJsonArray("establishments") : new JsonArray();
        List<String> mine = store.find("establishments", e -> cuit.equals(Store.text(e, "cuit")))
                .stream().map(e -> Store.text(e, "establishment_id")).toList();
        if (establishments.isEmpty()) throw new Router.HttpError(400, 400, "Elegí al menos un establecimiento");
        for (JsonElement e : establishments) {
            if (!mine.contains(e.getAsString())) throw new Router.HttpError(400, 400, "Establecimiento ajeno: " + e.getAsString());
        }
        if (store.first("collaborators", c -> email.equalsIgnoreCase(Store.text(c, "email"))) != null
                || store.first("users", u -> email.equalsIgnoreCase(Store.text(u, "email"))) != null) {
            throw new Router.HttpError(409, 409, "Ya existe un usuario con ese e-mail");
        }
        long n = store.nextId("collaborators", "seq");
        JsonObject c = new JsonObject();
        c.addProperty("seq", n);
        c.addProperty("id", "c-" + n);
        c.addProperty("temporal_id", "t-" + n);
        c.addProperty("cuit", cuit);
        c.addProperty("email", email);
        c.addProperty("name", Store.text(body, "name"));
        c.addProperty("lastname", Store.text(body, "lastname"));
        c.addProperty("role", role);
        c.addProperty("permission", permission);
        c.add("establishments", establishments);
        c.addProperty("state", "PENDING");
        c.addProperty("last_login", String.valueOf(System.currentTimeMillis()));
        c.addProperty("resent", 0);
        store.insert("collaborators", c);
        return Router.json(201, new JsonObject());
    }

    private Router.Response delete(Router.Request req) {
        String cuit = adminCuit(req), id = req.param("collaborator_id");
        int removed = store.delete("collaborators", c -> cuit.equals(Store.text(c, "cuit"))
                && (id.equals(Store.text(c, "id")) || id.equals(Store.text(c, "temporal_id"))));
        if (removed == 0) throw new Router.HttpError(404, 404, "Colaborador inexistente");
        return Router.json(new JsonObject());
    }

    /** Sends the invitation again to a pending collaborator's e-mail; 404 for any other address. */
    private Router.Response resend(Router.Request req) {
        String email = Store.text(req.json(), "email");
        JsonObject c = store.first("collaborators", x -> x.has("email") && Store.text(x, "email").equalsIgnoreCase(String.valueOf(email))
                && "PENDING".equals(Store.text(x, "state")));
        if (c == null) throw new Router.HttpError(404, 404, "No hay una invitación pendiente para ese e-mail");
        c.addProperty("resent", c.get("resent").getAsInt() + 1);
        return Router.json(new JsonObject());
    }
}
