// Local replacement of the app's backend (for tests and the start command): one request's path, query and form parts.
package localserver;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** A received file part. */
    static final class FilePart {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        FilePart(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    /** Path without the leading "/" and without the query, e.g. "profile/get". */
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<FilePart>> files = new LinkedHashMap<>();

    Req(RecordedRequest request) throws IOException {
        method = request.getMethod();
        HttpUrl url = request.getRequestUrl();
        String p = url == null ? "/" : url.encodedPath();
        path = p.replaceAll("^/+", "").replaceAll("/+$", "");
        if (url != null) {
            for (String name : url.queryParameterNames()) {
                String value = url.queryParameter(name);
                if (value != null) params.put(name, value);
            }
        }
        String contentType = request.getHeader("Content-Type");
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        Buffer body = request.getBody();
        if (type != null && "multipart".equals(type.type()) && type.parameter("boundary") != null) {
            try (MultipartReader reader = new MultipartReader(body, type.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = attribute(disposition, "name");
                    String fileName = attribute(disposition, "filename");
                    String partType = part.headers().get("Content-Type");
                    byte[] bytes = part.body().readByteArray();
                    if (name == null) continue;
                    if (fileName != null) {
                        files.computeIfAbsent(name, k -> new ArrayList<>()).add(new FilePart(name, fileName, partType, bytes));
                    } else {
                        String value = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                        if (partType != null && partType.startsWith("application/json")) value = value.replaceAll("^\"|\"$", "");
                        params.put(name, value);
                    }
                }
            }
        } else if (type != null && "x-www-form-urlencoded".equals(type.subtype())) {
            HttpUrl form = HttpUrl.get("http://localhost/?" + body.readUtf8());
            for (String name : form.queryParameterNames()) params.put(name, form.queryParameter(name));
        }
    }

    private static String attribute(String header, String name) {
        if (header == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty() && !"null".equals(v);
    }

    String str(String name) {
        return has(name) ? params.get(name) : null;
    }

    String str(String name, String fallback) {
        return has(name) ? params.get(name) : fallback;
    }

    long lng(String name, long fallback) {
        if (!has(name)) return fallback;
        try {
            return (long) Double.parseDouble(params.get(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    int num(String name, int fallback) {
        long v = lng(name, fallback);
        return v > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
    }

    Double dbl(String name) {
        if (!has(name)) return null;
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A required id: a missing or bad value fails the call with status 0. */
    long id(String name) {
        long v = lng(name, -1);
        if (v < 0) throw new ApiError(0, "Missing parameter " + name);
        return v;
    }

    FilePart file(String name) {
        List<FilePart> list = files.get(name);
        return list == null || list.isEmpty() || list.get(0).bytes.length == 0 ? null : list.get(0);
    }

    List<FilePart> fileList(String name) {
        List<FilePart> out = new ArrayList<>();
        for (FilePart f : files.getOrDefault(name, List.of())) if (f.bytes.length > 0) out.add(f);
        return out;
    }
}
