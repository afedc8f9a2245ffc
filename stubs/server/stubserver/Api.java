/*
 * Part of the stand-in for the platform's API server (stubserver.ApiServer), for tests and manual
 * runs on this machine: the POST endpoints of the app's LoginService and the GET pages, working on the
 * server's in-memory state (the caller holds the server's lock). Replies are {code, msg, backdata}:
 * 0 success, 401 login needed, 1 no real name yet, 3 balance too low, 2 any other failure.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.Model.*;

final class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PHONE = "1\\d{10}";
    private final ApiServer s;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    /** A failed call: code and msg go back, without backdata. */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** One call: form fields, Token header, and the base of the absolute links it hands out. */
    final class Req {
        Map<String, String> params;
        String token, base;

        String p(String key) {
            return params.getOrDefault(key, "").trim();
        }

        int page() {
            return Math.max(1, num(p("page")));
        }

        User user() {
            User u = s.userByToken(token);
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }
    }

    Api(ApiServer s) {
        this.s = s;
        api("api/sendsms", this::sendsms);
        api("user/reg", this::reg);
        api("user/login", this::login);
        api("user/findpass", this::findpass);
        api("user/repass", this::repass);
        api("user/getuserinfo", this::userinfo);
        api("user/bindcard", this::bindcard);
        api("pay/setpaypass", this::setpaypass);
        api("user/getgroup", r -> {
            User who = visible(r.user(), r.p("pid"));
            return obj("userinfo", member(who), "group_list", map(team(who), Api::member));
        });
        api("user/getmyuserlist", r -> obj("lists", map(page(downline(visible(r.user(), r.p("user_id"))), r), Api::member)));
        api("user/getshare", r -> obj("user_id", String.valueOf(r.user().id), "share_pic", pic(r, "share-" + r.user().id)));
        api("main/index", this::index);
        api("shop/citylist", r -> obj("city_list", s.cities));
        api("shop/shoplist", this::shoplist);
        api("shop/shopinfo", this::shopinfo);
        api("shop/getshoptype", r -> {
            r.user();
            return obj("shop_type", map(shop(r.p("shop_id")).floors.stream().filter(f -> ("" + f.model).equals(r.p("model"))),
                    f -> obj("id", "" + f.id, "title", f.title)));
        });
        api("shop/getcarlist", this::carlist);
        api("news/getnewstype", r -> obj("lists", s.newsTypes));
        api("news/getnewslist", r -> obj("lists", map(s.articles.stream().filter(a -> ("" + a.typeId).equals(r.p("type_id"))),
                a -> obj("id", "" + a.id, "title", a.title, "url", newsUrl(r, a.id), "addtime", a.addtime))));
        api("address/getaddress", this::addresses);
        api("address/editaddress", this::editaddress);
        api("pay/getrate", this::rates);
        api("shop/buycar", this::buy);
        api("user/getmycar", this::myorders);
        api("pay/getrecharge", r -> {
            r.user();
            return obj("min", s.rechargeMin.toPlainString(), "max", s.rechargeMax.toPlainString());
        });
        api("pay/dopay", this::dopay);
        api("pay/getrechargelog", r -> obj("lists", map(page(reversed(r.user().recharges), r), Api::record)));
        api("pay/withdrawal", r -> {
            User u = r.user();
            return obj("money", money(u.balance), "bank_name", u.bankName, "bank_card", u.bankCard,
                    "bank_cardname", u.realName, "bank_sub", u.bankSub);
        });
        api("pay/dowithdrawal", this::withdraw);
        api("pay/withdrawallog", r -> obj("lists", map(page(reversed(r.user().withdrawals), r), Api::record)));
        routes.put("/index.php/main/version", r -> obj("ver", obj("code", s.versionCode, "url", r.base + s.apkPath)));
    }

    private void api(String path, Function<Req, Object> handler) {
        routes.put("/api.php/" + path, handler);
    }

    boolean handles(String path) {
        return routes.containsKey(path);
    }

    Map<String, Object> call(String path, Map<String, String> params, String token, String base) {
        Req r = new Req();
        r.params = params;
        r.token = token;
        r.base = base;
        try {
            return obj("code", 0, "msg", "操作成功", "backdata", routes.get(path).apply(r));
        } catch (Fail f) {
            return obj("code", f.code, "msg", f.getMessage());
        }
    }

    // ---- users ----

    private Object sendsms(Req r) {
        String phone = r.p("phone"), type = r.p("type");
        if (!phone.matches(PHONE)) throw fail("请输入正确的手机号");
        if (!type.matches("[123]")) throw fail("参数错误");
        if (type.equals("1") && s.users.containsKey(phone)) throw fail("该手机号已注册");
        if (!type.equals("1") && !s.users.containsKey(phone)) throw fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.smsPending.put(phone + "/" + type, code);
        s.smsInbox.put(phone + "/" + type, code);
        System.out.println("SMS to " + phone + " type " + type + ": " + code);
        return "";
    }

    /** Checks, and uses up, the code last sent to phone for type. */
    private void useCode(String phone, String type, String code) {
        if (code.isEmpty() || !code.equals(s.smsPending.get(phone + "/" + type))) throw fail("验证码错误");
        s.smsPending.remove(phone + "/" + type);
    }

    private Object reg(Req r) {
        String phone = r.p("username"), aid = r.p("aid");
        if (!phone.matches(PHONE)) throw fail("请输入正确的手机号");
        if (s.users.containsKey(phone)) throw fail("该手机号已注册");
        if (r.p("password").isEmpty()) throw fail("请输入密码");
        User inviter = s.userById(aid);
        if (!aid.isEmpty() && inviter == null) throw fail("邀请码不存在");
        useCode(phone, "1", r.p("code"));
        User u = new User();
        u.id = s.nextUserId++;
        u.phone = phone;
        u.password = r.p("password");
        u.inviterId = inviter == null ? 0 : inviter.id;
        u.regTime = ApiServer.now();
        s.users.put(phone, u);
        return token(u);
    }

    private Object login(Req r) {
        User u = s.users.get(r.p("username"));
        if (u == null) throw fail("该手机号未注册");
        if (!u.password.equals(r.p("password"))) throw fail("密码错误");
        return token(u);
    }

    private Object token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(t, u.phone);
        return obj("token", t);
    }

    private Object findpass(Req r) {
        User u = s.users.get(r.p("username"));
        if (u == null) throw fail("该手机号未注册");
        if (r.p("password").isEmpty()) throw fail("请输入新密码");
        useCode(u.phone, "2", r.p("code"));
        u.password = r.p("password");
        return "";
    }

    private Object repass(Req r) {
        User u = r.user();
        if (!u.password.equals(r.p("oldpass"))) throw fail("原密码错误");
        if (r.p("newpass").isEmpty()) throw fail("请输入新密码");
        u.password = r.p("newpass");
        return "";
    }

    private Object userinfo(Req r) {
        User u = r.user();
        return obj("userinfo", obj("id", "" + u.id, "nickname", u.realName, "username", u.phone, "money", money(u.balance),
                "bank_name", u.bankName, "bank_card", u.bankCard, "bank_sub", u.bankSub, "sfzcard", u.idNumber,
                "group_id", team(u).isEmpty() ? "0" : "" + u.id, "server_tel", s.serverTel,
                "paypass_statey", u.payPassword.isEmpty() ? 0 : 1));
    }

    private Object bindcard(Req r) {
        User u = r.user();
        for (String k : new String[]{"bank_name", "bank_card", "bank_cardname", "bank_sub", "card_id"})
            if (r.p(k).isEmpty()) throw fail("请完善信息");
        u.bankName = r.p("bank_name");
        u.bankCard = r.p("bank_card");
        u.realName = r.p("bank_cardname");
        u.bankSub = r.p("bank_sub");
        u.idNumber = r.p("card_id");
        return "";
    }

    private Object setpaypass(Req r) {
        User u = r.user();
        if (!u.phone.equals(r.p("username"))) throw fail("手机号与当前账号不符");
        if (r.p("paypass").isEmpty()) throw fail("请输入支付密码");
        useCode(u.phone, "3", r.p("code"));
        u.payPassword = r.p("paypass");
        return "";
    }

    /** Users who registered with u's invite code. */
    private List<User> team(User u) {
        return s.users.values().stream().filter(x -> x.inviterId == u.id).collect(Collectors.toList());
    }

    /** u's whole downline, level by level. */
    private List<User> downline(User u) {
        List<User> all = new ArrayList<>();
        Deque<User> todo = new ArrayDeque<>(List.of(u));
        while (!todo.isEmpty()) for (User t : team(todo.poll())) {
            all.add(t);
            todo.add(t);
        }
        return all;
    }

    /** The user with that id ("" = me), if it is me or someone in my downline. */
    private User visible(User me, String id) {
        User who = id.isEmpty() ? me : s.userById(id);
        if (who == null || who != me && !downline(me).contains(who)) throw fail("用户不存在");
        return who;
    }

    private static Object member(User u) {
        return obj("nickname", u.realName, "username", u.phone, "rettime", u.regTime);
    }

    // ---- browsing ----

    private static List<Unit> units(Shop shop, int model) {
        return shop.floors.stream().filter(f -> f.model == model).flatMap(f -> f.units.stream()).collect(Collectors.toList());
    }

    private static String free(Shop shop, int model) {
        return "" + units(shop, model).stream().filter(u -> !u.sold).count();
    }

    /** "min-max" of the unit prices of that kind. */
    private static String range(Shop shop, int model) {
        List<BigDecimal> p = units(shop, model).stream().map(u -> u.price).sorted().collect(Collectors.toList());
        return p.isEmpty() ? "暂无" : p.get(0).toPlainString() + "-" + p.get(p.size() - 1).toPlainString();
    }

    private Shop shop(String id) {
        if (!s.shops.containsKey(id)) throw fail("楼盘不存在");
        return s.shops.get(id);
    }

    /** A shop as an item of the home lists and the shop list. */
    private static Object item(Req r, Shop x) {
        return obj("id", x.id, "title", x.title, "pic", pic(r, "shop-" + x.id), "add", x.add, "car_num", free(x, 0),
                "jiage", range(x, 0), "room_usable_num", free(x, 1), "room_price", range(x, 1));
    }

    private Object index(Req r) {
        List<Object> banners = new ArrayList<>();
        s.seed.getAsJsonArray("banners").forEach(b -> banners.add(obj("pic", pic(r, "banner-" + (banners.size() + 1)),
                "url", r.base + ApiServer.str(b, "url"), "title", ApiServer.str(b, "title"))));
        return obj("banner", banners,
                "banner_mid", obj("pic", pic(r, "banner-mid"), "url", r.base + ApiServer.str(s.seed.get("banner_mid"), "url"),
                        "title", ApiServer.str(s.seed.get("banner_mid"), "title")),
                "news", map(s.articles.stream().sorted(Comparator.comparing((Article a) -> a.addtime).reversed()).limit(3),
                        a -> obj("title", a.title, "url", newsUrl(r, a.id))),
                "shop_list", map(s.shops.values().stream().filter(x -> !free(x, 0).equals("0")).limit(4), x -> item(r, x)),
                "room_list", map(s.shops.values().stream().filter(x -> !free(x, 1).equals("0")).limit(4), x -> item(r, x)));
    }

    private Object shoplist(Req r) {
        List<Shop> l = s.shops.values().stream().filter(x -> r.p("city_id").isEmpty() || x.city.equals(r.p("city_id")))
                .filter(x -> x.title.contains(r.p("title"))).collect(Collectors.toList());
        Comparator<Shop> price = Comparator.comparing(x -> x.price);
        Comparator<Shop> count = Comparator.comparingInt(x -> num(free(x, 0)) + num(free(x, 1)));
        String order = r.p("order");
        if (!order.isEmpty() && "1234".contains(order))
            l.sort(List.of(price, price.reversed(), count, count.reversed()).get(order.charAt(0) - '1'));
        return obj("lists", map(page(l, r), x -> item(r, x)));
    }

    private Object shopinfo(Req r) {
        if (r.user().realName.isEmpty()) throw new Fail(1, "请先进行实名认证");
        Shop x = shop(r.p("id"));
        Map<String, Object> m = obj("title", x.title, "car_num", free(x, 0), "room_usable_num", free(x, 1),
                "price", x.price.toPlainString(), "add", x.add, "chewei", "" + units(x, 0).size(), "zaishou", free(x, 0),
                "jiage", range(x, 0), "room_num", "" + units(x, 1).size(), "room_seller", free(x, 1), "room_price", range(x, 1),
                "content_url", r.base + "index.php/main/shop_show/id/" + x.id);
        m.putAll(x.facts);
        List<String> banner = new ArrayList<>(), pics = new ArrayList<>();
        for (int i = 1; i <= 3; i++) banner.add(pic(r, "shop-" + x.id + "-" + i));
        for (int i = 1; i <= x.pics; i++) pics.add(pic(r, "shop-" + x.id + "-p" + i));
        m.put("pic_list", banner);
        m.put("pic_lists", pics);
        return obj("shop_info", m);
    }

    private Object carlist(Req r) {
        r.user();
        Shop shop = shop(r.p("shop_id"));
        Floor f = s.floors.get(num(r.p("type_id")));
        if (f == null || f.shop != shop || !("" + f.model).equals(r.p("model"))) throw fail("楼层不存在");
        return obj("car_list", map(f.units, u -> obj("id", "" + u.id, "car_num", u.num, "price", u.price.toPlainString(),
                "state", u.sold ? "1" : "0")));
    }

    // ---- buying ----

    private Object addresses(Req r) {
        List<Address> l = new ArrayList<>(r.user().addresses);
        l.sort(Comparator.comparing((Address a) -> !a.isDefault));
        if (r.p("default").equals("1")) l.removeIf(a -> !a.isDefault);
        return obj("address", map(l, a -> obj("id", "" + a.id, "name", a.name, "phone", a.phone, "province", a.province,
                "city", a.city, "area", a.area, "add", a.add)));
    }

    /** Without id adds an address, with id changes that one. */
    private Object editaddress(Req r) {
        User u = r.user();
        if (r.p("name").isEmpty() || r.p("phone").isEmpty() || r.p("add").isEmpty()) throw fail("请完善地址信息");
        Address a = u.addresses.stream().filter(x -> ("" + x.id).equals(r.p("id"))).findFirst().orElse(null);
        if (a == null && !r.p("id").isEmpty()) throw fail("地址不存在");
        if (a == null) {
            a = new Address();
            a.id = s.nextId++;
            u.addresses.add(a);
        }
        a.name = r.p("name");
        a.phone = r.p("phone");
        a.province = r.p("province");
        a.city = r.p("city");
        a.area = r.p("area");
        a.add = r.p("add");
        if (r.p("default").equals("1") || u.addresses.size() == 1) {
            u.addresses.forEach(x -> x.isDefault = false);
            a.isDefault = true;
        }
        return "";
    }

    private Object rates(Req r) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Rate x : s.rates)
            groups.computeIfAbsent(x.group, g -> new ArrayList<>()).add(obj("id", "" + x.id, "month", x.month, "rate", x.rate));
        return obj("rate", map(groups.keySet(), g -> obj("title", g, "rate_list", groups.get(g))));
    }

    private Object buy(Req r) {
        User u = r.user();
        if (u.realName.isEmpty()) throw new Fail(1, "请先进行实名认证");
        Shop shop = shop(r.p("shop_id"));
        Set<Unit> chosen = new LinkedHashSet<>();
        for (String id : r.p("id").split(",")) {
            if (id.isBlank()) continue;
            Unit x = s.units.get(num(id.trim()));
            if (x == null || x.floor.shop != shop) throw fail("车位不存在");
            if (x.sold) throw fail("车位已售出");
            chosen.add(x);
        }
        if (chosen.isEmpty()) throw fail("请选择车位");
        Address a = u.addresses.stream().filter(x -> ("" + x.id).equals(r.p("add_id"))).findFirst()
                .orElseThrow(() -> fail("请填写通讯地址"));
        Rate rate = s.rates.stream().filter(x -> ("" + x.id).equals(r.p("rate_id"))).findFirst()
                .orElseThrow(() -> fail("请选择租金方式"));
        BigDecimal sum = chosen.stream().map(x -> x.price).reduce(BigDecimal.ZERO, BigDecimal::add);
        if (u.balance.compareTo(sum) < 0) throw new Fail(3, "余额不足");
        u.balance = u.balance.subtract(sum);
        String signNo = "S" + s.nextId++;
        for (Unit x : chosen) {
            x.sold = true;
            Order o = new Order();
            o.id = s.nextId++;
            o.addressId = a.id;
            o.rateId = rate.id;
            o.title = shop.title;
            o.carNum = x.num;
            o.model = "" + x.floor.model;
            o.price = x.price;
            o.addtime = ApiServer.now();
            o.signNo = signNo;
            u.orders.add(o);
        }
        return obj("signlink", r.base + "index.php/main/sign/" + signNo);
    }

    private Object myorders(Req r) {
        String model = r.p("model"), state = r.p("state");
        List<Order> l = reversed(r.user().orders);
        l.removeIf(o -> !model.isEmpty() && !o.model.equals(model) || !state.isEmpty() && !o.state.equals(state));
        return obj("lists", map(page(l, r), o -> obj("id", "" + o.id, "title", o.title, "car_num", o.carNum,
                "price", o.price.toPlainString(), "model", o.model, "state", o.state, "addtime", o.addtime)));
    }

    // ---- money ----

    /** Records a recharge request; a billing stand-in: it is never paid, nothing is credited. */
    private Object dopay(Req r) {
        User u = r.user();
        BigDecimal m = decimal(r.p("money"));
        if (m == null || m.compareTo(s.rechargeMin) < 0 || m.compareTo(s.rechargeMax) > 0)
            throw fail("充值金额需在" + s.rechargeMin.toPlainString() + "-" + s.rechargeMax.toPlainString() + "之间");
        Transfer x = record(m, "待支付");
        x.cardId = r.p("card_id");
        u.recharges.add(x);
        return obj();
    }

    private Object withdraw(Req r) {
        User u = r.user();
        if (r.p("bank_name").isEmpty() || r.p("bank_card").isEmpty() || r.p("bank_cardname").isEmpty())
            throw fail("请完善银行卡信息");
        BigDecimal m = decimal(r.p("money"));
        if (m == null || m.signum() <= 0) throw fail("请输入正确的金额");
        if (u.payPassword.isEmpty()) throw fail("请先设置支付密码");
        if (!u.payPassword.equals(r.p("paypass"))) throw fail("支付密码错误");
        if (m.compareTo(u.balance) > 0) throw fail("余额不足");
        u.balance = u.balance.subtract(m);
        Transfer x = record(m, "审核中");
        x.bankName = r.p("bank_name");
        x.bankCard = r.p("bank_card");
        x.bankCardName = r.p("bank_cardname");
        x.bankSub = r.p("bank_sub");
        u.withdrawals.add(x);
        return "";
    }

    private static Transfer record(BigDecimal money, String state) {
        Transfer x = new Transfer();
        x.money = money;
        x.addtime = ApiServer.now();
        x.state = state;
        return x;
    }

    private static Object record(Transfer x) {
        return obj("money", money(x.money), "addtime", x.addtime, "state", x.state);
    }

    // ---- pages (GET) ----

    /** The HTML of a page path, or null. */
    String page(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/index.php/main/news_show/id/")) {
            JsonArray p = s.seed.getAsJsonObject("pages").getAsJsonArray(last);
            if (p != null) return html(p.get(0).getAsString(), p.get(1).getAsString());
            for (Article a : s.articles)
                if (("" + a.id).equals(last)) return html(a.title, a.addtime + "<br>" + a.text);
        } else if (path.startsWith("/index.php/main/shop_show/id/") && s.shops.containsKey(last)) {
            return html(s.shops.get(last).title, s.shops.get(last).add + "<br>" + s.shops.get(last).content);
        } else if (path.startsWith("/index.php/main/sign/")) {
            StringBuilder b = new StringBuilder();
            for (User u : s.users.values())
                for (Order o : u.orders)
                    if (o.signNo.equals(last)) b.append(o.title).append(' ').append(o.carNum).append(' ')
                            .append(o.price.toPlainString()).append("元<br>");
            if (b.length() > 0) return html("电子合同 " + last, b + "请核对以上标的后签约。");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
    }

    // ---- helpers ----

    private static String pic(Req r, String name) {
        return r.base + "pic/" + name + ".png";
    }

    private static String newsUrl(Req r, int id) {
        return r.base + "index.php/main/news_show/id/" + id;
    }

    static Fail fail(String msg) {
        return new Fail(2, msg);
    }

    /** Page r.page() of a list, 10 a page. */
    static <T> List<T> page(List<T> all, Req r) {
        int from = Math.min((r.page() - 1) * 10, all.size());
        return all.subList(from, Math.min(from + 10, all.size()));
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static <T> List<Object> map(Collection<T> l, Function<T, Object> f) {
        return map(l.stream(), f);
    }

    static <T> List<Object> map(Stream<T> l, Function<T, Object> f) {
        return l.map(f).collect(Collectors.toList());
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive or negative amount with at most 2 decimals, or null. */
    static BigDecimal decimal(String v) {
        try {
            BigDecimal m = new BigDecimal(v);
            return m.scale() > 2 ? null : m;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
