/*
 * Builds an unsigned token holding the user's id, cuit, email, roles and permissions, plus iat and
 * exp an hour later. The claims method gives back the payload only for tokens whose third part is
 * its own marker, and null otherwise.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The access token the app decodes: a JWT with the claims sub, cuit, realm_access.roles and permissions.
 * Its third part is not a real signature (the app never verifies it); the stand-in accepts only tokens it issued.
 */
final class Tokens {
    private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
    static final long LIFETIME_SECONDS = 3600;

    static String issue(JsonObject user, long nowSeconds) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", Store.text(user, "user_id"));
        claims.addProperty("cuit", Store.text(user, "cuit"));
        claims.addProperty("email", Store.text(user, "email"));
        JsonObject realm = new JsonObject();
        realm.add("roles", user.has("roles") ? user.getAsJsonArray("roles").deepCopy() : new JsonArray());
        claims.add("realm_access", realm);
        claims.add("permissions", user.has("permissions") ? user.getAsJsonArray("permissions").deepCopy() : new JsonArray());
        claims.addProperty("iat", nowSeconds);
        claims.addProperty("exp", nowSeconds + LIFETIME_SECONDS);
        return part(header) + "." + part(claims) + ".stand-in";
    }

    /** The claims of a token this stand-in issued, or null. */
    static JsonObject claims(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !parts[2].equals("stand-in")) return null;
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String part(JsonObject o) {
        return ENC.encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
