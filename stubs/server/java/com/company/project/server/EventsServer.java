// Stand-in for the events REST server the app talks to (not part of the app): JDK HttpServer +
// Gson, seeded from events-data.json; used by the tests and the README's start command.
//
// Every start() loads a fresh copy of the seed, so each instance has its own state. In the seed,
// "inside": true marks a holder as already checked in, so the counters do not start at zero.
// Handy seed values (event 1 unless noted):
//   login        staff@example.com / heslo123 (Petra Svobodová), admin@example.com / admin123
//   gates        1 Hlavní vchod (entry), 2 Východ (exit), 3 Boční brána (switching), 4 VIP vchod;
//                event 2: 5 Recepce (switching)
//   tickets      TK1001..TK1008 (TK1003, TK1004 start inside), event 2: TK2001, TK2002 (inside)
//   QR tickets   QR1001..QR1006 (QR1002 inside), event 2: QR2001
//   cards        CD1001..CD1003 kind card (CD1003 inside), RF1001..RF1003 kind rfid (RF1002 inside)
//   invites      ids 101..125, tokens IN1001..IN1025 (IN1005 inside); released e.g. 101 IN1001,
//                unreleased e.g. 102 IN1002; event 2: 126 IN2001, 127 IN2002
//   accreditations ids 201..225, tokens AC1001..AC1025: released AC1001 (201), AC1004 (inside);
//                unreleased AC1003 (203, guest), AC1005 (205);
//                pickup deadline AC1002 (released), AC1006 (unreleased, "Vyzvednutí do 12:00");
//                event 2: AC2001 released, AC2002 unreleased with deadline
//   companies    ids 1..6
package com.company.project.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class EventsServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final ZoneId ZONE = ZoneId.of("Europe/Prague");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    private static final DateTimeFormatter CZ_DATE = DateTimeFormatter.ofPattern("d.M.yyyy");
    private static final Pattern EVENT_PATH = Pattern.compile("api/events/(\\d{1,9})(?:/(.+))?");
    private static final Pattern AUTH = Pattern.compile("\\s*Token\\s+token=\"?([^\"]*)\"?\\s*", Pattern.CASE_INSENSITIVE);
    private static final int DEFAULT_PER_PAGE = 20;
    /** Server-side bookkeeping that never goes out in a reply. */
    private static final Set<String> INTERNAL = Set.of("inside");

    /** Part name in the checked_tokens reply, list in the event, key holding the token. */
    private static final String[][] HOLDERS = {
            {"ticket", "tickets", "code_token"},
            {"qr_ticket", "qr_tickets", "code_token"},
            {"card", "cards", "token"},
            {"invited_person_card", "invited_person_cards", "token"},
            {"accreditation", "accreditations", "code_token"}};

    private static final Map<String, BiPredicate<JsonObject, String>> INVITE_FILTERS = Map.of(
            "q[email_translations_subject_or_email_comment_cont]", (i, v) -> contains(str(i, "email_comment"), v),
            "q[invited_person_of_InvitedPerson_type_first_name_or_invited_person_of_Card_type_first_name_cont]",
            (i, v) -> contains(str(i, "first_name"), v),
            "q[invited_person_of_InvitedPerson_type_last_name_or_invited_person_of_Card_type_last_name_cont]",
            (i, v) -> contains(str(i, "last_name"), v),
            "q[invited_person_of_InvitedPerson_type_email_or_invited_person_of_Card_type_email_cont]",
            (i, v) -> contains(str(i, "email"), v),
            "q[status_eq]", (i, v) -> v.equals(str(i, "status")),
            "q[token_cont]", (i, v) -> contains(str(i, "token"), v),
            "q[updated_at_gteq]", (i, v) -> updatedOn(i) != null && !updatedOn(i).isBefore(date(v)),
            "q[updated_at_lteq]", (i, v) -> updatedOn(i) != null && !updatedOn(i).isAfter(date(v)),
            "q[dynamic_form_id_eq]", (i, v) -> v.equals(str(i, "dynamic_form_id")),
            "q[invited_person_of_InvitedPerson_type_company_id_or_invited_person_of_Card_type_company_id_eq]",
            (i, v) -> v.equals(str(i, "company_id")));

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<String> checkLog = new ArrayList<>();

    private EventsServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    public static EventsServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            EventsServer server = new EventsServer(http, loadSeed());
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Accepted gate passes, oldest first, e.g. "event 1 ticket TK1001 gate 1 entry". */
    public synchronized List<String> checkLog() {
        return new ArrayList<>(checkLog);
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = EventsServer.class.getResourceAsStream("/events-data.json")) {
            if (in == null) throw new IOException("/events-data.json is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
    }

    // ---- HTTP plumbing ----

    private record Reply(int status, JsonElement body) {}

    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex);
            }
        } catch (Failure f) {
            reply = errors(f.status, f.getMessage());
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | UnsupportedOperationException e) {
            reply = errors(400, "Neplatný požadavek");
        } catch (RuntimeException e) {
            reply = errors(500, "Chyba serveru: " + e);
        }
        byte[] bytes = reply.body() == null ? new byte[0] : GSON.toJson(reply.body()).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        if (path.equals("api/sessions") && method.equals("POST")) return login(parseForm(readBody(ex)));

        String token = authToken(ex);
        JsonObject user = token == null ? null : sessions.get(token);
        if (user == null) throw new Failure(401, "Neautorizovaný přístup");

        switch (method + " " + path) {
            case "DELETE api/sessions":
                sessions.remove(token);
                return new Reply(204, null);
            case "GET api/companies":
                return ok(data.get("companies"));
            case "GET api/events":
                return ok(page(list(data, "events").stream().map(this::eventSummary).toList(), query));
            default:
        }
        Matcher m = EVENT_PATH.matcher(path);
        if (!m.matches()) throw notFound();
        JsonObject event = find(list(data, "events"), m.group(1), "Akce nenalezena");
        String rest = m.group(2) == null ? "" : m.group(2);
        String id = rest.substring(rest.lastIndexOf('/') + 1);
        switch (method + " " + rest.replaceFirst("(^|/)\\d+$", "$1#")) {
            case "GET ":
                return ok(eventDetail(event));
            case "GET gates":
                return ok(event.get("gates"));
            case "POST checked_tokens":
                return checkToken(event, jsonBody(ex));
            case "GET invited_person_cards":
                return ok(page(filterInvites(list(event, "invited_person_cards"), query), query));
            case "GET invited_person_cards/statistics":
                return ok(stats(list(event, "invited_person_cards"), "total_invited_person_cards",
                        "total_released_invited_person_cards"));
            case "GET invited_person_cards/#":
                return ok(view(find(list(event, "invited_person_cards"), id, "Pozvánka nenalezena")));
            case "PUT invited_person_cards/#":
                return updateInvite(find(list(event, "invited_person_cards"), id, "Pozvánka nenalezena"), jsonBody(ex), user);
            case "GET accreditations":
                return ok(page(filterAccreditations(list(event, "accreditations"), query), query));
            case "GET accreditations/statistics":
                return ok(stats(list(event, "accreditations"), "total_accreditations", "total_released_accreditations"));
            case "GET accreditations/check":
                return checkAccreditation(event, query.get("token"));
            case "PUT accreditations/#":
                return updateAccreditation(find(list(event, "accreditations"), id, "Akreditace nenalezena"),
                        query.get("accreditation[is_released]"), user);
            default:
                throw notFound();
        }
    }

    private static String authToken(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Matcher m = header == null ? null : AUTH.matcher(header);
        return m != null && m.matches() && !m.group(1).isBlank() ? m.group(1).trim() : null;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), UTF_8);
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        JsonElement body = JsonParser.parseString(readBody(ex));
        if (!body.isJsonObject()) throw new Failure(400, "Neplatný požadavek");
        return body.getAsJsonObject();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return out;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply errors(int status, String message) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        body.add("errors", list);
        return new Reply(status, body);
    }

    private static Failure notFound() {
        return new Failure(404, "Nenalezeno");
    }

    // ---- endpoints ----

    private Reply login(Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        String password = form.getOrDefault("password", "");
        for (JsonObject user : list(data, "users")) {
            if (!email.isEmpty() && email.equalsIgnoreCase(str(user, "email")) && password.equals(str(user, "password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                return ok(obj("authentication_token", token, "email", str(user, "email"), "roles_name", user.get("roles_name")));
            }
        }
        throw new Failure(401, "Neplatný e-mail nebo heslo.");
    }

    private JsonObject eventSummary(JsonObject e) {
        return obj("id", e.get("id"), "name", e.get("name"), "full_name", e.get("full_name"), "can_update", e.get("can_update"),
                "since", e.get("since"), "till", e.get("till"), "gates", e.get("gates"),
                "accreditation_types", e.get("accreditation_types"));
    }

    private JsonObject eventDetail(JsonObject e) {
        JsonObject out = obj("id", e.get("id"), "can_update", e.get("can_update"), "name", e.get("name"),
                "full_name", e.get("full_name"), "organizer", e.get("organizer"), "from", e.get("since"), "to", e.get("till"));
        counters(e).entrySet().forEach(c -> out.add(c.getKey(), c.getValue()));
        out.add("gates", e.get("gates"));
        out.add("accreditation_types", e.get("accreditation_types"));
        return out;
    }

    private static JsonObject counters(JsonObject e) {
        List<JsonObject> cards = list(e, "cards");
        List<JsonObject> plainCards = Stream.of(cards.stream().filter(c -> !"rfid".equals(str(c, "kind"))),
                list(e, "invited_person_cards").stream(), list(e, "accreditations").stream())
                .flatMap(s -> s).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        count(out, "cards", plainCards);
        count(out, "qr_tickets", list(e, "qr_tickets"));
        count(out, "rfid_cards", cards.stream().filter(c -> "rfid".equals(str(c, "kind"))).collect(Collectors.toList()));
        count(out, "tickets", list(e, "tickets"));
        return out;
    }

    private static void count(JsonObject into, String prefix, List<JsonObject> holders) {
        into.addProperty(prefix + "_checked", holders.stream().filter(h -> bool(h, "inside")).count());
        into.addProperty(prefix + "_total", holders.size());
    }

    private Reply checkToken(JsonObject event, JsonObject body) {
        String token = str(body, "code_token");
        JsonObject gate = find(list(event, "gates"), str(body, "gate_id"), "Brána nenalezena");
        JsonElement entryFlag = body.has("is_entry") && !body.get("is_entry").isJsonNull()
                ? body.get("is_entry") : gate.get("is_passageway");
        boolean entry = entryFlag == null || entryFlag.isJsonNull() || entryFlag.getAsBoolean();
        for (String[] kind : HOLDERS) {
            for (JsonObject holder : list(event, kind[1])) {
                if (token == null || !token.trim().equals(str(holder, kind[2]))) continue;
                if (kind[0].equals("accreditation") && !bool(holder, "is_released"))
                    return errors(200, "Akreditace nebyla vydána.");
                if (entry && bool(holder, "inside")) return errors(200, "Vstupenka již byla odbavena.");
                if (!entry && !bool(holder, "inside")) return errors(200, "Vstupenka není uvnitř.");
                holder.addProperty("inside", entry);
                checkLog.add("event " + str(event, "id") + " " + kind[0] + " " + token.trim() + " gate " + str(gate, "id")
                        + (entry ? " entry" : " exit"));
                JsonObject reply = obj(kind[0], part(kind[0], holder));
                reply.add("event", counters(event));
                return ok(reply);
            }
        }
        throw new Failure(404, "Kód nenalezen");
    }

    private static JsonObject part(String kind, JsonObject h) {
        switch (kind) {
            case "ticket":
            case "qr_ticket":
                return obj("id", h.get("id"), "code_token", h.get("code_token"), "accreditation_type", h.get("accreditation_type"));
            case "card":
                return obj("id", h.get("id"), "name", h.get("name"), "accreditation_type", h.get("accreditation_type"));
            case "invited_person_card":
                JsonArray types = h.getAsJsonArray("accreditation_types");
                return obj("id", h.get("id"), "first_name", h.get("first_name"), "last_name", h.get("last_name"),
                        "accreditation_type", types == null || types.size() == 0 ? null : types.get(0));
            default:
                return obj("id", h.get("id"), "first_name", h.get("first_name"), "last_name", h.get("last_name"),
                        "accreditation_type", h.get("accreditation_type"));
        }
    }

    private static List<JsonObject> filterInvites(List<JsonObject> invites, Map<String, String> query) {
        List<JsonObject> out = invites;
        for (Map.Entry<String, String> q : query.entrySet()) {
            BiPredicate<JsonObject, String> test = INVITE_FILTERS.get(q.getKey());
            String value = q.getValue().trim();
            if (test == null || value.isEmpty()) continue;
            out = out.stream().filter(i -> test.test(i, value)).collect(Collectors.toList());
        }
        return out;
    }

    private static List<JsonObject> filterAccreditations(List<JsonObject> accreditations, Map<String, String> query) {
        String term = query.getOrDefault("q[first_name_or_last_name_or_code_token_cont]", "").trim();
        if (term.isEmpty()) return accreditations;
        return accreditations.stream().filter(a -> contains(str(a, "first_name"), term) || contains(str(a, "last_name"), term)
                || contains(str(a, "code_token"), term)).collect(Collectors.toList());
    }

    private static JsonArray page(List<JsonObject> items, Map<String, String> query) {
        Integer page = positive(query.get("page"));
        Integer perPage = positive(query.get("per_page"));
        Stream<JsonObject> stream = items.stream();
        if (page != null || perPage != null) {
            int size = perPage == null ? DEFAULT_PER_PAGE : perPage;
            stream = stream.skip((long) ((page == null ? 1 : page) - 1) * size).limit(size);
        }
        return array(stream.map(EventsServer::view));
    }

    private static JsonObject stats(List<JsonObject> items, String totalKey, String releasedKey) {
        return obj(totalKey, items.size(), releasedKey, items.stream().filter(i -> bool(i, "is_released")).count());
    }

    private Reply updateInvite(JsonObject invite, JsonObject body, JsonObject user) {
        JsonElement card = body.get("invited_person_card");
        JsonElement released = card != null && card.isJsonObject() ? card.getAsJsonObject().get("is_released") : null;
        if (released == null || released.isJsonNull()) throw new Failure(400, "Chybí invited_person_card.is_released");
        release(invite, released.getAsBoolean(), "publisher", user);
        invite.addProperty("updated_at", OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS).toString());
        return ok(view(invite));
    }

    private Reply updateAccreditation(JsonObject accreditation, String flag, JsonObject user) {
        if (!"true".equals(flag) && !"false".equals(flag)) throw new Failure(400, "Chybí accreditation[is_released]");
        release(accreditation, flag.equals("true"), "released", user);
        return ok(view(accreditation));
    }

    private static void release(JsonObject item, boolean released, String whoKey, JsonObject user) {
        String name = str(user, "name");
        item.addProperty("is_released", released);
        item.addProperty(whoKey, released ? (name == null || name.isBlank() ? str(user, "email") : name) : null);
        item.addProperty("released_date", released ? LocalDateTime.now(ZONE).format(STAMP) : null);
    }

    private Reply checkAccreditation(JsonObject event, String token) {
        String wanted = token == null ? "" : token.trim();
        JsonObject accreditation = list(event, "accreditations").stream()
                .filter(a -> !wanted.isEmpty() && wanted.equals(str(a, "code_token")))
                .findFirst().orElseThrow(() -> new Failure(404, "Kód nenalezen"));
        JsonObject out = view(accreditation);
        out.addProperty("alert", bool(accreditation, "is_released") ? null : "Akreditace nebyla vydána.");
        return ok(out);
    }

    // ---- JSON helpers ----

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return out;
    }

    private static JsonArray array(Stream<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static JsonObject view(JsonObject item) {
        JsonObject out = item.deepCopy();
        INTERNAL.forEach(out::remove);
        return out;
    }

    private static List<JsonObject> list(JsonObject owner, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray items = owner.getAsJsonArray(key);
        if (items != null) items.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject find(List<JsonObject> items, String id, String missing) {
        return items.stream().filter(i -> id != null && id.equals(str(i, "id"))).findFirst()
                .orElseThrow(() -> new Failure(404, missing));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static boolean contains(String haystack, String needle) {
        return haystack != null && haystack.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    private static Integer positive(String value) {
        try {
            int n = Integer.parseInt(value == null ? "" : value.trim());
            return n > 0 ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDate updatedOn(JsonObject invite) {
        String updated = str(invite, "updated_at");
        return updated == null || updated.length() < 10 ? null : LocalDate.parse(updated.substring(0, 10));
    }

    /** Accepts dd.MM.yyyy (what the app sends) or yyyy-MM-dd; a time part after a space or T is ignored. */
    private static LocalDate date(String value) {
        String day = value.trim().split("[ T]")[0];
        try {
            return day.contains(".") ? LocalDate.parse(day, CZ_DATE) : LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            throw new Failure(400, "Neplatné datum: " + value);
        }
    }
}
