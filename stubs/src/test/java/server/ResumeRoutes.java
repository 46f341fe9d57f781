// Part of the stand-in server (see AppServer): resume: user/resume, detail, info, edu*, exp*, atta*, avatar, kefu, refresume,
// previewresume and its page h5/resume. Name, ID card and avatar are the Account's; the rest is kept here per user.
// The "resume" seed holds the resume service's contact.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Registers the resume routes on one AppServer and keeps each user's Resume in an in-memory map,
 * creating an empty one on first access, so `of` returns null until `register` has run for that
 * server. The handlers take the signed-in Account, check the fields sent against the seed's
 * datalib and province lists, and write the results to the Account or the Resume. `completed` sets
 * the farm's resumeDone flag in OilRoutes once a name and an education are both present.
 */
public class ResumeRoutes {
    private static final Map<AppServer, ResumeRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** Dates are "yyyyMM", "0" for 至今; codes are the config's datalib ids ("0" = not chosen). */
    public static class Resume {
        public String sex = "0", height = "0", birthyear = "", birthmonth = "", birthdate = "", degree = "0", jobstatus = "0";
        /** City areaid. */
        public String wannacode = "";
        public Education education;
        public final List<Experience> experience = new ArrayList<>();
        /** Attachment picture addresses (uploads served at img/). */
        public final List<String> attachments = new ArrayList<>();
        public String refreshtime;
        /** Key of the preview page's address. */
        public final String key = UUID.randomUUID().toString().replace("-", "");
    }

    public static class Education {
        public String school, major, degree, start, end, description;
    }

    public static class Experience {
        public String expid, cname, jobname, start, end, description, addtime;
    }

    public final Map<String, Resume> resumes = new HashMap<>();
    private final AppServer server;

    private ResumeRoutes(AppServer server) {
        this.server = server;
    }

    public static ResumeRoutes of(AppServer server) {
        return ALL.get(server);
    }

    public synchronized Resume resume(String uid) {
        return resumes.computeIfAbsent(uid, k -> new Resume());
    }

