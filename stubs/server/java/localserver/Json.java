// Local replacement of the app's backend (for tests and the start command): JSON reading/writing and the response envelope.
package localserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class);

    private Json() {
    }

    static String write(Object value) {
        return ADAPTER.toJson(value);
    }

    static Object read(String text) {
        try {
            return ADAPTER.fromJson(text);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A JSON object from alternating names and values; null values are left out. */
    static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list() {
        return new ArrayList<>();
    }

    static Map<String, Object> ok(Object response) {
        return obj("status", 1, "response", response);
    }

    static Map<String, Object> fail(int status, String message, Object response) {
        return obj("status", status, "response", response, "error", obj("message", message));
    }
}
