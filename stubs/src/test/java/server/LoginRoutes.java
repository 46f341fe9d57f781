// Part of the stand-in server (see AppServer): sign-in: login/*, user/perfect*, user/checkidcard*.
package server;

import java.util.Map;
import java.util.UUID;

class LoginRoutes {
    static void register(AppServer server) {
        // type 1 register (mobile must be new), 2 login and 3 password reset (mobile must exist)
        server.route("/rencai/login/code", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            int type = req.i("type", 0);
            boolean exists = server.accountByMobile(mobile) != null;
            if (type == 1 && exists) {
                throw new AppServer.Fail(-1, "该手机号已注册");
            }
            if ((type == 2 || type == 3) && !exists) {
                throw new AppServer.Fail(-1, "该手机号未注册");
            }
            if (type == 3) {
                captcha(server, req);
            }
            server.issueCode(mobile, type);
            return null;
        });
        server.route("/rencai/login/register", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            if (server.accountByMobile(mobile) != null) {
                throw new AppServer.Fail(-1, "该手机号已注册");
            }
            if (!server.useCode(mobile, 1, req.s("code"))) {
                throw new AppServer.Fail(-1, "验证码错误");
            }
            Account account = server.addAccount(mobile, req.need("passwd", "请设置密码"));
            if (server.accounts.containsKey(req.s("reguid"))) {
                account.reguid = req.s("reguid");
            }
            return signIn(account);
        });
        server.route("/rencai/login/checkexist", req -> {
            Account account = server.accountByMobile(req.need("mobile", "请输入手机号"));
            return Json.obj("uid", account == null ? "0" : account.uid);
        });
        // type 1 signs in with an SMS code, 2 with the password
        server.route("/rencai/login/loginpost", req -> {
            Account account = server.accountByMobile(req.need("mobile", "请输入手机号"));
            boolean ok = account != null && (req.i("type", 0) == 1
                    ? server.useCode(account.mobile, 2, req.s("code"))
                    : account.passwd != null && account.passwd.equals(req.s("password")));
            if (!ok) {
                throw new AppServer.Fail(-1, req.i("type", 0) == 1 ? "验证码错误" : "手机号或密码错误");
            }
            Map<String, Object> user = signIn(account);
            // 求职登录：带着职位来的登录返回该职位
            String jobid = req.s("regjobid");
            user.put("jobid", jobid != null && jobid.matches("\\d{1,9}") ? Integer.parseInt(jobid) : 0);
            return user;
        });
        // 找回密码：先核对验证码（不用掉），再在 login/setpasswd 用掉它设新密码
        server.route("/rencai/login/findpwd", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String code = server.code(mobile, 3);
            if (server.accountByMobile(mobile) == null || code == null || !code.equals(req.s("code"))) {
                throw new AppServer.Fail(-1, "验证码错误");
            }
            return null;
        });
        server.route("/rencai/login/setpasswd", req -> {
            Account account = server.accountByMobile(req.need("mobile", "请输入手机号"));
            String passwd = newPassword(req, "passwd", "repasswd");
            if (account == null || !server.useCode(account.mobile, 3, req.s("code"))) {
                throw new AppServer.Fail(-1, "验证码错误");
            }
            account.passwd = passwd;
            return null;
        });
        // checkpwd 1 when the account has no password yet; student/cpemployee: none kept
        server.route("/rencai/user/perfectget", req -> {
            Account account = req.user();
            return Json.obj("checkpwd", account.passwd == null ? 1 : 0, "name", account.name, "idcard", account.idcard,
                    "student", null, "cpemployee", null);
        });
        // RegisterPerfect sends name, idcard, passwd ""; PerfectInfo adds its school/company fields
        server.route("/rencai/user/perfect", req -> {
            Account account = req.user();
            String name = req.need("name", "请输入姓名");
            String idcard = req.need("idcard", "请输入身份证号").toUpperCase();
            if (!idcard.matches("\\d{17}[\\dX]")) {
                throw new AppServer.Fail(-1, "身份证号格式不正确");
            }
            String passwd = req.s("passwd");
            if (account.passwd == null && (passwd == null || passwd.isEmpty())) {
                throw new AppServer.Fail(-1, "请设置登录密码");
            }
            for (Account other : server.accounts.values()) {
                if (other != account && other.idcard.equals(idcard)) {
                    throw new AppServer.Fail(-1, "该身份证号已被使用");
                }
            }
            if (passwd != null && !passwd.isEmpty()) {
                account.passwd = passwd;
            }
            account.name = name;
            account.idcard = idcard;
            account.checked = 0;
            String jobid = req.s("regjobid");
            return Json.obj("rdid", account.uid, "jobid", jobid == null ? "" : jobid);
        });
        // a login that needs the four last ID card digits first: the prefix shown, then the check
        server.route("/rencai/user/checkidcardget", req -> {
            String idcard = req.user().idcard;
            return Json.obj("idcardpre", idcard.length() > 4 ? idcard.substring(0, idcard.length() - 4) : "");
        });
        server.route("/rencai/user/checkidcard", req -> {
            Account account = req.user();
            String last = req.need("idcard", "请输入身份证号后四位");
            if (last.length() != 4 || account.idcard.length() < 4 || !account.idcard.endsWith(last.toUpperCase())) {
                throw new AppServer.Fail(-1, "身份证号后四位不正确");
            }
            account.checkidcard = 0;
            return null;
        });
    }

    /** The image code shown at img/verifycode for vcodekey: checked and used up. */
    static void captcha(AppServer server, Request req) {
        String key = req.s("vcodekey");
        if (key == null || !server.useCode(key, "captcha", req.s("vcode"))) {
            throw new AppServer.Fail(-1, "图形验证码错误");
        }
    }

    /** A new password and its repetition: both given and the same. */
    static String newPassword(Request req, String key, String repeatKey) {
        String passwd = req.need(key, "请输入密码");
        if (!passwd.equals(req.s(repeatKey))) {
            throw new AppServer.Fail(-1, "两次输入的密码不一致");
        }
        return passwd;
    }

    /** Gives the account a new token and answers with the user the app saves. */
    static Map<String, Object> signIn(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        return user(account);
    }

    static Map<String, Object> user(Account account) {
        return Json.obj("uid", account.uid, "token", account.token, "mobile", account.mobile,
                "username", account.mobile, "name", account.name, "siteid", account.siteid,
                "checked", account.checked, "checkidcard", account.checkidcard,
                "pwdset", account.passwd == null ? 0 : 1, "paypwdset", account.paypwd == null ? 0 : 1,
                "idcard_status", account.idcard.isEmpty() ? "0" : "1");
    }
}
