// Part of the stand-in server (see AppServer): circle work: dynamic/*.
// Topics (dynamics), their answers (comments), likes, reports, collections and company-circle follows, kept per server;
// company circles and a few topics come from seed.json "circle"; a circle's dycid is its company's cid in "companies". Status of a topic or answer: "1" shown, "9" deleted.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class CircleRoutes {
    public static class Circle {
        public String dycid, cname, cplogourl = "", desc = "";
    }

    public static class Topic {
        public String dyid, uid, uname, dycid = "", content;
        public List<String> imgs = new ArrayList<>();
        public boolean anonymous, deleted;
        public int readnum;
        public long time = System.currentTimeMillis();
        public Set<String> agrees = new HashSet<>();
    }

    public static class Comment {
        public String comid, dyid, uid, content, pcomid;
        public List<String> imgs = new ArrayList<>();
        public boolean anonymous, deleted;
        public int floornum;
        public long time = System.currentTimeMillis();
        public Set<String> agrees = new HashSet<>();
    }

    public static class Report {
        public String repid, uid, dyid, comid, reason;
    }

    private static final Map<AppServer, CircleRoutes> ALL = new WeakHashMap<>();
    private final AppServer server;
    public final Map<String, Circle> circles = new LinkedHashMap<>();
    public final Map<String, Topic> topics = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    /** uid -> dycid -> follow id */
    public final Map<String, Map<String, String>> follows = new LinkedHashMap<>();
    /** uid -> dyid -> collection id */
    public final Map<String, Map<String, String>> collects = new LinkedHashMap<>();
    /** uid -> short description shown on the topic profile */
    public final Map<String, String> bios = new LinkedHashMap<>();
    /** names of the seeded authors, by uid */
    private final Map<String, String> seedNames = new LinkedHashMap<>();

    public static synchronized CircleRoutes of(AppServer server) {
        return ALL.get(server);
    }

    private CircleRoutes(AppServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("circle")) {
            JsonObject o = e.getAsJsonObject();
            Circle c = new Circle();
            c.dycid = o.get("dycid").getAsString();
            c.cname = o.get("cname").getAsString();
            c.desc = o.get("desc").getAsString();
            circles.put(c.dycid, c);
            for (JsonElement t : o.getAsJsonArray("topics")) {
                JsonObject to = t.getAsJsonObject();
                seedNames.put(to.get("uid").getAsString(), to.get("uname").getAsString());
                addTopic(to.get("uid").getAsString(), c.dycid, to.get("content").getAsString(), null, false);
            }
        }
    }

    static void register(AppServer server) {
        CircleRoutes c = new CircleRoutes(server);
        synchronized (CircleRoutes.class) {
            ALL.put(server, c);
        }
        String p = "/rencai/dynamic/";
        server.route(p + "index", req -> {
            String uid = req.user().uid;
            List<Object> list = new ArrayList<>();
            for (Topic t : c.visibleTopics()) {
                if (req.i("type", 1) != 2 || c.followsOf(uid).containsKey(t.dycid)) {
                    list.add(c.topicItem(t, uid));
                }
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", list.size());
        });
        server.route(p + "sou", req -> {
            String uid = req.user().uid;
            String keyword = req.s("keyword") == null ? "" : req.s("keyword");
            List<Object> list = new ArrayList<>();
            for (Topic t : c.visibleTopics()) {
                if (t.content.contains(keyword) && (req.i("type", 1) != 2 || c.followsOf(uid).containsKey(t.dycid))) {
                    list.add(c.topicItem(t, uid));
                }
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", list.size());
        });
        server.route(p + "add", req -> {
            Account me = req.user();
            String content = req.need("content", "请输入您的问题");
            String dycid = req.s("dycid");
            if (dycid != null && !dycid.isEmpty() && !c.circles.containsKey(dycid)) {
                throw new AppServer.Fail(-1, "企业圈不存在");
            }
            c.addTopic(me.uid, dycid, content, req.s("imgs"), req.i("isnm", 0) == 1);
            return null;
        });
        server.route(p + "comment", req -> {
            String uid = req.user().uid;
            Topic t = c.topic(req.s("dyid"));
            int page = req.i("page", 1);
            boolean onlyAuthor = req.i("status", 0) == 1;
            if (page == 1 && !onlyAuthor) {
                t.readnum++;
            }
            List<Object> list = new ArrayList<>();
            for (Comment m : c.comments.values()) {
                if (m.dyid.equals(t.dyid) && !m.deleted && (!onlyAuthor || m.uid.equals(t.uid))) {
                    list.add(c.commentItem(m, uid));
                }
            }
            Map<String, Object> info = c.topicItem(t, uid);
            info.put("agreenum", t.agrees.size());
            info.put("replynum", c.replies(t));
            info.put("uid", t.anonymous ? "" : t.uid);
            info.put("colid", Integer.parseInt(c.collectsOf(uid).getOrDefault(t.dyid, "0")));
            info.put("repid", c.reportId(uid, t.dyid, null));
            info.put("total", list.size());
            info.put("list", Json.page(list, page, req.i("pagesize", 10)));
            return info;
        });
        server.route(p + "dianzan", req -> {
            String uid = req.user().uid;
            Topic t = c.topic(req.s("dyid"));
            String comid = req.s("comid");
            Set<String> agrees = comid == null || comid.isEmpty() ? t.agrees : c.comment(comid).agrees;
            if (!agrees.remove(uid)) {
                agrees.add(uid);
            }
            return null;
        });
        server.route(p + "addcomment", req -> {
            Account me = req.user();
            Topic t = c.topic(req.s("dyid"));
            String content = req.need("content", "请输入回答内容");
            String comid = req.s("comid");
            if (comid != null && !comid.isEmpty() && !c.comment(comid).dyid.equals(t.dyid)) {
                throw new AppServer.Fail(-1, "回复的回答不存在");
            }
            Comment m = new Comment();
            m.comid = server.nextId();
            m.dyid = t.dyid;
            m.uid = me.uid;
            m.content = content;
            m.pcomid = comid == null || comid.isEmpty() ? null : comid;
            m.anonymous = "true".equals(req.s("isnm")) || "1".equals(req.s("isnm"));
            m.imgs = split(req.s("imgs"));
            int floors = 0;
            for (Comment o : c.comments.values()) {
                floors += o.dyid.equals(t.dyid) ? 1 : 0;
            }
            m.floornum = floors + 1;
            c.comments.put(m.comid, m);
            return null;
        });
        server.route(p + "delcomment", req -> {
            Comment m = c.comment(req.s("comid"));
            if (!m.uid.equals(req.user().uid)) {
                throw new AppServer.Fail(-1, "只能删除自己的回答");
            }
            m.deleted = true;
            return null;
        });
        server.route(p + "deldynamic", req -> {
            Topic t = c.topic(req.s("dyid"));
            if (!t.uid.equals(req.user().uid)) {
                throw new AppServer.Fail(-1, "只能删除自己的提问");
            }
            t.deleted = true;
            return null;
        });
        server.route(p + "report", req -> {
            String uid = req.user().uid;
            String dyid = req.s("dyid"), comid = req.s("comid");
            if (comid != null && !comid.isEmpty()) {
                dyid = c.comment(comid).dyid;
            } else {
                c.topic(dyid);
                comid = null;
            }
            if (c.reportId(uid, dyid, comid) > 0) {
                throw new AppServer.Fail(-1, "您已举报过");
            }
            Report r = new Report();
            r.repid = server.nextId();
            r.uid = uid;
            r.dyid = dyid;
            r.comid = comid;
            r.reason = req.need("reason", "请选择举报理由");
            c.reports.add(r);
            return Json.obj("repid", Integer.parseInt(r.repid));
        });
        server.route(p + "addcollect", req -> {
            String uid = req.user().uid;
            Topic t = c.topic(req.s("dyid"));
            Map<String, String> mine = c.collectsOf(uid);
            if (!mine.containsKey(t.dyid)) {
                mine.put(t.dyid, server.nextId());
            }
            return Json.obj("colid", mine.get(t.dyid));
        });
        server.route(p + "delcollect", req -> {
            if (c.collectsOf(req.user().uid).remove(req.s("dyid")) == null) {
                throw new AppServer.Fail(-1, "尚未收藏");
            }
            return null;
        });
        server.route(p + "mycollect", req -> {
            String me = req.user().uid;
            String uid = req.s("areacode") == null ? me : req.s("areacode");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : reversed(c.collectsOf(uid).entrySet())) {
                Topic t = c.topics.get(e.getKey());
                Map<String, Object> item = c.topicItem(t, me);
                item.put("agreenum", t.agrees.size());
                item.put("colid", me.equals(uid) ? e.getValue() : c.collectsOf(me).getOrDefault(t.dyid, "0"));
                item.put("status", t.deleted ? "9" : "1");
                list.add(item);
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", "" + list.size());
        });
        server.route(p + "company", req -> {
            String uid = req.user().uid;
            String keyword = req.s("keyword") == null ? "" : req.s("keyword");
            int page = req.i("page", 1);
            List<Object> mine = new ArrayList<>(), all = new ArrayList<>();
            for (Circle k : c.circles.values()) {
                if (k.cname.contains(keyword)) {
                    Map<String, Object> item = Json.obj("cname", k.cname, "cplogourl", k.cplogourl, "desc", k.desc,
                            "dycid", k.dycid, "dycnt", "" + c.followers(k.dycid), "issub", c.followsOf(uid).containsKey(k.dycid) ? "1" : "0");
                    all.add(item);
                    if ("1".equals(item.get("issub"))) {
                        mine.add(item);
                    }
                }
            }
            return Json.obj("mylist", page == 1 && !mine.isEmpty() ? mine : null, "list", Json.page(all, page, req.i("pagesize", 10)));
        });
        server.route(p + "addqiye", req -> {
            String uid = req.user().uid;
            String dycid = req.s("dycid");
            if (!c.circles.containsKey(dycid)) {
                throw new AppServer.Fail(-1, "企业圈不存在");
            }
            Map<String, String> mine = c.followsOf(uid);
            if (!mine.containsKey(dycid)) {
                mine.put(dycid, server.nextId());
            }
            return Json.obj("id", mine.get(dycid));
        });
        server.route(p + "delqiye", req -> {
            if (c.followsOf(req.user().uid).remove(req.s("dycid")) == null) {
                throw new AppServer.Fail(-1, "尚未关注");
            }
            return null;
        });
        server.route(p + "myqiye", req -> {
            String me = req.user().uid;
            String uid = req.s("areacode") == null ? me : req.s("areacode");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : reversed(c.followsOf(uid).entrySet())) {
                Circle k = c.circles.get(e.getKey());
                int count = 0;
                for (Topic t : c.visibleTopics()) {
                    count += t.dycid.equals(k.dycid) ? 1 : 0;
                }
                list.add(Json.obj("subcnt", "" + c.followers(k.dycid), "cname", k.cname, "cplogourl", k.cplogourl, "dycid", k.dycid,
                        "dycnt", "" + count, "id", me.equals(uid) ? e.getValue() : c.followsOf(me).getOrDefault(k.dycid, "0")));
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", list.size());
        });
        server.route(p + "compandyn", req -> {
            String uid = req.user().uid;
            Circle k = c.circles.get(req.s("dycid"));
            if (k == null) {
                throw new AppServer.Fail(-1, "企业圈不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Topic t : c.visibleTopics()) {
                if (t.dycid.equals(k.dycid)) {
                    Map<String, Object> item = c.topicItem(t, uid);
                    item.put("uid", t.anonymous ? "" : t.uid);
                    item.put("readnum", "" + t.readnum);
                    item.put("colid", Integer.parseInt(c.collectsOf(uid).getOrDefault(t.dyid, "0")));
                    item.put("repid", c.reportId(uid, t.dyid, null));
                    list.add(item);
                }
            }
            int page = req.i("page", 1), pagesize = req.i("pagesize", 10);
            return Json.obj("cplogourl", k.cplogourl, "description", k.desc, "dycnt", "" + c.followers(k.dycid), "dycid", k.dycid,
                    "cname", k.cname, "ids", Integer.parseInt(c.followsOf(uid).getOrDefault(k.dycid, "0")), "page", page,
                    "pagesize", pagesize, "total", list.size(), "list", Json.page(list, page, pagesize));
        });
        server.route(p + "home", req -> {
            Account me = req.user();
            String uid = req.s("fromuid") == null || req.s("fromuid").isEmpty() ? me.uid : req.s("fromuid");
            Account a = server.accounts.get(uid);
            if (a == null && !c.seedNames.containsKey(uid)) {
                throw new AppServer.Fail(-1, "用户不存在");
            }
            return Json.obj("avatarurl", a == null ? "" : a.avatar, "content", c.bios.getOrDefault(uid, ""), "name", c.name(uid));
        });
        server.route(p + "edituser", req -> {
            String content = req.need("content", "请输入简介");
            if (content.length() > 30) {
                throw new AppServer.Fail(-1, "简介不能超过30字");
            }
            c.bios.put(req.user().uid, content);
            return null;
        });
        server.route(p + "mydynamic", req -> {
            String me = req.user().uid;
            String uid = req.s("cid") == null || req.s("cid").isEmpty() ? me : req.s("cid");
            List<Object> list = new ArrayList<>();
            for (Topic t : c.visibleTopics()) {
                if (t.uid.equals(uid) && (!t.anonymous || uid.equals(me))) {
                    Map<String, Object> item = c.topicItem(t, me);
                    item.put("uid", t.uid);
                    item.put("hidstatus", t.anonymous ? "1" : "0");
                    list.add(item);
                }
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", list.size());
        });
        server.route(p + "mycomment", req -> {
            String me = req.user().uid;
            String uid = req.s("type") == null || req.s("type").isEmpty() ? me : req.s("type");
            List<Object> list = new ArrayList<>();
            for (Comment m : reversed(c.comments.values())) {
                if (m.uid.equals(uid) && !m.deleted && (!m.anonymous || uid.equals(me))) {
                    list.add(c.myCommentItem(m, me));
                }
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", "" + list.size());
        });
        server.route(p + "commentmy", req -> {
            String me = req.user().uid;
            List<Object> list = new ArrayList<>();
            for (Comment m : reversed(c.comments.values())) {
                Comment parent = m.pcomid == null ? null : c.comments.get(m.pcomid);
                boolean toMe = parent != null ? parent.uid.equals(me) : c.topics.get(m.dyid).uid.equals(me);
                if (toMe && !m.deleted && !m.uid.equals(me)) {
                    list.add(c.myCommentItem(m, me));
                }
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", "" + list.size());
        });
        server.route(p + "mydianzannew", req -> {
            String me = req.user().uid;
            String uid = req.s("bid") == null || req.s("bid").isEmpty() ? me : req.s("bid");
            List<Object> list = new ArrayList<>();
            for (Topic t : reversed(c.topics.values())) {
                if (t.agrees.contains(uid)) {
                    list.add(Json.obj("addtime_str", time(t.time), "avatarurl", c.avatar(uid), "comid", "0", "comment", null,
                            "dyid", t.dyid, "dynamic", c.praisedTopic(t), "name", c.name(uid)));
                }
            }
            for (Comment m : reversed(c.comments.values())) {
                if (m.agrees.contains(uid)) {
                    list.add(Json.obj("addtime_str", time(m.time), "avatarurl", c.avatar(uid), "comid", m.comid,
                            "comment", Json.obj("addtime_str", time(m.time), "content", m.content, "floornum", m.floornum,
                                    "name", m.anonymous ? "匿名用户" : c.name(m.uid), "status", m.deleted ? 9 : 1),
                            "dyid", m.dyid, "dynamic", c.praisedTopic(c.topics.get(m.dyid)), "name", c.name(uid)));
                }
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)));
        });
        server.route(p + "mydianzan", req -> {
            String me = req.user().uid;
            List<Object> list = new ArrayList<>();
            for (Topic t : c.visibleTopics()) {
                Map<String, Object> comment = null;
                for (Comment m : c.comments.values()) {
                    if (m.dyid.equals(t.dyid) && !m.deleted && m.agrees.contains(me)) {
                        comment = Json.obj("addtime_str", time(m.time), "agreeid", 1, "agreenum", "" + m.agrees.size(),
                                "avatarurl", m.anonymous ? "" : c.avatar(m.uid), "comid", Integer.parseInt(m.comid), "content", m.content,
                                "dyid", m.dyid, "reportnum", c.replies(t), "uname", m.anonymous ? "匿名用户" : c.name(m.uid));
                    }
                }
                if (t.agrees.contains(me) || comment != null) {
                    Map<String, Object> item = c.topicItem(t, me);
                    item.put("uid", t.anonymous ? "" : t.uid);
                    item.put("hidstatus", t.anonymous ? "1" : "0");
                    item.put("comment", comment);
                    list.add(item);
                }
            }
            return Json.obj("list", Json.page(list, req.i("page", 1), req.i("pagesize", 10)), "total", list.size());
        });
    }

    private void addTopic(String uid, String dycid, String content, String imgs, boolean anonymous) {
        Topic t = new Topic();
        t.dyid = server.nextId();
        t.uid = uid;
        t.dycid = dycid == null ? "" : dycid;
        t.content = content;
        t.imgs = split(imgs);
        t.anonymous = anonymous;
        topics.put(t.dyid, t);
    }

    /** Shown topics, newest first. */
    private List<Topic> visibleTopics() {
        List<Topic> list = new ArrayList<>();
        for (Topic t : reversed(topics.values())) {
            if (!t.deleted) {
                list.add(t);
            }
        }
        return list;
    }

    private Topic topic(String dyid) {
        Topic t = dyid == null ? null : topics.get(dyid);
        if (t == null || t.deleted) {
            throw new AppServer.Fail(-1, "该话题已被删除");
        }
        return t;
    }

    private Comment comment(String comid) {
        Comment m = comid == null ? null : comments.get(comid);
        if (m == null || m.deleted) {
            throw new AppServer.Fail(-1, "该回答已被删除");
        }
        return m;
    }

    /** A topic in the list shape most beans share (CircleWorkEntity.ListBean and its kin). */
    private Map<String, Object> topicItem(Topic t, String me) {
        Circle k = circles.get(t.dycid);
        return Json.obj("dyid", t.dyid, "agreenum", "" + t.agrees.size(), "addtime_str", time(t.time),
                "agreeid", t.agrees.contains(me) ? 1 : 0, "avatarurl", t.anonymous ? "" : avatar(t.uid), "content", t.content,
                "cplogourl", k == null ? "" : k.cplogourl, "dycid", t.dycid, "hidstatus", t.anonymous ? 1 : 0, "imglist", t.imgs,
                "readnum", t.readnum, "replynum", "" + replies(t), "scname", k == null ? "" : k.cname,
                "uname", t.anonymous ? "匿名用户" : name(t.uid));
    }

    private Map<String, Object> commentItem(Comment m, String me) {
        Comment p = m.pcomid == null ? null : comments.get(m.pcomid);
        List<Object> imgs = new ArrayList<>();
        for (String img : m.imgs) {
            imgs.add(Json.obj("height", 0, "imgurl", img, "width", 0));
        }
        return Json.obj("addtime_str", time(m.time), "agreeid", m.agrees.contains(me) ? 1 : 0, "agreenum", "" + m.agrees.size(),
                "avatarurl", m.anonymous ? "" : avatar(m.uid), "comid", m.comid,
                "comment", p == null ? null : Json.obj("addtime_str", time(p.time), "content", p.content, "floornum", p.floornum,
                        "imageurl", p.imgs.isEmpty() ? "" : p.imgs.get(0), "status", p.deleted ? "9" : "1",
                        "uname", p.anonymous ? "匿名用户" : name(p.uid)),
                "content", m.content, "dyid", m.dyid, "floornum", m.floornum, "hidstatus", m.anonymous ? "1" : "0", "imgArr", imgs,
                "repid", reportId(me, m.dyid, m.comid), "uid", m.anonymous && !m.uid.equals(me) ? "" : m.uid, "uname", m.anonymous ? "匿名用户" : name(m.uid));
    }

    /** An answer in the MyCommentEntity.ListBean shape: the answer, what it replies to and its topic. */
    private Map<String, Object> myCommentItem(Comment m, String me) {
        Topic t = topics.get(m.dyid);
        Comment p = m.pcomid == null ? null : comments.get(m.pcomid);
        Map<String, Object> comment = Json.obj("addtime_str", time(m.time), "avatarurl", m.anonymous ? "" : avatar(m.uid),
                "comid", m.comid, "content", m.content, "imglist", m.imgs, "paddtime_str", p == null ? "" : time(p.time),
                "pcomid", p == null ? 0 : Integer.parseInt(p.comid), "pcontent", p == null ? "" : p.content,
                "pfloornum", p == null ? 0 : p.floornum, "pstatus", p == null || !p.deleted ? "1" : "9",
                "puid", p == null || p.anonymous ? "" : p.uid, "puname", p == null ? "" : p.anonymous ? "匿名用户" : name(p.uid),
                "uname", m.anonymous ? "匿名用户" : name(m.uid));
        return Json.obj("agreeid", m.agrees.contains(me) ? 1 : 0, "avatarurl", t.anonymous ? "" : avatar(t.uid), "comment", comment,
                "content", t.content, "dyid", t.dyid, "status", t.deleted ? "9" : "1", "uid", t.anonymous ? "" : t.uid);
    }

    private Map<String, Object> praisedTopic(Topic t) {
        return Json.obj("content", t.content, "imgurl", t.imgs.isEmpty() ? "" : t.imgs.get(0), "status", t.deleted ? 9 : 1);
    }

    private int replies(Topic t) {
        int n = 0;
        for (Comment m : comments.values()) {
            n += m.dyid.equals(t.dyid) && !m.deleted ? 1 : 0;
        }
        return n;
    }

    private int followers(String dycid) {
        int n = 0;
        for (Map<String, String> f : follows.values()) {
            n += f.containsKey(dycid) ? 1 : 0;
        }
        return n;
    }

    private int reportId(String uid, String dyid, String comid) {
        for (Report r : reports) {
            if (r.uid.equals(uid) && r.dyid.equals(dyid) && (comid == null ? r.comid == null : comid.equals(r.comid))) {
                return Integer.parseInt(r.repid);
            }
        }
        return 0;
    }

    private Map<String, String> followsOf(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private Map<String, String> collectsOf(String uid) {
        return collects.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private String name(String uid) {
        Account a = server.accounts.get(uid);
        if (a == null) {
            return seedNames.getOrDefault(uid, "");
        }
        return !a.name.isEmpty() ? a.name : a.mobile.substring(0, 3) + "****" + a.mobile.substring(a.mobile.length() - 4);
    }

    private String avatar(String uid) {
        Account a = server.accounts.get(uid);
        return a == null ? "" : a.avatar;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(millis));
    }

    private static List<String> split(String imgs) {
        List<String> list = new ArrayList<>();
        if (imgs != null) {
            for (String s : imgs.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    private static <T> List<T> reversed(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(0, item);
        }
        return list;
    }
}
