package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

/**
 * Feedback surveys. "feedback_forms" holds each form (cod_form, the features that offer it,
 * version, survey {question, description, name, id_question, id_type_question, options} and the
 * follow_up survey of the same shape, the tags asked after the rating). Answering the rating
 * returns the follow-up; answering the follow-up (or skipping: one empty answer, rate 0 or below)
 * ends the survey. A feature offers its form (qualification true) until the logged-in user has
 * ended it; every answer is kept in "feedback_answers". An answer must name a known form and one
 * of its questions, and each rated answer a rate that one of that question's options has.
 */
final class SettingsRoutes {
    private static final String FEEDBACK = "api/bff-mobile-v2/private/feedback";
    private final Store store;
    private final AuthRoutes auth;

    SettingsRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
    }

    void register(Router r) {
        r.add("GET", FEEDBACK + "/qualification/{feature}", this::qualification);
        r.add("GET", FEEDBACK, this::form);
        r.add("POST", FEEDBACK, this::answer);
    }

    private Router.Response qualification(Router.Request req) {
        String userId = Store.text(auth.user(req), "user_id"), feature = req.param("feature");
        JsonObject form = store.first("feedback_forms",
                f -> f.getAsJsonArray("features").contains(new com.google.gson.JsonPrimitive(feature)));
        JsonObject out = new JsonObject();
        String code = form == null ? null : Store.text(form, "cod_form");
        out.addProperty("qualification", code != null && store.first("feedback_answers",
                a -> userId.equals(Store.text(a, "user_id")) && code.equals(Store.text(a, "cod_form"))
                        && a.get("ended").getAsBoolean()) == null);
        out.addProperty("cod_form", code == null ? "" : code);
        return Router.json(out);
    }

    private JsonObject known(String code) {
        JsonObject form = store.first("feedback_forms", f -> Objects.equals(Store.text(f, "cod_form"), code));
        if (form == null) throw new Router.HttpError(404, 404, "Encuesta inexistente");
        return form;
    }

    private static JsonObject model(JsonObject form) {
        JsonObject out = new JsonObject();
        out.addProperty("version", Store.text(form, "version"));
        out.add("survey", form.get("survey"));
        return out;
    }

    /** The form of cod_form "equals,<code>". */
    private Router.Response form(Router.Request req) {
        auth.user(req);
        String filter = req.query("cod_form") == null ? "" : req.query("cod_form");
        return Router.json(model(known(filter.replaceFirst("^equals,", ""))));
    }

    private Router.Response answer(Router.Request req) {
        String userId = Store.text(auth.user(req), "user_id");
        JsonObject body = req.json();
        JsonObject form = known(Store.text(body, "cod_form"));
        JsonObject question = body.has("question") ? body.getAsJsonObject("question") : new JsonObject();
        JsonObject survey = form.getAsJsonObject("survey"), followUp = form.getAsJsonObject("follow_up");
        String id = Store.text(question, "id_question");
        JsonObject asked = Objects.equals(id, Store.text(survey, "id_question")) ? survey
                : followUp != null && Objects.equals(id, Store.text(followUp, "id_question")) ? followUp : null;
        if (asked == null) throw new Router.HttpError(400, 400, "Pregunta desconocida");
        JsonArray answers = question.has("answers") ? question.getAsJsonArray("answers") : new JsonArray();
        boolean skipped = false;
        for (JsonElement a : answers) {
            int rate = a.getAsJsonObject().get("rate").getAsInt();
            boolean offered = skipped = rate <= 0;
            for (JsonElement o : asked.getAsJsonArray("options")) offered |= o.getAsJsonObject().get("rate").getAsInt() == rate;
            if (!offered) throw new Router.HttpError(400, 400, "Calificación fuera de las opciones");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("user_id", userId);
        kept.addProperty("cod_form", Store.text(form, "cod_form"));
        kept.addProperty("id_question", id);
        kept.addProperty("ended", asked != survey || skipped || followUp == null);
        kept.add("answers", answers);
        store.insert("feedback_answers", kept);
        JsonObject out = new JsonObject();
        out.addProperty("version", Store.text(form, "version"));
        out.add("survey", asked == survey && !skipped && followUp != null ? followUp : asked);
        return Router.json(out);
    }
}
