// Stand-in for Firebase's CustomClassMapper: b(value, type) turns a value read from the database
// into a bean of that type, field by field (done with Gson).
package c4;

import com.google.gson.Gson;

public class a_2 {
    public static <T> T b(Object value, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), type);
    }
}
