/*
 * Stand-in for the VPN provider's sign-in service, which can't be had here: a small HTTP server on
 * loopback that answers the app's two calls (POST signup and signin, form fields email and name)
 * from the accounts it keeps, and serves the confirmation link that the real service would send by
 * e-mail. Server configs are the .ovpn files of the directory it is given. It never grants
 * "premium": only a test's own call to setStatus does.
 */
package com.jaldavex.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    /** The app's link that AuthActivity takes once an address is confirmed. */
    public static final String APP_CONFIRM_LINK = "jaldavex://confirm";
    private static final String BASE_PATH = "/default/";

    private static class Account {
        final String name;
        final String status;

        Account(String name, String status) {
            this.name = name;
            this.status = status;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> emailByToken = new ConcurrentHashMap<>();
    private final Map<String, String> mailbox = new ConcurrentHashMap<>();
    private final File configDir;
    private String baseUrl;

    public BackendServer(File configDir) {
        this.configDir = configDir;
    }

    /** Starts on loopback (port 0 takes a free one) and returns the API's base URL. */
    public String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + BASE_PATH;
        server.createContext(BASE_PATH + "signup", exchange -> answer(exchange, signUp(form(exchange))));
        server.createContext(BASE_PATH + "signin", exchange -> answer(exchange, signIn(form(exchange))));
        server.createContext(BASE_PATH + "confirm", this::confirm);
        server.createContext("/", exchange -> answer(exchange, status("error")));
        server.start();
        return baseUrl;
    }

    /** Sets an account's status, keeping its name; only tests call it. */
    public void setStatus(String email, String status) {
        Account account = accounts.get(email);
        accounts.put(email, new Account(account == null ? "" : account.name, status));
    }

    /** The last confirmation link "sent" to the address, as the e-mail would carry it. */
    public String confirmationLink(String email) {
        return mailbox.get(email);
    }

    private Map<String, Object> signUp(Map<String, String> form) {
        String email = form.get("email");
        String name = form.get("name");
        if (!isEmail(email) || name == null) {
            return status("error");
        }
        Account account = accounts.get(email);
        if (account != null && !account.status.equals("unconfirmed")) {
            return status(account.status);
        }
        accounts.put(email, new Account(name, "unconfirmed"));
        String token = UUID.randomUUID().toString();
        emailByToken.put(token, email);
        String link = baseUrl + "confirm?token=" + token;
        mailbox.put(email, link);
        System.out.println("Confirmation link for " + email + ": " + link);
        return status("unconfirmed");
    }

    private Map<String, Object> signIn(Map<String, String> form) throws IOException {
        String email = form.get("email");
        if (!isEmail(email)) {
            return status("error");
        }
        Account account = accounts.get(email);
        if (account == null || account.status.equals("unconfirmed")) {
            return status("unconfirmed");
        }
        Map<String, Object> answer = status(account.status);
        answer.put("configs", configs());
        return answer;
    }

    private void confirm(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String email = query != null && query.startsWith("token=")
                ? emailByToken.remove(query.substring("token=".length())) : null;
        if (email == null) {
            answer(exchange, status("error"));
            return;
        }
        setStatus(email, "free");
        exchange.getResponseHeaders().set("Location", APP_CONFIRM_LINK);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private List<Map<String, Object>> configs() throws IOException {
        File[] files = configDir.listFiles((dir, name) -> name.endsWith(".ovpn"));
        Arrays.sort(files);
        List<Map<String, Object>> configs = new ArrayList<>();
        for (File file : files) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("name", file.getName().substring(0, file.getName().length() - ".ovpn".length()));
            config.put("ovpn", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            configs.add(config);
        }
        return configs;
    }

    private static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static Map<String, Object> status(String status) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        return answer;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (!"POST".equals(exchange.getRequestMethod())) {
            return form;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
