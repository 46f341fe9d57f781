// Part of the stand-in server (see AppServer): home, jobs, applications, search, companies.
// Jobs and companies come from seed.json ("jobs", "companies"); collections and applications are kept per user.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class HomeRoutes {
    private static final Map<AppServer, HomeRoutes> ALL = new WeakHashMap<>();

    /** One application: status "1" signed up, "-1" cancelled; steps are its progress, newest last. */
    public static class Delivery {
        public String rdid, uid, jobid, status;
        public final List<Map<String, Object>> steps = new ArrayList<>();
    }

    private final AppServer server;
    public final Map<String, JsonObject> jobs = new LinkedHashMap<>();
    public final Map<String, JsonObject> companies = new LinkedHashMap<>();
    /** colid -> jobid, by uid. */
    public final Map<String, Map<String, String>> collections = new LinkedHashMap<>();
    /** Applications by rdid, oldest first. */
    public final Map<String, Delivery> deliveries = new LinkedHashMap<>();

    private HomeRoutes(AppServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("jobs")) {
            jobs.put(e.getAsJsonObject().get("jobid").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : server.seed.getAsJsonArray("companies")) {
            companies.put(e.getAsJsonObject().get("cid").getAsString(), e.getAsJsonObject());
        }
    }

    /** This area's state on a server, for tests and other areas' routes. */
    public static synchronized HomeRoutes of(AppServer server) {
        return ALL.get(server);
    }

    static void register(AppServer server) {
        HomeRoutes h = new HomeRoutes(server);
        synchronized (HomeRoutes.class) {
            ALL.put(server, h);
        }
        // The sub-site's jobs, newest first; banners are the site's jobs that carry a banner image.
        server.route("/rencai/index/home", req -> {
            JsonObject site = h.site(req);
            List<Object> banner = new ArrayList<>();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject job : h.sorted("1")) {
                if (h.inArea(job, site.get("area").getAsString())) {
                    list.add(job);
                    if (job.has("banner")) {
                        banner.add(Json.obj("appflag", "jobdetail", "appflagid", Json.obj("scalar", Json.str(job, "jobid")),
                                "img", h.url(Json.str(job, "banner")), "url", ""));
                    }
                }
            }
            return Json.obj("banner", banner, "citystr", Json.str(site, "sitename"), "total", list.size(),
                    "joblist", h.items(Json.page(list, req.i("page", 1), req.i("pagesize", 10))));
        });
        server.route("/rencai/index/zhaopinhui", req ->
                Json.obj("url", server.baseUrl() + "h5/zhaopinhui?siteid=" + Json.str(h.site(req), "siteid")));
        server.route("/rencai/index/sou", req -> h.search(req));
        server.route("/rencai/job/detail", req -> h.detail(req));
        server.route("/rencai/job/cpinfo", req -> {
            JsonObject c = h.companies.get(req.need("cid", "缺少公司"));
            if (c == null) {
                throw new AppServer.Fail(-1, "公司不存在");
            }
            List<Object> album = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("album")) {
                album.add(h.url(e.getAsString()));
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject job : h.sorted("1")) {
                if (Json.str(job, "cid").equals(Json.str(c, "cid"))) {
                    list.add(job);
                }
            }
            return Json.obj("cname", Json.str(c, "cname"), "address", Json.str(c, "cpaddress"), "description", Json.str(c, "cpdesc"),
                    "cinfodata", c.get("cinfodata"), "album", album, "joblist", h.items(list));
        });
        server.route("/rencai/job/collectadd", req -> {
            Account a = req.user();
            String jobid = h.job(req.s("jobid")).get("jobid").getAsString();
            Map<String, String> mine = h.collections.computeIfAbsent(a.uid, k -> new LinkedHashMap<>());
            if (mine.containsValue(jobid)) {
                throw new AppServer.Fail(-1, "已经收藏过该职位");
            }
            String colid = server.nextId();
            mine.put(colid, jobid);
            return Json.obj("colid", colid);
        });
        server.route("/rencai/job/collectdel", req -> {
            Map<String, String> mine = h.collections.computeIfAbsent(req.user().uid, k -> new LinkedHashMap<>());
            for (String colid : req.need("colids", "请选择要取消的收藏").split(",")) {
                if (mine.remove(colid.trim()) == null) {
                    throw new AppServer.Fail(-1, "收藏不存在");
                }
            }
            return null;
        });
        // Signing up needs a real name and ID card (-410 sends the app to complete the profile).
        server.route("/rencai/deliver/add", req -> {
            Account a = req.user();
            JsonObject job = h.job(req.s("jobid"));
            if (a.name.isEmpty() || a.idcard.isEmpty()) {
                throw new AppServer.Fail(-410, "请先完善个人资料");
            }
            if (h.active(a.uid, Json.str(job, "jobid")) != null) {
                throw new AppServer.Fail(-1, "您已报名该职位");
            }
            Delivery d = new Delivery();
            d.rdid = server.nextId();
            d.uid = a.uid;
            d.jobid = Json.str(job, "jobid");
            d.status = "1";
            d.steps.add(step("1", "报名成功", "报名时间", now()));
            h.deliveries.put(d.rdid, d);
            return Json.obj("rdid", d.rdid);
        });
        server.route("/rencai/deliver/list", req -> {
            Account a = req.user();
            List<Delivery> mine = new ArrayList<>();
            for (Delivery d : h.deliveries.values()) {
                if (d.uid.equals(a.uid)) {
                    mine.add(0, d);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Delivery d : Json.page(mine, req.i("page", 1), req.i("pagesize", 10))) {
                JsonObject job = h.jobs.get(d.jobid);
                list.add(Json.obj("rdid", d.rdid, "jobname", Json.str(job, "jobname"), "cname", Json.str(h.company(job), "cname"),
                        "salary_str", Json.str(job, "salary_str"), "workplacestr", Json.str(job, "workplacestr"),
                        "experience_str", Json.str(job, "experience_str"), "degree_str", Json.str(job, "degree_str"),
                        "status", d.status, "status_str", last(d, "status_str"), "time_str", last(d, "time")));
            }
            return Json.obj("list", list, "total", mine.size());
        });
        server.route("/rencai/deliver/detail", req -> {
            Delivery d = h.mine(req, req.s("rdid"));
            JsonObject job = h.jobs.get(d.jobid);
            JsonObject c = h.company(job);
            return Json.obj("jobid", d.jobid, "jobname", Json.str(job, "jobname"), "cname", Json.str(c, "cname"),
                    "kfscname", Json.str(c, "kfscname"), "iscancel", "1".equals(d.status) ? 1 : 0,
                    "progress", d.status, "progressArr", d.steps);
        });
        server.route("/rencai/deliver/cancel", req -> {
            Delivery d = h.mine(req, req.s("rdid"));
            if (!"1".equals(d.status)) {
                throw new AppServer.Fail(-1, "该报名不能取消");
            }
            d.status = "-1";
            d.steps.add(step("-1", "已取消报名", "取消时间", now()));
            return null;
        });
        // The app sends the application's rdid under "jobid"; a job id finds the user's application to it.
        server.route("/rencai/deliver/kefu", req -> {
            Account a = req.user();
            String id = req.need("jobid", "缺少报名记录");
            Delivery d = h.deliveries.get(id);
            if (d == null || !d.uid.equals(a.uid)) {
                d = h.active(a.uid, id);
            }
            if (d == null) {
                throw new AppServer.Fail(-1, "请先报名该职位");
            }
            JsonObject c = h.company(h.jobs.get(d.jobid));
            JsonObject kefu = c.getAsJsonObject("kefu");
            return Json.obj("name", Json.str(kefu, "name"), "mobile", Json.str(kefu, "mobile"), "cname", Json.str(c, "cname"));
        });
    }

    private Object detail(Request req) {
        JsonObject job = job(req.s("jobid"));
        JsonObject c = company(job);
        Account a = req.userOrNull();
        String colid = "0";
        if (a != null && collections.containsKey(a.uid)) {
            for (Map.Entry<String, String> e : collections.get(a.uid).entrySet()) {
                if (e.getValue().equals(Json.str(job, "jobid"))) {
                    colid = e.getKey();
                }
            }
        }
        Delivery d = a == null ? null : active(a.uid, Json.str(job, "jobid"));
        List<Object> album = new ArrayList<>();
        for (JsonElement e : job.getAsJsonArray("album")) {
            album.add(Json.obj("imgurl", url(e.getAsJsonObject().get("imgurl").getAsString())));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : sorted("1")) {
            if (Json.str(other, "cid").equals(Json.str(job, "cid")) && other != job) {
                others.add(other);
            }
        }
        Map<String, Object> info = Json.obj("cid", Json.str(c, "cid"), "cname", Json.str(c, "cname"), "cplogourl", url(Json.str(c, "cplogourl")),
                "cpaddress", Json.str(c, "cpaddress"), "cpdesc", Json.str(c, "cpdesc"), "cinfodata", c.get("cinfodata"),
                "album", album, "colid", Integer.parseInt(colid), "signnums", signnums(job),
                "rdid", d == null ? 0 : Integer.parseInt(d.rdid), "rcdstatus", d == null ? 1 : 2,
                "rcdstatus_str", d == null ? "立即报名" : "已报名(联系客服)",
                "joblist", items(Json.page(others, req.i("page", 1), 10)),
                "share_title", Json.str(job, "jobname") + " | " + Json.str(c, "cname"), "share_img", url(Json.str(c, "cplogourl")),
                "share_url", server.baseUrl() + "share/job?jobid=" + Json.str(job, "jobid"));
        for (String key : new String[]{"jobname", "salary_str", "basesalary", "salarymore_str", "salarydetail", "salarydate",
                "description", "reecendtime_str", "workplacestr"}) {
            info.put(key, Json.str(job, key));
        }
        info.put("feedata", job.get("feedata"));
        info.put("jobdata", job.get("jobdata"));
        return info;
    }

    /** index/sou: keywords in the job or company name, the filters the app sends ("0" or empty = any), one page. */
    private Object search(Request req) {
        JsonObject site = site(req);
        String keywords = req.s("keywords") == null ? "" : req.s("keywords").trim();
        String area = req.s("areacode") == null || req.s("areacode").isEmpty() || "0".equals(req.s("areacode"))
                ? site.get("area").getAsString() : req.s("areacode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject job : sorted(req.s("orderby"))) {
            if ((Json.str(job, "jobname").contains(keywords) || Json.str(company(job), "cname").contains(keywords))
                    && inArea(job, area)
                    && any(req.s("salary"), Json.str(job, "salary"))
                    && (any(req.s("sex"), Json.str(job, "sex")) || "0".equals(Json.str(job, "sex")))
                    && any(req.s("jobtype"), Json.str(job, "jobtype"))
                    && (req.i("isjizhao", 0) != 1 || job.get("isjizhao").getAsInt() == 1)
                    && req.i("eage", 200) >= job.get("minage").getAsInt() && req.i("sage", 0) <= job.get("maxage").getAsInt()
                    && req.i("esalary", Integer.MAX_VALUE) >= job.get("minsalary").getAsInt()
                    && req.i("ssalary", 0) <= job.get("maxsalary").getAsInt()) {
                list.add(job);
            }
        }
        List<Object> city = new ArrayList<>();
        for (JsonElement p : server.seed.getAsJsonObject("config").getAsJsonArray("province")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("child")) {
                if (Json.str(c.getAsJsonObject(), "areaid").equals(site.get("area").getAsString())) {
                    for (JsonElement d : c.getAsJsonObject().getAsJsonArray("child")) {
                        city.add(Json.obj("code", d.getAsJsonObject().get("areaid").getAsInt(), "name", Json.str(d.getAsJsonObject(), "name")));
                    }
                }
            }
        }
        return Json.obj("city", city, "total", list.size(),
                "joblist", items(Json.page(list, req.i("page", 1), req.i("pagesize", 10))));
    }

    /** The sub-site the app sends, else the user's, else the config's. */
    private JsonObject site(Request req) {
        Account a = req.userOrNull();
        String siteid = req.s("siteid") != null && !req.s("siteid").isEmpty() ? req.s("siteid")
                : a != null && !a.siteid.isEmpty() ? a.siteid : Json.str(server.seed.getAsJsonObject("config"), "siteid");
        JsonElement first = null;
        for (JsonElement s : server.seed.getAsJsonObject("config").getAsJsonArray("site")) {
            first = first == null ? s : first;
            if (Json.str(s.getAsJsonObject(), "siteid").equals(siteid)) {
                return s.getAsJsonObject();
            }
        }
        return first.getAsJsonObject();
    }

    /** Jobs by order: "2" highest salary first, otherwise newest first. */
    private List<JsonObject> sorted(String orderby) {
        List<JsonObject> list = new ArrayList<>(jobs.values());
        list.sort((x, y) -> "2".equals(orderby) ? y.get("maxsalary").getAsInt() - x.get("maxsalary").getAsInt()
                : Json.str(y, "addtime").compareTo(Json.str(x, "addtime")));
        return list;
    }

    private boolean inArea(JsonObject job, String area) {
        return Json.str(job, "workplace").startsWith(area.replaceAll("0+$", ""));
    }

    private List<Object> items(List<JsonObject> list) {
        List<Object> items = new ArrayList<>();
        for (JsonObject job : list) {
            Map<String, Object> item = Json.obj("cname", Json.str(company(job), "cname"), "cplogourl", url(Json.str(company(job), "cplogourl")),
                    "isjizhao", job.get("isjizhao").getAsInt(), "label", job.get("label"), "signnums", signnums(job));
            for (String key : new String[]{"jobid", "cid", "jobname", "salary_str", "fee_mystr", "fee_recstr", "workplacestr",
                    "experience_str", "degree_str"}) {
                item.put(key, Json.str(job, key));
            }
            items.add(item);
        }
        return items;
    }

    private int signnums(JsonObject job) {
        int n = job.get("signnums").getAsInt();
        for (Delivery d : deliveries.values()) {
            n += d.jobid.equals(Json.str(job, "jobid")) && "1".equals(d.status) ? 1 : 0;
        }
        return n;
    }

    private JsonObject job(String jobid) {
        JsonObject job = jobid == null ? null : jobs.get(jobid);
        if (job == null) {
            throw new AppServer.Fail(-1, "职位不存在");
        }
        return job;
    }

    private JsonObject company(JsonObject job) {
        return companies.get(Json.str(job, "cid"));
    }

    /** The user's application that isn't cancelled, to the job. */
    public Delivery active(String uid, String jobid) {
        for (Delivery d : deliveries.values()) {
            if (d.uid.equals(uid) && d.jobid.equals(jobid) && "1".equals(d.status)) {
                return d;
            }
        }
        return null;
    }

    private Delivery mine(Request req, String rdid) {
        Account a = req.user();
        Delivery d = rdid == null ? null : deliveries.get(rdid);
        if (d == null || !d.uid.equals(a.uid)) {
            throw new AppServer.Fail(-1, "报名记录不存在");
        }
        return d;
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    private static boolean any(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(value);
    }

    private static Map<String, Object> step(String status, String statusStr, String title, String value) {
        return Json.obj("status", status, "status_str", statusStr, "time", value,
                "content", Json.list(Json.obj("title", title, "value", value)));
    }

    private static String last(Delivery d, String key) {
        return (String) d.steps.get(d.steps.size() - 1).get(key);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
