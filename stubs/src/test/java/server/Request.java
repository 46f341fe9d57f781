// Part of the stand-in server (see AppServer): one API call's authkey and decoded info JSON.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Request {
    public final AppServer server;
    public final String authkey;
    public final JsonObject info;
    /** The URL's query parameters. */
    public final Map<String, String> query;

    Request(AppServer server, String authkey, JsonObject info, Map<String, String> query) {
        this.server = server;
        this.authkey = authkey;
        this.info = info;
        this.query = query;
    }

    /** The string value of a field, or null when it is missing or null. */
    public String s(String key) {
        JsonElement e = info.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A required, non-empty field. */
    public String need(String key, String message) {
        String value = s(key);
        if (value == null || value.isEmpty()) {
            throw new AppServer.Fail(-401, message);
        }
        return value;
    }

    public int i(String key, int missing) {
        String value = s(key);
        return value == null || value.isEmpty() ? missing : Integer.parseInt(value);
    }

    /** The signed-in account: the uid and token the app sends must match, else -402 (the app opens the login screen). */
    public Account user() {
        Account account = userOrNull();
        if (account == null) {
            throw new AppServer.Fail(-402, "登录过期，请重新登录");
        }
        return account;
    }

    public Account userOrNull() {
        Account account = server.accounts.get(s("uid"));
        return account != null && account.token != null && account.token.equals(s("token")) ? account : null;
    }
}
