// Part of the stand-in server (see AppServer): sign-in: login/*, user/perfect*, user/checkidcard*.
package server;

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
            return signIn(server.addAccount(mobile, req.need("passwd", "请设置密码")));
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
            return signIn(account);
        });
    }

    /** Gives the account a new token and answers with the user the app saves. */
    static Object signIn(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        return user(account);
    }

    static Object user(Account account) {
        return Json.obj("uid", account.uid, "token", account.token, "mobile", account.mobile,
                "username", account.mobile, "name", account.name, "siteid", account.siteid,
                "checked", account.checked, "checkidcard", account.checkidcard,
                "pwdset", account.passwd == null ? 0 : 1, "paypwdset", account.paypwd == null ? 0 : 1,
                "idcard_status", account.idcard.isEmpty() ? "0" : "1");
    }
}
