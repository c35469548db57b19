/*
 * Part of the backend stand-in (see Backend.java): the content of the seed data file, read-only, looked up by id and
 * filtered as the requests ask.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Seed {
    private final Map<String, Object> data;

    Seed(Map<String, Object> data) {
        this.data = data;
    }

    /** The rows of one collection of the seed file (an empty list when it has none). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        Object v = data.get(name);
        return v instanceof List ? (List<Map<String, Object>>) v : Collections.<Map<String, Object>>emptyList();
    }

    /** The names of the seed file's collections. */
    public Set<String> names() {
        return data.keySet();
    }

    /** The rows whose field equals the value (compared as text, so 3 matches "3"). */
    public List<Map<String, Object>> where(String name, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : list(name)) {
            if (same(row.get(field), value)) {
                out.add(row);
            }
        }
        return out;
    }

    public Map<String, Object> byId(String name, Object id) {
        List<Map<String, Object>> rows = where(name, "id", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }
}
