// Stands in for the organisation's REST back end: a small HTTP server on 127.0.0.1 that loads users
// and records from a JSON data file and serves the calls the app makes (login, status, paged
// downloads, uploads, password update, image upload). Data lives in memory for the server's life.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    /** Status key -> list path, in the app's download order. */
    private static final String[][] STATUS_KEYS = {
            {"specialexecutioncommand", "/api/special-execution-commands/"},
            {"appmodelrelationmapping", "/api/v1/app-model-relation-mapping/"},
            {"appreleaselog", "/api/app-release-log/"},
            {"entityoutofscopelog", "/api/v2/entity-out-of-scope-logs/"},
            {"geography", "/api/v1/geography/"},
            {"dynamicsurvey", "/api/v1/dynamic-survey/"},
            {"dynamicsurveygroup", "/api/v1/dynamic-survey-group/"},
            {"dynamicsection", "/api/v1/dynamic-section/"},
            {"dynamicquestion", "/api/v2/dynamic-question/"},
            {"dynamicanswer", "/api/v1/dynamic-answer/"},
            {"infrastructureunit", "/api/v1/infrastructure-unit/"},
            {"infrastructureunitlevel", "/api/v1/infrastructure-unit-level/"},
            {"client", "/api/v5/client/"},
            {"clientlevel", "/api/v2/client-level/"},
            {"descriptor", "/api/v1/descriptors/"},
            {"descriptorlevel", "/api/v1/descriptor-level/"},
            {"loanapplication", "/api/v1/loan-application/"},
            {"loanapplicationconfig", "/api/v1/loan-application-config/"},
            {"clientattendanceconfig", "/api/v1/client-attendance-config/"},
            {"meetingschedule", "/api/v1/meeting-schedule/"},
            {"consoleuser", "/api/v1/users/"},
            {"loanaccount", "/api/v1/loan-account/"},
            {"savingsaccount", "/api/v1/savings-account/"},
            {"groupoverview", "/api/v1/group-overview/"},
            {"transactionhistory", "/api/v1/transaction-history/"},
            {"loancollection", "/api/v1/loan-collection/"},
            {"savingscollection", "/api/v1/savings-collection/"},
            {"hhsurveyresponse", "/api/v1/brac-master-survey-response/"},
            {"followupconfig", "/api/v1/follow-up-config/"},
            {"followup", "/api/v1/follow-up/"},
            {"appuserportfolio", "/api/v1/app-user-portfolio/"}};
    private static final String LOGIN = "/api/login/";
    private static final String PASSWORD_UPDATE = "/api/password-update/";
    private static final String STATUS = "/api/status/";
    private static final String IMAGE = "/api/image-file/";
    private static final String CONSOLE_USER = "/api/v1/users/";
    private static final String SURVEY = "/api/v1/dynamic-survey/";
    private static final String SURVEY_RESPONSE = "/api/v5/dynamic-survey-response/";
    private static final String MEDIA = "/media/";

    private final HttpServer server;
    private final JsonObject data;
    /** Records per list path; uploads are added here. */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    /** Issued token -> user entry of the data file. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Path mediaDir;
    private long lastId;

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        JsonObject stored = data.has("records") ? data.getAsJsonObject("records") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : stored.entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement record : entry.getValue().getAsJsonArray()) {
                list.add(record.getAsJsonObject());
                lastId = Math.max(lastId, getLong(record.getAsJsonObject(), "id"));
            }
            records.put(entry.getKey(), list);
        }
        mediaDir = Files.createTempDirectory("backend-media");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Loads the data file and starts serving; port 0 takes a free port. */
    public static BackendServer start(Path dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new BackendServer(new JsonParser().parse(reader).getAsJsonObject(), port);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: data file, port (default 8099). */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8099);
        System.out.println(backend.getBaseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith(MEDIA) && method.equals("GET")) {
                Path file = mediaDir.resolve(path.substring(MEDIA.length())).normalize();
                if (!file.startsWith(mediaDir) || !Files.isRegularFile(file)) {
                    send(exchange, 404, error("Not found."));
                    return;
                }
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
                return;
            }
            if (!path.startsWith("/api/")) {
                send(exchange, 404, error("Not found."));
                return;
            }
            JsonObject body = null;
            if (method.equals("POST") || method.equals("PUT")) {
                JsonElement parsed = new JsonParser().parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!parsed.isJsonObject()) {
                    send(exchange, 400, error("A JSON object is required."));
                    return;
                }
                body = parsed.getAsJsonObject();
            }
            if (path.equals(LOGIN) && method.equals("POST")) {
                login(exchange, body);
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || authorization.trim().isEmpty()) {
                send(exchange, 401, error("Authentication credentials were not provided."));
                return;
            }
            JsonObject user = tokens.get(authorization.replaceFirst("^Token\\s+", ""));
            if (user == null) {
                send(exchange, 473, error("Invalid token."));
                return;
            }
            if (method.equals("GET")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                send(exchange, 200, path.equals(STATUS) ? status(user) : page(path, query, user));
            } else if (path.equals(PASSWORD_UPDATE) && method.equals("POST")) {
                updatePassword(exchange, body, user);
            } else if (method.equals("POST")) {
                send(exchange, 200, reply(store(path, body, null)));
            } else if (method.equals("PUT")) {
                put(exchange, path, body);
            } else {
                send(exchange, 405, error("Method \"" + method + "\" not allowed."));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    /** Checks the password and issues a token; the reply carries what LoginDao stores. */
    private void login(HttpExchange exchange, JsonObject body) throws IOException {
        JsonObject user = findUser(getString(body, "username"));
        if (user == null || !getString(user, "password").equals(getString(body, "password"))) {
            send(exchange, 400, error("Cannot login with provided credentials."));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject authInfo = user.getAsJsonObject("auth_info").deepCopy();
        JsonElement modules = array(user, "app_top_module_assignment");
        JsonElement calendar = array(user, "calendar_settings");
        authInfo.add("app_top_module_assignment", modules);
        authInfo.add("calendar_settings", calendar);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("token", token);
        reply.add("auth_info", authInfo);
        reply.add("app_top_module_assignment", modules.deepCopy());
        reply.add("calendar_settings", calendar.deepCopy());
        send(exchange, 200, reply);
    }

    private JsonObject findUser(String username) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (getString(user.getAsJsonObject().getAsJsonObject("auth_info"), "username").equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Changes the token user's password once per tsync_id; a repeat of an applied change succeeds again. */
    private void updatePassword(HttpExchange exchange, JsonObject body, JsonObject user) throws IOException {
        JsonObject authInfo = user.getAsJsonObject("auth_info");
        JsonObject done = find(PASSWORD_UPDATE, "tsync_id", body.get("tsync_id"));
        if (done == null) {
            if (body.has("user") && getLong(body, "user") != getLong(authInfo, "user_id")) {
                send(exchange, 403, error("You can only change your own password."));
                return;
            }
            if (!getString(user, "password").equals(getString(body, "old_password"))) {
                send(exchange, 400, error("Old password is not correct."));
                return;
            }
            user.addProperty("password", getString(body, "new_password"));
            authInfo.addProperty("is_first_login", false);
            JsonObject log = new JsonObject();
            log.add("tsync_id", body.get("tsync_id"));
            log.add("user", authInfo.get("user_id"));
            done = store(PASSWORD_UPDATE, log, null);
        }
        send(exchange, 200, reply(done));
    }

    /** PUT {path}{id}/ or {path}{id}/{action}/ updates a stored record; on image-file it stores the file. */
    private void put(HttpExchange exchange, String path, JsonObject body) throws IOException {
        String[] segments = path.split("/");
        int idIndex = segments.length - 1;
        if (!segments[idIndex].matches("\\d+")) {
            idIndex--;
        }
        if (idIndex < 0 || !segments[idIndex].matches("\\d+")) {
            send(exchange, 405, error("Method \"PUT\" not allowed."));
            return;
        }
        String base = String.join("/", Arrays.copyOfRange(segments, 0, idIndex)) + "/";
        JsonObject record = find(base, "id", new JsonPrimitive(Long.parseLong(segments[idIndex])));
        if (record == null) {
            send(exchange, 404, error("Not found."));
            return;
        }
        if (base.equals(IMAGE) && body.has("base64Data")) {
            String name = getLong(record, "id") + "." + (record.has("extension") && !record.get("extension").isJsonNull()
                    ? getString(record, "extension") : "jpg");
            Files.write(mediaDir.resolve(name), Base64.getMimeDecoder().decode(getString(body, "base64Data")));
            body.remove("base64Data");
            body.addProperty("relative_url", MEDIA + name);
        }
        send(exchange, 200, reply(store(base, body, record)));
    }

    /**
     * Merges an upload into the record (a new one, or the one with the same tsync_id), gives new
     * records a server id and stamps last_updated. Nested photos are stored as image records.
     */
    private JsonObject store(String path, JsonObject body, JsonObject record) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = records.computeIfAbsent(path, k -> new ArrayList<>());
        if (record == null && body.has("tsync_id")) {
            record = find(path, "tsync_id", body.get("tsync_id"));
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", ++lastId);
            record.addProperty("date_created", now);
            list.add(record);
        }
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getKey().equals("id")) {
                record.add(entry.getKey(), entry.getValue());
            }
        }
        record.addProperty("last_updated", now);
        if (!path.equals(IMAGE)) {
            storePhotos(record, true);
        }
        return record;
    }

    /** A photo is a nested object with tsync_id and questionId (PhotoRealm's JSON); it gets the image record's id. */
    private void storePhotos(JsonElement element, boolean top) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                storePhotos(item, false);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (!top && object.has("tsync_id") && object.has("questionId")) {
                JsonObject image = store(IMAGE, object.deepCopy(), null);
                object.add("id", image.get("id"));
                if (image.has("relative_url")) {
                    object.add("relative_url", image.get("relative_url"));
                }
                return;
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                storePhotos(entry.getValue(), false);
            }
        }
    }

    private JsonObject find(String path, String key, JsonElement value) {
        for (JsonObject record : records.getOrDefault(path, new ArrayList<>())) {
            if (value != null && value.equals(record.get(key))) {
                return record;
            }
        }
        return null;
    }

    /** Records the user may see: those naming a user must name this one. */
    private List<JsonObject> visible(String path, JsonObject user) {
        long userId = getLong(user.getAsJsonObject("auth_info"), "user_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records.getOrDefault(path, new ArrayList<>())) {
            if (!record.has("user") || !record.get("user").isJsonPrimitive() || getLong(record, "user") == userId) {
                list.add(record);
            }
        }
        return list;
    }

    /** Records with last_updated after the given one, oldest first, one page of them. */
    private JsonObject page(String path, Map<String, String> query, JsonObject user) {
        String since = query.get("last_updated");
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "250"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject record : visible(path, user)) {
            if (since == null || getLong(record, "last_updated") > Long.parseLong(since)) {
                matching.add(record);
            }
        }
        matching.sort(Comparator.comparingLong(record -> getLong(record, "last_updated")));
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(matching.size(), offset + limit); i++) {
            results.add(matching.get(i).deepCopy());
        }
        int remaining = Math.max(0, matching.size() - offset - results.size());
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("count", matching.size());
        reply.addProperty("remaining_count", remaining);
        reply.addProperty("next", remaining == 0 ? null : path + "?search=1&sort=last_updated&offset=" + (offset + results.size())
                + "&limit=" + limit + (since == null ? "" : "&last_updated=" + since));
        reply.add("results", results);
        return reply;
    }

    /** Newest last_updated and deleted ids per key, plus the user's info, sub-modules and survey counts. */
    private JsonObject status(JsonObject user) {
        JsonObject authInfo = user.getAsJsonObject("auth_info");
        JsonObject deleted = data.has("deleted") ? data.getAsJsonObject("deleted") : new JsonObject();
        JsonObject status = new JsonObject();
        for (String[] key : STATUS_KEYS) {
            long lastUpdated = 0;
            for (JsonObject record : visible(key[1], user)) {
                lastUpdated = Math.max(lastUpdated, getLong(record, "last_updated"));
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("last_updated", lastUpdated);
            entry.add("deleted", deleted.has(key[1]) ? deleted.get(key[1]).deepCopy() : new JsonArray());
            status.add(key[0], entry);
        }
        // Name and photo follow the user's console profile once it has them.
        JsonObject profile = find(CONSOLE_USER, "id", authInfo.get("user_id"));
        JsonObject photo = profile != null && profile.has("image") && profile.get("image").isJsonObject()
                ? find(IMAGE, "tsync_id", profile.getAsJsonObject("image").get("tsync_id")) : null;
        JsonObject info = new JsonObject();
        info.add("id", authInfo.get("user_id"));
        info.add("name", profile != null && profile.has("name") ? profile.get("name") : authInfo.get("name"));
        info.add("image_url", photo != null && photo.has("relative_url") ? photo.get("relative_url") : authInfo.get("user_photo"));
        info.add("assigned_list", array(user, "assigned_list"));
        status.add("logged_in_information", info);
        status.add("help_info", data.has("help_info") ? data.get("help_info").deepCopy() : new JsonObject());
        status.add("app_module_assignment", array(user, "app_module_assignment"));
        JsonArray completed = new JsonArray();
        for (JsonObject survey : records.getOrDefault(SURVEY, new ArrayList<>())) {
            long count = 0;
            for (JsonObject response : records.getOrDefault(SURVEY_RESPONSE, new ArrayList<>())) {
                if (getLong(response, "survey") == getLong(survey, "id")) {
                    count++;
                }
            }
            if (count > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("count", count);
                entry.add("survey_name", survey.get("name"));
                entry.add("tsync_id", survey.has("tsync_id") ? survey.get("tsync_id") : survey.get("id"));
                completed.add(entry);
            }
        }
        status.add("completed_dynamic_survey", completed);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", status);
        return reply;
    }

    private static JsonObject reply(JsonObject record) {
        JsonObject reply = record.deepCopy();
        reply.addProperty("success", true);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("success", false);
        error.addProperty("message", message);
        return error;
    }

    private static JsonElement array(JsonObject object, String key) {
        return object.has(key) ? object.get(key).deepCopy() : new JsonArray();
    }

    private static String getString(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static long getLong(JsonObject object, String key) {
        try {
            return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
