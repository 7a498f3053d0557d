/*
 * STAND-IN for the product's REST backend (the server behind network/retrofit/WitopiaApiService2), for the tests and
 * the start example; it is not the product's backend. A small in-memory replacement written from that Retrofit
 * interface, its callers (network/requests, UserApi, KeyApi, ContactsApi, EmailSettingsApi, UnsecureEmailApi,
 * InAppBillingApi) and the Gson models they send and parse, serving only the endpoints the app calls. It starts
 * in-process on a free loopback port:
 *
 *     BackendStub stub = BackendStub.start();
 *     new AppSettings(context).putSetting("api_base_url", stub.baseUrl());   // http://127.0.0.1:PORT/
 *     ...
 *     stub.stop();
 *
 * It is the subscription (licence) authority too and grants nothing: whatever plan sign-up asks for, every account's
 * subscription comes back expired, and purchase verification (POST /purchases) always refuses. Only test code can make
 * a subscription active, through activateSubscription(email); nothing on its HTTP surface does.
 * Provider configurations come from the data file providers.json beside this class (stubs/backend/resources).
 */
package com.bellano.dorvono.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Duration ACCESS_TOKEN_LIFETIME = Duration.ofHours(2);
    private static final Duration INVITE_LIFETIME = Duration.ofDays(30);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final JsonArray providers;

    // in-memory state; every request runs under the lock of this object
    private long nextId = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final List<Link> links = new ArrayList<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final List<Owned> keys = new ArrayList<>();
    private final List<Owned> emailServers = new ArrayList<>();
    private final List<Owned> sites = new ArrayList<>();
    private final List<Owned> unsecureEmails = new ArrayList<>();
    private final Map<String, JsonObject> installations = new LinkedHashMap<>();
    private final List<JsonObject> bugReports = new ArrayList<>();

    private BackendStub() throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("providers.json")) {
            if (in == null) {
                throw new IOException("providers.json is missing beside " + BackendStub.class.getName());
            }
            providers = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("providers");
        }
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    // ---- Java API (tests and the start example) ----

    /** Starts a fresh stand-in on a free loopback port. */
    public static BackendStub start() throws IOException {
        return new BackendStub();
    }

    /** Host root the app's api_base_url setting takes, ending in '/'. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test-only: makes the account owning this address a paid one for a year. */
    public synchronized void activateSubscription(String email) {
        User user = registeredUser(email);
        user.subscriptionExpiresAt = Instant.now().plus(Duration.ofDays(365));
    }

    /** The code the product would mail in an X-SME-Verify header; PUT /account/verify takes it. */
    public synchronized String verificationCode(String email) {
        return registeredUser(email).verificationCode;
    }

    /** The install referrer the sign-up of this address sent. */
    public synchronized String referrer(String email) {
        return registeredUser(email).referrer;
    }

    /** Lets every access token issued so far run out, so the next request gets 401 (refresh grant still works). */
    public synchronized void expireAccessTokens() {
        for (Token token : accessTokens.values()) {
            token.expiresAt = Instant.EPOCH;
        }
    }

    private User registeredUser(String email) {
        User user = owner(email);
        if (user == null || !user.registered) {
            throw new IllegalArgumentException("no account for " + email);
        }
        return user;
    }

    // ---- routes ----

    private void defineRoutes() {
        route("GET", "email_check", Auth.NONE, this::checkEmail);
        route("POST", "account", Auth.NONE, this::createAccount);
        route("GET", "account", Auth.REQUIRED, r -> Reply.ok(renderAccount(r.user)));
        route("PUT", "account", Auth.REQUIRED, this::updateAccount);
        route("PUT", "account/verify", Auth.REQUIRED, this::verifyAccount);
        route("PUT", "account/password", Auth.REQUIRED, this::changePassword);
        route("POST", "oauth/token", Auth.NONE, this::token);
        route("POST", "users/password", Auth.NONE, this::forgotPassword);

        route("POST", "emails", Auth.REQUIRED, this::addEmail);
        route("DELETE", "emails/(\\d+)", Auth.REQUIRED, this::deleteEmail);
        route("POST", "email_servers", Auth.REQUIRED, this::addEmailServer);
        route("PUT", "email_servers/(\\d+)", Auth.REQUIRED, this::updateEmailServer);
        route("GET", "email_configuration/popular", Auth.NONE, r -> Reply.ok(popularProviders()));
        route("GET", "email_configuration_with_provider/([^/]+)", Auth.NONE, this::providerByDomain);

        route("POST", "keys", Auth.REQUIRED, this::addKey);
        route("GET", "keys", Auth.REQUIRED, this::listKeys);
        route("GET", "keys/private_key", Auth.REQUIRED, this::privateKey);
        route("PUT", "keys/(\\d+)", Auth.REQUIRED, this::updateKey);
        route("DELETE", "keys/(\\d+)", Auth.REQUIRED, this::deleteKey);
        route("GET", "contacts/public_keys", Auth.REQUIRED, this::publicKeys);
        route("GET", "contacts/([^/]+)/public_key", Auth.REQUIRED, this::publicKey);

        route("GET", "contacts", Auth.REQUIRED, r -> contactList(r, null));
        route("GET", "contacts/friends", Auth.REQUIRED, r -> contactList(r, "friend"));
        route("GET", "contacts/requested", Auth.REQUIRED, r -> contactList(r, "requested"));
        route("GET", "contacts/invited", Auth.REQUIRED, r -> contactList(r, "invited"));
        route("GET", "contacts/blocked", Auth.REQUIRED, r -> contactList(r, "blocked"));
        route("GET", "contacts/not_invited", Auth.REQUIRED, r -> contactList(r, ""));
        route("POST", "contacts", Auth.REQUIRED, this::submitContacts);
        route("GET", "contacts/(\\d+)", Auth.REQUIRED, r -> Reply.ok(renderContact(r.user, contactOf(r), true)));
        route("DELETE", "contacts/(\\d+)", Auth.REQUIRED, this::deleteContact);
        route("PUT", "contacts/(\\d+)/trust_full", Auth.REQUIRED, this::trustContact);
        route("POST", "invites", Auth.REQUIRED, this::sendInvites);
        route("PUT", "invites/(\\d+)/(accept|decline|block)", Auth.REQUIRED, this::answerInvite);

        route("GET", "sites", Auth.REQUIRED, r -> Reply.ok(jsonOf(owned(sites, r.user))));
        route("POST", "sites", Auth.REQUIRED, this::addSite);
        route("PUT", "sites/(\\d+)", Auth.REQUIRED, this::updateSite);
        route("DELETE", "sites/(\\d+)", Auth.REQUIRED, r -> { sites.remove(mine(sites, r)); return Reply.noContent(); });

        route("POST", "send_bug_report", Auth.OPTIONAL, this::bugReport);
        route("POST", "purchases", Auth.REQUIRED, r -> {
            throw new HttpError(422, "The purchase could not be verified.");
        });
        route("POST", "installation", Auth.OPTIONAL, this::registerInstallation);
        route("PUT", "installation/([^/]+)", Auth.OPTIONAL, this::updateInstallation);

        route("POST", "encrypted_emails", Auth.REQUIRED, r -> sendUnsecureEmail(r, false));
        route("POST", "encrypted_replies", Auth.REQUIRED, r -> sendUnsecureEmail(r, true));
        route("GET", "encrypted_emails", Auth.REQUIRED, this::listUnsecureEmails);
        route("GET", "encrypted_emails/([^/]+)", Auth.REQUIRED, r -> Reply.ok(unsecureEmailOf(r).json));
        route("PUT", "encrypted_emails/([^/]+)", Auth.REQUIRED, this::updateEmailSyncId);

        route("GET", "avatars/(\\d+)", Auth.NONE, this::avatar);
    }

    // ---- accounts and tokens ----

    private Reply checkEmail(Req r) {
        String email = validEmail(r.query.get("email_address"));
        JsonObject o = new JsonObject();
        o.addProperty("free", isFreemiumDomain(domainOf(email)));
        return Reply.ok(o);
    }

    private Reply createAccount(Req r) {
        JsonObject body = r.body();
        if (body.has("user") && body.get("user").isJsonObject()) {
            body = body.getAsJsonObject("user");
        }
        String email = validEmail(str(body, "email"));
        String password = required(body, "password");
        User user = owner(email);
        if (user != null && user.registered) {
            throw new HttpError(422, "Email has already been taken");
        }
        if (user == null) {
            user = newPerson(email);
        }
        user.registered = true;
        user.firstName = str(body, "first_name");
        user.lastName = str(body, "last_name");
        user.referrer = str(body, "referrer");
        user.salt = randomToken();
        user.passwordHash = hash(user.salt, password);
        user.status = "unverified";
        user.verificationCode = randomToken().substring(0, 8);
        user.serviceId = UUID.randomUUID().toString();
        user.createdAt = Instant.now();
        user.updatedAt = user.createdAt;
        // grants nothing, whatever "subscription_type" asked for: the subscription ran out before the account began
        user.subscriptionExpiresAt = user.createdAt.minus(Duration.ofDays(1));
        return Reply.created(renderAccount(user));
    }

    private Reply updateAccount(Req r) {
        JsonObject body = r.body();
        User user = r.user;
        if (str(body, "first_name") != null) {
            user.firstName = str(body, "first_name");
        }
        if (str(body, "last_name") != null) {
            user.lastName = str(body, "last_name");
        }
        String avatar = str(body, "avatar");
        if (avatar != null && !avatar.isEmpty()) {
            try {
                user.avatar = Base64.getMimeDecoder().decode(avatar.substring(avatar.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new HttpError(422, "The avatar is not a base64 image.");
            }
        }
        String primary = str(body, "primary_email_address");
        if (primary != null && !primary.equalsIgnoreCase(user.primary().address)) {
            Mail mail = user.mail(primary);
            if (mail == null) {
                throw new HttpError(422, primary + " is not one of your e-mail addresses.");
            }
            for (Mail m : user.emails) {
                m.primary = m == mail;
            }
        }
        if (body.has("key") && body.get("key").isJsonObject() && body.getAsJsonObject("key").has("id")) {
            Owned key = find(keys, body.getAsJsonObject("key").get("id").getAsLong(), user);
            if (key != null && "public".equals(str(key.json, "key_type"))) {
                activate(key);
            }
        }
        user.updatedAt = Instant.now();
        return Reply.ok(renderAccount(user));
    }

    private Reply verifyAccount(Req r) {
        if (!r.user.verificationCode.equals(str(r.body(), "code"))) {
            throw new HttpError(422, "The verification code is not valid.");
        }
        r.user.status = "verified";
        return Reply.noContent();
    }

    private Reply changePassword(Req r) {
        JsonObject body = r.body();
        if (!hash(r.user.salt, String.valueOf(str(body, "old"))).equals(r.user.passwordHash)) {
            throw new HttpError(422, "The current password is not correct.");
        }
        r.user.passwordHash = hash(r.user.salt, required(body, "new"));
        return Reply.noContent();
    }

    private Reply token(Req r) {
        String grant = r.form.get("grant_type");
        long userId;
        if ("password".equals(grant)) {
            User user = owner(String.valueOf(r.form.get("username")));
            if (user == null || !user.registered
                    || !hash(user.salt, String.valueOf(r.form.get("password"))).equals(user.passwordHash)) {
                throw new HttpError(400, "Invalid e-mail address or password.");
            }
            userId = user.id;
        } else if ("refresh_token".equals(grant)) {
            String old = String.valueOf(r.form.get("refresh_token"));
            Long owner = refreshTokens.remove(old);
            if (owner == null) {
                throw new HttpError(400, "The refresh token is not valid.");
            }
            accessTokens.values().removeIf(t -> t.refreshToken.equals(old));
            userId = owner;
        } else {
            throw new HttpError(400, "Unsupported grant type: " + grant);
        }
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, new Token(userId, refresh, Instant.now().plus(ACCESS_TOKEN_LIFETIME)));
        refreshTokens.put(refresh, userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", ACCESS_TOKEN_LIFETIME.getSeconds());
        o.addProperty("created_at", Instant.now().getEpochSecond());
        return Reply.ok(o);
    }

    private Reply forgotPassword(Req r) {
        String email = r.form.get("user[email]");
        User user = email == null ? null : owner(email);
        if (user == null || !user.registered) {
            throw new HttpError(404, "No account uses this e-mail address.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "A password reset was requested for " + email + ".");
        return Reply.ok(o);
    }

    // ---- e-mail accounts, their servers, provider configurations ----

    private Reply addEmail(Req r) {
        JsonObject body = r.body();
        String address = validEmail(str(body, "address"));
        User owner = owner(address);
        if (owner != null && owner.registered) {
            throw new HttpError(422, "This e-mail address is already in use.");
        }
        if (owner != null) {
            absorb(r.user, owner);
        }
        Mail mail = new Mail(nextId++, address, false);
        mail.personal = str(body, "personal");
        r.user.emails.add(mail);
        return Reply.created(renderMail(mail, r.user, true));
    }

    private Reply deleteEmail(Req r) {
        Mail mail = null;
        for (Mail m : r.user.emails) {
            if (m.id == r.id(0)) {
                mail = m;
            }
        }
        if (mail == null) {
            throw new HttpError(404, "No such e-mail address.");
        }
        if (mail.primary) {
            throw new HttpError(422, "The primary e-mail address cannot be removed.");
        }
        r.user.emails.remove(mail);
        final String address = mail.address;
        emailServers.removeIf(s -> s.owner == r.user.id && address.equalsIgnoreCase(str(s.json, "email")));
        return Reply.noContent();
    }

    private Reply addEmailServer(Req r) {
        Owned server = new Owned(nextId++, r.user.id, r.body().deepCopy());
        server.json.addProperty("id", server.id);
        emailServers.add(server);
        return Reply.created(server.json);
    }

    private Reply updateEmailServer(Req r) {
        Owned server = mine(emailServers, r);
        server.json = r.body().deepCopy();
        server.json.addProperty("id", server.id);
        return Reply.noContent();
    }

    private JsonArray popularProviders() {
        JsonArray list = new JsonArray();
        for (JsonElement p : providers) {
            JsonObject copy = p.getAsJsonObject().deepCopy();
            copy.remove("freemium");
            list.add(copy);
        }
        return list;
    }

    private Reply providerByDomain(Req r) {
        String domain = base64(r.param(0));
        for (JsonElement p : popularProviders()) {
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("domains")) {
                if (domain.equalsIgnoreCase(str(d.getAsJsonObject(), "name"))) {
                    return Reply.ok(p);
                }
            }
        }
        throw new HttpError(404, "No configuration for " + domain + ".");
    }

    private boolean isFreemiumDomain(String domain) {
        for (JsonElement p : providers) {
            if (p.getAsJsonObject().get("freemium").getAsBoolean()) {
                for (JsonElement d : p.getAsJsonObject().getAsJsonArray("domains")) {
                    if (domain.equalsIgnoreCase(str(d.getAsJsonObject(), "name"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- keys ----

    private static final String[] KEY_FIELDS =
            {"key_id", "fingerprint", "content", "device_id", "active", "time_to_live", "key_type", "purpose"};

    private Reply addKey(Req r) {
        Owned key = new Owned(nextId++, r.user.id, new JsonObject());
        storeKey(key, r.body());
        keys.add(key);
        return Reply.created(key.json);
    }

    private Reply updateKey(Req r) {
        Owned key = mine(keys, r);
        storeKey(key, r.body());
        return Reply.ok(key.json);
    }

    private void storeKey(Owned key, JsonObject body) {
        JsonObject json = key.json.deepCopy();
        for (String field : KEY_FIELDS) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                json.add(field, body.get(field).deepCopy());
            }
        }
        String type = str(json, "key_type");
        if (str(json, "content") == null || !("public".equals(type) || "private".equals(type))) {
            throw new HttpError(422, "A key needs its content and a key_type of public or private.");
        }
        if (str(json, "purpose") == null) {
            json.addProperty("purpose", "email");
        }
        json.addProperty("id", key.id);
        json.addProperty("uploaded_at", ISO.format(Instant.now()));
        key.json = json;
        if (!json.has("active") || json.get("active").getAsBoolean()) {
            activate(key);
        }
    }

    /** One active key per owner, type and purpose. */
    private void activate(Owned key) {
        for (Owned k : keys) {
            if (k.owner == key.owner && str(k.json, "key_type").equals(str(key.json, "key_type"))
                    && str(k.json, "purpose").equals(str(key.json, "purpose"))) {
                k.json.addProperty("active", false);
            }
        }
        key.json.addProperty("active", true);
    }

    private Owned activeKey(User user, String type) {
        for (Owned k : keys) {
            if (k.owner == user.id && type.equals(str(k.json, "key_type")) && "email".equals(str(k.json, "purpose"))
                    && k.json.get("active").getAsBoolean()) {
                return k;
            }
        }
        return null;
    }

    private Reply listKeys(Req r) {
        String purpose = r.query.get("purpose");
        JsonArray list = new JsonArray();
        for (Owned k : owned(keys, r.user)) {
            if (purpose == null || purpose.equals(str(k.json, "purpose"))) {
                list.add(k.json);
            }
        }
        return Reply.ok(list);
    }

    private Reply deleteKey(Req r) {
        keys.remove(mine(keys, r));
        return Reply.noContent();
    }

    private Reply privateKey(Req r) {
        Owned key = activeKey(r.user, "private");
        if (key == null) {
            throw new HttpError(404, "There is no active private key on the server.");
        }
        return Reply.ok(key.json);
    }

    private Reply publicKey(Req r) {
        String email = base64(r.param(0));
        User user = owner(email);
        Owned key = user == null || !user.registered ? null : activeKey(user, "public");
        if (key == null) {
            throw new HttpError(404, "No public key for " + email + ".");
        }
        return Reply.ok(key.json);
    }

    private Reply publicKeys(Req r) {
        JsonObject map = new JsonObject();
        for (String email : String.valueOf(r.query.get("emails")).split(",")) {
            User user = owner(email.trim());
            Owned key = user == null || !user.registered ? null : activeKey(user, "public");
            if (key != null) {
                map.add(email.trim(), key.json);
            }
        }
        return Reply.ok(map);
    }

    // ---- contacts and invites ----

    /** status: null = every contact, "" = contacts not invited (no link), else friend/requested/invited/blocked. */
    private Reply contactList(Req r, String status) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : related(r.user)) {
            String s = statusFor(r.user, id);
            if (status == null || (status.isEmpty() ? s == null : status.equals(s))) {
                list.add(renderContact(r.user, users.get(id), false));
            }
        }
        int page = r.intQuery("page");
        int perPage = r.intQuery("per_page");
        if (page > 0 && perPage > 0) {
            int from = Math.min((page - 1) * perPage, list.size());
            list = list.subList(from, Math.min(from + perPage, list.size()));
        }
        return Reply.ok(jsonOf(list));
    }

    private User contactOf(Req r) {
        long id = r.id(0);
        if (!related(r.user).contains(id)) {
            throw new HttpError(404, "No such contact.");
        }
        return users.get(id);
    }

    private Reply deleteContact(Req r) {
        User other = contactOf(r);
        r.user.contacts.remove(other.id);
        r.user.fullyTrusts.remove(other.id);
        links.remove(link(r.user.id, other.id));
        return Reply.noContent();
    }

    private Reply trustContact(Req r) {
        r.user.fullyTrusts.add(contactOf(r).id);
        return Reply.noContent();
    }

    private Reply submitContacts(Req r) {
        int submitted = 0;
        for (JsonElement e : arrayOf(r.body(), "contacts")) {
            JsonObject c = e.getAsJsonObject();
            String email = str(c, "email");
            if (email == null) {
                email = str(c, "primary_email_address");
            }
            if (email == null && arrayOf(c, "emails").size() > 0) {
                email = str(arrayOf(c, "emails").get(0).getAsJsonObject(), "address");
            }
            if (email != null && EMAIL.matcher(email).matches() && r.user.mail(email) == null) {
                r.user.contacts.add(person(email, str(c, "first_name"), str(c, "last_name")).id);
                submitted++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("submitted", submitted);
        return Reply.ok(o);
    }

    private Reply sendInvites(Req r) {
        int submitted = 0;
        for (JsonElement e : arrayOf(r.body(), "invites")) {
            JsonObject invite = e.getAsJsonObject();
            String email = str(invite, "email");
            if (email == null || !EMAIL.matcher(email).matches() || r.user.mail(email) != null) {
                continue;
            }
            User other = person(email, str(invite, "first_name"), str(invite, "last_name"));
            r.user.contacts.add(other.id);
            Link link = link(r.user.id, other.id);
            if (link == null) {
                link = new Link(r.user.id, other.id);
                links.add(link);
            } else if ("pending".equals(link.state) && link.to == r.user.id) {
                link.state = "accepted";      // they asked first: inviting them back accepts
            }
            submitted++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("submitted", submitted);
        return Reply.ok(o);
    }

    /** The id is the inviting contact's id. */
    private Reply answerInvite(Req r) {
        Link link = link(r.user.id, r.id(0));
        if (link == null || !"pending".equals(link.state) || link.to != r.user.id) {
            throw new HttpError(404, "No pending invite from this contact.");
        }
        switch (r.param(1)) {
            case "accept":
                link.state = "accepted";
                r.user.contacts.add(link.from);
                break;
            case "decline":
                links.remove(link);
                break;
            default:
                link.state = "blocked";
                link.blockedBy = r.user.id;
                break;
        }
        return Reply.noContent();
    }

    private Set<Long> related(User user) {
        Set<Long> ids = new LinkedHashSet<>(user.contacts);
        for (Link l : links) {
            if (l.from == user.id) {
                ids.add(l.to);
            } else if (l.to == user.id) {
                ids.add(l.from);
            }
        }
        return ids;
    }

    private Link link(long a, long b) {
        for (Link l : links) {
            if ((l.from == a && l.to == b) || (l.from == b && l.to == a)) {
                return l;
            }
        }
        return null;
    }

    private String statusFor(User viewer, long otherId) {
        Link l = link(viewer.id, otherId);
        if (l == null) {
            return null;
        }
        switch (l.state) {
            case "accepted":
                return "friend";
            case "pending":
                return l.from == viewer.id ? "invited" : "requested";
            default:    // blocked: the blocker sees it, the inviter still sees an open invite
                return l.blockedBy == viewer.id ? "blocked" : l.from == viewer.id ? "invited" : null;
        }
    }

    // ---- social media sites, bug reports, installations ----

    private Reply addSite(Req r) {
        Owned site = new Owned(nextId++, r.user.id, new JsonObject());
        storeSite(site, r.body());
        sites.add(site);
        return Reply.created(site.json);
    }

    private Reply updateSite(Req r) {
        storeSite(mine(sites, r), r.body());
        return Reply.noContent();
    }

    private void storeSite(Owned site, JsonObject body) {
        String type = str(body, "site_type");
        if (str(body, "profile_url") == null || type == null) {
            throw new HttpError(422, "A site needs a profile_url and a site_type.");
        }
        site.json.addProperty("id", site.id);
        site.json.addProperty("profile_url", str(body, "profile_url"));
        site.json.addProperty("site_type", type.toLowerCase(Locale.ROOT));
    }

    private Reply bugReport(Req r) {
        if (r.form.get("content") == null || r.form.get("content").isEmpty()) {
            throw new HttpError(422, "The report is empty.");
        }
        JsonObject report = new JsonObject();
        for (Map.Entry<String, String> field : r.form.entrySet()) {
            report.addProperty(field.getKey(), field.getValue());
        }
        if (r.user != null) {
            report.addProperty("user_id", r.user.id);
        }
        bugReports.add(report);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Thank you, the report was received.");
        return Reply.created(o);
    }

    private Reply registerInstallation(Req r) {
        JsonObject body = r.body().deepCopy();
        String deviceId = str(body, "device_id");
        if (deviceId == null) {
            throw new HttpError(422, "An installation needs a device_id.");
        }
        JsonObject old = installations.get(deviceId);
        body.addProperty("id", old != null ? str(old, "id") : String.valueOf(nextId++));
        return Reply.created(storeInstallation(r, deviceId, body));
    }

    private Reply updateInstallation(Req r) {
        String deviceId = r.param(0);
        JsonObject installation = installations.get(deviceId);
        if (installation == null) {
            throw new HttpError(404, "No installation for this device.");
        }
        for (Map.Entry<String, JsonElement> field : r.body().entrySet()) {
            installation.add(field.getKey(), field.getValue());
        }
        installation.addProperty("device_id", deviceId);
        return Reply.ok(storeInstallation(r, deviceId, installation));
    }

    private JsonObject storeInstallation(Req r, String deviceId, JsonObject installation) {
        if (r.user != null) {
            installation.addProperty("user_id", r.user.id);
        }
        installations.put(deviceId, installation);
        return installation;
    }

    // ---- unsecure e-mails: kept by the server for recipients without SME; one copy per mailbox ----

    private Reply sendUnsecureEmail(Req r, boolean reply) {
        JsonObject body = r.body();
        if (reply) {
            JsonObject data = objectOf(objectOf(objectOf(body, "relationships"), "reply-to"), "data");
            String original = str(data, "id");
            boolean known = false;
            for (Owned copy : unsecureEmails) {
                known |= copy.owner == r.user.id && str(copy.json, "serial_num").equals(original);
            }
            if (!known) {
                throw new HttpError(404, "The e-mail replied to is not known.");
            }
        }
        String from = str(body, "from") != null ? str(body, "from") : r.user.primary().address;
        if (r.user.mail(from) == null) {
            throw new HttpError(422, from + " is not one of your e-mail addresses.");
        }
        JsonObject message = objectOf(body, "message");
        JsonObject recipients = objectOf(body, "recipients").deepCopy();
        Set<String> addresses = new LinkedHashSet<>();
        for (String field : new String[]{"to", "cc", "bcc"}) {
            for (JsonElement e : arrayOf(recipients, field)) {
                JsonObject recipient = e.getAsJsonObject();
                String address = str(recipient, "email");
                if (address != null) {
                    addresses.add(address.toLowerCase(Locale.ROOT));
                    User owner = owner(address);
                    Owned key = owner == null || !owner.registered ? null : activeKey(owner, "public");
                    if (key != null) {
                        recipient.addProperty("public_key", str(key.json, "content"));
                    }
                }
            }
            for (JsonElement e : arrayOf(objectOf(recipients, "verified_recipients"), field)) {
                addresses.add(e.getAsString().toLowerCase(Locale.ROOT));
            }
        }
        if (addresses.isEmpty()) {
            throw new HttpError(422, "The e-mail has no recipients.");
        }
        JsonObject email = body.deepCopy();
        String serial = randomToken().substring(0, 16);
        JsonObject sender = new JsonObject();
        sender.addProperty("email", from);
        sender.addProperty("name", displayName(r.user));
        Owned senderKey = activeKey(r.user, "public");
        if (senderKey != null) {
            sender.addProperty("public_key", str(senderKey.json, "content"));
        }
        email.addProperty("serial_num", serial);
        email.add("sender", sender);
        email.add("recipients", recipients);
        email.addProperty("subject", str(message, "subject"));
        email.addProperty("has_attachment", arrayOf(message, "attachments").size() > 0);
        email.addProperty("time_sent", ISO.format(Instant.now()));
        email.remove("pass_phrase");
        deliver(r.user, from, "sent", email);
        for (String address : addresses) {
            User owner = owner(address);
            if (owner != null && owner.registered) {
                deliver(owner, address, "received", email);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("serial_num", serial);
        return Reply.created(o);
    }

    private void deliver(User owner, String mailbox, String status, JsonObject email) {
        Owned copy = new Owned(nextId++, owner.id, email.deepCopy());
        JsonObject box = new JsonObject();
        box.addProperty("email", mailbox);
        box.addProperty("name", displayName(owner));
        copy.json.add("mailbox", box);
        copy.json.addProperty("status", status);
        unsecureEmails.add(copy);
    }

    private Reply listUnsecureEmails(Req r) {
        JsonArray list = new JsonArray();
        for (Owned copy : owned(unsecureEmails, r.user)) {
            JsonObject header = copy.json.deepCopy();
            header.remove("message");
            header.remove("recipients");
            list.add(header);
        }
        return Reply.ok(list);
    }

    private Owned unsecureEmailOf(Req r) {
        for (Owned copy : owned(unsecureEmails, r.user)) {
            if (copy.json.get("serial_num").getAsString().equals(r.param(0))) {
                return copy;
            }
        }
        throw new HttpError(404, "No such e-mail.");
    }

    /** Notes that the app copied the e-mail into the IMAP mailbox of this address. */
    private Reply updateEmailSyncId(Req r) {
        Owned copy = unsecureEmailOf(r);
        copy.json.addProperty("imap_synch_id", validEmail(r.query.get("email")));
        return Reply.ok(copy.json);
    }

    // ---- rendering (field names as the app's Gson models have them) ----

    private JsonObject renderPerson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("first_name", user.firstName);
        o.addProperty("last_name", user.lastName);
        o.addProperty("primary_email_address", user.primary().address);
        o.addProperty("email", user.primary().address);
        o.addProperty("sme_user", user.registered);
        JsonArray emails = new JsonArray();
        for (Mail mail : user.emails) {
            emails.add(renderMail(mail, user, false));
        }
        o.add("emails", emails);
        Owned key = activeKey(user, "public");
        if (key != null) {
            o.add("key", key.json);
        }
        JsonObject trusted = new JsonObject();
        int trustedBy = 0;
        for (User u : users.values()) {
            trustedBy += u.fullyTrusts.contains(user.id) ? 1 : 0;
        }
        trusted.addProperty("fully_trusts", user.fullyTrusts.size());
        trusted.addProperty("fully_trusted_by", trustedBy);
        trusted.addProperty("partially_trusts", 0);
        o.add("trusted", trusted);
        if (user.avatar != null) {
            String url = baseUrl + "avatars/" + user.id;
            JsonObject avatars = new JsonObject();
            for (String size : new String[]{"default", "small", "original", "thumb", "medium"}) {
                avatars.addProperty(size, url);
            }
            o.add("avatar_urls", avatars);
            o.addProperty("avatar_url", url);
        }
        return o;
    }

    private JsonObject renderAccount(User user) {
        JsonObject o = renderPerson(user);
        o.addProperty("status", user.status);
        o.addProperty("service_id", user.serviceId);
        o.addProperty("created_at", ISO.format(user.createdAt));
        o.addProperty("updated_at", ISO.format(user.updatedAt));
        JsonArray emails = new JsonArray();
        for (Mail mail : user.emails) {
            emails.add(renderMail(mail, user, true));
        }
        o.add("emails", emails);
        // the account lists the e-mail keys; the password keys are fetched by purpose (GET /keys?purpose=password)
        JsonArray emailKeys = new JsonArray();
        for (Owned k : owned(keys, user)) {
            if ("email".equals(str(k.json, "purpose"))) {
                emailKeys.add(k.json);
            }
        }
        o.add("keys", emailKeys);
        o.add("verification_links", jsonOf(owned(sites, user)));
        JsonObject subscription = subscription(user);
        o.add("subscription", subscription);
        JsonArray subscriptions = new JsonArray();
        subscriptions.add(subscription);
        o.add("subscriptions", subscriptions);
        return o;
    }

    private JsonObject subscription(User user) {
        boolean active = user.subscriptionExpiresAt.isAfter(Instant.now());
        JsonObject s = new JsonObject();
        s.addProperty("id", user.id);
        s.addProperty("address", user.primary().address);
        s.addProperty("primary", true);
        s.addProperty("status", active ? "purchased" : "expired");
        s.addProperty("frequency", active ? "annual" : "unspecified");
        s.addProperty("vendor", "N/A");
        s.addProperty("max_emails", active ? 5 : 1);
        s.addProperty("expires_at", ISO.format(user.subscriptionExpiresAt));
        return s;
    }

    private JsonObject renderMail(Mail mail, User user, boolean withServers) {
        JsonObject o = new JsonObject();
        o.addProperty("id", mail.id);
        o.addProperty("address", mail.address);
        o.addProperty("personal", mail.personal);
        o.addProperty("primary", mail.primary);
        if (withServers) {
            JsonArray servers = new JsonArray();
            for (Owned s : owned(emailServers, user)) {
                if (mail.address.equalsIgnoreCase(str(s.json, "email"))) {
                    servers.add(s.json);
                }
            }
            o.add("email_servers", servers);
        }
        return o;
    }

    private JsonObject renderContact(User viewer, User other, boolean withMutual) {
        JsonObject o = renderPerson(other);
        String status = statusFor(viewer, other.id);
        if (status != null) {
            o.addProperty("status", status);
        }
        o.addProperty("trust_level", viewer.fullyTrusts.contains(other.id) ? "full" : "none");
        Link link = link(viewer.id, other.id);
        if (link != null && !"accepted".equals(link.state)) {
            o.addProperty(link.from == viewer.id ? "invited_at" : "requested_at", ISO.format(link.invitedAt));
            o.addProperty("expires_at", ISO.format(link.invitedAt.plus(INVITE_LIFETIME)));
        }
        if (withMutual) {
            JsonArray mutual = new JsonArray();
            for (long id : related(viewer)) {
                if ("friend".equals(statusFor(viewer, id)) && "friend".equals(statusFor(other, id))) {
                    JsonObject m = new JsonObject();
                    User u = users.get(id);
                    m.addProperty("id", u.id);
                    m.addProperty("first_name", u.firstName);
                    m.addProperty("last_name", u.lastName);
                    m.addProperty("primary_email_address", u.primary().address);
                    mutual.add(m);
                }
            }
            o.add("mutual_contacts", mutual);
        }
        return o;
    }

    private Reply avatar(Req r) {
        User user = users.get(r.id(0));
        if (user == null || user.avatar == null) {
            throw new HttpError(404, "No avatar.");
        }
        return new Reply(200, null, user.avatar);
    }

    // ---- people ----

    /** The person (account, or someone known only by address) using this address, or null. */
    private User owner(String address) {
        for (User u : users.values()) {
            if (u.mail(address) != null) {
                return u;
            }
        }
        return null;
    }

    private User newPerson(String address) {
        User user = new User(nextId++);
        user.emails.add(new Mail(nextId++, address, true));
        users.put(user.id, user);
        return user;
    }

    private User person(String address, String firstName, String lastName) {
        User user = owner(address);
        if (user == null) {
            user = newPerson(address);
            user.firstName = firstName;
            user.lastName = lastName;
        }
        return user;
    }

    /** An account takes over an address someone was known by before: that person's contacts become the account's. */
    private void absorb(User account, User known) {
        users.remove(known.id);
        for (Link l : new ArrayList<>(links)) {
            long from = l.from == known.id ? account.id : l.from;
            long to = l.to == known.id ? account.id : l.to;
            links.remove(l);
            if (from != to && link(from, to) == null) {
                l.from = from;
                l.to = to;
                links.add(l);
            }
        }
        for (User u : users.values()) {
            if (u.contacts.remove(known.id) && u != account) {
                u.contacts.add(account.id);
            }
            if (u.fullyTrusts.remove(known.id) && u != account) {
                u.fullyTrusts.add(account.id);
            }
        }
    }

    private static String displayName(User user) {
        String name = ((user.firstName == null ? "" : user.firstName) + " "
                + (user.lastName == null ? "" : user.lastName)).trim();
        return name.isEmpty() ? user.primary().address : name;
    }

    private static final class User {
        final long id;
        boolean registered;
        String firstName;
        String lastName;
        String salt;
        String passwordHash;
        String status;
        String verificationCode;
        String referrer;
        String serviceId;
        Instant createdAt;
        Instant updatedAt;
        Instant subscriptionExpiresAt;
        byte[] avatar;
        final List<Mail> emails = new ArrayList<>();
        /** Device contacts submitted and people invited or accepted. */
        final Set<Long> contacts = new LinkedHashSet<>();
        final Set<Long> fullyTrusts = new LinkedHashSet<>();

        User(long id) {
            this.id = id;
        }

        Mail primary() {
            for (Mail m : emails) {
                if (m.primary) {
                    return m;
                }
            }
            return emails.get(0);
        }

        Mail mail(String address) {
            for (Mail m : emails) {
                if (m.address.equalsIgnoreCase(address)) {
                    return m;
                }
            }
            return null;
        }
    }

    private static final class Mail {
        final long id;
        final String address;
        boolean primary;
        String personal;

        Mail(long id, String address, boolean primary) {
            this.id = id;
            this.address = address;
            this.primary = primary;
        }
    }

    /** A contact request: from invites to; pending, accepted or blocked (a declined one is dropped). */
    private static final class Link {
        long from;
        long to;
        String state = "pending";
        long blockedBy;
        final Instant invitedAt = Instant.now();

        Link(long from, long to) {
            this.from = from;
            this.to = to;
        }
    }

    private static final class Owned {
        final long id;
        final long owner;
        JsonObject json;

        Owned(long id, long owner, JsonObject json) {
            this.id = id;
            this.owner = owner;
            this.json = json;
        }
    }

    private static final class Token {
        final long userId;
        final String refreshToken;
        Instant expiresAt;

        Token(long userId, String refreshToken, Instant expiresAt) {
            this.userId = userId;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    private static List<Owned> owned(List<Owned> all, User user) {
        List<Owned> list = new ArrayList<>();
        for (Owned o : all) {
            if (o.owner == user.id) {
                list.add(o);
            }
        }
        return list;
    }

    private static Owned find(List<Owned> all, long id, User user) {
        for (Owned o : all) {
            if (o.id == id && o.owner == user.id) {
                return o;
            }
        }
        return null;
    }

    private static Owned mine(List<Owned> all, Req r) {
        Owned o = find(all, r.id(0), r.user);
        if (o == null) {
            throw new HttpError(404, "Not found.");
        }
        return o;
    }

    private static JsonArray jsonOf(List<?> items) {
        JsonArray array = new JsonArray();
        for (Object item : items) {
            array.add(item instanceof Owned ? ((Owned) item).json : (JsonElement) item);
        }
        return array;
    }

    // ---- HTTP plumbing ----

    private enum Auth { NONE, OPTIONAL, REQUIRED }

    private interface Handler {
        Reply handle(Req request);
    }

    private record Route(String method, Pattern path, Auth auth, Handler handler) {
    }

    private void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Reply(int status, JsonElement json, byte[] bytes) {
        static Reply ok(JsonElement json) {
            return new Reply(200, json, null);
        }

        static Reply created(JsonElement json) {
            return new Reply(201, json, null);
        }

        static Reply noContent() {
            return new Reply(204, null, null);
        }
    }

    private static final class Req {
        final List<String> params = new ArrayList<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonElement json;
        User user;

        Req(Map<String, String> query, Map<String, String> form, JsonElement json) {
            this.query = query;
            this.form = form;
            this.json = json;
        }

        String param(int i) {
            return params.get(i);
        }

        long id(int i) {
            return Long.parseLong(params.get(i));
        }

        int intQuery(String name) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : 0;
            } catch (NumberFormatException e) {
                throw new HttpError(400, name + " is not a number.");
            }
        }

        JsonObject body() {
            if (json == null || !json.isJsonObject()) {
                throw new HttpError(400, "A JSON object is expected.");
            }
            return json.getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = dispatch(exchange, body);
            }
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, e.toString());
        }
        if (reply.status == 204) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            byte[] out = reply.bytes != null ? reply.bytes : gson.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type",
                    reply.bytes != null ? "application/octet-stream" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange, byte[] body) {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(text) : new HashMap<>();
            JsonElement json = null;
            if (!contentType.startsWith("application/x-www-form-urlencoded") && !text.isBlank()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new HttpError(400, "The body is not JSON.");
                }
            }
            Req req = new Req(parseForm(exchange.getRequestURI().getRawQuery()), form, json);
            for (int i = 1; i <= m.groupCount(); i++) {
                req.params.add(URLDecoder.decode(m.group(i).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            req.user = authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
            if (route.auth == Auth.REQUIRED && req.user == null) {
                throw new HttpError(401, "The access token is missing, not valid or expired.");
            }
            return route.handler.handle(req);
        }
        throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
    }

    private User authenticate(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        Token token = accessTokens.get(header.substring(7).trim());
        if (token == null || !token.expiresAt.isAfter(Instant.now())) {
            return null;
        }
        return users.get(token.userId);
    }

    private Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("error", message);
        return new Reply(status, o, null);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    // ---- small helpers ----

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject objectOf(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arrayOf(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String required(JsonObject o, String name) {
        String value = str(o, name);
        if (value == null || value.isEmpty()) {
            throw new HttpError(422, name + " is required.");
        }
        return value;
    }

    private static String validEmail(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new HttpError(422, "Not a valid e-mail address: " + email);
        }
        return email.trim();
    }

    private static String domainOf(String email) {
        return email.substring(email.lastIndexOf('@') + 1);
    }

    /** Path values the app sends base64 (EncodingUtils.encode, NO_WRAP). */
    private static String base64(String value) {
        try {
            return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "Not base64: " + value);
        }
    }

    private String randomToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** The app sends sha256(password); the server keeps a salted hash of that. */
    private static String hash(String salt, String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + value).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
