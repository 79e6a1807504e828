package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

/**
 * Compliance: the merchant's "My information" (personalities of type_member EO: personal or
 * legal data, address, contact, PEP), its shareholders (type_member MO, legal persons only), the catalogs of
 * the forms, the uploaded documents and the final submission. Everything belongs to the token's CUIT
 * ("owner_cuit" in "compliance_personalities" and "compliance_documents"; the CUIT's personality type and
 * submission state in "compliance_merchants").
 * <p>
 * Checks, as the app's callers expect them: a shareholder needs business_name, an 11-digit cuit and a
 * percentage of 1-100 (400 otherwise); the shareholders' percentages may not add up to more than 100
 * (http_code 119, which the app shows as a warning dialog); the merchant's own personality can't be deleted
 * or created twice (409). A document needs a known cod_document_type of the CUIT's personality type, a name
 * and base64 content. Submitting (POST compliances) needs the data complete, at least one shareholder for a
 * legal person, and every required document: the ID (101, front and back: two files), for a legal person
 * also 105 and 106, and 135 when the merchant declared itself an obliged subject (409 names what is missing).
 */
final class ComplianceRoutes {
    private static final String P = "api/bff-mobile-compliance/private/";
    private static final String MAIN = "EO", SHAREHOLDER = "MO", LEGAL = "PJ";
    private static final int DNI = 101, CONSTITUTION = 105, AUTHORITIES = 106, OBLIGED = 135;
    private final Store store;
    private final AuthRoutes auth;

    ComplianceRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
    }

    void register(Router r) {
        r.add("GET", P + "provinces", req -> catalog(req, "compliance_provinces", "provinces"));
        r.add("GET", P + "offices", req -> catalog(req, "compliance_offices", "offices"));
        r.add("GET", P + "nationalities", req -> catalog(req, "compliance_nationalities", "nationalities"));
        r.add("GET", P + "peps", req -> catalog(req, "compliance_pep_categories", "pep_categories"));
        r.add("GET", P + "provinces/{idProvince}/localities", this::localities);
        r.add("GET", P + "personalities", this::personalities);
        r.add("POST", P + "personalities", req -> save(req, false));
        r.add("PATCH", P + "personalities", req -> save(req, true));
        r.add("DELETE", P + "personalities/{personalityId}", this::deletePersonality);
        r.add("GET", P + "personalities/{type}/documents", req -> {
            cuit(req);
            JsonObject out = new JsonObject();
            out.add("data", documentTypes(req.param("type")));
            return Router.json(out);
        });
        r.add("GET", P + "documents", this::documents);
        r.add("POST", P + "documents", this::upload);
        r.add("GET", P + "documents/{documentId}/content", this::content);
        r.add("DELETE", P + "documents/{documentId}", this::deleteDocument);
        r.add("GET", P + "compliances/status", req -> Router.json(status(cuit(req))));
        r.add("POST", P + "compliances", this::submit);
    }

    /** The logged-in user's CUIT (401 without a valid token). */
    private String cuit(Router.Request req) {
        auth.user(req);
        return auth.cuit(req);
    }

    private JsonObject merchant(String cuit) {
        JsonObject m = store.first("compliance_merchants", x -> cuit.equals(Store.text(x, "cuit")));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("cuit", cuit);
            m.addProperty("personality_type", cuit.startsWith("3") ? LEGAL : "PF");
            m.addProperty("state_compliance", "Not sent");
            m.addProperty("date_request", "");
            store.insert("compliance_merchants", m);
        }
        return m;
    }

    private Router.Response catalog(Router.Request req, String collection, String key) {
        cuit(req);
        JsonObject out = new JsonObject();
        out.add(key, store.all(collection));
        return Router.json(out);
    }

    private Router.Response localities(Router.Request req) {
        cuit(req);
        String province = req.param("idProvince");
        JsonObject row = store.first("compliance_localities", l -> province.equals(Store.text(l, "province_id")));
        if (row == null) throw new Router.HttpError(404, 404, "Provincia desconocida");
        JsonObject out = new JsonObject();
        out.add("localities", row.get("localities"));
        return Router.json(out);
    }

    // ---- personalities -------------------------------------------------------------------------

    private List<JsonObject> own(String cuit, String member) {
        return store.find("compliance_personalities", p -> cuit.equals(Store.text(p, "owner_cuit"))
                && (member == null || member.equals(Store.text(p, "type_member"))));
    }

    private Router.Response personalities(Router.Request req) {
        String cuit = cuit(req);
        merchant(cuit);
        String id = req.query("id"), type = req.query("type_personality"), member = req.query("type_member");
        JsonArray list = new JsonArray();
        for (JsonObject p : own(cuit, member == null || member.isEmpty() ? null : member)) {
            if (id != null && !id.isEmpty() && !id.equals(Store.text(p, "id"))) continue;
            if (type != null && !type.isEmpty() && !type.equals(Store.text(p, "type_personality"))) continue;
            list.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("personalities", list);
        return Router.json(out);
    }

    /** POST creates (no id), PATCH changes the personality of that id; sections sent as null are kept. */
    private Router.Response save(Router.Request req, boolean update) {
        String cuit = cuit(req);
        JsonObject merchant = merchant(cuit);
        JsonObject body = req.json();
        if (!body.has("personality") || !body.get("personality").isJsonObject()) {
            throw new Router.HttpError(400, 400, "Falta la personería");
        }
        JsonObject in = body.getAsJsonObject("personality");
        String member = Store.text(in, "type_member");
        if (!MAIN.equals(member) && !SHAREHOLDER.equals(member)) {
            throw new Router.HttpError(400, 400, "Tipo de miembro desconocido");
        }
        JsonObject target;
        if (update) {
            String id = Store.text(in, "id");
            target = store.first("compliance_personalities", p -> cuit.equals(Store.text(p, "owner_cuit"))
                    && Objects.equals(Store.text(p, "id"), id));
            if (target == null) throw new Router.HttpError(404, 404, "Personería desconocida");
        } else {
            if (MAIN.equals(member) && !own(cuit, MAIN).isEmpty()) {
                throw new Router.HttpError(409, 409, "Los datos del comercio ya fueron cargados");
            }
            target = null;
        }
        if (SHAREHOLDER.equals(member)) {
            if (!LEGAL.equals(Store.text(merchant, "personality_type"))) {
                throw new Router.HttpError(400, 400, "Solo una persona jurídica tiene accionistas");
            }
            Router.Response warning = checkShareholder(cuit, in, target);
            if (warning != null) return warning;
        }
        JsonObject saved = target != null ? target : new JsonObject();
        if (target == null) {
            saved.addProperty("id", store.nextId("compliance_personalities", "id"));
            saved.addProperty("owner_cuit", cuit);
            saved.addProperty("cuit", MAIN.equals(member) ? cuit : null);
            saved.add("personal_data", null);
            saved.add("address", null);
            saved.add("contact", null);
        }
        saved.addProperty("type_member", member);
        saved.addProperty("type_personality", MAIN.equals(member) ? Store.text(merchant, "personality_type") : LEGAL);
        for (String section : new String[]{"personal_data", "address", "contact"}) {
            JsonElement value = in.get(section);
            if (value != null && value.isJsonObject()) saved.add(section, value);
        }
        // The app doesn't send the merchant's own CUIT in its personal data: it is the token's.
        JsonObject person = section(saved, "personal_data");
        if (MAIN.equals(member) && person != null && !filled(person, "cuit")) person.addProperty("cuit", cuit);
        // A shareholder's CUIT is also the personality's own "cuit", the one the app's shareholder list reads.
        if (SHAREHOLDER.equals(member) && person != null) saved.addProperty("cuit", Store.text(person, "cuit"));
        if (target == null) store.insert("compliance_personalities", saved);
        JsonObject out = new JsonObject();
        out.add("personality", saved);
        return Router.json(update ? 200 : 201, out);
    }

    /** Null when the shareholder may be saved; the 119 warning when the percentages pass 100. */
    private Router.Response checkShareholder(String cuit, JsonObject in, JsonObject previous) {
        JsonObject data = in.has("personal_data") && in.get("personal_data").isJsonObject()
                ? in.getAsJsonObject("personal_data") : new JsonObject();
        String name = Store.text(data, "business_name"), shareholderCuit = Store.text(data, "cuit");
        if (name == null || name.isBlank()) throw new Router.HttpError(400, 400, "Falta el nombre o razón social del accionista");
        if (shareholderCuit == null || !shareholderCuit.matches("\\d{11}")) {
            throw new Router.HttpError(400, 400, "El CUIT del accionista debe tener 11 dígitos");
        }
        JsonElement percentage = data.get("percentage");
        int value = percentage == null || percentage.isJsonNull() ? 0 : percentage.getAsInt();
        if (value < 1 || value > 100) throw new Router.HttpError(400, 400, "La participación debe ser de 1 a 100 %");
        int others = 0;
        for (JsonObject s : own(cuit, SHAREHOLDER)) {
            if (s == previous) continue;
            JsonObject d = s.has("personal_data") && s.get("personal_data").isJsonObject() ? s.getAsJsonObject("personal_data") : null;
            if (d != null && d.has("percentage") && !d.get("percentage").isJsonNull()) others += d.get("percentage").getAsInt();
        }
        if (others + value > 100) {
            JsonObject e = new JsonObject();
            e.addProperty("http_code", 119);
            e.addProperty("error_code", "119");
            e.addProperty("error_internal_code", 119);
            e.addProperty("error_description", "La participación de los accionistas supera el 100 %");
            return Router.json(422, e);
        }
        return null;
    }

    private Router.Response deletePersonality(Router.Request req) {
        String cuit = cuit(req);
        String id = req.param("personalityId");
        JsonObject p = store.first("compliance_personalities", x -> cuit.equals(Store.text(x, "owner_cuit"))
                && Objects.equals(Store.text(x, "id"), id));
        if (p == null) throw new Router.HttpError(404, 404, "Personería desconocida");
        if (MAIN.equals(Store.text(p, "type_member"))) {
            throw new Router.HttpError(409, 409, "Los datos del comercio no se pueden borrar");
        }
        store.delete("compliance_personalities", x -> x == p);
        return Router.json(new JsonPrimitive(true));
    }

    // ---- documents -----------------------------------------------------------------------------

    private JsonArray documentTypes(String personalityType) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.find("compliance_document_types", t -> {
            JsonArray of = t.getAsJsonArray("personalities");
            return of != null && of.contains(new JsonPrimitive(personalityType));
        })) {
            JsonObject item = new JsonObject();
            item.add("code", t.get("code"));
            item.add("description", t.get("description"));
            out.add(item);
        }
        return out;
    }

    private static JsonObject header(JsonObject document) {
        JsonObject h = new JsonObject();
        for (String f : new String[]{"cod_document_type", "id", "mime_type", "name", "upload_date"}) h.add(f, document.get(f));
        return h;
    }

    private Router.Response documents(Router.Request req) {
        String cuit = cuit(req);
        JsonArray list = new JsonArray();
        store.find("compliance_documents", d -> cuit.equals(Store.text(d, "owner_cuit"))).forEach(d -> list.add(header(d)));
        JsonObject out = new JsonObject();
        out.add("documents", list);
        return Router.json(out);
    }

    private Router.Response upload(Router.Request req) {
        String cuit = cuit(req);
        JsonObject merchant = merchant(cuit);
        JsonObject body = req.json();
        JsonObject in = body.has("document") && body.get("document").isJsonObject() ? body.getAsJsonObject("document") : null;
        if (in == null) throw new Router.HttpError(400, 400, "Falta el documento");
        JsonElement code = in.get("cod_document_type");
        boolean known = false;
        if (code != null && !code.isJsonNull()) {
            for (JsonElement t : documentTypes(Store.text(merchant, "personality_type"))) {
                known |= t.getAsJsonObject().get("code").getAsInt() == code.getAsInt();
            }
        }
        if (!known) throw new Router.HttpError(400, 400, "Tipo de documento desconocido");
        String name = Store.text(in, "name"), content = Store.text(in, "content");
        if (name == null || name.isBlank()) throw new Router.HttpError(400, 400, "Falta el nombre del archivo");
        byte[] bytes;
        try {
            bytes = content == null ? new byte[0] : Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            throw new Router.HttpError(400, 400, "El contenido no está en base64");
        }
        if (bytes.length == 0) throw new Router.HttpError(400, 400, "El archivo está vacío");
        JsonObject d = new JsonObject();
        d.addProperty("id", "doc-" + store.nextId("compliance_documents", "seq"));
        d.addProperty("seq", store.nextId("compliance_documents", "seq"));
        d.addProperty("owner_cuit", cuit);
        d.addProperty("cod_document_type", code.getAsInt());
        d.addProperty("mime_type", name.toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/jpeg");
        d.addProperty("name", name);
        d.addProperty("upload_date", String.valueOf(Instant.now().getEpochSecond()));
        d.addProperty("content", Base64.getEncoder().encodeToString(bytes));
        store.insert("compliance_documents", d);
        JsonObject out = new JsonObject();
        out.add("document", header(d));
        return Router.json(201, out);
    }

    private JsonObject document(Router.Request req) {
        String cuit = cuit(req);
        String id = req.param("documentId");
        JsonObject d = store.first("compliance_documents", x -> cuit.equals(Store.text(x, "owner_cuit"))
                && Objects.equals(Store.text(x, "id"), id));
        if (d == null) throw new Router.HttpError(404, 404, "Documento desconocido");
        return d;
    }

    private Router.Response content(Router.Request req) {
        JsonObject d = document(req);
        return Router.bytes(Base64.getDecoder().decode(Store.text(d, "content")), Store.text(d, "mime_type"), Store.text(d, "name"));
    }

    private Router.Response deleteDocument(Router.Request req) {
        JsonObject d = document(req);
        if ("Sent".equals(Store.text(merchant(Store.text(d, "owner_cuit")), "state_compliance"))) {
            throw new Router.HttpError(409, 409, "La documentación ya fue enviada");
        }
        store.delete("compliance_documents", x -> x == d);
        return Router.json(new JsonObject());
    }

    // ---- state and submission ------------------------------------------------------------------

    private static boolean filled(JsonObject o, String... fields) {
        if (o == null) return false;
        for (String f : fields) {
            JsonElement e = o.get(f);
            if (e == null || e.isJsonNull() || e.getAsString().isBlank()) return false;
        }
        return true;
    }

    private static JsonObject section(JsonObject p, String name) {
        return p != null && p.has(name) && p.get(name).isJsonObject() ? p.getAsJsonObject(name) : null;
    }

    /** Missing pieces of the merchant's own data, in the app's order (person, address, contact). */
    private List<String> missingData(String cuit, boolean legal) {
        List<String> missing = new ArrayList<>();
        List<JsonObject> main = own(cuit, MAIN);
        JsonObject p = main.isEmpty() ? null : main.get(0);
        JsonObject person = section(p, "personal_data");
        boolean personOk = legal
                ? filled(person, "business_name", "contract_date", "inscription_date", "cuit", "inscription_number", "activity")
                : filled(person, "name", "last_name", "birth_date", "cuit", "nationality", "activity");
        personOk &= filled(person, "politically_exposed", "obligate_subject")
                && (!person.get("politically_exposed").getAsBoolean() || filled(person, "id_type_pep_category"));
        if (!personOk) missing.add(legal ? "datos de la sociedad" : "datos personales");
        if (!filled(section(p, "address"), "street", "number", "floor", "local_office", "zip_code", "province", "locality")) {
            missing.add("domicilio");
        }
        if (!filled(section(p, "contact"), "area_code", "email", "phone_number")) missing.add("contacto");
        return missing;
    }

    private List<String> missingDocuments(String cuit, boolean legal) {
        List<JsonObject> main = own(cuit, MAIN);
        JsonObject person = section(main.isEmpty() ? null : main.get(0), "personal_data");
        boolean obliged = person != null && filled(person, "obligate_subject") && person.get("obligate_subject").getAsBoolean();
        List<String> missing = new ArrayList<>();
        List<Integer> required = new ArrayList<>(List.of(DNI));
        if (legal) required.addAll(List.of(CONSTITUTION, AUTHORITIES));
        if (obliged) required.add(OBLIGED);
        for (int code : required) {
            long count = store.find("compliance_documents", d -> cuit.equals(Store.text(d, "owner_cuit"))
                    && d.get("cod_document_type").getAsInt() == code).size();
            if (count < (code == DNI ? 2 : 1)) {
                JsonObject type = store.first("compliance_document_types", t -> t.get("code").getAsInt() == code);
                missing.add(type == null ? String.valueOf(code) : Store.text(type, "description"));
            }
        }
        return missing;
    }

    private JsonObject status(String cuit) {
        JsonObject m = merchant(cuit);
        boolean legal = LEGAL.equals(Store.text(m, "personality_type"));
        boolean anyData = !own(cuit, MAIN).isEmpty();
        int shareholders = own(cuit, SHAREHOLDER).size();
        boolean anyDocument = store.first("compliance_documents", d -> cuit.equals(Store.text(d, "owner_cuit"))) != null;
        JsonObject out = new JsonObject();
        out.addProperty("cuit", cuit);
        out.add("date_request", m.get("date_request"));
        out.add("personality_type", m.get("personality_type"));
        out.add("state_compliance", m.get("state_compliance"));
        out.addProperty("state_data", !anyData ? "Empty" : missingData(cuit, legal).isEmpty() ? "Data Complete" : "Data Incomplete");
        out.addProperty("state_data_members", !legal ? "Data Complete" : shareholders == 0 ? "Empty" : "Data Complete");
        out.addProperty("state_document", !anyDocument ? "Empty"
                : missingDocuments(cuit, legal).isEmpty() ? "Documentation complete" : "Documentation incomplete");
        return out;
    }

    private Router.Response submit(Router.Request req) {
        String cuit = cuit(req);
        JsonObject m = merchant(cuit);
        boolean legal = LEGAL.equals(Store.text(m, "personality_type"));
        if ("Sent".equals(Store.text(m, "state_compliance"))) throw new Router.HttpError(409, 409, "La información ya fue enviada");
        List<String> data = missingData(cuit, legal);
        if (!data.isEmpty()) throw new Router.HttpError(409, 409, "Faltan completar: " + String.join(", ", data));
        if (legal && own(cuit, SHAREHOLDER).isEmpty()) throw new Router.HttpError(409, 409, "Faltan cargar los accionistas");
        List<String> documents = missingDocuments(cuit, legal);
        if (!documents.isEmpty()) throw new Router.HttpError(409, 409, "Falta documentación: " + String.join(", ", documents));
        m.addProperty("state_compliance", "Sent");
        m.addProperty("date_request", String.valueOf(Instant.now().getEpochSecond()));
        // The compliance qualification (AuthRoutes) tells the management menu the state too.
        JsonObject q = store.first("qualifications", x -> cuit.equals(Store.text(x, "cuit")));
        if (q != null) q.addProperty("state_compliance", "Sent");
        return Router.json(201, new JsonObject());
    }
}
