// Part of the stand-in server (see AppServer): settings and appeal (the SMS codes they check come from BankRoutes' funds/code): user/setmobile, setpasswd, setpaypwd, findpaypwd, feedback, loginout, appeal*.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registers the settings and appeal routes on one AppServer and keeps the feedback and appeals it
 * receives in in-memory lists, which `of` returns once `register` has run for that server. Account
 * changes are written directly to the Account objects that the server holds.
 */
public class SettingRoutes {
    private static final Map<AppServer, SettingRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    /** Feedback received: uid (or null), mobile, content, imgs. */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** Appeals submitted, with every field the app sent, waiting for review. */
    public final List<Map<String, Object>> appeals = new ArrayList<>();

    public static SettingRoutes of(AppServer server) {
        return ALL.get(server);
    }

    static void register(AppServer server) {
        SettingRoutes state = new SettingRoutes();
        ALL.put(server, state);
        server.route("/rencai/user/setmobile", req -> {
            Account account = req.user();
            String mobile = req.need("mobile", "请输入手机号");
            if (server.accountByMobile(mobile) != null) {
                throw new AppServer.Fail(-1, "该手机号已注册");
            }
            if (!server.useCode(mobile, 6, req.s("code"))) {
                throw new AppServer.Fail(-1, "验证码错误");
            }
            account.mobile = mobile;
            return null;
        });
        // set (no password yet) or change (the old one must match) the login password
        server.route("/rencai/user/setpasswd", req -> {
            Account account = req.user();
            if (account.passwd != null && !account.passwd.equals(req.s("oldpasswd"))) {
                throw new AppServer.Fail(-1, "当前登录密码错误");
            }
            account.passwd = LoginRoutes.newPassword(req, "passwd", "repasswd");
            return null;
        });
        // type "set": first pay password, or a change with the old one; "find": after the type 7 SMS code
        server.route("/rencai/user/setpaypwd", req -> {
            Account account = req.user();
            String paypwd = LoginRoutes.newPassword(req, "paypwd", "repaypwd");
            if (!paypwd.matches("\\d{6}")) {
                throw new AppServer.Fail(-1, "支付密码为6位数字");
            }
            if ("find".equals(req.s("type"))) {
                if (!server.useCode(account.mobile, 7, req.s("code"))) {
                    throw new AppServer.Fail(-1, "验证码错误");
                }
            } else if (account.paypwd != null && !account.paypwd.equals(req.s("oldpaypwd"))) {
                throw new AppServer.Fail(-1, "当前支付密码错误");
            }
            account.paypwd = paypwd;
            return null;
        });
        // checks the type 7 code without using it up; user/setpaypwd "find" uses it
        server.route("/rencai/user/findpaypwd", req -> {
            Account account = req.user();
            String code = server.code(account.mobile, 7);
            if (code == null || !code.equals(req.s("code"))) {
                throw new AppServer.Fail(-1, "验证码错误");
            }
            return null;
        });
        server.route("/rencai/user/feedback", req -> {
            Account account = req.userOrNull();
            state.feedbacks.add(Json.obj("uid", account == null ? null : account.uid, "mobile", req.need("mobile", "请输入手机号"),
                    "content", req.need("content", "请输入反馈内容"), "imgs", req.s("imgs")));
            return null;
        });
        server.route("/rencai/user/loginout", req -> {
            req.user().token = null;
            return null;
        });
        // appeal steps: the account's mobile with the image code, then its referrer's name and ID card
        server.route("/rencai/user/appealmobile", req -> {
            checkCaptcha(server, req);
            return Json.obj("isuser", server.accountByMobile(req.need("mobile", "请输入手机号")) == null ? 0 : 1);
        });
        server.route("/rencai/user/appealidcard", req -> {
            checkCaptcha(server, req);
            return Json.obj("isuser", referrerMatches(server, req) ? 1 : 0);
        });
        server.route("/rencai/user/codeappeal", req -> {
            String newmobile = req.need("newmobile", "请输入手机号");
            if (!newmobile.matches("1\\d{10}")) {
                throw new AppServer.Fail(-1, "请输入正确的手机号");
            }
            server.issueCode(newmobile, "appeal");
            return null;
        });
        server.route("/rencai/user/appeal", req -> {
            checkCaptcha(server, req);
            if (!referrerMatches(server, req)) {
                throw new AppServer.Fail(-1, "无匹配的身份信息");
            }
            if (!(has(req, "name") && has(req, "idcard") || has(req, "bankno") || has(req, "jobname") && has(req, "cname"))) {
                throw new AppServer.Fail(-1, "请填写历史信息");
            }
            if (!has(req, "idcard_front") || !has(req, "idcard_back") || !has(req, "idcard_handheld")) {
                throw new AppServer.Fail(-1, "请上传身份证照片");
            }
            String newmobile = req.need("newmobile", "请输入新手机号");
            if (!server.useCode(newmobile, "appeal", req.s("code"))) {
                throw new AppServer.Fail(-1, "验证码错误");
            }
            server.useCode(req.s("vcodekey"), "captcha", req.s("vcode"));
            Map<String, Object> appeal = Json.obj("uaid", server.nextId(), "status", "待审核");
            for (String key : req.info.keySet()) {
                appeal.put(key, req.s(key));
            }
            state.appeals.add(appeal);
            return Json.obj("uaid", Integer.parseInt((String) appeal.get("uaid")));
        });
    }

    /** The image code stays valid through the appeal steps; the submit uses it up. */
    private static void checkCaptcha(AppServer server, Request req) {
        String code = server.code(req.s("vcodekey"), "captcha");
        if (code == null || !code.equals(req.s("vcode"))) {
            throw new AppServer.Fail(-1, "图形验证码错误");
        }
    }

    private static boolean referrerMatches(AppServer server, Request req) {
        Account account = server.accountByMobile(req.need("mobile", "请输入手机号"));
        Account referrer = account == null || account.reguid == null ? null : server.accounts.get(account.reguid);
        return referrer != null && referrer.name.equals(req.s("recommend_name"))
                && referrer.idcard.equalsIgnoreCase(String.valueOf(req.s("recommend_idcard")));
    }

    private static boolean has(Request req, String key) {
        return req.s(key) != null && !req.s(key).isEmpty();
    }
}