    static void register(AppServer server) {
        ResumeRoutes r = new ResumeRoutes(server);
        ALL.put(server, r);
        server.route("/rencai/user/resume", req -> r.online(req.user()));
        server.route("/rencai/user/detail", req -> r.baseInfo(req.user()));
        server.route("/rencai/user/info", req -> {
            Account a = req.user();
            Resume m = r.resume(a.uid);
            String name = req.need("name", "请填写姓名").trim();
            String idcard = req.s("idcard") == null ? "" : req.s("idcard").trim();
            if (!idcard.isEmpty() && !idcard.matches("\\d{17}[\\dXx]")) {
                throw new AppServer.Fail(-1, "身份证号格式不正确");
            }
            String wannacode = req.s("wannacode") == null ? "" : req.s("wannacode");
            if (!wannacode.isEmpty() && r.city(wannacode) == null) {
                throw new AppServer.Fail(-1, "期望工作地不存在");
            }
            String year = or(req.s("birthyear"), ""), month = or(req.s("birthmonth"), ""), date = or(req.s("birthdate"), "");
            if (!year.isEmpty() && !year.matches("\\d{4}")) {
                throw new AppServer.Fail(-1, "出生日期不正确");
            }
            a.name = name;
            a.idcard = idcard;
            m.sex = r.code("sex", req.s("sex"));
            m.degree = r.code("degree", req.s("degree"));
            m.jobstatus = r.code("jobstatus", req.s("jobstatus"));
            // the app sends the height as shown ("170cm")
            String height = or(req.s("height"), "").replaceAll("\\D.*$", "");
            m.height = height.isEmpty() ? "0" : String.valueOf(Integer.parseInt(height));
            m.birthyear = year;
            m.birthmonth = month;
            m.birthdate = date;
            m.wannacode = wannacode;
            r.completed(a);
            return null;
        });
        server.route("/rencai/user/eduinfo", req -> {
            Education e = r.resume(req.user().uid).education;
            return e == null ? Json.obj() : r.education(e);
        });
        // The form sends school, major, then degree, start, end and remark under the names stime, edumajor, edutime, dipcertno.
        server.route("/rencai/user/eduedit", req -> {
            Account a = req.user();
            Education e = new Education();
            e.school = req.need("schoolname", "请填写学校名称").trim();
            e.major = or(req.s("major"), "").trim();
            e.degree = r.code("degree", req.s("stime"));
            e.start = date(req.need("edumajor", "请选择入学时间"));
            e.end = date(req.need("edutime", "请选择毕业时间"));
            if (before(e.end, e.start)) {
                throw new AppServer.Fail(-1, "毕业时间不能早于入学时间");
            }
            e.description = or(req.s("dipcertno"), "");
            r.resume(a.uid).education = e;
            r.completed(a);
            return null;
        });
        server.route("/rencai/user/expinfo", req -> {
            Account a = req.user();
            List<Object> list = new ArrayList<>();
            for (Experience e : r.resume(a.uid).experience) {
                list.add(r.experience(a, e));
            }
            return list;
        });
        // id empty adds, else edits the user's entry; title is the company, content the job, extra the description.
        server.route("/rencai/user/expedit", req -> {
            Account a = req.user();
            String id = req.s("id");
            Experience e = id == null || id.isEmpty() ? new Experience() : r.experience(a.uid, id);
            String cname = req.need("title", "请填写公司名称").trim();
            String jobname = req.need("content", "请填写职位名称").trim();
            String start = date(req.need("starttime", "请选择入职时间"));
            String end = date(req.need("endtime", "请选择离职时间"));
            if (before(end, start)) {
                throw new AppServer.Fail(-1, "离职时间不能早于入职时间");
            }
            e.cname = cname;
            e.jobname = jobname;
            e.start = start;
            e.end = end;
            e.description = or(req.s("extra"), "");
            if (e.expid == null) {
                e.expid = server.nextId();
                e.addtime = String.valueOf(System.currentTimeMillis() / 1000);
                r.resume(a.uid).experience.add(e);
            }
            return null;
        });
        server.route("/rencai/user/expdel", req -> {
            Account a = req.user();
            r.resume(a.uid).experience.remove(r.experience(a.uid, req.s("id")));
            return null;
        });
        server.route("/rencai/user/refresume", req -> {
            Account a = req.user();
            if (a.name.isEmpty()) {
                throw new AppServer.Fail(-1, "请先完善基本信息");
            }
            r.resume(a.uid).refreshtime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            return null;
        });
        server.route("/rencai/user/previewresume", req ->
                Json.obj("url", server.baseUrl() + "h5/resume?key=" + r.resume(req.user().uid).key));
        server.page("/h5/resume", req -> r.page(req.query.get("key")));
        server.route("/rencai/user/kefu", req -> {
            req.user();
            JsonObject kefu = server.seed.getAsJsonObject("resume").getAsJsonObject("kefu");
            return Json.obj("name", kefu.get("name").getAsString(), "mobile", kefu.get("mobile").getAsString());
        });
        server.route("/rencai/user/avatar", req -> {
            Account a = req.user();
            String url = req.s("avatar");
            if (!r.uploaded(url)) {
                throw new AppServer.Fail(-1, "请先上传头像");
            }
            a.avatar = url;
            return null;
        });
        server.route("/rencai/user/attaresume", req -> {
            List<Object> list = new ArrayList<>();
            for (String url : r.resume(req.user().uid).attachments) {
                list.add(Json.obj("file", url, "imgurl", url));
            }
            return list;
        });
        // Replaces the attachments with the pictures sent (comma separated, each an upload).
        server.route("/rencai/user/attaadd", req -> {
            Account a = req.user();
            List<String> imgs = new ArrayList<>();
            for (String s : or(req.s("imgs"), "").split(",")) {
                if (!s.trim().isEmpty()) {
                    if (!r.uploaded(s.trim())) {
                        throw new AppServer.Fail(-1, "附件不存在");
                    }
                    imgs.add(s.trim());
                }
            }
            if (imgs.isEmpty()) {
                throw new AppServer.Fail(-1, "请选择简历附件上传");
            }
            if (imgs.size() > 9) {
                throw new AppServer.Fail(-1, "最多只能上传9张附件");
            }
            List<String> attachments = r.resume(a.uid).attachments;
            attachments.clear();
            attachments.addAll(imgs);
            return null;
        });
    }

    private Map<String, Object> baseInfo(Account a) {
        Resume m = resume(a.uid);
        JsonObject city = m.wannacode.isEmpty() ? null : city(m.wannacode);
        return Json.obj("name", a.name, "idcard", a.idcard, "sex", Integer.parseInt(m.sex), "sex_str", value("sex", m.sex),
                "height", m.height, "birthyear", m.birthyear, "birthmonth", m.birthmonth, "birthdate", m.birthdate,
                "degree", Integer.parseInt(m.degree), "degree_str", value("degree", m.degree),
                "jobstatus", Integer.parseInt(m.jobstatus), "jobstatus_str", value("jobstatus", m.jobstatus),
                "wannacode", m.wannacode, "wannaarea", city == null ? "" : city.get("province").getAsString() + "|" + city.get("name").getAsString());
    }

    private Map<String, Object> online(Account a) {
        Resume m = resume(a.uid);
        Map<String, Object> info = baseInfo(a);
        info.put("avatarurl", a.avatar);
        info.put("education", m.education == null ? Json.list() : Json.list(education(m.education)));
        List<Object> experience = new ArrayList<>();
        for (Experience e : m.experience) {
            experience.add(experience(a, e));
        }
        info.put("experience", experience);
        return info;
    }

