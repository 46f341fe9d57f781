// Part of the stand-in server (see AppServer): personal centre: user/home, user/regshare, user/companylist, funds/energy, user/collect.
// The "pcenter" seed holds the centre's banners and the stores by city; collections are HomeRoutes' (job/collectadd, collectdel),
// energy is what MessageRoutes' daily sign-in gave.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PcenterRoutes {
    static void register(AppServer server) {
        JsonObject seed = server.seed.getAsJsonObject("pcenter");
        for (JsonElement b : seed.getAsJsonArray("banner")) {
            picture(server, Json.str(b.getAsJsonObject(), "img"));
        }
        for (JsonElement city : seed.getAsJsonArray("stores")) {
            for (JsonElement s : city.getAsJsonObject().getAsJsonArray("companylist")) {
                picture(server, Json.str(s.getAsJsonObject(), "faceimgurl"));
                for (JsonElement i : s.getAsJsonObject().getAsJsonArray("image")) {
                    picture(server, Json.str(i.getAsJsonObject(), "imageurl"));
                }
            }
        }
        server.route("/rencai/user/home", req -> {
            Account a = req.user();
            List<Object> banner = new ArrayList<>();
            for (JsonElement b : seed.getAsJsonArray("banner")) {
                banner.add(Json.obj("img", url(server, Json.str(b.getAsJsonObject(), "img"))));
            }
            boolean verified = !a.idcard.isEmpty();
            return Json.obj("name", a.name, "avatarurl", a.avatar, "idcard_status", verified ? 1 : 0,
                    "idcard_statusstr", verified ? "已实名" : "未实名", "unreadmsg", unread(server, a), "banner", banner);
        });
        // The user's invitation (no jobid: the friend registers under the user) or a job's share, with its QR code.
        server.route("/rencai/user/regshare", req -> {
            Account a = req.user();
            String name = a.name.isEmpty() ? a.mobile : a.name;
            String jobid = req.s("jobid");
            Map<String, Object> info;
            String link;
            if (jobid == null || jobid.isEmpty()) {
                link = server.baseUrl() + "share/reg?reguid=" + a.uid;
                info = Json.obj("share_title", name + "邀请您加入小象人才", "share_content", "注册就能找好工作，入职还有补贴",
                        "share_img", a.avatar);
            } else {
                HomeRoutes h = HomeRoutes.of(server);
                JsonObject job = h.jobs.get(jobid);
                if (job == null) {
                    throw new AppServer.Fail(-1, "职位不存在");
                }
                JsonObject c = h.companies.get(Json.str(job, "cid"));
                link = server.baseUrl() + "share/job?jobid=" + jobid + "&reguid=" + a.uid;
                info = Json.obj("share_title", "推荐好工作：" + Json.str(job, "jobname"),
                        "share_content", Json.str(c, "cname") + " 招聘" + Json.str(job, "jobname") + "，" + Json.str(job, "salary_str"),
                        "share_img", url(server, Json.str(c, "cplogourl")));
            }
            String qr = "qr" + a.uid + "_" + (jobid == null ? "" : jobid) + ".png";
            server.files.put(qr, qrPng(link));
            info.putAll(Json.obj("name", name, "avatarurl", a.avatar, "ewm", server.baseUrl() + "img/" + qr,
                    "url", link, "shorturl", link));
            return info;
        });
        // Stores by city; with a position ("longitude,latitude", 0,0 = unknown) the nearest come first.
        server.route("/rencai/user/companylist", req -> {
            String position = req.s("position");
            double[] here = position == null || position.isEmpty() ? new double[]{0, 0} : point(position);
            if (here == null) {
                throw new AppServer.Fail(-1, "定位信息不正确");
            }
            boolean known = here[0] != 0 || here[1] != 0;
            List<Map<String, Object>> cities = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("stores")) {
                List<Map<String, Object>> stores = new ArrayList<>();
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("companylist")) {
                    JsonObject o = s.getAsJsonObject();
                    List<Object> images = new ArrayList<>();
                    for (JsonElement i : o.getAsJsonArray("image")) {
                        images.add(Json.obj("imageurl", url(server, Json.str(i.getAsJsonObject(), "imageurl"))));
                    }
                    stores.add(Json.obj("cname", Json.str(o, "cname"), "address", Json.str(o, "address"),
                            "bussinesstime", Json.str(o, "bussinesstime"), "contactmobile", Json.str(o, "contactmobile"),
                            "faceimgurl", url(server, Json.str(o, "faceimgurl")), "position", Json.str(o, "position"), "image", images,
                            "distance", known ? distance(here, point(Json.str(o, "position"))) : 0.0));
                }
                stores.sort((x, y) -> Double.compare((double) x.get("distance"), (double) y.get("distance")));
                cities.add(Json.obj("cityname", Json.str(e.getAsJsonObject(), "cityname"), "companylist", stores));
            }
            cities.sort((x, y) -> Double.compare(nearest(x), nearest(y)));
            return cities;
        });
        // Energy records: one per day signed in (index/checkin), newest first.
        server.route("/rencai/funds/energy", req -> {
            Account a = req.user();
            MessageRoutes m = MessageRoutes.of(server);
            List<LocalDate> days = new ArrayList<>(m.signed.getOrDefault(a.uid, Collections.emptySet()));
            days.sort(Collections.reverseOrder());
            String taskjf = Json.str(server.seed.getAsJsonObject("messages"), "taskjf");
            List<Object> list = new ArrayList<>();
            for (LocalDate day : Json.page(days, req.i("page", 1), req.i("pagesize", 10))) {
                list.add(Json.obj("description", "每日签到", "addtime_str", day.toString(), "energy_str", "+" + taskjf));
            }
            return Json.obj("list", list, "total", days.size());
        });
        // The jobs the user collected, newest first.
        server.route("/rencai/user/collect", req -> {
            Account a = req.user();
            HomeRoutes h = HomeRoutes.of(server);
            List<Map.Entry<String, String>> mine = new ArrayList<>(h.collections.getOrDefault(a.uid, Collections.emptyMap()).entrySet());
            Collections.reverse(mine);
            mine.removeIf(e -> !h.jobs.containsKey(e.getValue()));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : Json.page(mine, req.i("page", 1), req.i("pagesize", 10))) {
                JsonObject job = h.jobs.get(e.getValue());
                JsonObject c = h.companies.get(Json.str(job, "cid"));
                int signnums = job.get("signnums").getAsInt();
                for (HomeRoutes.Delivery d : h.deliveries.values()) {
                    signnums += d.jobid.equals(e.getValue()) && "1".equals(d.status) ? 1 : 0;
                }
                list.add(Json.obj("colid", e.getKey(), "jobid", e.getValue(), "jobname", Json.str(job, "jobname"),
                        "salary_str", Json.str(job, "salary_str"), "fee_mystr", Json.str(job, "fee_mystr"), "fee_recstr", Json.str(job, "fee_recstr"),
                        "label", job.get("label"), "workplacestr", Json.str(job, "workplacestr"), "signnums", signnums,
                        "cname", Json.str(c, "cname"), "cplogourl", url(server, Json.str(c, "cplogourl"))));
            }
            return Json.obj("list", list, "total", mine.size());
        });
    }

    /** Message boxes with a message the user hasn't opened (as message/box counts them). */
    private static int unread(AppServer server, Account a) {
        MessageRoutes m = MessageRoutes.of(server);
        int n = 0;
        for (JsonElement b : server.seed.getAsJsonObject("messages").getAsJsonArray("boxes")) {
            String mid = Json.str(b.getAsJsonObject(), "mid");
            boolean has = false;
            for (JsonObject msg : m.messagesOf(server, a)) {
                has |= Json.str(msg, "mid").equals(mid);
            }
            n += has && !m.read.getOrDefault(a.uid, Collections.emptySet()).contains(mid) ? 1 : 0;
        }
        return n;
    }

    /** "longitude,latitude" as numbers, null when it isn't a place on earth. */
    private static double[] point(String position) {
        String[] p = position.split(",");
        try {
            double[] point = {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
            return p.length == 2 && Math.abs(point[0]) <= 180 && Math.abs(point[1]) <= 90 ? point : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Kilometres on the sphere; a store without a position is the farthest. */
    private static double distance(double[] a, double[] b) {
        if (b == null) {
            return Double.MAX_VALUE;
        }
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]), dlo = Math.toRadians(b[0] - a[0]);
        return 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dlo)));
    }

    @SuppressWarnings("unchecked")
    private static double nearest(Map<String, Object> city) {
        List<Map<String, Object>> stores = (List<Map<String, Object>>) city.get("companylist");
        return stores.isEmpty() ? Double.MAX_VALUE : (double) stores.get(0).get("distance");
    }

    private static String url(AppServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    /** A seed picture (img/name) as a plain coloured square, served by the server. */
    private static void picture(AppServer server, String path) {
        if (path.startsWith("img/")) {
            server.picture(path.substring(4));
        }
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            return AppServer.png(image);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
