// Part of the stand-in server (see AppServer): oil farm: funds/elephant*, receive, sce*, withdraw, the SCE sign-in page.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/** Each user's elephant farm: the elephant, pending rewards, oil-water, cash, SCE binding, orders and withdrawals. */
public class OilRoutes {
    private static final Map<AppServer, OilRoutes> ALL = new WeakHashMap<>();

    /** One user's farm; tests may set the task flags, balances and rewards a user has earned elsewhere. */
    public static class Farm {
        public boolean resumeDone, wxDone, born;
        public int growvalue;
        public String elepackid = "0";
        /** Oil-water, in whole units; 100 units are 1 CNY. */
        public long oil;
        /** Cash that can be withdrawn, CNY. */
        public BigDecimal cash = BigDecimal.ZERO;
        public final List<Map<String, Object>> rewards = new ArrayList<>();
        public final List<Map<String, Object>> growlog = new ArrayList<>();
        /** Oil-water ledger: description, money (signed), addtime, type (1 income, 2 spending). */
        public final List<Map<String, Object>> funds = new ArrayList<>();
        /** Reward ledger (see reward()). */
        public final List<Map<String, Object>> rewardlist = new ArrayList<>();
        public String sceuid, sceusername;
        public final List<Map<String, Object>> orders = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    public final Map<String, Farm> farms = new HashMap<>();
    /** SCE sign-in codes the authorisation page issued, and the SCE user each stands for. */
    public final Map<String, String> oauthCodes = new HashMap<>();
    private final AppServer server;
    private final JsonObject seed;

    private OilRoutes(AppServer server) {
        this.server = server;
        this.seed = server.seed.getAsJsonObject("oil");
    }

    public static OilRoutes of(AppServer server) {
        return ALL.get(server);
    }

    public synchronized Farm farm(String uid) {
        Farm farm = farms.get(uid);
        if (farm == null) {
            farm = new Farm();
            for (JsonElement e : seed.getAsJsonArray("welcome")) {
                farm.rewards.add(Json.obj("etype", s(e, "etype"), "money", s(e, "money"), "name", s(e, "name")));
            }
            farms.put(uid, farm);
        }
        return farm;
    }

    /** A reward the user earned elsewhere (a referral hired, a sign-in ...): status 0 expected, 1 settled and paid into cash. */
    public synchronized void reward(String uid, int status, String type, String content, String money, String addtime) {
        Farm farm = farm(uid);
        farm.rewardlist.add(Json.obj("status", String.valueOf(status), "type", type, "type_str", label("rewardtype", type), "content", content,
                "money", new BigDecimal(money), "addtime", addtime));
        if (status == 1) {
            farm.cash = farm.cash.add(new BigDecimal(money));
        }
    }

    static void register(AppServer server) {
        OilRoutes oil = new OilRoutes(server);
        ALL.put(server, oil);
        oil.pictures();
        oil.routes();
    }

