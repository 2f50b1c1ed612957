/*
 * Stand-in for the offerwall server (https://ssl.offerwall-api.example/), which can't be had.
 * A small HTTP server on 127.0.0.1 (free port) that answers the module's POST pages ("<page>.pin",
 * form-encoded) from state kept in memory: offers, who joined and completed which, points, point
 * and charge history, inquiries, tickets products and orders. Point the module at it with
 * System.setProperty("eltetec.offerwall.url", server.url()).
 */
package com.eltetec.offerwall.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class OfferwallServer {
    public static final String POINT_UNIT = "P";

    /** One offer as the server lists it. */
    public static class Offer {
        final String appKey;
        final String name;
        final String adFlag;
        final int category;
        final int coin;
        final boolean premium;

        Offer(String appKey, String name, String adFlag, int category, int coin, boolean premium) {
            this.appKey = appKey;
            this.name = name;
            this.adFlag = adFlag;
            this.category = category;
            this.coin = coin;
            this.premium = premium;
        }
    }

    /** One user's state. */
    static class User {
        int points;
        final Set<String> joined = new HashSet<>();
        final Set<String> completed = new HashSet<>();
        final List<JSONObject> pointHistory = new ArrayList<>();
        final List<JSONObject> chargeHistory = new ArrayList<>();
        final List<JSONObject> ticketHistory = new ArrayList<>();
        final Map<String, String> smsCodes = new HashMap<>();
    }

    private final Map<String, Offer> offers = new LinkedHashMap<>();
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final List<Map<String, String>> inquiries = new ArrayList<>();
    private int barcodes;
    private int smsCounter = 1000;
    private HttpServer http;

    public synchronized void addOffer(String appKey, String name, String adFlag, int category, int coin, boolean premium) {
        offers.put(appKey, new Offer(appKey, name, adFlag, category, coin, premium));
    }

    /** The offer ends: the server stops answering for it. */
    public synchronized void removeOffer(String appKey) {
        offers.remove(appKey);
    }

    public synchronized void addProduct(String cpNo, String brand, String name, int price) {
        JSONObject p = new JSONObject();
        try {
            p.put("cp_no", cpNo).put("p_brand", brand).put("p_name", name).put("p_img", "").put("minus_point", price)
                    .put("p_desc", "Sent by SMS after the order.");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        products.put(cpNo, p);
    }

    public synchronized int points(String usrKey) {
        return user(usrKey).points;
    }

    public synchronized void setPoints(String usrKey, int points) {
        user(usrKey).points = points;
    }

    /** The user joined the offer on an earlier visit. */
    public synchronized void join(String usrKey, String appKey) {
        user(usrKey).joined.add(appKey);
    }

    public synchronized boolean joined(String usrKey, String appKey) {
        return user(usrKey).joined.contains(appKey);
    }

    /** The inquiries received, each with cate, appkey, usr_nm, cs_phone, cs_email and context. */
    public synchronized List<Map<String, String>> inquiries() {
        return new ArrayList<>(inquiries);
    }

    /** The last SMS code sent to a phone (the stand-in sends no SMS). */
    public synchronized String smsCode(String usrKey, String phone) {
        return user(usrKey).smsCodes.get(phone);
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] out;
        int status = 200;
        try {
            Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String page = path.endsWith(".pin") ? path.substring(0, path.length() - 4) : path;
            JSONObject reply;
            synchronized (this) {
                reply = answer(page, params);
            }
            if (reply == null) {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
            } else {
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException | RuntimeException e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String page, Map<String, String> p) throws JSONException {
        String pub = p.get("pubkey");
        if (pub == null || pub.isEmpty()) {
            return error(1, "pubkey missing");
        }
        User u = user(p.get("usrkey"));
        String appKey = p.get("appkey");
        Offer offer = appKey == null ? null : offers.get(appKey);
        switch (page) {
            case "offerSDK":
            case "api/offer_mini": {
                JSONArray list = new JSONArray();
                for (Offer o : offers.values()) {
                    if (!u.completed.contains(o.appKey)) {
                        list.put(item(o, u));
                    }
                }
                JSONObject r = new JSONObject().put("status", "S").put("item_list", list);
                if (page.equals("offerSDK")) {
                    r.put("point_unit", POINT_UNIT).put("total_point", u.points).put("pub_title", "Free points")
                            .put("bottom_txt", "Offerwall").put("bottom_url", "http://127.0.0.1/").put("color_flag", "#3F51B5");
                }
                return r;
            }
            case "attp":
                if (offer == null) {
                    return error(11, "This offer has ended.");
                }
                if (u.completed.contains(appKey)) {
                    return error(23, "You already completed this offer.");
                }
                u.joined.add(appKey);
                return ok().put("custom_url", "");
            case "comp":
                if (offer == null) {
                    return error(11, "This offer has ended.");
                }
                if (u.completed.contains(appKey)) {
                    return error(23, "You already completed this offer.");
                }
                if (!u.joined.contains(appKey)) {
                    return error(2, "Please join the offer first.");
                }
                u.completed.add(appKey);
                u.points += offer.coin;
                u.pointHistory.add(new JSONObject().put("app_nm", offer.name).put("suc_date", today()).put("coin", String.valueOf(offer.coin)));
                u.ticketHistory.add(new JSONObject().put("reg_date", today()).put("title", "Mission").put("status", "+" + offer.coin).put("desc", offer.name));
                return ok().put("msg", offer.coin + " " + POINT_UNIT + " added.");
            case "suc":
                return u.completed.contains(appKey) ? ok() : error(2, "Not completed yet.");
            case "viewSDK": {
                if (offer == null) {
                    return error(11, "This offer has ended.");
                }
                JSONObject r = ok().put("premium_flag", offer.premium ? 1 : 0).put("complete_flag", u.completed.contains(appKey) ? "Y" : "N")
                        .put("try_flag", u.joined.contains(appKey) ? 1 : 0).put("all_attp_text", "Join").put("ins_comp_text", "Get points")
                        .put("point_unit", POINT_UNIT).put("menu_category1", offer.category).put("view_title", offer.name)
                        .put("view_img", "").put("view_desc", "Join and finish the mission to get points.").put("icon_img", "");
                copy(item(offer, u), r, "ad_category", "ad_category_int", "ad_flag", "package_nm", "list_title", "action_plan", "coinInt");
                return r.put("color_flag", "#3F51B5");
            }
            case "offer_total_point":
                return ok().put("total_point", u.points);
            case "offer_point_minus": {
                int minus = number(p.get("minus_point"));
                if (minus <= 0 || minus > u.points) {
                    return error(3, "Not enough points.");
                }
                u.points -= minus;
                return ok().put("remind_point", u.points);
            }
            case "offer_cs_app": {
                JSONArray list = new JSONArray();
                for (String key : u.joined) {
                    Offer o = offers.get(key);
                    list.put(new JSONObject().put("appkey", key).put("app_nm", o == null ? key : o.name));
                }
                return new JSONObject().put("status", "S").put("item_list", list);
            }
            case "offer_cs_reg": {
                Map<String, String> inquiry = new LinkedHashMap<>();
                for (String key : new String[]{"cate", "appkey", "usr_nm", "cs_phone", "cs_email", "context"}) {
                    String value = p.get(key);
                    if (value == null || value.trim().isEmpty()) {
                        return error(4, "Please fill in " + key + ".");
                    }
                    inquiry.put(key, value);
                }
                inquiries.add(inquiry);
                return ok();
            }
            case "offer_point_lists":
                return new JSONObject().put("status", "S").put("item_list", new JSONArray(u.pointHistory));
            case "api/tcoin/point_use_list":
                return ok().put("items", new JSONArray(u.chargeHistory));
            case "api/tcoin/point_main_info":
                return ok().put("usrkey", p.get("usrkey")).put("sum_point", u.points).put("point_unit", POINT_UNIT)
                        .put("desc1", "Charge from 1,000 points, in steps of 100.").put("desc2", "The barcode opens after the charge.");
            case "api/tcoin/point_use_buy": {
                int minus = number(p.get("minus_point"));
                if (minus < 1000 || minus % 100 != 0) {
                    return error(5, "Charge from 1,000 points, in steps of 100.");
                }
                if (minus > u.points) {
                    return error(3, "Not enough points.");
                }
                u.points -= minus;
                u.chargeHistory.add(new JSONObject().put("history_title", "Charge").put("reg_date", today())
                        .put("minus_point", String.valueOf(minus)).put("tmoney_point", String.valueOf(u.points)));
                return ok().put("barcode_url", url() + "barcode/" + (++barcodes)).put("remind_point", u.points);
            }
            case "api/lpoint/adPoint": {
                int[] coins = new int[5];
                for (Offer o : offers.values()) {
                    if (o.category >= 1 && o.category <= 4) {
                        coins[o.category] += o.coin;
                    }
                }
                return new JSONObject().put("status", 0).put("ad_coin1", coins[1]).put("ad_coin2", coins[2]).put("ad_coin3", coins[3]).put("ad_coin4", coins[4]);
            }
            case "api/product/prod_list":
                return ok().put("item_list", new JSONArray(products.values()));
            case "api/product/prod_view": {
                JSONObject product = products.get(p.get("cp_no"));
                if (product == null) {
                    return error(6, "No such product.");
                }
                JSONObject r = ok();
                copy(product, r, "cp_no", "p_brand", "p_name", "p_img", "minus_point", "p_desc");
                return r;
            }
            case "api/product/sms_send": {
                if (!products.containsKey(p.get("cp_no")) || !String.valueOf(p.get("phno")).matches("\\d{9,12}")) {
                    return error(7, "Check the phone number.");
                }
                u.smsCodes.put(p.get("phno"), String.valueOf(++smsCounter));
                return ok();
            }
            case "api/product/sms_auth": {
                JSONObject product = products.get(p.get("cp_no"));
                String code = u.smsCodes.get(p.get("phno"));
                if (product == null || code == null || !code.equals(p.get("exno"))) {
                    return error(8, "The code does not match.");
                }
                int price = product.getInt("minus_point");
                if (price > u.points) {
                    return error(3, "Not enough tickets.");
                }
                u.points -= price;
                u.smsCodes.remove(p.get("phno"));
                u.ticketHistory.add(new JSONObject().put("reg_date", today()).put("title", "Exchange").put("status", "-" + price)
                        .put("desc", product.getString("p_name")));
                return ok();
            }
            case "set":
                return ok().put("top_title", "Free points").put("color_flag", "#3F51B5").put("bottom_txt", "Offerwall").put("bottom_url", "http://127.0.0.1/");
            case "offer_history":
                return ok().put("item_list", new JSONArray(u.ticketHistory));
            default:
                return null;
        }
    }

    private JSONObject item(Offer o, User u) throws JSONException {
        return new JSONObject().put("appkey", o.appKey).put("app_nm", o.name).put("ad_flag", o.adFlag).put("ad_category", o.adFlag)
                .put("ad_category_int", o.category).put("app_icon", "").put("context", o.name + ": join and finish the mission")
                .put("action_plan", "Join " + o.name + ", then come back for the points.").put("package_nm", "")
                .put("coin", o.coin + POINT_UNIT).put("coinInt", o.coin).put("try_flag", u.joined.contains(o.appKey) ? "1" : "0")
                .put("target_ok_package", "").put("target_no_package", "").put("cps_flag", "CPS".equals(o.adFlag) ? "Y" : "N")
                .put("premium_flag", o.premium ? 1 : 0).put("list_title", o.name).put("list_sub_text", o.name)
                .put("list_img_a", "").put("list_img_b", "");
    }

    private static void copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String key : keys) {
            to.put(key, from.get(key));
        }
    }

    private User user(String usrKey) {
        return users.computeIfAbsent(String.valueOf(usrKey), k -> new User());
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", 0);
    }

    private static JSONObject error(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("status", "F").put("msg", msg);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
