// Part of the stand-in server (see AppServer): the app's config and the bank lists (/api/system/*).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ConfigRoutes {
    static void register(AppServer server) {
        // Sections are sent only when asked for in "flag" and newer than the client's time.
        server.route("/api/system/configget", req -> {
            JsonObject config = server.seed.getAsJsonObject("config");
            JsonObject times = config.getAsJsonObject("updatetime");
            String flag = req.s("flag") == null ? "" : req.s("flag");
            JsonObject info = new JsonObject();
            for (String key : new String[]{"citycode", "siteid", "version", "upgrade", "download_url", "remark", "updatetime"}) {
                info.add(key, config.get(key));
            }
            if (flag.contains("datalib") && newer(times, "datalib_time", req.s("datalib_time"))) {
                info.add("datalib", config.get("datalib"));
            }
            if (flag.contains("area") && newer(times, "area_time", req.s("area_time"))) {
                info.add("province", config.get("province"));
                info.add("area", config.get("area"));
            }
            if (flag.contains("site")) {
                info.add("site", config.get("site"));
            }
            return Json.obj("info", info);
        });
        server.route("/api/system/banklist", req -> {
            List<Object> banks = new ArrayList<>();
            for (JsonElement bank : server.seed.getAsJsonArray("banks")) {
                banks.add(Json.obj("bankid", bank.getAsJsonObject().get("bankid").getAsString(),
                        "name", bank.getAsJsonObject().get("name").getAsString()));
            }
            return banks;
        });
        // Branches of a bank; with an areacode (province, city or district) only those inside it.
        server.route("/api/system/branchlist", req -> {
            String bankid = req.need("bankid", "请选择银行");
            String areacode = req.s("areacode") == null ? "" : req.s("areacode").replaceAll("0+$", "");
            List<Map<String, Object>> branches = new ArrayList<>();
            for (JsonElement bank : server.seed.getAsJsonArray("banks")) {
                if (!bank.getAsJsonObject().get("bankid").getAsString().equals(bankid)) {
                    continue;
                }
                for (JsonElement branch : bank.getAsJsonObject().getAsJsonArray("branches")) {
                    JsonObject b = branch.getAsJsonObject();
                    if (b.get("areacode").getAsString().startsWith(areacode)) {
                        branches.add(Json.obj("branchid", b.get("branchid").getAsString(), "branchname", b.get("branchname").getAsString()));
                    }
                }
            }
            return branches;
        });
    }

    private static boolean newer(JsonObject times, String key, String clientTime) {
        return clientTime == null || clientTime.compareTo(times.get(key).getAsString()) < 0;
    }
}
