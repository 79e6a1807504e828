package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

/**
 * The balance tab: daily or monthly balances, the liquidations of one day or month and a
 * liquidation's PDF. "welmenia" holds one liquidation a row (establishment_id, brand_logo_uri, day_offset from
 * today, gross_total, service_cost, taxes, net_total). Everything is limited to the establishments of the token's
 * CUIT, and to the requested establishmentId list when given ("in,1001,1002"). Pages are Spring-like
 * {content, number, size, total_elements, total_pages}, newest first.
 */
final class BalanceRoutes {
    private static final String V2 = "api/bff-mobile-v2/private/";
    private final Store store;
    private final AuthRoutes auth;

    BalanceRoutes(Store store) {
        this.store = store;
        this.auth = new AuthRoutes(store);
    }

    void register(Router r) {
        r.add("GET", V2 + "welmenia-summary", this::summary);
        r.add("GET", V2 + "welmenia", this::liquidations);
        r.add("GET", V2 + "welmenia/pdf", this::pdf);
    }

    private static LocalDate day(JsonObject o) {
        return LocalDate.now().plusDays(o.get("day_offset").getAsLong());
    }

    private static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private static boolean monthly(String filter) {
        return "monthly".equalsIgnoreCase(filter);
    }

    /** The day, or the first day of its month for a monthly filter. */
    private static LocalDate key(LocalDate d, boolean monthly) {
        return monthly ? d.withDayOfMonth(1) : d;
    }

    /** A "yyyy-MM-dd" or "yyyy-MM" date; the start of the month for the latter (or its end when end is true). */
    private static LocalDate parse(String s, boolean end) {
        s = s.trim();
        if (s.length() == 7) {
            YearMonth m = YearMonth.parse(s);
            return end ? m.atEndOfMonth() : m.atDay(1);
        }
        return LocalDate.parse(s);
    }

    /** The values after the operator of a filter such as "range,a,b" or "equals,a". */
    private static List<String> values(String filter) {
        List<String> out = new ArrayList<>(Arrays.asList(filter.split(",", -1)));
        out.remove(0);
        return out;
    }

    /** The establishments asked for (or all), among those of the token's CUIT. */
    private Set<String> establishments(Router.Request req) {
        auth.user(req);
        String cuit = auth.cuit(req);
        Set<String> own = new HashSet<>();
        for (JsonObject e : store.find("establishments", e -> cuit.equals(Store.text(e, "cuit")))) {
            own.add(Store.text(e, "establishment_id"));
        }
        String asked = req.query("establishmentId");
        if (asked == null || asked.isBlank()) return own;
        Set<String> out = new HashSet<>(Arrays.asList(asked.replace(" ", "").split(",")));
        out.remove("in");
        out.retainAll(own);
        return out;
    }

    /** Liquidated rows (up to today) of the chosen establishments. */
    private List<JsonObject> rows(Router.Request req) {
        Set<String> ids = establishments(req);
        LocalDate today = LocalDate.now();
        return store.find("welmenia", w -> ids.contains(Store.text(w, "establishment_id")) && !day(w).isAfter(today));
    }