    /** The elephant's parts and the outfit pictures the seed names, served at img/ (one coloured square each). */
    private void pictures() {
        List<JsonElement> all = new ArrayList<>();
        all.add(seed.get("default"));
        seed.getAsJsonArray("packs").forEach(all::add);
        for (JsonElement e : all) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                String name = f.getValue().getAsString();
                if (name.endsWith(".png")) {
                    server.picture(name);
                }
            }
        }
    }

    private void routes() {
        server.route("/rencai/funds/elephant", req -> manor(req.user()));
        server.route("/rencai/funds/elephantborn", req -> {
            Farm farm = farm(req.user().uid);
            if (farm.born) {
                throw new AppServer.Fail(-1, "小象已领取");
            }
            if (!farm.resumeDone || !farm.wxDone) {
                throw new AppServer.Fail(-1, "请先完成任务");
            }
            farm.born = true;
            return manor(req.user());
        });
        // One reward of that kind; its money goes to both the grow value and the oil-water.
        server.route("/rencai/funds/receive", req -> {
            Farm farm = farm(req.user().uid);
            String etype = req.need("id", "缺少奖励");
            for (Map<String, Object> reward : farm.rewards) {
                if (etype.equals(reward.get("etype"))) {
                    collect(farm, reward);
                    farm.rewards.remove(reward);
                    return manor(req.user());
                }
            }
            throw new AppServer.Fail(-1, "奖励已领取");
        });
        server.route("/rencai/funds/allreceive", req -> {
            Farm farm = farm(req.user().uid);
            if (farm.rewards.isEmpty()) {
                throw new AppServer.Fail(-1, "没有可收取的奖励");
            }
            for (Map<String, Object> reward : farm.rewards) {
                collect(farm, reward);
            }
            farm.rewards.clear();
            return manor(req.user());
        });
        // "0" takes the outfit off; a pack needs the grow value it asks for.
        server.route("/rencai/funds/elephantpack", req -> {
            Farm farm = farm(req.user().uid);
            String id = req.need("type", "请选择装扮");
            if (!farm.born) {
                throw new AppServer.Fail(-1, "请先领取小象");
            }
            JsonObject pack = pack(id);
            if (!id.equals("0") && pack == null) {
                throw new AppServer.Fail(-1, "没有这个装扮");
            }
            if (pack != null && farm.growvalue < pack.get("growvalue").getAsInt()) {
                throw new AppServer.Fail(-1, "成长值不足，该装扮尚未解锁");
            }
            farm.elepackid = id;
            return Json.obj("elepackid", id);
        });
        server.route("/rencai/funds/growlist", req -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : Json.page(newest(farm(req.user().uid).growlog), req.i("page", 1), req.i("pagesize", 10))) {
                rows.add(Json.obj("description", g.get("description"), "quota", g.get("quota"), "addtime_str", g.get("addtime")));
            }
            return Json.obj("list", rows);
        });
        server.route("/rencai/funds/lists", req -> {
            List<Map<String, Object>> all = newest(farm(req.user().uid).funds);
            return Json.obj("data", fundsByMonth(all, Json.page(all, req.i("page", 1), req.i("pagesize", 10))));
        });
        server.route("/rencai/funds/detail", req -> {
            Farm farm = farm(req.user().uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            String types = req.s("types");
            for (Map<String, Object> f : newest(farm.funds)) {
                if ((types == null || types.equals("0") || types.equals(f.get("type"))) && within(f, req.s("starttime"), req.s("endtime"))) {
                    rows.add(Json.obj("type_str", label("billtype", (String) f.get("type")), "detail", f.get("description"),
                            "money_str", signed((BigDecimal) f.get("money")), "addtime_str", f.get("addtime")));
                }
            }
            return Json.obj("list", Json.page(rows, req.i("page", 1), req.i("pagesize", 10)), "total", rows.size());
        });
        server.route("/rencai/funds/rewardlist", req -> {
            Farm farm = farm(req.user().uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            String type = req.s("type");
            for (Map<String, Object> r : newest(farm.rewardlist)) {
                if (String.valueOf(req.i("status", 0)).equals(r.get("status")) && (type == null || type.equals("0") || type.equals(r.get("type")))
                        && within(r, req.s("saddtime"), req.s("eaddtime"))) {
                    rows.add(Json.obj("type_str", r.get("type_str"), "content", r.get("content"),
                            "money_str", signed((BigDecimal) r.get("money")), "addtime_str", r.get("addtime")));
                }
            }
            return Json.obj("list", Json.page(rows, req.i("page", 1), req.i("pagesize", 10)), "total", String.valueOf(rows.size()));
        });
        routesSce();
        routesCash();
    }

    private void routesSce() {
        // The SCE sign-in page (Constant.authurl): signing in there gives a one-time code on the link back.
        server.page("/oauth/authorize", req -> {
            String code = server.nextId() + Long.toHexString(System.nanoTime());
            synchronized (this) {
                oauthCodes.put(code, "sce" + server.nextId());
            }
            String back = server.baseUrl() + "oauth/callback?code=" + code;
            return "<html><body><p>SCE钱包授权</p><a id=\"allow\" href=\"" + back + "\">同意授权</a></body></html>";
        });
        // type 1: the code from the sign-in page; type 2 (the wallet app's uid) can't be checked here.
        server.route("/rencai/funds/bindsce", req -> {
            Account account = req.user();
            String user;
            synchronized (this) {
                user = "1".equals(req.s("type")) ? oauthCodes.remove(req.need("code", "授权失败")) : null;
            }
            if (user == null) {
                throw new AppServer.Fail(-1, "授权码无效");
            }
            Farm farm = farm(account.uid);
            farm.sceuid = user;
            farm.sceusername = user + "@sce";
            return exchangeInfo(farm);
        });
        server.route("/rencai/funds/getsce", req -> exchangeInfo(bound(req)));
        server.route("/rencai/funds/codesce", req -> {
            bound(req);
            server.issueCode(req.user().mobile, "sce");
            return null;
        });
        server.route("/rencai/funds/sceorder", req -> {
            Farm farm = bound(req);
            Account account = req.user();
            payPassword(account, req.s("paypwd"));
            if (!server.useCode(account.mobile, "sce", req.s("code"))) {
                throw new AppServer.Fail(-1, "验证码错误");
            }
            long amount;
            try {
                amount = Long.parseLong(req.need("amount", "请输入兑换数量"));
            } catch (NumberFormatException e) {
                throw new AppServer.Fail(-1, "兑换数量有误");
            }
            if (amount <= 0) {
                throw new AppServer.Fail(-1, "兑换数量有误");
            }
            if (amount > farm.oil) {
                throw new AppServer.Fail(-1, "油水余额不足");
            }
            BigDecimal sce = BigDecimal.valueOf(amount).divide(price().multiply(BigDecimal.valueOf(100)), 4, RoundingMode.DOWN);
            farm.oil -= amount;
            String now = now();
            ledger(farm, "兑换" + sce.toPlainString() + "SCE", BigDecimal.valueOf(-amount), now);
            String soid = server.nextId();
            farm.orders.add(Json.obj("soid", soid, "sce", sce.toPlainString(), "money", String.valueOf(amount), "addtime", now));
            return Json.obj("soid", Integer.parseInt(soid));
        });
        server.route("/rencai/funds/loginsce", req -> {
            Farm farm = bound(req);
            return Json.obj("url", server.baseUrl() + "sce/home/" + farm.sceuid);
        });
        server.route("/rencai/funds/unbindsce", req -> {
            Farm farm = bound(req);
            farm.sceuid = null;
            farm.sceusername = null;
            return null;
        });
        // Grouped by month, newest first; the page counts orders, so a month can continue on the next page.
        server.route("/rencai/funds/orderlist", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : newest(farm(req.user().uid).orders)) {
                if (within(o, req.s("start"), req.s("end"))) {
                    rows.add(o);
                }
            }
            Map<String, List<Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> o : Json.page(rows, req.i("page", 1), req.i("pagesize", 10))) {
                months.computeIfAbsent(month(o), k -> new ArrayList<>()).add(Json.obj("sce", o.get("sce"),
                        "money", o.get("money"), "addtime_str", o.get("addtime")));
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, List<Object>> m : months.entrySet()) {
                data.add(Json.obj("month", m.getKey(), "list", m.getValue()));
            }
            return Json.obj("data", data);
        });
    }

    private void routesCash() {
        server.route("/rencai/funds/getwithdraw", req -> {
            Account account = req.user();
            if (account.paypwd == null) {
                throw new AppServer.Fail(-405, "请先设置支付密码");
            }
            List<Object> banks = new ArrayList<>();
            for (Map<String, Object> card : cards(account)) {
                banks.add(Json.obj("ubid", card.get("ubid"), "bankname", card.get("bankname"), "bankno", card.get("bankno")));
            }
            return Json.obj("money", farm(account.uid).cash.toPlainString(), "banklist", banks);
        });
        server.route("/rencai/funds/withdrawfee", req -> {
            BigDecimal money = money(req.s("money"));
            return Json.obj("money", money.toPlainString(), "fee", fee(money).toPlainString());
        });
        // The fee comes out of the amount; the amount itself must be within the cash balance.
        server.route("/rencai/funds/addwithdraw", req -> {
            Account account = req.user();
            payPassword(account, req.s("paypwd"));
            Map<String, Object> card = null;
            for (Map<String, Object> c : cards(account)) {
                if (c.get("ubid").equals(req.s("ubid"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw new AppServer.Fail(-1, "请选择银行卡");
            }
            Farm farm = farm(account.uid);
            BigDecimal money = money(req.s("money"));
            if (money.compareTo(farm.cash) > 0) {
                throw new AppServer.Fail(-1, "提现金额超出可提现金额");
            }
            farm.cash = farm.cash.subtract(money);
            farm.withdrawals.add(Json.obj("ubid", card.get("ubid"), "money", money.toPlainString(),
                    "fee", fee(money).toPlainString(), "addtime", now()));
            return null;
        });
    }

    private Object manor(Account account) {
        Farm farm = farm(account.uid);
        JsonObject pack = pack(farm.elepackid);
        List<Object> packs = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("packs")) {
            JsonObject p = e.getAsJsonObject();
            packs.add(Json.obj("elepackid", s(p, "elepackid"), "packname", s(p, "packname"), "growvalue", s(p, "growvalue"),
                    "isavailable", farm.growvalue >= p.get("growvalue").getAsInt() ? "1" : "0", "packurl", img(p, "packurl"),
                    "bodyurl", img(p, "bodyurl"), "haturl", img(p, "haturl"), "glassesurl", img(p, "glassesurl")));
        }
        List<Object> rewards = new ArrayList<>();
        for (Map<String, Object> r : farm.rewards) {
            rewards.add(Json.obj("etype", r.get("etype"), "money", r.get("money")));
        }
        JsonObject use = pack == null ? seed.getAsJsonObject("default") : pack;
        Map<String, Object> elephant = Json.obj("uid", account.uid, "name", "小象", "growvalue", String.valueOf(farm.growvalue),
                "elepackid", farm.elepackid, "packurl", pack == null ? "" : img(pack, "packurl"), "bodyurl", img(use, "bodyurl"),
                "haturl", img(use, "haturl"), "glassesurl", img(use, "glassesurl"), "status", farm.born ? "1" : "0");
        JsonObject d = seed.getAsJsonObject("default");
        return Json.obj("avatarurl", account.avatar, "subwxurl", s(seed, "subwxurl"), "rewardlist", rewards, "elephant", elephant,
                "isborn", farm.born ? "1" : "0", "iscanborn", farm.born || farm.resumeDone && farm.wxDone ? "1" : "0",
                "isimproveresume", farm.resumeDone ? "1" : "0", "issubwx", farm.wxDone ? "1" : "0",
                "ismingrowvalue", "1", "min_growvalue", "0", "elepack", packs, "default_packurl", "",
                "default_bodyurl", img(d, "bodyurl"), "default_haturl", img(d, "haturl"), "default_glassesurl", img(d, "glassesurl"));
    }

    private void collect(Farm farm, Map<String, Object> reward) {
        int money = Integer.parseInt((String) reward.get("money"));
        String now = now();
        farm.growvalue += money;
        farm.oil += money;
        farm.growlog.add(Json.obj("description", reward.get("name"), "quota", String.valueOf(money), "addtime", now));
        ledger(farm, (String) reward.get("name"), BigDecimal.valueOf(money), now);
    }

    private void ledger(Farm farm, String description, BigDecimal money, String time) {
        farm.funds.add(Json.obj("description", description, "money", money, "type", money.signum() < 0 ? "2" : "1", "addtime", time));
    }

    private Object exchangeInfo(Farm farm) {
        BigDecimal max = BigDecimal.valueOf(farm.oil).divide(price().multiply(BigDecimal.valueOf(100)), 4, RoundingMode.DOWN);
        return Json.obj("sceuid", farm.sceuid, "sceusername", farm.sceusername, "money", farm.oil,
                "price", price().doubleValue(), "maxsce", max.doubleValue());
    }

    /** The signed-in user's farm, which must have an SCE account bound (-505 opens the authorisation screen). */
    private Farm bound(Request req) {
        Farm farm = farm(req.user().uid);
        if (farm.sceuid == null) {
            throw new AppServer.Fail(-505, "请先授权SCE钱包");
        }
        return farm;
    }

    private static void payPassword(Account account, String paypwd) {
        if (account.paypwd == null) {
            throw new AppServer.Fail(-405, "请先设置支付密码");
        }
        if (!account.paypwd.equals(paypwd)) {
            throw new AppServer.Fail(-1, "支付密码错误");
        }
    }

    /** The user's bank cards, as the bank-card area keeps them. */
    private List<Map<String, Object>> cards(Account account) {
        return BankRoutes.of(server).cardsOf(account);
    }

    private static BigDecimal money(String value) {
        try {
            BigDecimal money = new BigDecimal(value.trim());
            if (money.signum() > 0 && money.scale() <= 2) {
                return money;
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new AppServer.Fail(-1, "请输入正确的提现金额");
    }

    /** 1% of the amount, at least 1 yuan. */
    private static BigDecimal fee(BigDecimal money) {
        return money.multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.UP).max(new BigDecimal("1.00"));
    }

    private BigDecimal price() {
        return seed.get("price").getAsBigDecimal();
    }

    /** The name of an id in one of the config's lists. */
    private String label(String list, String id) {
        for (JsonElement e : server.seed.getAsJsonObject("config").getAsJsonObject("datalib").getAsJsonArray(list)) {
            if (s(e, "id").equals(id)) {
                return s(e, "value");
            }
        }
        return "";
    }

    private JsonObject pack(String id) {
        for (JsonElement e : seed.getAsJsonArray("packs")) {
            if (s(e, "elepackid").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String img(JsonObject o, String key) {
        String name = s(o, key);
        return name == null || name.isEmpty() ? "" : server.baseUrl() + "img/" + name;
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort((a, b) -> ((String) b.get("addtime")).compareTo((String) a.get("addtime")));
        return out;
    }

    /** start and end are year-month-day, with or without leading zeros (either may be empty); both days count. */
    private static boolean within(Map<String, Object> row, String start, String end) {
        LocalDate day = LocalDate.parse(((String) row.get("addtime")).substring(0, 10));
        return (start == null || start.isEmpty() || !day.isBefore(date(start))) && (end == null || end.isEmpty() || !day.isAfter(date(end)));
    }

    private static LocalDate date(String ymd) {
        String[] p = ymd.split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new AppServer.Fail(-1, "日期有误");
        }
    }

    private static String month(Map<String, Object> row) {
        String t = (String) row.get("addtime");
        return t.substring(0, 4) + "年" + t.substring(5, 7) + "月";
    }

    /** One page of the ledger grouped by month; each month's income and spending count the whole month. */
    @SuppressWarnings("unchecked")
    private static List<Object> fundsByMonth(List<Map<String, Object>> all, List<Map<String, Object>> page) {
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        for (Map<String, Object> f : page) {
            months.computeIfAbsent(month(f), k -> Json.obj("month", k, "income", BigDecimal.ZERO, "pay", BigDecimal.ZERO, "list", new ArrayList<>()));
            BigDecimal money = (BigDecimal) f.get("money");
            ((List<Object>) months.get(month(f)).get("list")).add(Json.obj("description", f.get("description"),
                    "money", money.toPlainString(), "addtime_str", f.get("addtime")));
        }
        for (Map<String, Object> f : all) {
            Map<String, Object> m = months.get(month(f));
            BigDecimal money = (BigDecimal) f.get("money");
            if (m != null) {
                String key = money.signum() < 0 ? "pay" : "income";
                m.put(key, ((BigDecimal) m.get(key)).add(money.abs()));
            }
        }
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> m : months.values()) {
            m.put("income", ((BigDecimal) m.get("income")).toPlainString());
            m.put("pay", ((BigDecimal) m.get("pay")).toPlainString());
            data.add(m);
        }
        return data;
    }

    private static String signed(BigDecimal money) {
        return (money.signum() > 0 ? "+" : "") + money.toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
