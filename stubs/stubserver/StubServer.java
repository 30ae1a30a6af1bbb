// Stand-in for the app's server (https://ws.service.example), which cannot be had here: a small
// HTTP server on this machine that keeps its own data (stubs/stubserver/data.json for the
// categories, scenes, teachers and dictionary; in memory the users, sessions, verify codes and
// talk history) and answers every call the app makes in its reply shape {status, msg, fields}.
// Sign-in is a plain stand-in: the verify code it would send by SMS is printed instead. The
// teacher's replies, corrections, translations and example answers are computed from what the app
// sends. It also serves the placeholder images and the update APK.
// Start: java -cp target/classes stubserver.StubServer [port] [data file]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    public static final String DEFAULT_DATA = "stubs/stubserver/data.json";

    /** A user of the server: a guest, or a phone account. */
    public static final class User {
        final long id;
        final String account;
        /** scenarioId to the last time it was used, most recent last. */
        final Map<Integer, Long> history = new LinkedHashMap<>();
        final Map<Integer, Integer> startups = new HashMap<>();

        User(long id, String account) {
            this.id = id;
            this.account = account;
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    public final Map<String, User> sessions = new ConcurrentHashMap<>();
    public final Map<String, User> accounts = new ConcurrentHashMap<>();
    public final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** The version offered, its mode (1 optional, -1 forced) and its note; data.json sets them. */
    public String clientVersion;
    public int updateMode;
    public String updateNote;

    public StubServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = data.getAsJsonObject("version");
        clientVersion = version.get("clientVersion").getAsString();
        updateMode = version.get("mode").getAsInt();
        updateNote = version.get("note").getAsString();
        // Bound to the loopback address, so only programs on this machine can reach it, unlike the
        // app's remote server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port, String dataFile) throws IOException {
        StubServer stub = new StubServer(port, dataFile);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("[stub server] listening on http://127.0.0.1:" + stub.port());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", placeholderPng(path));
            } else if (path.startsWith("/apk/")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk(path));
            } else if (path.startsWith("/v4/")) {
                byte[] body = readAll(exchange);
                JsonObject params = body.length == 0 ? new JsonObject()
                        : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject reply = answer(path, params, base);
                if (reply == null) {
                    send(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject reply(int status, String msg, Object fields) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        reply.add("fields", fields == null ? null : new Gson().toJsonTree(fields));
        return reply;
    }

    private static String text(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- The calls ----

    JsonObject answer(String path, JsonObject params, String base) {
        switch (path) {
            case "/v4/user/guest/session.do":
                return guestSession(params);
            case "/v4/user/verifyCode.do":
                return sendVerifyCode(params);
            case "/v4/user/login.do":
                return login(params);
            case "/v4/client/versionCheck.do":
                return versionCheck(params, base);
            case "/v4/teacher/list":
                return reply(1, "", Map.of("list", data.get("teachers")));
            default:
                break;
        }
        User user = sessions.get(text(params, "token"));
        if (user == null) {
            return reply(-5, "Please log in again", null);
        }
        switch (path) {
            case "/v4/user/logout.do":
                sessions.remove(text(params, "token"));
                return reply(1, "", null);
            case "/v4/scenarios":
                return scenarios(params.get("parentId").getAsInt(), base);
            case "/v4/talk/scenario/history":
                return history(user, base);
            case "/v4/talk/startup":
                return startup(user, params);
            case "/v4/talk/talking":
                return talking(params);
            case "/v4/talk/answer/example":
                return exampleAnswer(params);
            case "/v4/grammar/check":
                return grammarCheck(text(params, "message"));
            case "/v4/translation/paragraph":
                return translate(text(params, "message"));
            case "/v4/dictionary":
                return dictionary(text(params, "message"));
            default:
                return null;
        }
    }

    /** The FNV-1a hash that the app's native getVerifyCode makes of "mac#time". */
    static String verifyCode(String mac, String time) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : (mac + "#" + time).getBytes(StandardCharsets.UTF_8)) {
            hash ^= b & 0xff;
            hash *= 0x100000001b3L;
        }
        return String.format("%016x", hash);
    }

    private synchronized User newUser(String account) {
        return new User(nextUserId++, account);
    }

    private JsonObject session(User user, int loginType) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        Map<String, Object> fields = new HashMap<>();
        fields.put("userId", user.id);
        fields.put("token", token);
        fields.put("account", user.account);
        fields.put("loginType", loginType);
        return reply(1, "", fields);
    }

    private JsonObject guestSession(JsonObject params) {
        if (!verifyCode(text(params, "mac"), text(params, "time")).equals(text(params, "verify"))) {
            return reply(0, "The request could not be verified", null);
        }
        return session(newUser(""), 0);
    }

    private JsonObject sendVerifyCode(JsonObject params) {
        String account = text(params, "account");
        if (!account.matches("86-1[0-9]{10}")) {
            return reply(0, "Invalid phone number", null);
        }
        String code = String.format("%04d", random.nextInt(10000));
        verifyCodes.put(account, code);
        // The code is printed on the server's console instead of being sent to the phone, so
        // whoever signs in reads it there.
        System.out.println("[stub server] verify code for " + account + ": " + code);
        return reply(1, "The code was sent", null);
    }

    private JsonObject login(JsonObject params) {
        String account = text(params, "account");
        JsonObject extra = params.has("extra") ? params.getAsJsonObject("extra") : new JsonObject();
        String code = verifyCodes.get(account);
        if (code == null || !code.equals(text(extra, "verifyCode"))) {
            return reply(0, "The verify code is wrong", null);
        }
        verifyCodes.remove(account);
        User user = accounts.computeIfAbsent(account, this::newUser);
        return session(user, 1);
    }

    private JsonObject versionCheck(JsonObject params, String base) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("clientVersion", clientVersion);
        fields.put("url", base + "/apk/nordario-" + clientVersion + ".apk");
        return reply(updateMode, updateNote, fields);
    }

    private JsonObject scene(int id) {
        for (JsonElement scene : data.getAsJsonArray("scenes")) {
            if (scene.getAsJsonObject().get("id").getAsInt() == id) return scene.getAsJsonObject();
        }
        return null;
    }

    private JsonObject withImage(JsonObject item, String base) {
        JsonObject copy = new JsonObject();
        copy.add("id", item.get("id"));
        copy.addProperty("parentId", item.has("parentId") ? item.get("parentId").getAsInt() : 0);
        copy.add("title", item.get("title"));
        copy.addProperty("imageUrl", base + "/images/scene-" + item.get("id").getAsInt() + ".png");
        return copy;
    }

    private JsonObject scenarios(int parentId, String base) {
        JsonArray list = new JsonArray();
        JsonArray source = data.getAsJsonArray(parentId == 0 ? "categories" : "scenes");
        for (JsonElement item : source) {
            JsonObject object = item.getAsJsonObject();
            if (parentId == 0 || object.get("parentId").getAsInt() == parentId) list.add(withImage(object, base));
        }
        JsonObject fields = new JsonObject();
        fields.add("list", list);
        return reply(1, list.size() == 0 ? "No scenes in this category" : "", fields);
    }

    private JsonObject history(User user, String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (user) {
            for (Map.Entry<Integer, Long> used : user.history.entrySet()) {
                JsonObject scene = scene(used.getKey());
                Map<String, Object> item = new HashMap<>();
                item.put("scenarioId", used.getKey());
                item.put("title", scene.get("title").getAsString());
                item.put("imageUrl", base + "/images/scene-" + used.getKey() + ".png");
                item.put("lastUsedTime", used.getValue());
                item.put("teacherId", 1);
                item.put("teacherPortrait", base + "/images/teacher-1.png");
                list.add(0, item);
            }
        }
        return reply(1, "", Map.of("list", list));
    }

    private static Map<String, Object> teacherLine(String content) {
        Map<String, Object> line = new HashMap<>();
        line.put("role", "teacher");
        line.put("content", content);
        return line;
    }

    private static String pick(JsonObject scene, String list, int index) {
        JsonArray items = scene.getAsJsonArray(list);
        return items.get(Math.floorMod(index, items.size())).getAsString();
    }

    private JsonObject startup(User user, JsonObject params) {
        int scenarioId = params.get("scenarioId").getAsInt();
        JsonObject scene = scene(scenarioId);
        if (scene == null) {
            return reply(0, "No such scene", null);
        }
        int count;
        synchronized (user) {
            user.history.remove(scenarioId);
            user.history.put(scenarioId, System.currentTimeMillis());
            count = user.startups.merge(scenarioId, 1, Integer::sum);
        }
        // Each new topic in the same scene opens with the next of its opening lines.
        return reply(1, "", teacherLine(pick(scene, "openings", count - 1)));
    }

    private static final Map<String, String> SWAPS = Map.ofEntries(
            Map.entry("i", "you"), Map.entry("me", "you"), Map.entry("my", "your"), Map.entry("mine", "yours"),
            Map.entry("am", "are"), Map.entry("i'm", "you're"), Map.entry("i'd", "you'd"), Map.entry("i've", "you've"),
            Map.entry("you", "I"), Map.entry("your", "my"), Map.entry("yours", "mine"), Map.entry("myself", "yourself"),
            Map.entry("yourself", "myself"), Map.entry("you're", "I'm"), Map.entry("we", "you"), Map.entry("our", "your"));

    /** The sentence as said back to its speaker: I becomes you and you becomes I. */
    static String swapPerson(String sentence) {
        StringBuilder out = new StringBuilder();
        for (String word : sentence.trim().split("\\s+")) {
            String bare = word.replaceAll("[^A-Za-z']", "").toLowerCase(Locale.ROOT);
            String swapped = SWAPS.get(bare);
            if (out.length() > 0) out.append(' ');
            out.append(swapped == null ? word.replaceAll("[.!?]+$", "") : swapped);
        }
        // "you am" and "I are" come from swapping one side only.
        return out.toString().replace("I are", "I am").replace("you am", "you are");
    }

    private JsonObject talking(JsonObject params) {
        JsonObject scene = scene(params.get("scenarioId").getAsInt());
        JsonArray messages = params.getAsJsonArray("messages");
        String last = "";
        int teacherLines = 0;
        for (JsonElement message : messages) {
            JsonObject line = message.getAsJsonObject();
            if ("teacher".equals(text(line, "role"))) teacherLines++;
            else last = text(line, "content");
        }
        if (scene == null || last.isEmpty()) {
            return reply(0, "Nothing to reply to", null);
        }
        String echo = last.trim().endsWith("?")
                ? "Good question! Let me think about " + swapPerson(last.replaceAll("\\?+$", "")) + "."
                : "I see, " + swapPerson(last) + ".";
        return reply(1, "", teacherLine(echo + " " + pick(scene, "questions", teacherLines - 1)));
    }

    private static final List<String> AUXILIARIES = Arrays.asList("do", "would", "are", "can", "could", "will", "have", "did", "is");

    /** An answer to the teacher's line, built from the question itself and the scene's topic. */
    private JsonObject exampleAnswer(JsonObject params) {
        JsonObject scene = scene(params.get("scenarioId").getAsInt());
        // The teacher's last sentence is the one to answer.
        String[] sentences = text(params, "message").trim().split("(?<=[.!?])\\s+");
        String question = sentences[sentences.length - 1].replaceAll("[?!.]+$", "").trim();
        String keyword = scene == null ? "it" : scene.get("keyword").getAsString();
        List<String> words = new ArrayList<>(Arrays.asList(question.toLowerCase(Locale.ROOT).split("\\s+")));
        int you = words.lastIndexOf("you");
        String answer;
        if (question.isEmpty()) {
            return reply(0, "Nothing to answer", null);
        } else if (you > 0 && AUXILIARIES.contains(words.get(you - 1))) {
            String auxiliary = words.get(you - 1).equals("are") ? "am" : words.get(you - 1);
            String rest = swapPerson(String.join(" ", words.subList(you + 1, words.size())));
            answer = you == 1 ? "Yes, I " + auxiliary + (rest.isEmpty() ? "" : " " + rest) + ". I'd like " + keyword + "."
                    : "I " + (auxiliary.equals("do") ? "" : auxiliary + " ") + rest + " " + keyword + ".";
        } else {
            answer = "I'd say " + keyword + ". " + "What about you?";
        }
        answer = answer.replaceAll("\\s+", " ").replace(" .", ".");
        return reply(1, "", Map.of("content", Character.toUpperCase(answer.charAt(0)) + answer.substring(1)));
    }

    /** Corrects the common slips of a sentence and says what was changed. */
    static JsonObject grammarCheck(String message) {
        if (message.trim().isEmpty()) {
            return reply(0, "Nothing to check", null);
        }
        List<String> notes = new ArrayList<>();
        String[] words = message.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            String lower = words[i].toLowerCase(Locale.ROOT);
            String fixed = words[i];
            if (lower.equals("i") || lower.startsWith("i'")) fixed = "I" + words[i].substring(1);
            else if (lower.equals("im")) fixed = "I'm";
            else if (lower.equals("dont")) fixed = "don't";
            else if (lower.equals("cant")) fixed = "can't";
            else if (lower.equals("doesnt")) fixed = "doesn't";
            if (i + 1 < words.length && (lower.equals("a") || lower.equals("an"))) {
                boolean vowel = "aeiou".indexOf(Character.toLowerCase(words[i + 1].charAt(0))) >= 0;
                if (vowel && lower.equals("a")) fixed = words[i] + "n";
                if (!vowel && lower.equals("an")) fixed = words[i].substring(0, 1);
            }
            if (!fixed.equals(words[i])) {
                notes.add("\"" + words[i] + "\" should be \"" + fixed + "\"");
                words[i] = fixed;
            }
        }
        String corrected = String.join(" ", words);
        if (Character.isLowerCase(corrected.charAt(0))) {
            corrected = Character.toUpperCase(corrected.charAt(0)) + corrected.substring(1);
            notes.add("A sentence starts with a capital letter");
        }
        if (!corrected.matches(".*[.!?]$")) {
            corrected = corrected + ".";
            notes.add("A sentence ends with a full stop");
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("content", message);
        fields.put("corrected", corrected);
        fields.put("explanation", notes.isEmpty() ? "No mistakes found." : String.join("; ", notes) + ".");
        return reply(1, "", fields);
    }

    /** A word-by-word translation through the data's dictionary; unknown words stay as they are. */
    private JsonObject translate(String message) {
        if (message.trim().isEmpty()) {
            return reply(0, "Nothing to translate", null);
        }
        JsonObject dictionary = data.getAsJsonObject("dictionary");
        StringBuilder out = new StringBuilder();
        for (String token : message.split("(?<=[\\s,.!?])|(?=[\\s,.!?])")) {
            String key = token.toLowerCase(Locale.ROOT);
            if (token.isBlank()) continue;
            out.append(dictionary.has(key) ? dictionary.get(key).getAsString() : key.matches("[,.!?]") ? token : " " + token + " ");
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("content", message);
        fields.put("translation", out.toString().replaceAll("\\s+", " ").trim());
        return reply(1, "", fields);
    }

    private JsonObject dictionary(String message) {
        String word = message.trim().toLowerCase(Locale.ROOT);
        JsonObject dictionary = data.getAsJsonObject("dictionary");
        if (!dictionary.has(word)) {
            return reply(0, "\"" + message + "\" is not in the dictionary", null);
        }
        JsonObject phonetics = data.getAsJsonObject("phonetics");
        Map<String, Object> fields = new HashMap<>();
        fields.put("expounding", List.of(Map.of("paraphrase", dictionary.get(word).getAsString(), "wordClass", "")));
        if (phonetics.has(word)) {
            fields.put("phonetic", List.of(Map.of("phonetic", phonetics.get(word).getAsString(), "type", "uk")));
        }
        return reply(1, "", fields);
    }

    // ---- Files ----

    /** A 64 KiB file standing in for the APK of the offered version. */
    private byte[] apk(String path) {
        // The bytes are only the request path repeated to 64 KiB, not a ZIP archive, so the file
        // cannot be installed as a real APK can.
        byte[] apk = new byte[64 * 1024];
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < apk.length; i++) apk[i] = name[i % name.length];
        return apk;
    }

    /** A solid 64x64 PNG whose colour comes from the file name. */
    static byte[] placeholderPng(String path) throws IOException {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int at = y * (1 + size * 3) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[] {(byte) (body.length >> 24), (byte) (body.length >> 16), (byte) (body.length >> 8), (byte) body.length});
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        long value = crc.getValue();
        out.write(new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }
}
