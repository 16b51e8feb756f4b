/*
 * Stand-in for the shop's web services: the in-memory state (accounts, tokens, addresses, carts,
 * slots, orders) with its rules, and the JSON endpoints of the mobile API. Callers hold the
 * object's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.ShopServer.Fail;
import stubserver.ShopServer.Req;
import stubserver.ShopServer.Res;

import static stubserver.ShopServer.obj;

final class Shop {

    static final String[] ADDRESS_TEXT = {"business_name", "title", "last_name", "first_name", "phone", "city", "zip", "additional_address", "delivery_information", "street_address"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter SLOT_DAY = DateTimeFormatter.BASIC_ISO_DATE;
    static final int HOLD_MINUTES = 60;
    static final int CHANGE_DEADLINE_HOURS = 6;

    final JsonObject seed;
    final JsonObject products;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> grants = new HashMap<>();
    final Map<String, String> resets = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    final Map<String, Map<String, Boolean>> substitutionChoices = new HashMap<>();
    final Map<String, Hold> holds = new HashMap<>();
    final Map<String, List<String>> mails = new HashMap<>();
    final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    final List<String[]> tracked = new ArrayList<>();
    final List<JsonObject> collected = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextAddress = 90001;
    private int nextOrder = 800201;
    private int nextUser = 51004;

    static final class Account {
        String id, email, password, title, firstName, lastName, phone, shop;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<String> topCart = new ArrayList<>();
    }

    static final class Order {
        String id, uid, shop, slotId, open, close, status, canal, deliveryPoint, addressId;
        LocalDateTime start, created;
        int fee;
        LinkedHashMap<String, Integer> lines = new LinkedHashMap<>();
    }

    static final class Hold {
        String slotId, shop, zip;
        LocalDateTime until;
    }

    static final class Slot {
        String id, shop, open, close;
        LocalDateTime start;
        int discountType = -1, discount;
        boolean full;

        Map<String, Object> json() {
            return obj("identifier", id, "day", start.format(DAY), "start_hour", open, "end_hour", close, "is_full", full, "discount_type", discountType, "discount", discount);
        }
    }

    Shop(JsonObject seed) {
        this.seed = seed;
        this.products = seed.getAsJsonObject("products");
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = new Account();
            account.id = a.get("id").getAsString();
            account.email = a.get("email").getAsString();
            account.password = a.get("password").getAsString();
            account.title = a.get("title").getAsString();
            account.firstName = a.get("first_name").getAsString();
            account.lastName = a.get("last_name").getAsString();
            account.phone = a.get("phone").getAsString();
            account.shop = a.get("shop").getAsString();
            for (JsonElement ad : a.getAsJsonArray("addresses")) {
                account.addresses.add(address(account, ad.getAsJsonObject(), ad.getAsJsonObject().get("type").getAsString()));
                account.addresses.get(account.addresses.size() - 1).addProperty("id", ad.getAsJsonObject().get("id").getAsString());
            }
            for (JsonElement c : a.getAsJsonArray("topCart")) {
                account.topCart.add(c.getAsString());
            }
            accounts.put(account.id, account);
            for (JsonElement oe : a.getAsJsonArray("orders")) {
                JsonObject o = oe.getAsJsonObject();
                Order order = new Order();
                order.id = o.get("id").getAsString();
                order.uid = account.id;
                order.shop = o.get("shop").getAsString();
                order.open = o.getAsJsonArray("hours").get(0).getAsString();
                order.close = o.getAsJsonArray("hours").get(1).getAsString();
                LocalDate day = LocalDate.now().plusDays(o.get("day").getAsInt());
                if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                    day = day.plusDays(1);
                }
                order.start = day.atTime(LocalTime.parse(order.open));
                order.created = order.start.minusDays(2).withHour(11).withMinute(24);
                if (order.created.isAfter(LocalDateTime.now())) {
                    order.created = LocalDateTime.now().minusDays(1).withNano(0);
                }
                order.slotId = slotId(order.shop, order.start);
                order.status = o.get("status").getAsString();
                order.canal = o.get("canal").getAsString();
                order.addressId = o.has("address") ? o.get("address").getAsString() : null;
                order.deliveryPoint = order.addressId == null ? shop(order.shop).get("name").getAsString() : "";
                for (JsonElement l : o.getAsJsonArray("lines")) {
                    order.lines.put(l.getAsJsonArray().get(0).getAsString(), l.getAsJsonArray().get(1).getAsInt());
                }
                order.fee = fee(order.shop, total(order.lines), null);
                orders.put(order.id, order);
            }
        }
    }

    // ---------------------------------------------------------------- API

    Res api(Req r, String rest) {
        String[] s = rest.split("/", -1);
        for (int i = 0; i < s.length; i++) {
            s[i] = java.net.URLDecoder.decode(s[i].replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8);
        }
        String m = r.method;
        int n = s.length;
        if (s[0].equals("tokens") && m.equals("POST")) {
            return n == 1 ? login(r.param("email"), r.param("password")) : refresh(s[1], r.param("token"));
        }
        if (s[0].equals("reset_password") && m.equals("POST")) {
            return resetPassword(str(r.json(), "email"));
        }
        if (s[0].equals("shops") && m.equals("GET")) {
            JsonObject shop = shopForZip(r.param("zipcode"));
            if (shop == null) {
                throw new Fail(404, "zip_code", "Aucun drive ne dessert le code postal " + r.param("zipcode") + " pour le moment.");
            }
            return Res.json(200, obj("id", Integer.parseInt(shop.get("id").getAsString()), "name", shop.get("name").getAsString(), "zip_code", r.param("zipcode")));
        }
        if (s[0].equals("stockout") && n == 2 && m.equals("GET")) {
            List<Object> items = new ArrayList<>();
            for (String cug : stockouts(s[1])) {
                items.add(obj("cug", cug, "substitute", alternatives(cug, "substitutes", s[1]).size()));
            }
            return Res.json(200, obj("items", items));
        }
        if (s[0].equals("products") && n == 4 && m.equals("GET")) {
            String kind = s[2].equals("substitues") ? "substitutes" : s[2].equals("cross_sell") ? "crossSells" : s[2].equals("variants") ? "variants" : null;
            if (kind == null) {
                throw new Fail(404, "not_found", "Ressource inconnue.");
            }
            product(s[1]);
            List<Object> items = new ArrayList<>();
            for (String cug : alternatives(s[1], kind, s[3])) {
                items.add(obj("cug", cug));
            }
            return Res.json(200, obj("items", items));
        }
        if (s[0].equals("commercial-operations") && m.equals("GET")) {
            List<Object> banners = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.getAsJsonArray("shops").toString().contains("\"" + r.param("shop_id") + "\"")) {
                    banners.add(obj("name", b.get("name").getAsString(), "mobile_picture", "https://image.vendor.example/operations/" + b.get("picture").getAsString() + ".png",
                            "mobile_id", b.get("shelf").getAsInt()));
                }
            }
            return Res.json(200, banners);
        }
        if (s[0].equals("slots") && n == 3 && m.equals("GET")) {
            String uid = r.header("Authorization") == null || r.header("Authorization").trim().isEmpty() ? "" : session(r, null).id;
            if (s[1].equals("next_slot")) {
                for (Slot slot : slots(s[2], uid)) {
                    if (!slot.full) {
                        return Res.json(200, obj("slot", slot.json()));
                    }
                }
                throw new Fail(404, "slot_not_available", "Aucun créneau n'est disponible pour le moment.");
            }
            List<Object> items = new ArrayList<>();
            for (Slot slot : slots(s[1], uid)) {
                items.add(slot.json());
            }
            return Res.json(200, obj("items", items));
        }
        if (s[0].equals("users") && n >= 2) {
            Account a = session(r, s[1]);
            String what = n > 2 ? s[2] : "";
            if (n == 2 && m.equals("GET")) {
                return Res.json(200, obj("id", a.id, "email", a.email, "title", a.title, "first_name", a.firstName, "last_name", a.lastName, "phone", a.phone, "main_address", mainAddress(a)));
            }
            if (what.equals("password") && m.equals("POST")) {
                return changePassword(a, r.param("old_password"), r.param("new_password"));
            }
            if (what.equals("addresses")) {
                return addresses(r, a, s);
            }
            if (what.equals("orders") && n == 3 && m.equals("GET")) {
                List<Order> list = new ArrayList<>();
                for (Order o : orders.values()) {
                    if (o.uid.equals(a.id)) {
                        list.add(o);
                    }
                }
                list.sort(new Comparator<Order>() {
                    @Override
                    public int compare(Order x, Order y) {
                        return y.created.compareTo(x.created);
                    }
                });
                List<Object> out = new ArrayList<>();
                for (Order o : list) {
                    out.add(orderJson(o));
                }
                return Res.json(200, out);
            }
            if (what.equals("orders") && n == 4 && m.equals("DELETE")) {
                Order o = order(a, s[3]);
                if (!editable(o)) {
                    throw new Fail(409, "order_not_cancellable", "Cette commande ne peut plus être annulée.");
                }
                orders.remove(o.id);
                carts.remove("order/" + o.id);
                return Res.empty();
            }
            if (what.equals("slot") && n == 3 && m.equals("GET")) {
                Hold h = hold(a.id);
                Slot slot = h == null || !h.shop.equals(r.param("shop_id")) ? null : slot(h.slotId, a.id);
                return Res.json(200, slot == null ? obj() : obj("slot", slot.json()));
            }
            if (what.equals("slot") && n == 4 && m.equals("POST")) {
                return book(a, s[3], r.param("shop_id"), r.param("zip_code"));
            }
            if (what.equals("cart") && n == 4 && m.equals("GET")) {
                requireShop(s[3]);
                return Res.json(200, cartJson("items", a.id + "/" + s[3], s[3]));
            }
            if (what.equals("cart") && n == 4 && m.equals("POST")) {
                return sendCart(a, s[3], r.json());
            }
            if (what.equals("shipping_costs") && n == 4 && m.equals("GET")) {
                requireShop(s[3]);
                int total = total(orderable(a.id + "/" + s[3], s[3]));
                int fee = fee(s[3], total, hold(a.id));
                int left = shop(s[3]).get("freeFrom").getAsInt() - total;
                String message = total == 0 ? "" : fee == 0 ? "Les frais de livraison vous sont offerts."
                        : "Frais de livraison : " + euros(fee) + ". Plus que " + euros(left) + " d'achats pour en être exonéré.";
                return Res.json(200, obj("shipping_costs", obj("should_display", fee > 0, "message", message)));
            }
            if (what.equals("top_cart") && n == 4 && m.equals("GET")) {
                return Res.json(200, topCart(a, s[3]));
            }
        }
        throw new Fail(404, "not_found", "Ressource inconnue.");
    }

    Res login(String email, String password) {
        List<String[]> errors = new ArrayList<>();
        if (email.isEmpty()) {
            errors.add(new String[]{"email", "Veuillez saisir votre adresse e-mail."});
        }
        if (password.isEmpty()) {
            errors.add(new String[]{"password", "Veuillez saisir votre mot de passe."});
        }
        if (!errors.isEmpty()) {
            throw new Fail(400, errors);
        }
        Account a = accountByLogin(email);
        if (a == null) {
            throw new Fail(401, "RCW_WEBACCOUNT_EMAIL_UNKNOWN", "Aucun compte ne correspond à cette adresse e-mail.");
        }
        if (!password.equals(a.password) && !a.id.equals(grants.get(password))) {
            throw new Fail(401, "wrong_password", "Le mot de passe est incorrect.");
        }
        grants.remove(password);
        return Res.json(200, logResponse(a, newToken(tokens, a.id)));
    }

    /** Exchanges a one-time grant (account creation) or a live token for a new token. */
    Res refresh(String uid, String token) {
        Account a = accounts.get(uid);
        if (a == null || !(uid.equals(grants.get(token)) || uid.equals(tokens.get(token)))) {
            throw new Fail(401, "token_expired", "Votre session a expiré. Veuillez vous reconnecter.");
        }
        grants.remove(token);
        return Res.json(200, logResponse(a, newToken(tokens, a.id)));
    }

    Map<String, Object> logResponse(Account a, String token) {
        String shop = a.shop.isEmpty() ? "-1" : a.shop;
        return obj("token", token, "user", obj("id", a.id, "user_id", a.id, "email", a.email, "title", a.title, "first_name", a.firstName, "last_name", a.lastName,
                "cart", obj("id", a.id + "-" + shop, "shop_id", shop)));
    }

    Res changePassword(Account a, String old, String fresh) {
        if (!old.equals(a.password)) {
            throw new Fail(400, "wrong_password", "L'ancien mot de passe est incorrect.");
        }
        String bad = passwordProblem(fresh);
        if (bad == null && fresh.equals(old)) {
            bad = "Le nouveau mot de passe doit être différent de l'ancien.";
        }
        if (bad != null) {
            throw new Fail(400, "wrong_password_format", bad);
        }
        a.password = fresh;
        dropTokens(a.id);
        return Res.json(200, newToken(tokens, a.id));
    }

    Res resetPassword(String email) {
        Account a = accountByLogin(email);
        if (a == null || !email.contains("@")) {
            throw new Fail(404, "RCW_WEBACCOUNT_EMAIL_UNKNOWN", "Aucun compte ne correspond à cette adresse e-mail.");
        }
        String token = newToken(resets, a.id);
        mail(a.email, "Réinitialisation de votre mot de passe : https://www.shop.example/mot-de-passe-oublie/" + a.id + "/" + token);
        return Res.json(200, obj("status", "ok", "alertMessage", "Un e-mail vous a été envoyé à " + a.email + " pour choisir un nouveau mot de passe."));
    }

    // ---------------------------------------------------------------- addresses

    Res addresses(Req r, Account a, String[] s) {
        int n = s.length;
        String m = r.method;
        if (n == 3 && m.equals("GET")) {
            return Res.json(200, a.addresses);
        }
        if (n == 3 && m.equals("POST")) {
            JsonObject created = address(a, r.json(), "delivery");
            created.addProperty("id", newAddressId());
            if (defaultAddress(a) == null) {
                created.addProperty("is_main", true);
            }
            a.addresses.add(created);
            return Res.json(200, created);
        }
        if (n == 5 && s[3].equals("default") && m.equals("POST")) {
            JsonObject target = address(a, s[4]);
            for (JsonObject ad : a.addresses) {
                ad.addProperty("is_main", ad == target);
            }
            return Res.empty();
        }
        if (n == 4 && m.equals("PUT")) {
            JsonObject old = s[3].isEmpty() ? null : address(a, s[3]);
            JsonObject merged = old == null ? new JsonObject() : old.deepCopy();
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                merged.add(e.getKey(), e.getValue());
            }
            JsonObject updated = address(a, merged, old == null ? "billing" : old.get("type").getAsString());
            if (old == null) {
                updated.addProperty("id", newAddressId());
                a.addresses.add(0, updated);
            } else {
                updated.addProperty("id", old.get("id").getAsString());
                updated.addProperty("is_main", old.get("is_main").getAsBoolean());
                a.addresses.set(a.addresses.indexOf(old), updated);
            }
            if (updated.get("type").getAsString().equals("billing")) {
                a.title = updated.get("title").getAsString();
                a.firstName = updated.get("first_name").getAsString();
                a.lastName = updated.get("last_name").getAsString();
                a.phone = updated.get("phone").getAsString();
            }
            return Res.json(200, updated);
        }
        if (n == 4 && m.equals("DELETE")) {
            JsonObject target = address(a, s[3]);
            if (target.get("type").getAsString().equals("billing")) {
                throw new Fail(400, "address", "L'adresse de facturation ne peut pas être supprimée.");
            }
            a.addresses.remove(target);
            return Res.empty();
        }
        throw new Fail(404, "not_found", "Ressource inconnue.");
    }

    JsonObject address(Account a, String id) {
        for (JsonObject ad : a.addresses) {
            if (ad.get("id").getAsString().equals(id)) {
                return ad;
            }
        }
        throw new Fail(404, "not_found", "Adresse inconnue.");
    }

    JsonObject defaultAddress(Account a) {
        for (JsonObject ad : a.addresses) {
            if (ad.get("is_main").getAsBoolean()) {
                return ad;
            }
        }
        return null;
    }

    /** The billing address, or the profile as an address when none was given yet. */
    JsonObject mainAddress(Account a) {
        for (JsonObject ad : a.addresses) {
            if (ad.get("type").getAsString().equals("billing")) {
                return ad;
            }
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("id", "");
        profile.addProperty("type", "billing");
        profile.addProperty("is_main", false);
        profile.addProperty("title", a.title);
        profile.addProperty("first_name", a.firstName);
        profile.addProperty("last_name", a.lastName);
        profile.addProperty("phone", a.phone);
        profile.addProperty("elevator", false);
        for (String k : new String[]{"business_name", "city", "zip", "additional_address", "delivery_information", "street_address"}) {
            profile.addProperty(k, "");
        }
        return profile;
    }

    /** Builds a checked address from a request or form; names and phone default to the profile. */
    JsonObject address(Account a, JsonObject in, String type) {
        JsonObject out = build(a, in, type);
        List<String[]> errors = addressProblems(out);
        if (type.equals("delivery") && errors.isEmpty() && shopForZip(out.get("zip").getAsString()) == null) {
            errors.add(new String[]{"zip_code", "Nous ne livrons pas encore le code postal " + out.get("zip").getAsString() + "."});
        }
        if (!errors.isEmpty()) {
            throw new Fail(400, errors);
        }
        return out;
    }

    JsonObject build(Account a, JsonObject in, String type) {
        JsonObject out = new JsonObject();
        for (String k : ADDRESS_TEXT) {
            out.addProperty(k, str(in, k));
        }
        if (out.get("title").getAsString().isEmpty()) {
            out.addProperty("title", a == null ? "2" : a.title);
        }
        for (String[] k : new String[][]{{"first_name", a == null ? "" : a.firstName}, {"last_name", a == null ? "" : a.lastName}, {"phone", a == null ? "" : a.phone}}) {
            if (!in.has(k[0])) {
                out.addProperty(k[0], k[1]);
            }
        }
        out.addProperty("elevator", in.has("elevator") && !in.get("elevator").isJsonNull() && in.get("elevator").getAsBoolean());
        out.addProperty("is_main", in.has("is_main") && !in.get("is_main").isJsonNull() && in.get("is_main").getAsBoolean());
        out.addProperty("type", type);
        return out;
    }

    String newAddressId() {
        return String.valueOf(nextAddress++);
    }

    static List<String[]> addressProblems(JsonObject ad) {
        List<String[]> errors = new ArrayList<>();
        if (!ad.get("title").getAsString().matches("[123]")) {
            errors.add(new String[]{"title", "Civilité inconnue."});
        }
        if (ad.get("last_name").getAsString().isEmpty()) {
            errors.add(new String[]{"last_name", "Veuillez saisir votre nom."});
        }
        if (ad.get("first_name").getAsString().isEmpty()) {
            errors.add(new String[]{"first_name", "Veuillez saisir votre prénom."});
        }
        if (ad.get("street_address").getAsString().isEmpty()) {
            errors.add(new String[]{"internal_street", "Veuillez saisir le numéro et le nom de la voie."});
        }
        if (!ad.get("zip").getAsString().matches("\\d{5}")) {
            errors.add(new String[]{"zip_code", "Le code postal doit contenir 5 chiffres."});
        }
        if (ad.get("city").getAsString().isEmpty()) {
            errors.add(new String[]{"city", "Veuillez saisir la ville."});
        }
        String phone = ad.get("phone").getAsString().replaceAll("[ .]", "");
        if (!phone.isEmpty() && !phone.matches("0\\d{9}")) {
            errors.add(new String[]{"phone", "Le numéro de téléphone doit contenir 10 chiffres."});
        }
        return errors;
    }

    // ---------------------------------------------------------------- slots

    static String slotId(String shop, LocalDateTime start) {
        return shop + "-" + start.format(SLOT_DAY) + "-" + start.format(DateTimeFormatter.ofPattern("HHmm"));
    }

    /** The shop's slots from now on, each full when orders and others' holds reach its capacity. */
    List<Slot> slots(String shopId, String uid) {
        JsonObject shop = requireShop(shopId);
        List<Slot> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = LocalDate.now();
        for (int d = 0; d < shop.get("days").getAsInt(); d++) {
            LocalDate day = today.plusDays(d);
            if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                continue;
            }
            for (JsonElement h : shop.getAsJsonArray("hours")) {
                JsonArray hours = h.getAsJsonArray();
                Slot slot = new Slot();
                slot.shop = shopId;
                slot.open = hours.get(0).getAsString();
                slot.close = hours.get(1).getAsString();
                slot.start = day.atTime(LocalTime.parse(slot.open));
                if (slot.start.isBefore(now.plusHours(2))) {
                    continue;
                }
                slot.id = slotId(shopId, slot.start);
                if (hours.size() > 2) {
                    slot.discountType = hours.get(2).getAsInt();
                    slot.discount = hours.get(3).getAsInt();
                }
                int used = 0;
                for (JsonElement f : shop.getAsJsonArray("full")) {
                    if (f.getAsJsonArray().get(0).getAsInt() == d && f.getAsJsonArray().get(1).getAsString().equals(slot.open)) {
                        used = shop.get("capacity").getAsInt();
                    }
                }
                for (Order o : orders.values()) {
                    if (o.slotId.equals(slot.id) && (o.status.equals("1") || o.status.equals("2"))) {
                        used++;
                    }
                }
                for (Map.Entry<String, Hold> e : holds.entrySet()) {
                    if (!e.getKey().equals(uid) && e.getValue().slotId.equals(slot.id) && e.getValue().until.isAfter(now)) {
                        used++;
                    }
                }
                slot.full = used >= shop.get("capacity").getAsInt();
                out.add(slot);
            }
        }
        return out;
    }

    Slot slot(String id, String uid) {
        String shop = id.contains("-") ? id.substring(0, id.indexOf('-')) : "";
        if (shop(shop) == null) {
            return null;
        }
        for (Slot slot : slots(shop, uid)) {
            if (slot.id.equals(id)) {
                return slot;
            }
        }
        return null;
    }

    Res book(Account a, String slotId, String shopId, String zip) {
        Slot slot = slot(slotId, a.id);
        if (slot == null || (!shopId.isEmpty() && !slot.shop.equals(shopId))) {
            throw new Fail(404, "slot_not_available", "Ce créneau n'est plus disponible.");
        }
        if (slot.full) {
            throw new Fail(409, "slot_not_available", "Ce créneau est complet. Veuillez en choisir un autre.");
        }
        Hold h = new Hold();
        h.slotId = slot.id;
        h.shop = slot.shop;
        h.zip = zip;
        h.until = LocalDateTime.now().plusMinutes(HOLD_MINUTES);
        holds.put(a.id, h);
        a.shop = slot.shop;
        return Res.empty();
    }

    /** The user's slot hold, dropped once it has run out. */
    Hold hold(String uid) {
        Hold h = holds.get(uid);
        if (h != null && !h.until.isAfter(LocalDateTime.now())) {
            holds.remove(uid);
            h = null;
        }
        return h;
    }

    // ---------------------------------------------------------------- carts

    Res sendCart(Account a, String shopId, JsonObject body) {
        requireShop(shopId);
        String key = a.id + "/" + shopId;
        String orderId = str(body, "order_id");
        if (!orderId.isEmpty()) {
            Order o = order(a, orderId);
            if (!editable(o) || !o.shop.equals(shopId)) {
                throw new Fail(409, "order_not_editable", "Cette commande ne peut plus être modifiée.");
            }
            key = "order/" + o.id;
        }
        JsonArray lines = body.has("cartlines") && body.get("cartlines").isJsonArray() ? body.getAsJsonArray("cartlines") : new JsonArray();
        List<String> unknown = new ArrayList<>();
        for (JsonElement e : lines) {
            if (!products.has(str(e.getAsJsonObject(), "cug"))) {
                unknown.add(str(e.getAsJsonObject(), "cug"));
            }
        }
        if (!unknown.isEmpty()) {
            throw new Fail(400, "article_not_exist", "Ces articles n'existent pas : " + String.join(", ", unknown) + ".");
        }
        LinkedHashMap<String, Integer> cart = cart(key);
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            int q = l.has("quantity") ? l.get("quantity").getAsInt() : 0;
            if (q > 0) {
                cart.put(l.get("cug").getAsString(), q);
            } else {
                cart.remove(l.get("cug").getAsString());
            }
        }
        if (orderId.isEmpty()) {
            a.shop = shopId;
        }
        return Res.json(200, cartJson("cartlines", key, shopId));
    }

    LinkedHashMap<String, Integer> cart(String key) {
        LinkedHashMap<String, Integer> cart = carts.get(key);
        if (cart == null) {
            cart = new LinkedHashMap<>();
            carts.put(key, cart);
        }
        return cart;
    }

    /** The cart with its stock headroom, the lines the shop cannot deliver and the alert it raises. */
    Map<String, Object> cartJson(String linesKey, String key, String shopId) {
        JsonObject shop = shop(shopId);
        LinkedHashMap<String, Integer> lines = orderable(key, shopId);
        List<Object> items = new ArrayList<>();
        List<Object> stock = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        for (Map.Entry<String, Integer> line : cart(key).entrySet()) {
            if (!lines.containsKey(line.getKey())) {
                errors.add(obj("cug", line.getKey(), "quantity", line.getValue()));
            }
        }
        double volume = 0;
        double weight = 0;
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            items.add(obj("cug", line.getKey(), "quantity", line.getValue()));
            stock.add(obj("cug", line.getKey(), "quantity", max(line.getKey()) - line.getValue()));
            volume += product(line.getKey()).get("volume").getAsDouble() * line.getValue();
            weight += product(line.getKey()).get("weight").getAsDouble() * line.getValue();
        }
        int total = total(lines);
        int type = 0;
        String message = "";
        if (total > 0 && total < shop.get("minAmount").getAsInt()) {
            type = 1;
            message = "Le montant minimum de commande est de " + euros(shop.get("minAmount").getAsInt()) + ". Il vous manque " + euros(shop.get("minAmount").getAsInt() - total) + ".";
        } else if (total > shop.get("maxAmount").getAsInt()) {
            type = 2;
            message = "Le montant maximum de commande est de " + euros(shop.get("maxAmount").getAsInt()) + ".";
        } else if (volume > shop.get("maxVolume").getAsDouble()) {
            type = 3;
            message = "Votre panier dépasse le volume autorisé de " + shop.get("maxVolume").getAsInt() + " L.";
        }
        int bags = (int) Math.ceil(volume / shop.get("bagVolume").getAsDouble());
        int painfulness = weight < 10 ? 0 : weight < 20 ? 1 : weight < 35 ? 2 : 3;
        return obj(linesKey, items, "stock", stock, "errors", errors, "alert", obj("status", type == 0 ? "OK" : "KO", "type", type, "message", message,
                "weight", Math.round(weight * 100) / 100.0, "number_bags", bags, "painfulness", painfulness));
    }

    /** The cart lines the shop can deliver, each cut down to the most that may be ordered. */
    LinkedHashMap<String, Integer> orderable(String key, String shopId) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> line : cart(key).entrySet()) {
            if (available(line.getKey(), shopId)) {
                line.setValue(Math.min(line.getValue(), max(line.getKey())));
                out.put(line.getKey(), line.getValue());
            }
        }
        return out;
    }

    /** The cart's alert type; 0 when the cart can be ordered. */
    int alertType(String key, String shopId) {
        return ((Number) ((Map<?, ?>) cartJson("items", key, shopId).get("alert")).get("type")).intValue();
    }

    int total(Map<String, Integer> lines) {
        int total = 0;
        for (Map.Entry<String, Integer> l : lines.entrySet()) {
            total += product(l.getKey()).get("price").getAsInt() * l.getValue();
        }
        return total;
    }

    /** Delivery fee for a cart total, less the discount of the held slot. */
    int fee(String shopId, int total, Hold hold) {
        JsonObject shop = shop(shopId);
        if (total == 0 || total >= shop.get("freeFrom").getAsInt()) {
            return 0;
        }
        int fee = shop.get("fee").getAsInt();
        Slot slot = hold == null || !hold.shop.equals(shopId) ? null : slot(hold.slotId, null);
        if (slot != null && slot.discountType == 0) {
            fee -= fee * slot.discount / 100;
        } else if (slot != null && slot.discountType == 1) {
            fee = Math.max(0, fee - slot.discount);
        }
        return fee;
    }

    // ---------------------------------------------------------------- orders

    Order order(Account a, String id) {
        Order o = orders.get(id);
        if (o == null || !o.uid.equals(a.id)) {
            throw new Fail(404, "not_found", "Commande inconnue.");
        }
        return o;
    }

    static boolean editable(Order o) {
        return o.status.equals("1") && LocalDateTime.now().isBefore(o.start.minusHours(CHANGE_DEADLINE_HOURS));
    }

    Map<String, Object> orderJson(Order o) {
        ZoneId zone = ZoneId.systemDefault();
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (Map.Entry<String, Integer> l : o.lines.entrySet()) {
            items.add(obj("product_identifier", l.getKey(), "quantity", l.getValue(), "amount", product(l.getKey()).get("price").getAsInt() * l.getValue(), "order", items.size() + 1));
            count += l.getValue();
        }
        return obj("identifier", o.id, "order", Integer.parseInt(o.id), "creation_date", o.created.atZone(zone).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")),
                "delivery_date", o.start.atZone(zone).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")), "slot_open_hour", o.open, "slot_close_hour", o.close,
                "shop_id", o.shop, "status", o.status, "canal_code", o.canal, "delivery_point", o.deliveryPoint, "nb_products", count, "total_amount", total(o.lines) + o.fee,
                "editable", editable(o), "products", items);
    }

    /**
     * Turns the user's cart and held slot into an order (or, with an order id, replaces that
     * order's lines by its modification cart). Returns the order, or throws a Fail whose message
     * the checkout page shows.
     */
    Order checkout(Account a, String shopId, String addressId, String deliveryPoint, String orderId) {
        if (!orderId.isEmpty()) {
            Order o = order(a, orderId);
            if (!editable(o)) {
                throw new Fail(409, "order_not_editable", "Le délai de modification de cette commande est dépassé.");
            }
            String key = "order/" + o.id;
            if (orderable(key, o.shop).isEmpty() || alertType(key, o.shop) != 0) {
                throw new Fail(400, "cart", orderable(key, o.shop).isEmpty() ? "Aucune modification n'a été enregistrée." : "Le panier modifié ne peut pas être commandé en l'état.");
            }
            o.lines = orderable(key, o.shop);
            o.fee = fee(o.shop, total(o.lines), null);
            carts.remove(key);
            return o;
        }
        requireShop(shopId);
        String key = a.id + "/" + shopId;
        Hold h = hold(a.id);
        if (orderable(key, shopId).isEmpty()) {
            throw new Fail(400, "cart", "Votre panier est vide.");
        }
        if (alertType(key, shopId) != 0) {
            throw new Fail(400, "cart", "Votre panier ne peut pas être commandé en l'état.");
        }
        if (h == null || !h.shop.equals(shopId) || slot(h.slotId, a.id) == null) {
            throw new Fail(409, "slot_not_available", "Votre créneau n'est plus réservé. Veuillez en choisir un nouveau.");
        }
        Order o = new Order();
        o.id = String.valueOf(nextOrder++);
        o.uid = a.id;
        o.shop = shopId;
        Slot slot = slot(h.slotId, a.id);
        o.slotId = slot.id;
        o.start = slot.start;
        o.open = slot.open;
        o.close = slot.close;
        o.created = LocalDateTime.now().withNano(0);
        o.status = "1";
        if (deliveryPoint.isEmpty()) {
            JsonObject ad = addressId.isEmpty() || addressId.equals("null") ? defaultAddress(a) : address(a, addressId);
            if (ad == null || ad.get("type").getAsString().equals("billing")) {
                throw new Fail(400, "address", "Veuillez choisir une adresse de livraison.");
            }
            o.addressId = ad.get("id").getAsString();
            o.canal = "002";
            o.deliveryPoint = "";
        } else {
            o.canal = "001";
            o.deliveryPoint = shop(shopId).get("name").getAsString();
        }
        o.lines = orderable(key, shopId);
        o.fee = o.canal.equals("002") ? fee(shopId, total(o.lines), h) : 0;
        orders.put(o.id, o);
        carts.remove(key);
        holds.remove(a.id);
        return o;
    }

    /** Products the user buys most (past orders, then the seeded favourites) that the shop sells. */
    List<Object> topCart(Account a, String shopId) {
        final Map<String, Integer> times = new LinkedHashMap<>();
        Map<String, Integer> quantity = new HashMap<>();
        for (Order o : orders.values()) {
            if (o.uid.equals(a.id)) {
                for (Map.Entry<String, Integer> l : o.lines.entrySet()) {
                    add(times, l.getKey(), 1);
                    quantity.put(l.getKey(), l.getValue());
                }
            }
        }
        for (String cug : a.topCart) {
            add(times, cug, 1);
            quantity.putIfAbsent(cug, 1);
        }
        List<String> cugs = new ArrayList<>(times.keySet());
        Collections.sort(cugs, new Comparator<String>() {
            @Override
            public int compare(String x, String y) {
                return times.get(y) - times.get(x);
            }
        });
        List<Object> out = new ArrayList<>();
        for (String cug : cugs) {
            if (shop(shopId) == null || product(cug).get("price").getAsInt() > 0) {
                out.add(obj("order", out.size() + 1, "quantity", quantity.get(cug), "identifier", cug));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- catalogue, shops

    JsonObject product(String cug) {
        JsonObject p = products.getAsJsonObject(cug);
        if (p == null) {
            throw new Fail(404, "article_not_exist", "L'article " + cug + " n'existe pas.");
        }
        return p;
    }

    int max(String cug) {
        JsonObject p = product(cug);
        return p.has("max") ? p.get("max").getAsInt() : seed.get("defaultMax").getAsInt();
    }

    List<String> stockouts(String shopId) {
        List<String> out = new ArrayList<>();
        JsonArray list = seed.getAsJsonObject("stockouts").getAsJsonArray(shopId);
        for (JsonElement e : list == null ? new JsonArray() : list) {
            out.add(e.getAsString());
        }
        return out;
    }

    boolean available(String cug, String shopId) {
        return products.has(cug) && product(cug).get("price").getAsInt() > 0 && !stockouts(shopId).contains(cug);
    }

    /** Substitutes are only those the shop can deliver; variants and cross-sells are all listed. */
    List<String> alternatives(String cug, String kind, String shopId) {
        List<String> out = new ArrayList<>();
        JsonObject alt = seed.getAsJsonObject("alternatives").getAsJsonObject(cug);
        JsonArray list = alt == null ? null : alt.getAsJsonArray(kind);
        for (JsonElement e : list == null ? new JsonArray() : list) {
            if (!kind.equals("substitutes") || available(e.getAsString(), shopId)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    JsonObject shop(String id) {
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject requireShop(String id) {
        JsonObject shop = shop(id);
        if (shop == null || !shop.get("open").getAsBoolean()) {
            throw new Fail(404, "shop", "Ce drive n'est pas ouvert à la commande.");
        }
        return shop;
    }

    JsonObject shopForZip(String zip) {
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (shop.get("open").getAsBoolean() && shop.getAsJsonArray("zips").toString().contains("\"" + zip + "\"")) {
                return shop;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts, tokens

    /** The account of the Bearer token; with a user id, the token must be that user's. */
    Account session(Req r, String uid) {
        String auth = r.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        String owner = tokens.get(token);
        if (owner == null) {
            throw new Fail(401, "token_expired", "Votre session a expiré. Veuillez vous reconnecter.");
        }
        if (uid != null && !uid.equals(owner)) {
            throw new Fail(403, "forbidden", "Accès refusé.");
        }
        return accounts.get(owner);
    }

    /** A page's userId and token: the user's session token or one-time grant. */
    Account pageUser(String uid, String token) {
        Account a = accounts.get(uid);
        return a != null && (uid.equals(tokens.get(token)) || uid.equals(grants.get(token))) ? a : null;
    }

    Account accountByLogin(String login) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(login) || a.id.equals(login)) {
                return a;
            }
        }
        return null;
    }

    Account createAccount(Map<String, String> f) {
        List<String[]> errors = new ArrayList<>();
        String email = f.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add(new String[]{"email", "Adresse e-mail invalide."});
        } else if (accountByLogin(email) != null) {
            errors.add(new String[]{"email", "Un compte existe déjà avec cette adresse e-mail."});
        }
        String bad = passwordProblem(f.getOrDefault("password", ""));
        if (bad != null) {
            errors.add(new String[]{"password", bad});
        }
        Account a = new Account();
        a.email = email;
        a.password = f.getOrDefault("password", "");
        a.title = f.getOrDefault("title", "2");
        a.firstName = f.getOrDefault("first_name", "").trim();
        a.lastName = f.getOrDefault("last_name", "").trim();
        a.phone = f.getOrDefault("phone", "").trim();
        a.shop = "";
        JsonObject billing = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            billing.addProperty(e.getKey(), e.getValue().trim());
        }
        billing.remove("email");
        billing.remove("password");
        JsonObject checked = build(null, billing, "billing");
        boolean withAddress = !checked.get("street_address").getAsString().isEmpty();
        for (String[] e : addressProblems(checked)) {
            if (withAddress || !e[0].matches("internal_street|zip_code|city")) {
                errors.add(e);
            }
        }
        if (!errors.isEmpty()) {
            throw new Fail(400, errors);
        }
        a.id = String.valueOf(nextUser++);
        if (withAddress) {
            checked.addProperty("id", newAddressId());
            a.addresses.add(checked);
            JsonObject shop = shopForZip(checked.get("zip").getAsString());
            a.shop = shop == null ? "" : shop.get("id").getAsString();
            if (shop != null) {
                JsonObject delivery = checked.deepCopy();
                delivery.addProperty("id", newAddressId());
                delivery.addProperty("type", "delivery");
                delivery.addProperty("is_main", true);
                a.addresses.add(delivery);
            }
        }
        accounts.put(a.id, a);
        return a;
    }

    static String passwordProblem(String p) {
        return p.length() >= 8 && p.matches(".*[A-Za-z].*") && p.matches(".*\\d.*") ? null : "Le mot de passe doit contenir au moins 8 caractères, dont une lettre et un chiffre.";
    }

    String newToken(Map<String, String> map, String uid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        map.put(sb.toString(), uid);
        return sb.toString();
    }

    void dropTokens(String uid) {
        tokens.values().removeAll(Collections.singleton(uid));
    }

    void mail(String to, String text) {
        if (!mails.containsKey(to.toLowerCase(Locale.ROOT))) {
            mails.put(to.toLowerCase(Locale.ROOT), new ArrayList<String>());
        }
        mails.get(to.toLowerCase(Locale.ROOT)).add(text);
    }

    synchronized List<String> mails(String email) {
        return new ArrayList<>(mails.getOrDefault(email.toLowerCase(Locale.ROOT), new ArrayList<String>()));
    }

    // ---------------------------------------------------------------- campaign, collector

    /** Campaign registration: the integration key must be known and the device identified. */
    String campaignRegister(Map<String, String> f) {
        if (f.getOrDefault("mobileAppUuid", "").isEmpty() || f.getOrDefault("deviceImei", "").isEmpty()) {
            return "Error=1";
        }
        if (!seed.getAsJsonArray("campaignKeys").toString().contains("\"" + f.get("mobileAppUuid") + "\"")) {
            return "Error=2";
        }
        devices.put(f.get("mobileAppUuid") + "/" + f.get("deviceImei"), f);
        return "Success";
    }

    /** Tracking of a push: id=h<hex event>,<tracking info>,<1 receive|2 open>. */
    Res campaignTrack(String id) {
        if (id == null || !id.matches("h[0-9a-f]+,.*,[12]")) {
            return Res.text(400, "Bad request");
        }
        tracked.add(new String[]{id.substring(1, id.indexOf(',')), id.substring(id.indexOf(',') + 1, id.lastIndexOf(',')), id.substring(id.lastIndexOf(',') + 1)});
        return Res.text(200, "");
    }

    boolean collectorToken(String token) {
        return seed.getAsJsonArray("collectorTokens").toString().contains("\"" + token + "\"");
    }

    static void add(Map<String, Integer> map, String key, int n) {
        map.put(key, n + (map.containsKey(key) ? map.get(key) : 0));
    }

    static String euros(int cents) {
        return String.format(Locale.FRANCE, "%d,%02d €", cents / 100, cents % 100);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }
}
