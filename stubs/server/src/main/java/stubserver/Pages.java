/*
 * Stand-in for the shop's web pages that the app loads in web views: account creation, password
 * reset, address creation, convergence, checkout and order modification, substitution, product
 * detail, FAQ and terms of sale. Each form posts back to its own URL; a successful post changes
 * the state and redirects (303) to the page URL with "?done=<message>#<anchor>", the anchor the
 * app handles.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ShopServer.Fail;
import stubserver.ShopServer.Req;
import stubserver.ShopServer.Res;

import static stubserver.ShopServer.enc;

final class Pages {

    private Pages() {
    }

    /** The page for a path under the API prefix, or null when the path is not a page. */
    static Res handle(Shop shop, Req r, String rest) {
        String title;
        switch (rest) {
            case "profil/InscriptionV2": title = "Créer mon compte"; break;
            case "profil/MotDePasseOublie": title = "Nouveau mot de passe"; break;
            case "profil/CreationAdresse": title = "Nouvelle adresse de livraison"; break;
            case "profil/convergenceRCW": title = "Confirmer mon compte"; break;
            case "checkout/step1/livraison": title = r.param("isModif").equals("1") ? "Modifier ma commande" : "Valider ma commande"; break;
            case "substitution/substitution": title = "Produits de remplacement"; break;
            case "article/ArticleDetail": return article(shop, r);
            case "Faq": return Res.html(200, page("Questions fréquentes", faq()));
            case "Informations": return Res.html(200, page("Conditions générales de vente", informations(shop)));
            default: return null;
        }
        if (r.query.containsKey("done")) {
            return Res.html(200, page(title, "<p id=\"done\">" + esc(r.query.get("done")) + "</p>"));
        }
        boolean post = r.method.equals("POST");
        try {
            switch (rest) {
                case "profil/InscriptionV2": return post ? createAccount(shop, r) : form(r, title, "", accountFields(r), 200);
                case "profil/MotDePasseOublie": return reset(shop, r, title, post);
                case "profil/CreationAdresse": return createAddress(shop, r, title, post);
                case "profil/convergenceRCW": return convergence(shop, r, title, post);
                case "checkout/step1/livraison": return checkout(shop, r, title, post);
                default: return substitution(shop, r, title, post);
            }
        } catch (Fail f) {
            StringBuilder errors = new StringBuilder("<ul class=\"errors\">");
            for (String[] e : f.errors) {
                errors.append("<li data-type=\"").append(esc(e[0])).append("\">").append(esc(e[1])).append("</li>");
            }
            errors.append("</ul>");
            String fields = rest.equals("profil/InscriptionV2") ? accountFields(r) : rest.equals("profil/CreationAdresse") ? addressFields(r) : "";
            if (fields.isEmpty()) {
                String back = rest.startsWith("checkout") && r.param("isModif").equals("1") ? "retour_order_modification" : "retour";
                return Res.html(f.status, page(title, errors + "<p><a href=\"#" + back + "\">Retour</a></p>"));
            }
            return form(r, title, errors.toString(), fields, f.status);
        }
    }

    static Res createAccount(Shop shop, Req r) {
        Shop.Account a = shop.createAccount(r.form);
        String grant = shop.newToken(shop.grants, a.id);
        return done(r, "Votre compte est créé.", "connexiontoken_" + a.id + "_" + grant);
    }

    static Res reset(Shop shop, Req r, String title, boolean post) {
        String uid = r.param("idRcw");
        String token = r.param("token");
        Shop.Account a = shop.accounts.get(uid);
        if (a == null || !uid.equals(shop.resets.get(token))) {
            throw new Fail(403, "token_expired", "Ce lien n'est plus valide. Veuillez refaire une demande de nouveau mot de passe.");
        }
        if (!post) {
            return form(r, title, "", input("Nouveau mot de passe", "password", "password", "") + input("Confirmation", "password", "confirmation", ""), 200);
        }
        String bad = Shop.passwordProblem(r.param("password"));
        if (bad == null && !r.param("password").equals(r.param("confirmation"))) {
            bad = "Les deux mots de passe ne sont pas identiques.";
        }
        if (bad != null) {
            return form(r, title, "<ul class=\"errors\"><li data-type=\"wrong_password_format\">" + esc(bad) + "</li></ul>",
                    input("Nouveau mot de passe", "password", "password", "") + input("Confirmation", "password", "confirmation", ""), 400);
        }
        a.password = r.param("password");
        shop.resets.values().removeAll(java.util.Collections.singleton(uid));
        shop.dropTokens(uid);
        return done(r, "Votre mot de passe a été modifié.", "success");
    }

    static Res createAddress(Shop shop, Req r, String title, boolean post) {
        Shop.Account a = user(shop, r);
        if (!post) {
            return form(r, title, "", addressFields(r), 200);
        }
        JsonObject in = new JsonObject();
        for (Map.Entry<String, String> e : r.form.entrySet()) {
            in.addProperty(e.getKey(), e.getValue().trim());
        }
        in.addProperty("elevator", r.form.containsKey("elevator"));
        JsonObject created = shop.address(a, in, "delivery");
        created.addProperty("id", shop.newAddressId());
        if (shop.defaultAddress(a) == null || r.form.containsKey("is_main")) {
            for (JsonObject ad : a.addresses) {
                ad.addProperty("is_main", false);
            }
            created.addProperty("is_main", true);
        }
        a.addresses.add(created);
        return done(r, "Votre adresse est enregistrée.", "addresscreated_" + a.id + "_" + created.get("id").getAsString() + "_" + created.get("zip").getAsString());
    }

    static Res convergence(Shop shop, Req r, String title, boolean post) {
        Shop.Account a = user(shop, r);
        if (!post) {
            return form(r, title, "<p>Confirmez le mot de passe du compte " + esc(a.email) + " pour continuer.</p>", input("Mot de passe", "password", "password", ""), 200);
        }
        if (!r.param("password").equals(a.password)) {
            throw new Fail(401, "wrong_password", "Le mot de passe est incorrect.");
        }
        return done(r, "Votre compte est confirmé.", "convergenceRCW_" + a.id + "_" + shop.newToken(shop.grants, a.id));
    }

    static Res checkout(Shop shop, Req r, String title, boolean post) {
        Shop.Account a = user(shop, r);
        boolean modify = r.param("isModif").equals("1");
        String orderRef = modify ? r.param("orderRef") : "";
        String back = modify ? "retour_order_modification" : "retour";
        if (modify && !Shop.editable(shop.order(a, orderRef))) {
            return done(r, "Le délai de modification de cette commande est dépassé.", "order_modification_timeout");
        }
        if (post) {
            Shop.Order o = shop.checkout(a, r.param("shopId"), r.param("addressId"), r.param("deliveryPointId"), orderRef);
            return done(r, "Votre commande n° " + o.id + " est confirmée pour le " + o.start.format(Shop.DAY) + " entre " + o.open + " et " + o.close + ".", "confirmCmde");
        }
        String shopId = modify ? shop.order(a, orderRef).shop : r.param("shopId");
        shop.requireShop(shopId);
        String key = modify ? "order/" + orderRef : a.id + "/" + shopId;
        Map<String, Integer> lines = shop.orderable(key, shopId);
        StringBuilder b = new StringBuilder("<table id=\"lines\">");
        for (Map.Entry<String, Integer> l : lines.entrySet()) {
            JsonObject p = shop.product(l.getKey());
            b.append("<tr data-cug=\"").append(l.getKey()).append("\"><td>").append(esc(p.get("name").getAsString())).append("</td><td>x ").append(l.getValue())
                    .append("</td><td>").append(Shop.euros(p.get("price").getAsInt() * l.getValue())).append("</td></tr>");
        }
        int total = shop.total(lines);
        Shop.Hold h = shop.hold(a.id);
        int fee = modify ? shop.order(a, orderRef).fee : r.param("deliveryPointId").isEmpty() ? shop.fee(shopId, total, h) : 0;
        b.append("</table><p>Sous-total : ").append(Shop.euros(total)).append("<br>Frais de livraison : ").append(Shop.euros(fee))
                .append("<br><strong>Total : ").append(Shop.euros(total + fee)).append("</strong></p>");
        if (modify) {
            Shop.Order o = shop.order(a, orderRef);
            b.append("<p>Commande n° ").append(o.id).append(", livraison le ").append(o.start.format(Shop.DAY)).append(" entre ").append(o.open).append(" et ").append(o.close).append(".</p>")
                    .append(calendarLink(o.start, o.close, o.slotId));
        } else if (h != null && h.shop.equals(shopId)) {
            Shop.Slot slot = shop.slot(h.slotId, a.id);
            b.append("<p id=\"slot\">Créneau réservé : le ").append(slot == null ? "?" : slot.start.format(Shop.DAY) + " entre " + slot.open + " et " + slot.close)
                    .append(" (réservé jusqu'à ").append(h.until.format(DateTimeFormatter.ofPattern("HH:mm"))).append(")</p>");
            if (slot != null) {
                b.append(calendarLink(slot.start, slot.close, slot.id));
            }
        } else {
            b.append("<p id=\"slot\">Aucun créneau réservé.</p>");
        }
        return form(r, title, b.append("<p><a href=\"#").append(back).append("\">Retour</a></p>").toString(), "", 200);
    }

    /** The link that adds a slot to the calendar: #registercal_debut_<start ms>_fin_<end ms>_creneau_<slot id>, as the app reads it. */
    static String calendarLink(LocalDateTime start, String close, String slotId) {
        ZoneId zone = ZoneId.systemDefault();
        return "<p><a id=\"calendar\" href=\"#registercal_debut_" + start.atZone(zone).toInstant().toEpochMilli() + "_fin_"
                + start.with(LocalTime.parse(close)).atZone(zone).toInstant().toEpochMilli() + "_creneau_" + slotId + "\">Ajouter à mon agenda</a></p>";
    }

    static Res substitution(Shop shop, Req r, String title, boolean post) {
        Shop.Account a = user(shop, r);
        String orderRef = r.param("orderRef");
        String shopId = orderRef.isEmpty() ? r.param("shopId") : shop.order(a, orderRef).shop;
        shop.requireShop(shopId);
        String key = orderRef.isEmpty() ? a.id + "/" + shopId : "order/" + orderRef;
        LinkedHashMap<String, Integer> cart = shop.cart(key);
        if (!shop.substitutionChoices.containsKey(key)) {
            shop.substitutionChoices.put(key, new LinkedHashMap<String, Boolean>());
        }
        Map<String, Boolean> choices = shop.substitutionChoices.get(key);
        if (post) {
            LinkedHashMap<String, Integer> updated = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> l : cart.entrySet()) {
                String cug = l.getKey();
                if (!shop.available(cug, shopId)) {
                    cug = r.param("sub_" + cug);
                    if (!shop.alternatives(l.getKey(), "substitutes", shopId).contains(cug)) {
                        continue;
                    }
                }
                updated.put(cug, l.getValue() + (updated.containsKey(cug) ? updated.get(cug) : 0));
                choices.put(cug, r.form.containsKey("accept_" + l.getKey()));
            }
            cart.clear();
            cart.putAll(updated);
            String anchor = r.param("redirectAnchor").isEmpty() ? "confirmSubstitution" : r.param("redirectAnchor");
            return done(r, "Vos choix de remplacement sont enregistrés.", anchor);
        }
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Integer> l : cart.entrySet()) {
            String cug = l.getKey();
            b.append("<fieldset data-cug=\"").append(cug).append("\"><legend>").append(esc(shop.product(cug).get("name").getAsString())).append(" x ").append(l.getValue()).append("</legend>");
            if (!shop.available(cug, shopId)) {
                b.append("<p>Article indisponible. Remplacer par :</p><select name=\"sub_").append(cug).append("\"><option value=\"\">Retirer l'article</option>");
                for (String sub : shop.alternatives(cug, "substitutes", shopId)) {
                    b.append("<option value=\"").append(sub).append("\">").append(esc(shop.product(sub).get("name").getAsString())).append("</option>");
                }
                b.append("</select>");
            }
            boolean accept = !choices.containsKey(cug) || choices.get(cug);
            b.append("<label><input type=\"checkbox\" name=\"accept_").append(cug).append(accept ? "\" checked>" : "\">").append(" Accepter un produit de remplacement</label></fieldset>");
        }
        return form(r, title, cart.isEmpty() ? "<p>Votre panier est vide.</p>" : "", b.toString(), 200);
    }

    static Res article(Shop shop, Req r) {
        String cug = r.param("cug");
        JsonObject p = shop.products.getAsJsonObject(cug);
        if (p == null) {
            return Res.html(404, page("Article introuvable", "<p>L'article " + esc(cug) + " n'existe pas.</p>"));
        }
        String shopId = r.param("shopId");
        StringBuilder b = new StringBuilder("<p id=\"price\">" + (p.get("price").getAsInt() > 0 ? Shop.euros(p.get("price").getAsInt()) : "Non vendu dans ce drive") + "</p>");
        b.append("<p>").append(shop.available(cug, shopId) ? "Disponible" : "Indisponible").append("</p>");
        String[][] kinds = {{"variants", "Autres formats"}, {"substitutes", "Produits de remplacement"}, {"crossSells", "Pour compléter"}};
        for (String[] kind : kinds) {
            List<String> alternatives = shop.alternatives(cug, kind[0], shopId);
            if (!alternatives.isEmpty()) {
                b.append("<h2>").append(kind[1]).append("</h2><ul>");
                for (String alt : alternatives) {
                    b.append("<li>").append(esc(shop.product(alt).get("name").getAsString())).append("</li>");
                }
                b.append("</ul>");
            }
        }
        return Res.html(200, page(p.get("name").getAsString(), b.toString()));
    }

    /** The FAQ's answers, from the shop's rules. */
    static String faq() {
        return "<h2>Combien de temps mon créneau est-il réservé ?</h2><p>" + Shop.HOLD_MINUTES + " minutes : validez votre commande avant la fin de ce délai.</p>"
                + "<h2>Jusqu'à quand puis-je modifier ou annuler ma commande ?</h2><p>Jusqu'à " + Shop.CHANGE_DEADLINE_HOURS + " heures avant le début de son créneau.</p>";
    }

    /** The terms of sale: each open shop's minimum amount and delivery fee, and the change deadline. */
    static String informations(Shop shop) {
        StringBuilder b = new StringBuilder("<table id=\"shops\">");
        for (JsonElement e : shop.seed.getAsJsonArray("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("open").getAsBoolean()) {
                b.append("<tr><td>").append(esc(s.get("name").getAsString())).append("</td><td>Minimum de commande : ").append(Shop.euros(s.get("minAmount").getAsInt()))
                        .append("</td><td>Livraison : ").append(Shop.euros(s.get("fee").getAsInt())).append(", offerte dès ").append(Shop.euros(s.get("freeFrom").getAsInt())).append("</td></tr>");
            }
        }
        return b.append("</table><p>Une commande peut être modifiée ou annulée jusqu'à ").append(Shop.CHANGE_DEADLINE_HOURS).append(" heures avant le début de son créneau.</p>").toString();
    }

    /** The user of a page's userId and token, or a 403 page. */
    static Shop.Account user(Shop shop, Req r) {
        Shop.Account a = shop.pageUser(r.param("userId"), r.param("token"));
        if (a == null) {
            throw new Fail(403, "token_expired", "Votre session a expiré. Veuillez vous reconnecter.");
        }
        return a;
    }

    static Res done(Req r, String message, String anchor) {
        String query = r.ex.getRequestURI().getRawQuery();
        return Res.redirect("https://" + r.host() + r.path + "?" + (query == null ? "" : query + "&") + "done=" + enc(message) + "#" + anchor);
    }

    static String accountFields(Req r) {
        return select(r, "Civilité", "title") + input("Prénom", "text", "first_name", r.param("first_name")) + input("Nom", "text", "last_name", r.param("last_name"))
                + input("E-mail", "email", "email", r.param("email")) + input("Mot de passe", "password", "password", "") + input("Téléphone", "tel", "phone", r.param("phone"))
                + input("Adresse (facultatif)", "text", "street_address", r.param("street_address")) + input("Code postal", "text", "zip", r.param("zip"))
                + input("Ville", "text", "city", r.param("city"));
    }

    static String addressFields(Req r) {
        return select(r, "Civilité", "title") + input("Prénom", "text", "first_name", r.param("first_name")) + input("Nom", "text", "last_name", r.param("last_name"))
                + input("Société", "text", "business_name", r.param("business_name")) + input("Numéro et voie", "text", "street_address", r.param("street_address"))
                + input("Complément", "text", "additional_address", r.param("additional_address")) + input("Code postal", "text", "zip", r.param("zip"))
                + input("Ville", "text", "city", r.param("city")) + input("Téléphone", "tel", "phone", r.param("phone"))
                + input("Instructions de livraison", "text", "delivery_information", r.param("delivery_information"))
                + "<label><input type=\"checkbox\" name=\"elevator\"> Ascenseur</label><label><input type=\"checkbox\" name=\"is_main\"> Adresse par défaut</label>";
    }

    static String input(String label, String type, String name, String value) {
        return "<label>" + esc(label) + " <input type=\"" + type + "\" name=\"" + name + "\" value=\"" + esc(value) + "\"></label><br>";
    }

    static String select(Req r, String label, String name) {
        StringBuilder b = new StringBuilder("<label>" + esc(label) + " <select name=\"" + name + "\">");
        String[][] titles = {{"1", "M."}, {"2", "Mme"}, {"3", "Mlle"}};
        for (String[] t : titles) {
            b.append("<option value=\"").append(t[0]).append(t[0].equals(r.param(name)) ? "\" selected>" : "\">").append(t[1]).append("</option>");
        }
        return b.append("</select></label><br>").toString();
    }

    static Res form(Req r, String title, String before, String fields, int status) {
        String query = r.ex.getRequestURI().getRawQuery();
        String action = r.path + (query == null ? "" : "?" + query);
        return Res.html(status, page(title, before + "<form method=\"post\" action=\"" + esc(action) + "\">" + fields
                + "<button type=\"submit\">Valider</button></form>"));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
