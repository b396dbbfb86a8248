/*
 * Stand-in for the app's customer chat bot behind cris/lets_talk (part of the replacement backend
 * in stubs/server). A small rule-driven bot: it keeps one conversation step per chat_id and answers
 * with the message kinds the chat screen renders (notes: text, conversation_choice,
 * conversation_choice_modal with account_list / complaint_list_api / maps / attachments / pdpa, trigger
 * with link / phone, slider, clear_history, terminate_conversation).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import stubserver.Http.Req;

final class ChatBot {
    private final StubServer server;
    private final Map<String, Conversation> conversations = new HashMap<>();

    private static final class Conversation {
        String step = "menu";
        String phone;
        String category;
        String location;
    }

    ChatBot(StubServer server) {
        this.server = server;
    }

    JsonObject reply(Req r) {
        String chatId = r.param("chat_id") != null ? r.param("chat_id") : String.valueOf(r.param("sender"));
        Conversation c = conversations.computeIfAbsent(chatId, k -> new Conversation());
        JsonObject user = server.optUser(r);
        String msg = r.param("message");
        String text = msg == null ? "" : msg.trim();
        String key = text.toLowerCase(Locale.ENGLISH);
        JsonArray out = new JsonArray();

        if (r.param("latitude") != null && "location".equals(c.step)) {
            location(c, r, out);
        } else if ("files".equals(c.step) && (!r.files.isEmpty() || key.equals("skip") || key.equals("continue"))) {
            String ticket = server.openCase(user, firstAccount(user), c.category,
                    c.category + " reported through the chat" + (c.phone != null ? " (contact " + c.phone + ")" : "") + ".",
                    c.location, r.files.size());
            out.add(msg("Thank you. Your complaint has been registered with ticket number " + ticket
                    + (r.files.isEmpty() ? "." : " and " + r.files.size() + " photo(s).") + " You can follow it under My Status.", "terminate_conversation", null, null));
            c.step = "menu";
        } else if ("pdpa".equals(c.step) && key.equals("yes")) {
            JsonObject data = new JsonObject();
            data.add("codes", server.phoneCodes);
            out.add(msg("Please type your phone number so our team can contact you.", "text", "phone_number", data));
            c.step = "phone";
        } else if (key.isEmpty() || key.equals("start") || key.equals("hi") || key.equals("hello") || key.equals("menu") || key.equals("yes") || key.equals("init_chat")) {
            String name = user == null ? "there" : StubServer.s(user, "first_name");
            out.add(msg(key.equals("yes") ? "What else can I help you with?" : "Hi " + name + "! I am the virtual assistant. How can I help you today?", "text", null, null));
            out.add(menu());
            c.step = "menu";
        } else if (key.equals("restart") || key.equals("clear")) {
            out.add(msg("Let's start again.", "clear_history", null, null));
            out.add(menu());
            c.step = "menu";
        } else if (key.equals("no") || key.equals("cancel")) {
            out.add(msg(key.equals("no") ? "Thank you for chatting with us. Have a nice day!" : "Your request has been cancelled.", "terminate_conversation", null, null));
            c.step = "menu";
        } else if (key.equals("bill")) {
            if (user == null || server.accountList(user).size() == 0) {
                out.add(msg(user == null ? "Please log in to check your bill." : "You have no linked account yet. Link one under Settings.", "terminate_conversation", null, null));
            } else {
                out.add(msg("Which account would you like to check?", "conversation_choice_modal", "account_list", server.accountList(user)));
                c.step = "bill";
            }
        } else if ("bill".equals(c.step) && !key.equals("continue")) {
            bill(c, text, out);
        } else if (key.equals("status")) {
            if (user == null) {
                out.add(msg("Please log in to see the status of your cases.", "terminate_conversation", null, null));
            } else {
                JsonArray cases = new JsonArray();
                for (JsonElement e : server.complaints) {
                    JsonObject cs = e.getAsJsonObject();
                    if ("complaint".equals(StubServer.s(cs, "kind")) && !cs.get("user_id").isJsonNull() && cs.get("user_id").getAsInt() == user.get("id").getAsInt()) cases.add(server.caseJson(cs));
                }
                out.add(msg("You have " + cases.size() + " complaint(s). Tap one to see its details.", "conversation_choice_modal", "complaint_list_api", cases));
                c.step = "status";
            }
        } else if (key.equals("cases")) {
            if (user == null) {
                out.add(msg("Please log in to see your cases.", "terminate_conversation", null, null));
            } else {
                JsonObject data = new JsonObject();
                data.add("search", user.get("email"));
                data.addProperty("type", 0);
                out.add(msg("Here are your enquiries, complaints and reconnections.", "conversation_choice_modal", "status_list", data));
            }
        } else if (key.equals("continue")) {
            out.add(anythingElse());
            c.step = "menu";
        } else if (key.equals("report")) {
            if (user == null) {
                out.add(msg("We need your phone number to follow up. Please read and accept our personal data notice first.",
                        "conversation_choice_modal", "pdpa", server.notice("chat")));
                c.step = "pdpa";
            } else {
                c.phone = StubServer.s(user, "mobile_phone");
                out.add(categories());
                c.step = "category";
            }
        } else if ("phone".equals(c.step)) {
            if (!text.replaceAll("[\\s+-]", "").matches("\\d{8,13}")) {
                JsonObject data = new JsonObject();
                data.add("codes", server.phoneCodes);
                out.add(msg("That does not look like a phone number. Please type it again.", "text", "phone_number", data));
            } else {
                c.phone = text;
                out.add(categories());
                c.step = "category";
            }
        } else if ("category".equals(c.step)) {
            c.category = text;
            out.add(msg("Please set the location of the problem on the map.", "conversation_choice_modal", "maps", boundaryFile(user)));
            c.step = "location";
        } else if (key.equals("tips")) {
            JsonArray images = new JsonArray();
            for (JsonElement e : server.postList(server.tips, "tips")) {
                JsonObject t = e.getAsJsonObject();
                for (JsonElement m : t.getAsJsonArray("medias")) {
                    JsonObject slide = new JsonObject();
                    slide.addProperty("uuid", StubServer.s(m.getAsJsonObject(), "id"));
                    slide.addProperty("method", "image");
                    slide.addProperty("script", StubServer.s(t, "message_plain"));
                    slide.add("image", m.getAsJsonObject().get("media_url"));
                    images.add(slide);
                }
            }
            JsonObject data = new JsonObject();
            data.add("images", images);
            out.add(msg("Here are some water saving tips.", "text", null, null));
            out.add(msg(null, "slider", null, data));
            out.add(anythingElse());
        } else if (key.equals("hotline")) {
            String hotline = StubServer.s(server.settings, "support_hotline");
            out.add(msg("Calling our hotline " + hotline + ".", "trigger", "phone", new com.google.gson.JsonPrimitive(hotline)));
        } else if (key.equals("portal")) {
            String portal = server.url(StubServer.s(server.settings, "customer_portal"));
            out.add(msg("Opening the customer portal.", "trigger", "link", new com.google.gson.JsonPrimitive(portal)));
        } else {
            out.add(msg("Sorry, I did not understand \"" + text + "\". Please choose one of these:", "text", null, null));
            out.add(menu());
            c.step = "menu";
        }
        JsonObject resp = new JsonObject();
        resp.add("messages", out);
        resp.addProperty("status", 200);
        return resp;
    }

    private void bill(Conversation c, String accountNo, JsonArray out) {
        JsonObject acct;
        try {
            acct = server.account(accountNo);
        } catch (Http.Fail f) {
            out.add(msg("I could not find account " + accountNo + ". Please pick one from the list.", "text", null, null));
            return;
        }
        double owed = 0;
        for (JsonElement b : acct.getAsJsonArray("bills")) owed += StubServer.billAmount(b.getAsJsonObject());
        for (JsonElement p : acct.getAsJsonArray("payments")) owed -= p.getAsJsonObject().get("amount").getAsDouble();
        owed = StubServer.round(owed);
        out.add(msg(owed > 0
                ? "The outstanding amount for account " + StubServer.s(acct, "account_id") + " is RM " + StubServer.money(owed) + "."
                : "Account " + StubServer.s(acct, "account_id") + " has no outstanding amount.", "text", null, null));
        out.add(anythingElse());
        c.step = "menu";
    }

    private void location(Conversation c, Req r, JsonArray out) {
        double lat = Double.parseDouble(r.param("latitude")), lng = Double.parseDouble(r.param("longitude"));
        JsonObject region = server.regionAt(lat, lng);
        if (region == null) {
            out.add(msg("That location is outside our service area. Please choose another location.", "conversation_choice_modal", "maps", boundaryFile(null)));
            return;
        }
        String street = r.param("street");
        c.location = (street == null ? String.format(Locale.ENGLISH, "%.5f, %.5f", lat, lng) : street) + " (" + StubServer.s(region, "district_name") + ")";
        JsonObject validation = new JsonObject();
        validation.addProperty("max", 3);
        JsonObject data = new JsonObject();
        data.add("validation", validation);
        out.add(msg("Got it: " + c.location + ". Please attach up to 3 photos of the problem, or type skip.", "conversation_choice_modal", "attachments", data));
        c.step = "files";
    }

    private String firstAccount(JsonObject user) {
        if (user == null) return null;
        JsonArray list = server.accountList(user);
        return list.size() == 0 ? null : StubServer.s(list.get(0).getAsJsonObject(), "account_id");
    }

    /** The maps prompt's data: the boundary file of the user's region, and a default address. */
    private JsonObject boundaryFile(JsonObject user) {
        JsonObject region = server.regions.get(0).getAsJsonObject();
        JsonObject address = new JsonObject();
        String accountNo = firstAccount(user);
        if (accountNo != null) {
            JsonObject acct = server.account(accountNo);
            for (JsonElement e : server.regions) {
                if (e.getAsJsonObject().get("id").getAsInt() == acct.get("district_id").getAsInt()) region = e.getAsJsonObject();
            }
            address.add("full_address", acct.get("address"));
        }
        JsonArray corner = region.getAsJsonArray("boundary");
        double lat = 0, lng = 0;
        for (JsonElement p : corner) {
            lat += p.getAsJsonArray().get(0).getAsDouble() / corner.size();
            lng += p.getAsJsonArray().get(1).getAsDouble() / corner.size();
        }
        address.addProperty("latitude", lat);
        address.addProperty("longitude", lng);
        address.add("region", region.get("district_name"));
        JsonObject o = new JsonObject();
        o.add("default_address", address);
        o.addProperty("boundary_file", server.baseUrl() + "boundary/" + StubServer.s(region, "district_code") + ".json");
        o.addProperty("source", "district");
        return o;
    }

    private JsonObject menu() {
        return choice("Please choose a topic:", new String[][]{
                {"Check my bill", "bill"}, {"My case status", "status"}, {"My cases", "cases"}, {"Report a problem", "report"},
                {"Water saving tips", "tips"}, {"Call the hotline", "hotline"}, {"Customer portal", "portal"}});
    }

    private JsonObject categories() {
        return choice("What is the problem?", new String[][]{
                {"No water supply", "No water supply"}, {"Pipe leak", "Pipe leak"}, {"Low pressure", "Low pressure"}, {"Dirty water", "Dirty water"}});
    }

    private JsonObject anythingElse() {
        return choice("Is there anything else I can help you with?", new String[][]{{"Yes", "yes"}, {"No", "no"}});
    }

    private JsonObject choice(String text, String[][] options) {
        JsonObject m = msg(text, "conversation_choice", null, null);
        JsonArray actions = new JsonArray();
        for (String[] o : options) {
            JsonObject a = new JsonObject();
            a.addProperty("text", o[0]);
            a.addProperty("value", o[1]);
            a.add("additional", new JsonArray());
            actions.add(a);
        }
        m.add("actions", actions);
        m.addProperty("fallback", text);
        m.addProperty("callback_id", "choice");
        return m;
    }

    private static JsonObject msg(String text, String notes, String type, JsonElement data) {
        JsonObject m = new JsonObject();
        m.addProperty("type", "text");
        m.addProperty("text", text);
        JsonObject p = new JsonObject();
        p.addProperty("input", "text".equals(notes) ? "text" : null);
        p.addProperty("notes", notes);
        p.add("data", data == null ? JsonNull.INSTANCE : data);
        p.addProperty("type", type);
        m.add("additionalParameters", p);
        return m;
    }
}
