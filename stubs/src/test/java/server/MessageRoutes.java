// Part of the stand-in server (see AppServer): messages and the daily sign-in.
// The "messages" seed holds the boxes, the messages every user gets, the sign-in reward and the energy tasks.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

public class MessageRoutes {
    private static final Map<AppServer, MessageRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    /** Each user's messages, oldest first (the seed's, then those sent since), by uid. */
    public final Map<String, List<JsonObject>> messages = new HashMap<>();
    /** Boxes opened since their last message, by uid. */
    public final Map<String, Set<String>> read = new HashMap<>();
    /** Days signed in, by uid. */
    public final Map<String, Set<LocalDate>> signed = new HashMap<>();
    /** Energy earned by signing in, by uid. */
    public final Map<String, Integer> energy = new HashMap<>();
    /** Sign-in reminder on, by uid. */
    public final Map<String, Boolean> remind = new HashMap<>();

    public static MessageRoutes of(AppServer server) {
        return ALL.get(server);
    }

    static void register(AppServer server) {
        MessageRoutes state = new MessageRoutes();
        ALL.put(server, state);
        JsonObject seed = server.seed.getAsJsonObject("messages");
        server.route("/rencai/message/box", req -> {
            Account user = req.user();
            List<Object> boxes = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("boxes")) {
                String mid = e.getAsJsonObject().get("mid").getAsString();
                JsonObject last = null;
                for (JsonObject m : state.messagesOf(server, user)) {
                    if (m.get("mid").getAsString().equals(mid)) {
                        last = m;
                    }
                }
                boolean isnew = last != null && !state.read.computeIfAbsent(user.uid, k -> new HashSet<>()).contains(mid);
                boxes.add(Json.obj("mid", mid, "title", e.getAsJsonObject().get("title").getAsString(), "icon", "",
                        "isnew", isnew ? 1 : 0, "lastcontent", last == null ? "" : last.get("content").getAsString(),
                        "updatetime_str", last == null ? "" : last.get("sendtime_str").getAsString()));
            }
            return boxes;
        });
        // A box's messages, newest first; opening it marks it read.
        server.route("/rencai/message/msglist", req -> {
            Account user = req.user();
            String mid = req.need("mid", "请选择消息");
            boolean known = false;
            for (JsonElement e : seed.getAsJsonArray("boxes")) {
                known |= e.getAsJsonObject().get("mid").getAsString().equals(mid);
            }
            if (!known) {
                throw new AppServer.Fail(-1, "消息不存在");
            }
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject m : state.messagesOf(server, user)) {
                if (m.get("mid").getAsString().equals(mid)) {
                    JsonObject copy = m.deepCopy();
                    copy.addProperty("name", user.name.isEmpty() ? user.mobile : user.name);
                    data.add(0, copy);
                }
            }
            state.read.computeIfAbsent(user.uid, k -> new HashSet<>()).add(mid);
            return Json.obj("data", data);
        });
        // Opening the sign-in screen signs today in (once a day: the reward and the notice come once) and answers
        // with the asked month's signed days ("yyyy-m").
        server.route("/rencai/index/checkin", req -> {
            Account user = req.user();
            String[] month = req.need("month", "请选择月份").split("-");
            if (month.length != 2 || !month[0].matches("\\d{4}") || !month[1].matches("\\d{1,2}")) {
                throw new AppServer.Fail(-1, "月份格式不正确");
            }
            String taskjf = seed.get("taskjf").getAsString();
            Set<LocalDate> days = state.signed.computeIfAbsent(user.uid, k -> new HashSet<>());
            if (days.add(LocalDate.now())) {
                state.energy.merge(user.uid, Integer.parseInt(taskjf), Integer::sum);
                JsonObject notice = new JsonObject();
                notice.addProperty("mid", "4");
                notice.addProperty("content", "今日签到成功，获得" + taskjf + "个能量");
                notice.addProperty("sendtime_str", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                JsonObject args = new JsonObject();
                args.addProperty("flag", "checkin");
                notice.add("args", args);
                state.messagesOf(server, user).add(notice);
                state.read.computeIfAbsent(user.uid, k -> new HashSet<>()).remove("4");
            }
            Set<Integer> datelist = new TreeSet<>();
            for (LocalDate day : days) {
                if (day.getYear() == Integer.parseInt(month[0]) && day.getMonthValue() == Integer.parseInt(month[1])) {
                    datelist.add(day.getDayOfMonth());
                }
            }
            List<Object> tasks = Json.list(Json.obj("name", "每日签到", "content", "每日签到可获得" + taskjf + "个能量",
                    "finish", 1, "finishstr", "已完成", "option", "", "pic", ""));
            for (JsonElement e : seed.getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                tasks.add(Json.obj("name", task.get("name").getAsString(), "content", task.get("content").getAsString(),
                        "finish", 0, "finishstr", "去完成", "option", task.get("option").getAsString(), "pic", ""));
            }
            return Json.obj("check", 1, "taskjf", taskjf, "datelist", new ArrayList<>(datelist), "tasklist", tasks);
        });
        server.route("/rencai/user/opensignremind", req -> {
            state.remind.put(req.user().uid, true);
            return null;
        });
        server.route("/rencai/user/closesignremind", req -> {
            state.remind.put(req.user().uid, false);
            return null;
        });
    }

    public List<JsonObject> messagesOf(AppServer server, Account user) {
        return messages.computeIfAbsent(user.uid, k -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.seed.getAsJsonObject("messages").getAsJsonArray("list")) {
                list.add(e.getAsJsonObject().deepCopy());
            }
            return list;
        });
    }
}