    private static int number(Router.Request req, String name, int fallback) {
        String v = req.query(name);
        if (v == null || v.isBlank()) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, 400, "Parámetro inválido: " + name);
        }
    }

    private static JsonObject page(List<JsonObject> all, int page, int size) {
        JsonArray content = new JsonArray();
        int from = Math.min(page * size, all.size()), to = Math.min(from + size, all.size());
        for (JsonObject o : all.subList(from, to)) content.add(o);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("number", page);
        out.addProperty("size", size);
        out.addProperty("total_elements", all.size());
        out.addProperty("total_pages", size == 0 ? 0 : (all.size() + size - 1) / size);
        return out;
    }

    /** Does the amount pass "equals,x" or "range,a,b" (an empty end is open)? */
    private static boolean amountMatches(String filter, double amount) {
        if (filter == null || filter.isBlank()) return true;
        List<String> v = values(filter);
        if (filter.startsWith("equals")) return Math.abs(amount - Double.parseDouble(v.get(0))) < 0.005;
        double lo = v.isEmpty() || v.get(0).isBlank() ? -Double.MAX_VALUE : Double.parseDouble(v.get(0));
        double hi = v.size() < 2 || v.get(1).isBlank() ? Double.MAX_VALUE : Double.parseDouble(v.get(1));
        return amount >= lo && amount <= hi;
    }

    /**
     * Balances: the liquidations summed by day (filter=daily) or month (monthly), newest first. date is
     * "range,from,to" (days, or months for monthly) and total_net an amount filter on the summed net total.
     */
    private Router.Response summary(Router.Request req) {
        boolean monthly = monthly(req.query("filter"));
        LocalDate from = LocalDate.MIN, to = LocalDate.MAX;
        String date = req.query("date");
        if (date != null && !date.isBlank()) {
            List<String> v = values(date);
            from = parse(v.get(0), false);
            to = parse(v.get(v.size() - 1), true);
        }
        TreeMap<LocalDate, double[]> sums = new TreeMap<>();
        for (JsonObject w : rows(req)) {
            LocalDate d = day(w);
            if (d.isBefore(from) || d.isAfter(to)) continue;
            double[] s = sums.computeIfAbsent(key(d, monthly), k -> new double[5]);
            s[0] += w.get("net_total").getAsDouble();
            s[1] += w.get("gross_total").getAsDouble();
            s[2] += w.get("taxes").getAsDouble();
            s[3] += w.get("service_cost").getAsDouble();
            s[4] += 1;
        }
        List<JsonObject> all = new ArrayList<>();
        for (LocalDate d : sums.descendingKeySet()) {
            double[] s = sums.get(d);
            if (!amountMatches(req.query("total_net"), s[0])) continue;
            JsonObject item = new JsonObject();
            item.addProperty("date", String.valueOf(millis(d)));
            item.addProperty("total_net", round(s[0]));
            item.addProperty("total_gross", round(s[1]));
            item.addProperty("total_fee", round(s[2] + s[3]));
            item.addProperty("total_taxes", round(s[2]));
            item.addProperty("total_cost_service", round(s[3]));
            item.addProperty("welmenia_quantity", (int) s[4]);
            all.add(item);
        }
        return Router.json(page(all, number(req, "page", 0), number(req, "size", 40)));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The liquidations of the day or month of date "equals,yyyy-MM-dd" (or "equals,yyyy-MM"), by establishment. */
    private List<JsonObject> ofPeriod(Router.Request req, String filter, String date) {
        if (date == null || date.isBlank()) throw new Router.HttpError(400, 400, "Falta la fecha");
        boolean monthly = monthly(filter);
        String raw = date.contains(",") ? values(date).get(0) : date;
        LocalDate wanted = key(parse(raw, false), monthly || raw.trim().length() == 7);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : rows(req)) {
            if (key(day(w), monthly || raw.trim().length() == 7).equals(wanted)) out.add(w);
        }
        out.sort((a, b) -> {
            int byDay = day(b).compareTo(day(a));
            return byDay != 0 ? byDay : Store.text(a, "establishment_id").compareTo(Store.text(b, "establishment_id"));
        });
        return out;
    }

    private static JsonObject liquidation(JsonObject w) {
        JsonObject item = new JsonObject();
        item.addProperty("brand_logo_uri", Store.text(w, "brand_logo_uri"));
        item.addProperty("date", String.valueOf(millis(day(w))));
        item.addProperty("establishment_id", Store.text(w, "establishment_id"));
        for (String f : new String[]{"gross_total", "net_total", "service_cost", "taxes"}) item.add(f, w.get(f));
        return item;
    }

    private Router.Response liquidations(Router.Request req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject w : ofPeriod(req, req.query("filter"), req.query("date"))) all.add(liquidation(w));
        return Router.json(page(all, number(req, "page", 0), number(req, "size", 40)));
    }

    /**
     * The PDF of the liquidations of a day or month (type daily/monthly, date, establishmentId), made from
     * their data; 404 when there is none.
     */
    private Router.Response pdf(Router.Request req) {
        String type = req.query("type") == null ? "daily" : req.query("type");
        List<JsonObject> found = ofPeriod(req, type, req.query("date"));
        if (found.isEmpty()) throw new Router.HttpError(404, 404, "No hay liquidaciones para esa fecha");
        String period = monthly(type) ? YearMonth.from(day(found.get(0))).toString() : day(found.get(0)).toString();
        List<String> lines = new ArrayList<>();
        lines.add("Liquidacion " + (monthly(type) ? "mensual " : "diaria ") + period);
        double net = 0;
        for (JsonObject w : found) {
            lines.add(String.format(Locale.ROOT, "Establecimiento %s  %s  bruto %.2f  servicio %.2f  impuestos %.2f  neto %.2f",
                    Store.text(w, "establishment_id"), day(w), w.get("gross_total").getAsDouble(),
                    w.get("service_cost").getAsDouble(), w.get("taxes").getAsDouble(), w.get("net_total").getAsDouble()));
            net += w.get("net_total").getAsDouble();
        }
        lines.add(String.format(Locale.ROOT, "Total neto %.2f", net));
        String name = "liquidacion_" + type.toLowerCase(Locale.ROOT) + "_" + period
                + (req.query("establishmentId") == null ? "" : "_" + req.query("establishmentId").replaceAll("[^0-9A-Za-z]", "")) + ".pdf";
        return Router.bytes(textPdf(lines), "application/pdf", name);
    }

    /** A one-page PDF 1.4 with the lines in Helvetica, built by hand (objects, xref table, trailer). */
    static byte[] textPdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "endstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) table.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
