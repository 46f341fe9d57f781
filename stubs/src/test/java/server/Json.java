// Part of the stand-in server (see AppServer): small builders for answers.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Json {
    /** An object from key, value pairs. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A field of a seed object as text; "" when missing. */
    public static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int page, int pagesize) {
        int from = Math.max(0, (page - 1) * pagesize);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + pagesize, all.size())));
    }
}
