// Local replacement of the app's backend (for tests and the start command): everything it holds, in memory.
package localserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {
    static final int SWIPES_PER_DAY = 50;
    static final int NEW_DIALOGS_PER_DAY = 10;
    static final int UNANSWERED_MESSAGES = 3;
    static final int REFILL_PRICE = 10;
    static final int REFILL_MESSAGES = 5;
    static final int START_BALANCE = 100;
    static final int INVITE_AWARD = 50;
    static final int INVITES = 10;
    static final int ONLINE_SECONDS = 300;

    static final class Photo {
        long id;
        String big;
        String small;
    }

    static final class User {
        long uid;
        String mail = "";
        String password;
        String googleToken;
        String name = "";
        String nik = "";
        int sex = 2;
        long birthday;
        String status = "";
        long cityId;
        long countryId;
        String avatar = "";
        String avatarSmall = "";
        long avatarDate;
        String lang = "en";
        String pushToken;
        String orientation;
        String identity = "";
        int showOnMap = 2;
        int privacy;
        int onlyFriends;
        Double lat;
        Double lon;
        long deleteAt;
        long vipUntil;
        long boostUntil;
        long walletId;
        long balance = START_BALANCE;
        int likeLimit = SWIPES_PER_DAY;
        int messLimit = NEW_DIALOGS_PER_DAY;
        long limitDay;
        long created;
        long lastSeen;
        String inviteCode;
        final List<Photo> album = new ArrayList<>();
    }

    static final class Post {
        long id;
        long uid;
        long groupId;
        String text = "";
        int commentPermission = 1;
        String image;
        String video;
        long date;
        long dateUpdate;
        final Set<Long> likes = new LinkedHashSet<>();
        final Set<Long> viewedBy = new HashSet<>();
        final Set<Long> complaints = new HashSet<>();
    }

    static final class Comment {
        long id;
        long parentId;
        long uid;
        long replyTo;
        String text;
        long date;
        final Set<Long> likes = new LinkedHashSet<>();
        final Set<Long> complaints = new HashSet<>();
    }

    static final class Swipe {
        long who;
        long whom;
        int kind; // 0 skip, 1 like, 2 super like
        long date;
        long id;
    }

    static final class Note {
        long id;
        long whom;
        long who;
        int type;
        String text;
        long date;
        Long postId;
        Long commentId;
        Long eventId;
        boolean read;
    }

    static final class Msg {
        long id;
        long from;
        long to;
        String body = "";
        int type = 1;
        String image;
        String voice;
        long date;
        long market;
        boolean read;
        final Map<Long, Integer> likes = new LinkedHashMap<>();
        final Set<Long> hiddenFor = new HashSet<>();
    }

    static final class Gift {
        long id;
        long giftId;
        long from;
        long whom;
        String text = "";
        int type;
        long date;
    }

    static final class Meeting {
        long id;
        long uid;
        String title = "";
        String description = "";
        long dateStart;
        Double lat;
        Double lon;
        String location = "";
        String image;
        int allowComments = 1;
        long cityId;
        long countryId;
        long created;
        final Set<Long> subscribers = new LinkedHashSet<>();
        final Set<Long> complaints = new HashSet<>();
    }

    static final class Group {
        long id;
        long admin;
        String title = "";
        String description = "";
        String image = "";
        int type = 1;
        int postPermission = 1;
        long cityId;
        long countryId;
        long created;
        final Set<Long> members = new LinkedHashSet<>();
        final Set<Long> requests = new LinkedHashSet<>();
        final Map<Long, Long> invites = new LinkedHashMap<>();
        final Set<Long> complaints = new HashSet<>();
    }

    static final class Item {
        long id;
        long uid;
        String title = "";
        String descr = "";
        long price;
        String phone = "";
        String type = "1";
        long catId;
        String lat = "0";
        String lon = "0";
        String address;
        long cityId;
        long countryId;
        long date;
        int watchCount;
        final List<Photo> photos = new ArrayList<>();
        final Set<Long> complaints = new HashSet<>();
    }

    static final class InviteRec {
        long id;
        long who;
        long whom;
        String code;
        int whoAward;
        int whomAward;
        long date;
    }

    static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    final String baseUrl;
    private long nextId = 1;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<Long, Set<Long>> following = new HashMap<>();
    final Map<Long, Set<Long>> followRequests = new HashMap<>();
    final Map<Long, Set<Long>> blocks = new HashMap<>();
    final List<Swipe> swipes = new ArrayList<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, Comment> postComments = new LinkedHashMap<>();
    final List<Note> notes = new ArrayList<>();
    final Map<Long, Msg> messages = new LinkedHashMap<>();
    final Map<Long, Gift> gifts = new LinkedHashMap<>();
    final Map<String, long[]> walletKeys = new HashMap<>();
    final Map<Long, Meeting> meetings = new LinkedHashMap<>();
    final Map<Long, Comment> meetingComments = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Item> items = new LinkedHashMap<>();
    final Map<String, long[]> searchWords = new LinkedHashMap<>();
    final List<InviteRec> invites = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<Long, Integer> userComplaints = new HashMap<>();
    final Map<String, Object> reference;

    @SuppressWarnings("unchecked")
    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Store.class.getResourceAsStream("/localserver/reference.json")) {
            if (in == null) throw new IllegalStateException("localserver/reference.json is not on the classpath");
            reference = (Map<String, Object>) Json.read(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map<String, Object> category : refList("gift_categories")) {
            for (Map<String, Object> gift : (List<Map<String, Object>>) category.get("gifts")) {
                files.put("gift_" + asLong(gift.get("id")) + ".png", new StoredFile(png((String) gift.get("color")), "image/png"));
            }
        }
        for (Map<String, Object> cat : refList("market_categories")) {
            files.put("cat_" + asLong(cat.get("id")) + ".png", new StoredFile(png((String) cat.get("color")), "image/png"));
        }
    }

    long newId() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long asLong(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> refList(String name) {
        return (List<Map<String, Object>>) reference.get(name);
    }

    Map<String, Object> refById(String list, String idField, long id) {
        for (Map<String, Object> m : refList(list)) if (asLong(m.get(idField)) == id) return m;
        return null;
    }

    String countryName(long id) {
        Map<String, Object> c = refById("countries", "country_id", id);
        return c == null ? null : (String) c.get("name");
    }

    String currency(long countryId) {
        Map<String, Object> c = refById("countries", "country_id", countryId);
        return c == null ? null : (String) c.get("currency");
    }

    String cityName(long id) {
        Map<String, Object> c = refById("cities", "city_id", id);
        return c == null ? null : (String) c.get("city_name");
    }

    long countryOfCity(long cityId) {
        Map<String, Object> c = refById("cities", "city_id", cityId);
        return c == null ? 0 : asLong(c.get("country_id"));
    }

    Map<String, Object> giftById(long id) {
        for (Map<String, Object> category : refList("gift_categories")) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) category.get("gifts");
            for (Map<String, Object> gift : list) if (asLong(gift.get("id")) == id) return gift;
        }
        return null;
    }

    // ---- users and sessions

    User auth(Req req) {
        String key = req.str("key");
        Long uid = key == null ? null : sessions.get(key);
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw new ApiError(0, "Session expired, please log in again");
        u.lastSeen = now();
        refreshLimits(u);
        return u;
    }

    String newSession(User u) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, u.uid);
        u.lastSeen = now();
        return key;
    }

    User user(long uid) {
        User u = users.get(uid);
        if (u == null) throw new ApiError(0, "User not found");
        return u;
    }

    User findMail(String mail) {
        if (mail == null) return null;
        for (User u : users.values()) if (u.mail.equalsIgnoreCase(mail.trim())) return u;
        return null;
    }

    void refreshLimits(User u) {
        long day = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        if (u.limitDay != day) {
            u.limitDay = day;
            u.likeLimit = Math.max(u.likeLimit, SWIPES_PER_DAY);
            u.messLimit = Math.max(u.messLimit, NEW_DIALOGS_PER_DAY);
        }
    }

    static boolean vip(User u) {
        return u.vipUntil > now();
    }

    static boolean online(User u) {
        return now() - u.lastSeen < ONLINE_SECONDS;
    }

    static int age(User u) {
        if (u.birthday <= 0) return -1;
        LocalDate birth = LocalDate.ofEpochDay(Math.floorDiv(u.birthday, 86400));
        return java.time.Period.between(birth, LocalDate.now(ZoneOffset.UTC)).getYears();
    }

    /** A user still listed to others: not scheduled for deletion. */
    static boolean visible(User u) {
        return u.deleteAt == 0;
    }

    boolean follows(long a, long b) {
        return following.getOrDefault(a, Set.of()).contains(b);
    }

    boolean requested(long a, long b) {
        return followRequests.getOrDefault(a, Set.of()).contains(b);
    }

    boolean blocked(long a, long b) {
        return blocks.getOrDefault(a, Set.of()).contains(b) || blocks.getOrDefault(b, Set.of()).contains(a);
    }

    /** 4 me, 2 mutual, 1 I follow, 3 I asked to follow, 0 none (the app's is_friend codes). */
    int friendState(long me, long other) {
        if (me == other) return 4;
        if (follows(me, other)) return follows(other, me) ? 2 : 1;
        if (requested(me, other)) return 3;
        return 0;
    }

    long followersCount(long uid) {
        return following.entrySet().stream().filter(e -> e.getValue().contains(uid) && users.containsKey(e.getKey())).count();
    }

    // ---- notifications

    void notify(long whom, long who, int type, String text, Long postId, Long commentId, Long eventId) {
        if (whom == who || !users.containsKey(whom)) return;
        Note n = new Note();
        n.id = newId();
        n.whom = whom;
        n.who = who;
        n.type = type;
        n.text = text;
        n.date = now();
        n.postId = postId;
        n.commentId = commentId;
        n.eventId = eventId;
        notes.add(n);
    }

    // ---- files

    String saveFile(Req.FilePart part) {
        String ext = extension(part.bytes, part.fileName);
        String name = newId() + "_" + UUID.randomUUID().toString().substring(0, 8) + "." + ext;
        files.put(name, new StoredFile(part.bytes, contentType(ext)));
        return baseUrl + "files/" + name;
    }

    static String fileName(String url) {
        return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
    }

    static boolean isVideo(String url) {
        return url != null && (url.endsWith(".mp4") || url.endsWith(".webm") || url.endsWith(".3gp"));
    }

    static String extension(byte[] b, String fileName) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') return "webp";
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'A') return "wav";
        if (b.length > 3 && b[0] == 'O' && b[1] == 'g' && b[2] == 'g' && b[3] == 'S') return "ogg";
        if (b.length > 3 && (b[0] & 0xff) == 0x1a && (b[1] & 0xff) == 0x45) return "webm";
        if (b.length > 11 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            String brand = new String(b, 8, 4, StandardCharsets.US_ASCII);
            if (brand.startsWith("M4A")) return "m4a";
            if (brand.startsWith("3g")) return "3gp";
            return fileName != null && fileName.startsWith("voice") ? "m4a" : "mp4";
        }
        return "bin";
    }

    static String contentType(String ext) {
        switch (ext) {
            case "jpg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "ogg": return "audio/ogg";
            case "m4a": return "audio/mp4";
            case "wav": return "audio/wav";
            case "webm": return "video/webm";
            case "3gp": return "video/3gpp";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    /** A 64x64 PNG of one solid colour ("#rrggbb"), the placeholder picture of a catalogue entry. */
    static byte[] png(String color) {
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) zipped.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }

    // ---- paging

    static <T> List<T> page(List<T> list, int offset, int count) {
        if (offset < 0) offset = 0;
        if (count <= 0 || offset >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(offset, (int) Math.min(list.size(), (long) offset + count)));
    }
}
