// Stand-in for the realtime database client's data node: one key and its JSON value, its children
// in key order, and through c_4 its key and plain value (a Map for an object, else the value).
package c.c.b.j.u;

import org.json.JSONObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class m implements Iterable<m> {
    public final Map.Entry<String, Object> c_4;

    public m(String key, Object json) {
        this.c_4 = new AbstractMap.SimpleImmutableEntry<>(key, plain(json));
    }

    @Override
    public Iterator<m> iterator() {
        List<m> children = new ArrayList<>();
        if (c_4.getValue() instanceof Map) {
            for (Map.Entry<String, ?> child : ((Map<String, ?>) c_4.getValue()).entrySet()) {
                children.add(new m(child.getKey(), child.getValue()));
            }
        }
        return children.iterator();
    }

    /** A JSONObject as a Map in key order, its members likewise; any other value as it is. */
    private static Object plain(Object json) {
        if (!(json instanceof JSONObject)) {
            return json;
        }
        Map<String, Object> members = new TreeMap<>();
        for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
            String key = keys.next();
            members.put(key, plain(((JSONObject) json).opt(key)));
        }
        return members;
    }
}