    private Map<String, Object> education(Education e) {
        return Json.obj("school_str", e.school, "major_str", e.major, "degree_str", value("degree", e.degree),
                "starttime", e.start, "endtime", e.end, "date_str", span(e.start, e.end), "description", e.description);
    }

    private Map<String, Object> experience(Account a, Experience e) {
        return Json.obj("expid", e.expid, "uid", a.uid, "cname", e.cname, "jobname", e.jobname, "description", e.description,
                "starttime", e.start, "endtime", e.end, "startyear", year(e.start), "startmonth", month(e.start),
                "endyear", year(e.end), "endmonth", month(e.end), "date_str", span(e.start, e.end), "addtime", e.addtime);
    }

    private Experience experience(String uid, String id) {
        for (Experience e : resume(uid).experience) {
            if (e.expid.equals(id)) {
                return e;
            }
        }
        throw new AppServer.Fail(-1, "工作经历不存在");
    }

    /** The preview page of the resume the key belongs to. */
    private String page(String key) {
        for (Map.Entry<String, Resume> e : resumes.entrySet()) {
            if (e.getValue().key.equals(key)) {
                Account a = server.accounts.get(e.getKey());
                Map<String, Object> m = online(a);
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>我的简历</title></head><body>");
                html.append("<h1>").append(a.name).append("</h1><p>").append(m.get("sex_str")).append(" ")
                        .append(m.get("degree_str")).append(" ").append(m.get("jobstatus_str")).append("</p><p>期望工作地：")
                        .append(m.get("wannaarea")).append("</p>");
                Education ed = e.getValue().education;
                if (ed != null) {
                    html.append("<h2>教育经历</h2><p>").append(ed.school).append(" ").append(ed.major).append(" ")
                            .append(span(ed.start, ed.end)).append("</p>");
                }
                for (Experience x : e.getValue().experience) {
                    html.append("<h2>").append(x.cname).append(" ").append(x.jobname).append("</h2><p>")
                            .append(span(x.start, x.end)).append("</p><p>").append(x.description).append("</p>");
                }
                return html.append("</body></html>").toString();
            }
        }
        return "<html><body>简历不存在</body></html>";
    }

    /** A filled-in resume (name and education) completes the elephant farm's resume task. */
    private void completed(Account a) {
        if (!a.name.isEmpty() && resume(a.uid).education != null && OilRoutes.of(server) != null) {
            OilRoutes.of(server).farm(a.uid).resumeDone = true;
        }
    }

    private boolean uploaded(String url) {
        String prefix = server.baseUrl() + "img/";
        return url != null && url.startsWith(prefix) && server.files.containsKey(url.substring(prefix.length()));
    }

    /** A datalib id the app sent, "0" when none; an unknown one is refused. */
    private String code(String list, String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) {
            return "0";
        }
        if (value(list, id).isEmpty()) {
            throw new AppServer.Fail(-1, "选项不存在");
        }
        return id;
    }

    private String value(String list, String id) {
        for (JsonElement e : server.seed.getAsJsonObject("config").getAsJsonObject("datalib").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    /** The city with this areaid, with its province's name added, or null. */
    private JsonObject city(String areaid) {
        for (JsonElement p : server.seed.getAsJsonObject("config").getAsJsonArray("province")) {
            JsonArray cities = p.getAsJsonObject().getAsJsonArray("child");
            for (JsonElement c : cities) {
                if (c.getAsJsonObject().get("areaid").getAsString().equals(areaid)) {
                    JsonObject city = c.getAsJsonObject().deepCopy();
                    city.addProperty("province", p.getAsJsonObject().get("name").getAsString());
                    return city;
                }
            }
        }
        return null;
    }

    private static String date(String s) {
        if (!s.equals("0") && !s.matches("\\d{4}(0[1-9]|1[0-2])")) {
            throw new AppServer.Fail(-1, "时间格式不正确");
        }
        return s;
    }

    /** end before start; "0" (至今) is never before anything. */
    private static boolean before(String end, String start) {
        return !end.equals("0") && !start.equals("0") && end.compareTo(start) < 0;
    }

    private static String span(String start, String end) {
        return show(start) + "-" + show(end);
    }

    private static String show(String d) {
        return d.equals("0") ? "至今" : d.substring(0, 4) + "." + d.substring(4);
    }

    private static String year(String d) {
        return d.equals("0") ? "" : d.substring(0, 4);
    }

    private static String month(String d) {
        return d.equals("0") ? "" : d.substring(4);
    }

    private static String or(String s, String missing) {
        return s == null ? missing : s;
    }
}
