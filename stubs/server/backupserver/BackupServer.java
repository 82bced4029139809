// Stand-in for the app's own backend, which can't be had here: a small working server (the JDK's
// HttpServer and Gson) on loopback that keeps what the app sends in memory, per user, and serves
// the calls of the app's retrofit/ interfaces with the paths, form fields, headers and JSON keys
// that retrofit/ and objects/ name. The agent activation is a licence check: it always refuses.
// Run: java backupserver.BackupServer [port]; the app finds it through -Dforwardbackup.api.
package backupserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackupServer {

    private static final List<String> LISTS = Arrays.asList("contacts", "sms", "call-logs");

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private int nextId = 1;

    private static class Account {
        String id, email, password, token;
        boolean premium;
        final Map<String, Map<String, JsonObject>> lists = new HashMap<>();
        final List<StoredFile> files = new ArrayList<>();
    }

    private static class StoredFile {
        int id;
        String name;
        long uid;
        byte[] bytes;
    }

    private BackupServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 400, e.toString());
            }
        });
        server.start();
    }

    public static BackupServer start(int port) throws IOException {
        return new BackupServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackupServer backupServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + backupServer.baseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String method = exchange.getRequestMethod();
        byte[] body = readAll(exchange.getRequestBody());
        if (method.equals("POST") && path.startsWith("user/") && !path.equals("user/delete")) {
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            Account account = accounts.get(form.get("email"));
            switch (path) {
                case "user/registration":
                    if (account != null || form.get("email") == null) {
                        send(exchange, 422, "{\"message\":\"This e-mail is already registered\"}");
                        return;
                    }
                    account = new Account();
                    account.id = String.valueOf(nextId++);
                    account.email = form.get("email");
                    account.password = form.get("password");
                    account.premium = "1".equals(form.get("premium"));
                    account.token = UUID.randomUUID().toString();
                    for (String list : LISTS) account.lists.put(list, new LinkedHashMap<>());
                    accounts.put(account.email, account);
                    send(exchange, 200, userJson(account).toString());
                    return;
                case "user/login":
                    if (account == null || !account.password.equals(form.get("password"))) {
                        send(exchange, 401, "{\"message\":\"Wrong e-mail or password\"}");
                    } else {
                        send(exchange, 200, userJson(account).toString());
                    }
                    return;
                case "user/request-password-reset":
                    send(exchange, account == null ? 404 : 200, "");
                    return;
                case "user/activ-agenda":
                    send(exchange, 200, "false");
                    return;
            }
        }

        Account account = null;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        for (Account candidate : accounts.values()) {
            if (("Bearer " + candidate.token).equals(authorization)) account = candidate;
        }
        if (account == null) {
            send(exchange, 401, "{\"message\":\"Unauthorized\"}");
            return;
        }
        if (method.equals("GET") && path.equals("user/my-cloud")) {
            JsonObject info = new JsonObject();
            info.addProperty("book", account.lists.get("contacts").size());
            info.addProperty("rings", account.lists.get("call-logs").size());
            info.addProperty("messages", account.lists.get("sms").size());
            info.addProperty("documents", account.files.size());
            info.addProperty("used", used(account));
            send(exchange, 200, info.toString());
        } else if (LISTS.contains(path) && method.equals("POST")) {
            for (JsonElement element : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                account.lists.get(path).put(entry.has("uid") ? entry.get("uid").getAsString() : UUID.randomUUID().toString(), entry);
            }
            send(exchange, 200, "");
        } else if (LISTS.contains(path) && method.equals("GET")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("used", used(account));
            JsonArray data = new JsonArray();
            for (JsonObject entry : account.lists.get(path).values()) data.add(entry);
            reply.add("data", data);
            send(exchange, 200, reply.toString());
        } else if (method.equals("POST") && path.equals("file/upload")) {
            upload(account, exchange.getRequestHeaders().getFirst("Content-Type"), body);
            send(exchange, 200, "");
        } else if (method.equals("GET") && path.equals("files")) {
            JsonArray files = new JsonArray();
            for (StoredFile file : account.files) {
                JsonObject entry = new JsonObject();
                entry.addProperty("name", file.name);
                entry.addProperty("uid", file.uid);
                entry.addProperty("id", file.id);
                files.add(entry);
            }
            send(exchange, 200, files.toString());
        } else if (method.equals("GET") && path.startsWith("files/")) {
            for (StoredFile file : account.files) {
                if (path.equals("files/" + file.id)) {
                    exchange.sendResponseHeaders(200, file.bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file.bytes);
                    }
                    return;
                }
            }
            send(exchange, 404, "");
        } else if (method.equals("DELETE") && path.equals("user/delete")) {
            accounts.remove(account.email);
            send(exchange, 200, "");
        } else {
            send(exchange, 404, "");
        }
    }

    private JsonObject userJson(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("access_token", account.token);
        user.addProperty("email", account.email);
        user.addProperty("premium", account.premium);
        user.addProperty("used", used(account));
        user.add("contacts", backupList(account.lists.get("contacts"), "phone"));
        user.add("callLog", backupList(account.lists.get("call-logs"), "phone"));
        user.add("sms", backupList(account.lists.get("sms"), "time"));
        JsonArray files = new JsonArray();
        for (StoredFile file : account.files) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", String.valueOf(file.id));
            entry.addProperty("uid", String.valueOf(file.uid));
            entry.addProperty("name", file.name);
            entry.addProperty("title", file.name);
            files.add(entry);
        }
        user.add("file", files);
        return user;
    }

    private static JsonArray backupList(Map<String, JsonObject> list, String key) {
        JsonArray array = new JsonArray();
        int id = 1;
        for (Map.Entry<String, JsonObject> entry : list.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(id++));
            item.addProperty("uid", entry.getKey());
            item.add(key, entry.getValue().get(key));
            array.add(item);
        }
        return array;
    }

    private static String used(Account account) {
        long bytes = 0;
        for (Map<String, JsonObject> list : account.lists.values()) {
            for (JsonObject entry : list.values()) bytes += entry.toString().length();
        }
        for (StoredFile file : account.files) bytes += file.bytes.length;
        return String.valueOf(bytes);
    }

    /**
     * Keeps each file part of a multipart/form-data body; "descr" is the JSON list of the files'
     * size and uid, in the order of the file parts (sent as a JSON string by the app's converter).
     */
    private void upload(Account account, String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<StoredFile> uploaded = new ArrayList<>();
        JsonArray descr = new JsonArray();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                StoredFile file = new StoredFile();
                file.name = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                file.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                uploaded.add(file);
            } else if ("descr".equals(headerValue(headers, "name"))) {
                JsonElement value = JsonParser.parseString(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                descr = (value.isJsonPrimitive() ? JsonParser.parseString(value.getAsString()) : value).getAsJsonArray();
            }
        }
        for (int i = 0; i < uploaded.size(); i++) {
            StoredFile file = uploaded.get(i);
            file.id = nextId++;
            file.uid = i < descr.size() ? descr.get(i).getAsJsonObject().get("uid").getAsLong() : file.id;
            account.files.add(file);
        }
    }

    private static String headerValue(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        if (start < 0) start = headers.indexOf(";" + name + "=\"");
        if (start < 0) return null;
        start += name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
