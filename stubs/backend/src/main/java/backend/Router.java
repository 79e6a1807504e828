package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Method + path pattern ({name} segments) to handler; errors in the app's ErrorModel shape. */
final class Router {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Handler {
        Response handle(Request request);
    }

    static final class Request {
        final String method, path, body, authorization;
        final Map<String, String> query;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(String method, String path, Map<String, String> query, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.authorization = authorization;
        }

        JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }
    }

    static final class Response {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** A refusal, sent as {http_code, error_code, error_internal_code, error_description}. */
    static final class HttpError extends RuntimeException {
        final int status, code;

        HttpError(int status, int code, String description) {
            super(description);
            this.status = status;
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void add(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile("/?" + regex + "/?"), names, handler));
    }

    Response dispatch(Request request) {
        String path = request.path.startsWith("/") ? request.path.substring(1) : request.path;
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(request.method)) continue;
            for (int i = 0; i < route.names.size(); i++) request.params.put(route.names.get(i), m.group(i + 1));
            return route.handler.handle(request);
        }
        throw new HttpError(pathKnown ? 405 : 404, pathKnown ? 405 : 404, request.method + " " + request.path);
    }

    static Response json(Object body) {
        return json(200, body);
    }

    static Response json(int status, Object body) {
        String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
        return new Response(status, text.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    static Response empty(int status) {
        return new Response(status, new byte[0], "application/json");
    }

    static Response bytes(byte[] body, String contentType, String fileName) {
        Response r = new Response(200, body, contentType);
        r.headers.put("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        return r;
    }

    static Response error(int status, int code, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("http_code", status);
        e.addProperty("error_code", String.valueOf(code));
        e.addProperty("error_internal_code", code);
        e.addProperty("error_description", description);
        return json(status, e);
    }
}
