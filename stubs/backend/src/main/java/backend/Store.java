/*
 * Keeps every collection as a JSON array inside one in-memory object, filled once from seed.json
 * and extendable by merge. Nothing is written back, so all changes vanish when the process ends.
 * Every instance method locks on the store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The stand-in's data, in memory: one JSON array a collection, seeded from seed.json at start. */
public final class Store {
    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** Adds the collections of a feature's own seed file (a resource such as "/seed-balance.json"). */
    synchronized Store merge(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            JsonObject more = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : more.keySet()) data.add(key, more.get(key));
            return this;
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }

    /** The collection's array itself (changes to it stay in the store). */
    public synchronized JsonArray all(String collection) {
        if (!data.has(collection)) data.add(collection, new JsonArray());
        return data.getAsJsonArray(collection);
    }

    public synchronized List<JsonObject> find(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(collection)) {
            if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized JsonObject first(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> found = find(collection, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized JsonObject insert(String collection, JsonObject item) {
        all(collection).add(item);
        return item;
    }

    public synchronized int delete(String collection, Predicate<JsonObject> filter) {
        JsonArray array = all(collection);
        int removed = 0;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (filter.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** The next numeric id of a collection (1 + the highest "field" found). */
    public synchronized long nextId(String collection, String field) {
        long max = 0;
        for (JsonElement e : all(collection)) {
            JsonElement id = e.getAsJsonObject().get(field);
            if (id != null && id.isJsonPrimitive()) {
                try {
                    max = Math.max(max, Long.parseLong(id.getAsString()));
                } catch (NumberFormatException ignored) {
                    // non-numeric ids don't count
                }
            }
        }
        return max + 1;
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
