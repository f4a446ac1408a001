// Stand-in for the realtime database client's snapshot: the plain value of one node (a Map in key
// order for a JSON object, else the value itself). getChildren() is its members, each as a
// snapshot; getValue(type) makes a new type and fills its fields from the members of the same
// names.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> member : ((Map<?, ?>) value).entrySet()) {
                    Field field;
                    try {
                        field = type.getDeclaredField(String.valueOf(member.getKey()));
                    } catch (NoSuchFieldException e) {
                        continue;
                    }
                    field.setAccessible(true);
                    // Sets fields only, with no setter calls or number conversion as in the real
                    // client.
                    field.set(object, member.getValue());
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A JSONObject as a Map in key order, its members likewise; any other value as it is. */
    static Object plain(Object json) {
        if (!(json instanceof JSONObject)) {
            return json;
        }
        // Keys sort as plain strings, so "10" precedes "2"; the real client puts integer-like keys
        // first in numeric order.
        Map<String, Object> members = new TreeMap<>();
        for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
            String key = keys.next();
            members.put(key, plain(((JSONObject) json).opt(key)));
        }
        return members;
    }
}
