// Stand-in for the realtime database client's mapper: b(value, type) makes a new type and fills
// its fields from the Map's members of the same names.
package c.c.b.j.s.w0.l;

import java.lang.reflect.Field;
import java.util.Map;

public class a_2 {
    public static <T> T b(Object value, Class<T> type) {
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
                    field.set(object, member.getValue());
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
