// Part of the stand-in server (see AppServer): bank cards, my work and salary, referrals.
// The "work" seed holds the agency's records per mobile: the jobs a person was placed in, their salary slips
// and the people they referred (state 0 registered, 1 interview, 2 hired, 3 cancelled).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BankRoutes {
    private static final Map<AppServer, BankRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    /** Withdrawal cards (ubid, bankid, bankname, bankno, branchname, realname, mobile), by uid. */
    public final Map<String, List<Map<String, Object>>> cards = new HashMap<>();
    /** Salary cards (ubid, bankid, bankname, bankno, branchid, branchname, areacode), by rdid: a placement is one person's. */
    public final Map<String, Map<String, Object>> salaryCards = new HashMap<>();

    public static BankRoutes of(AppServer server) {
        return ALL.get(server);
    }

    static void register(AppServer server) {
        BankRoutes state = new BankRoutes();
        ALL.put(server, state);
        Map<String, Map<String, Object>> salaryCards = state.salaryCards;
        // SMS codes for every type (5 add card, 6 change phone, 7 pay password); read back with server.code(mobile, type).
        // A new phone (6) must not be registered yet; the pay password reset (7) goes to the user's own phone
        // after the image code.
        server.route("/rencai/funds/code", req -> {
            Account user = req.user();
            String mobile = req.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new AppServer.Fail(-1, "请输入正确的手机号");
            }
            int type = req.i("type", 0);
            if (type == 6 && server.accountByMobile(mobile) != null) {
                throw new AppServer.Fail(-1, "该手机号已注册");
            }
            if (type == 7) {
                LoginRoutes.captcha(server, req);
                if (!mobile.equals(user.mobile)) {
                    throw new AppServer.Fail(-1, "请输入本账号的手机号");
                }
            }
            server.issueCode(mobile, type);
            return null;
        });
        server.route("/rencai/funds/cartlist", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> card : state.cardsOf(req.user())) {
                list.add(Json.obj("ubid", card.get("ubid"), "bankname", card.get("bankname"), "bankno", card.get("bankno")));
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", list.size());
        });
        server.route("/rencai/funds/addcart", req -> {
            Account user = req.user();
            String realname = req.need("realname", "请输入持卡人姓名");
            String number = req.need("cardnumber", "请输入银行卡号");
            JsonObject bank = bank(server, req.need("bankid", "请选择银行"));
            String branch = req.need("branchid", "请选择开户支行");
            String mobile = req.need("mobile", "请输入手机号");
            if (!number.matches("\\d{12,19}")) {
                throw new AppServer.Fail(-1, "银行卡号格式不正确");
            }
            if (!server.useCode(mobile, "5", req.need("code", "请输入验证码"))) {
                throw new AppServer.Fail(-1, "验证码错误");
            }
            for (Map<String, Object> card : state.cardsOf(user)) {
                if (card.get("bankno").equals(number)) {
                    throw new AppServer.Fail(-1, "该银行卡已绑定");
                }
            }
            // A branch picked from the list is its id; one typed by hand is its name.
            String branchname = branch;
            for (JsonElement b : bank.getAsJsonArray("branches")) {
                if (b.getAsJsonObject().get("branchid").getAsString().equals(branch)) {
                    branchname = b.getAsJsonObject().get("branchname").getAsString();
                }
            }
            state.cardsOf(user).add(Json.obj("ubid", server.nextId(), "bankid", bank.get("bankid").getAsString(),
                    "bankname", bank.get("name").getAsString(), "bankno", number, "branchname", branchname,
                    "realname", realname, "mobile", mobile));
            return null;
        });
        server.route("/rencai/funds/cartdel", req -> {
            String ubid = req.need("ubid", "请选择银行卡");
            if (!state.cardsOf(req.user()).removeIf(card -> card.get("ubid").equals(ubid))) {
                throw new AppServer.Fail(-1, "银行卡不存在");
            }
            return null;
        });
        server.route("/rencai/deliver/mywork", req -> {
            Account user = req.user();
            JsonObject person = person(server, user);
            String cname = req.s("cname");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array(person, "jobs")) {
                JsonObject job = e.getAsJsonObject();
                if (cname != null && !cname.isEmpty() && !job.get("cname").getAsString().contains(cname)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : job.keySet()) {
                    item.put(key, job.get(key).getAsString());
                }
                Map<String, Object> card = salaryCards.get(job.get("rdid").getAsString());
                if (card != null) {
                    String no = (String) card.get("bankno");
                    item.put("bankcard", Json.obj("ubid", card.get("ubid"), "branchname", card.get("branchname"),
                            "bankno_m", "**** " + no.substring(Math.max(0, no.length() - 4))));
                }
                list.add(item);
            }
            String name = person == null ? user.name : person.get("name").getAsString();
            return Json.obj("name", name, "total", String.valueOf(list.size()),
                    "list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)));
        });
        server.route("/rencai/deliver/wage", req -> {
            JsonObject person = person(server, req.user());
            String cname = req.s("cname"), dateline = req.s("dateline"), cid = req.s("cid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array(person, "salaries")) {
                JsonObject s = e.getAsJsonObject();
                if ((cid == null || cid.isEmpty() || cid.equals(s.get("cid").getAsString()))
                        && (cname == null || s.get("cname").getAsString().contains(cname))
                        && (dateline == null || dateline.isEmpty() || dateline.equals(s.get("dateline").getAsString()))) {
                    list.add(Json.obj("usid", s.get("usid").getAsString(), "slname", s.get("slname").getAsString(),
                            "cname", s.get("cname").getAsString(), "jobname", s.get("jobname").getAsString(),
                            "realsalary", s.get("realsalary").getAsString()));
                }
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", list.size());
        });
        server.route("/rencai/deliver/wagedetail", req -> {
            String usid = req.need("usid", "请选择工资条");
            for (JsonElement e : array(person(server, req.user()), "salaries")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("usid").getAsString().equals(usid)) {
                    return Json.obj("realsalary", s.get("realsalary").getAsString(), "list", s.get("items"));
                }
            }
            throw new AppServer.Fail(-1, "工资条不存在");
        });
        // The salary card of one placement; an empty ubid asks for a blank form.
        server.route("/rencai/deliver/getcard", req -> {
            JsonObject job = job(server, req.user(), req.need("rdid", "缺少工作"));
            Map<String, Object> card = salaryCards.get(job.get("rdid").getAsString());
            String ubid = req.s("ubid");
            if (ubid == null || ubid.isEmpty() || card == null) {
                return Json.obj("bankid", "", "bankname", "", "bankno", "", "branchid", "", "branchid_str", "",
                        "areacode", "", "areacode_str", "", "branchData", new ArrayList<>());
            }
            if (!card.get("ubid").equals(ubid)) {
                throw new AppServer.Fail(-1, "银行卡不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>(card);
            info.put("branchid_str", card.get("branchname"));
            info.put("areacode_str", areaName(server, (String) card.get("areacode")));
            info.put("branchData", branches(server, (String) card.get("bankid"), (String) card.get("areacode")));
            return info;
        });
        server.route("/rencai/deliver/editcard", req -> {
            JsonObject job = job(server, req.user(), req.need("rdid", "缺少工作"));
            String bankno = req.need("bankno", "请输入银行卡号");
            JsonObject bank = bank(server, req.need("bankid", "请选择银行卡类型"));
            String areacode = req.need("areacode", "请选择省市");
            String branchname = req.need("branchname", "请选择开户行");
            if (!bankno.matches("\\d{12,19}")) {
                throw new AppServer.Fail(-1, "银行卡号格式不正确");
            }
            String rdid = job.get("rdid").getAsString();
            Map<String, Object> card = salaryCards.get(rdid);
            String ubid = req.s("ubid");
            if (ubid != null && !ubid.isEmpty() && (card == null || !card.get("ubid").equals(ubid))) {
                throw new AppServer.Fail(-1, "银行卡不存在");
            }
            String branchid = req.s("branchid") == null ? "" : req.s("branchid");
            salaryCards.put(rdid, Json.obj("ubid", card == null ? server.nextId() : card.get("ubid"),
                    "bankid", bank.get("bankid").getAsString(), "bankname", bank.get("name").getAsString(),
                    "bankno", bankno, "branchid", branchid, "branchname", branchname, "areacode", areacode));
            return null;
        });
        server.route("/rencai/deliver/myrecmd", req -> {
            JsonArray referrals = array(person(server, req.user()), "referrals");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : referrals) {
                list.add(referral(e.getAsJsonObject()));
            }
            return Json.obj("recommend", String.valueOf(referrals.size()), "interview", count(referrals, "1"),
                    "offer", count(referrals, "2"), "banner", new ArrayList<>(), "list", list);
        });
        server.route("/rencai/deliver/recdeliver", req -> {
            JsonArray referrals = array(person(server, req.user()), "referrals");
            String wanted = req.need("state", "缺少状态");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : referrals) {
                if (e.getAsJsonObject().get("state").getAsString().equals(wanted)) {
                    Map<String, Object> item = referral(e.getAsJsonObject());
                    item.put("cname", e.getAsJsonObject().get("cname").getAsString());
                    list.add(item);
                }
            }
            return Json.obj("interview", count(referrals, "1"), "offer", count(referrals, "2"), "cancel", count(referrals, "3"),
                    "total", list.size(), "list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)));
        });
        server.route("/rencai/deliver/recommend", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array(person(server, req.user()), "referrals")) {
                list.add(referral(e.getAsJsonObject()));
            }
            return Json.obj("total", list.size(), "list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)));
        });
    }

    public List<Map<String, Object>> cardsOf(Account user) {
        return cards.computeIfAbsent(user.uid, k -> new ArrayList<>());
    }

    /** The agency's record of this person, or null for someone never placed. */
    private static JsonObject person(AppServer server, Account user) {
        for (JsonElement e : server.seed.getAsJsonArray("work")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(user.mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject person, String key) {
        return person == null ? new JsonArray() : person.getAsJsonArray(key);
    }

    private static JsonObject job(AppServer server, Account user, String rdid) {
        for (JsonElement e : array(person(server, user), "jobs")) {
            if (e.getAsJsonObject().get("rdid").getAsString().equals(rdid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AppServer.Fail(-1, "没有这份工作");
    }

    private static JsonObject bank(AppServer server, String bankid) {
        for (JsonElement e : server.seed.getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("bankid").getAsString().equals(bankid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AppServer.Fail(-1, "请选择银行");
    }

    private static List<Map<String, Object>> branches(AppServer server, String bankid, String areacode) {
        List<Map<String, Object>> list = new ArrayList<>();
        String prefix = areacode.replaceAll("0+$", "");
        for (JsonElement b : bank(server, bankid).getAsJsonArray("branches")) {
            JsonObject branch = b.getAsJsonObject();
            if (branch.get("areacode").getAsString().startsWith(prefix)) {
                list.add(Json.obj("branchid", branch.get("branchid").getAsString(), "branchname", branch.get("branchname").getAsString()));
            }
        }
        return list;
    }

    /** "省-市" of a city code, as the picker shows it. */
    private static String areaName(AppServer server, String areacode) {
        for (JsonElement p : server.seed.getAsJsonObject("config").getAsJsonArray("province")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("child")) {
                if (c.getAsJsonObject().get("areaid").getAsString().equals(areacode)) {
                    return p.getAsJsonObject().get("name").getAsString() + "-" + c.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return areacode;
    }

    private static Map<String, Object> referral(JsonObject r) {
        return Json.obj("name", r.get("name").getAsString(), "avatarurl", r.get("avatarurl").getAsString(),
                "addtime_str", r.get("addtime_str").getAsString());
    }

    private static String count(JsonArray referrals, String state) {
        int n = 0;
        for (JsonElement e : referrals) {
            if (e.getAsJsonObject().get("state").getAsString().equals(state)) {
                n++;
            }
        }
        return String.valueOf(n);
    }
}
