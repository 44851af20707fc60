// Local replacement of the app's backend (for tests and the start command): map positions and meetings ("events") with comments.
package localserver;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PlacesApi {
    private final Store store;

    PlacesApi(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Handler> r) {
        r.put("map/set_position", this::setPosition);
        r.put("map/get_users", this::mapUsers);
        r.put("map/get_events", this::mapEvents);
        r.put("events/create", req -> save(req, true));
        r.put("events/update", req -> save(req, false));
        r.put("events/delete", this::delete);
        r.put("events/list", this::list);
        r.put("events/get", req -> meetingJson(meeting(req), store.auth(req)));
        r.put("events/subscribe", req -> subscribe(req, true));
        r.put("events/unsubscribe", req -> subscribe(req, false));
        r.put("events/subscribers", this::subscribers);
        r.put("events/complaint", this::complaint);
        r.put("events/comments", this::comments);
        r.put("events/add_comment", this::addComment);
        r.put("events/update_comment", this::updateComment);
        r.put("events/delete_comment", this::deleteComment);
        r.put("events/like_comment", this::likeComment);
        r.put("events/comment_complaint", this::complaintComment);
    }

    // ---- map

    private Object setPosition(Req req) {
        Store.User me = store.auth(req);
        Double lat = req.dbl("lat");
        Double lon = req.dbl("lon");
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new ApiError(0, "Wrong position");
        me.lat = lat;
        me.lon = lon;
        return 1;
    }

    private static boolean inside(Req req, Double lat, Double lon) {
        if (lat == null || lon == null) return false;
        Double s = req.dbl("southwest_lat"), w = req.dbl("southwest_lon"), n = req.dbl("northeast_lat"), e = req.dbl("northeast_lon");
        if (s == null || w == null || n == null || e == null) return true;
        boolean inLon = w <= e ? lon >= w && lon <= e : lon >= w || lon <= e;
        return lat >= s && lat <= n && inLon;
    }

    private Object mapUsers(Req req) {
        Store.User me = store.auth(req);
        List<Object> out = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.uid == me.uid || !Store.visible(u) || store.blocked(me.uid, u.uid) || !inside(req, u.lat, u.lon)) continue;
            if (u.showOnMap == 0 || u.showOnMap == 1 && !store.follows(u.uid, me.uid)) continue;
            if (!Views.matches(u, req, "age_to")) continue;
            out.add(Json.obj("uid", u.uid, "name", u.name, "status", u.status, "lat", u.lat, "lon", u.lon,
                    "avatar", u.avatar, "avatar_date", u.avatarDate, "avatar_small", u.avatarSmall, "birthday", u.birthday,
                    "vip", Views.flag(Store.vip(u)), "vip_bg", 0));
        }
        return Store.page(out, req.num("offset", 0), req.num("count", 30));
    }

    private Object mapEvents(Req req) {
        Store.User me = store.auth(req);
        List<Object> out = new ArrayList<>();
        for (Store.Meeting m : store.meetings.values()) {
            if (!inside(req, m.lat, m.lon) || store.blocked(me.uid, m.uid)) continue;
            out.add(Json.obj("id", m.id, "name", m.title, "address", m.location, "date_start", m.dateStart, "lat", m.lat,
                    "lon", m.lon, "avatar", m.image, "avatar_small", m.image, "status", String.valueOf(Views.flag(m.subscribers.contains(me.uid))),
                    "count_subscribers", (long) m.subscribers.size()));
        }
        return Store.page(out, req.num("offset", 0), req.num("count", 30));
    }

    // ---- meetings

    private Store.Meeting meeting(Req req) {
        Store.Meeting m = store.meetings.get(req.id("event_id"));
        if (m == null) throw new ApiError(0, "The meeting was deleted");
        return m;
    }

    Map<String, Object> meetingJson(Store.Meeting m, Store.User me) {
        Store.User owner = store.user(m.uid);
        return Json.obj("id", m.id, "name", m.title, "description", m.description, "date_start", m.dateStart,
                "time_start", m.dateStart, "location", m.location, "lat", m.lat, "lon", m.lon,
                "image", m.image == null ? null : Json.obj("small_photo", m.image, "photo", m.image),
                "allow_comments", m.allowComments, "status", Views.flag(m.subscribers.contains(me.uid)),
                "count_subscribers", m.subscribers.size(), "user_id", m.uid, "isAdmin", m.uid == me.uid,
                "user", Views.small(owner), "city_id", m.cityId, "country_id", m.countryId);
    }

    private Object save(Req req, boolean create) {
        Store.User me = store.auth(req);
        Store.Meeting m;
        if (create) {
            m = new Store.Meeting();
            m.uid = me.uid;
            m.cityId = me.cityId;
            m.countryId = me.countryId;
            m.created = Store.now();
        } else {
            m = meeting(req);
            if (m.uid != me.uid) throw new ApiError(0, "Only the organiser can edit the meeting");
        }
        String title = req.str("title", create ? null : m.title);
        if (title == null || title.isBlank()) throw new ApiError(2, "Enter the meeting's title");
        long start = startOf(req, create ? 0 : m.dateStart);
        if (start <= 0) throw new ApiError(3, "Choose the meeting's date");
        m.title = title;
        m.dateStart = start;
        if (req.params.containsKey("description")) m.description = req.params.get("description");
        if (req.params.containsKey("location")) m.location = req.params.get("location");
        if (req.dbl("lat") != null) m.lat = req.dbl("lat");
        if (req.dbl("lon") != null) m.lon = req.dbl("lon");
        if (req.has("allow_comments")) m.allowComments = req.num("allow_comments", 1) == 0 ? 0 : 1;
        Req.FilePart image = req.file("image");
        if (image != null) m.image = store.saveFile(image);
        if (create) {
            m.id = store.newId();
            store.meetings.put(m.id, m);
        }
        return Json.obj("id", String.valueOf(m.id));
    }

    /** date_start comes as epoch seconds or as the app's "yyyy-MM-dd H:mm:ss", which it formats in UTC. */
    private static long startOf(Req req, long fallback) {
        try {
            return LocalDateTime.parse(req.str("date_start", ""), DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss")).toEpochSecond(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            return req.lng("date_start", fallback);
        }
    }

    private Object delete(Req req) {
        Store.User me = store.auth(req);
        Store.Meeting m = meeting(req);
        if (m.uid != me.uid) throw new ApiError(0, "Only the organiser can delete the meeting");
        store.meetings.remove(m.id);
        store.meetingComments.values().removeIf(c -> c.parentId == m.id);
        return 1;
    }

    private Object list(Req req) {
        Store.User me = store.auth(req);
        long city = req.lng("city_id", 0);
        long country = req.lng("country_id", 0);
        List<Store.Meeting> list = new ArrayList<>();
        for (Store.Meeting m : store.meetings.values()) {
            if (city > 0 && m.cityId != city || country > 0 && m.countryId != country || store.blocked(me.uid, m.uid)) continue;
            list.add(m);
        }
        list.sort(Comparator.comparingLong((Store.Meeting m) -> m.dateStart).thenComparingLong(m -> m.id));
        List<Object> out = new ArrayList<>();
        for (Store.Meeting m : Store.page(list, req.num("offset", 0), req.num("limit", 20))) out.add(meetingJson(m, me));
        return out;
    }

    private Object subscribe(Req req, boolean on) {
        Store.User me = store.auth(req);
        Store.Meeting m = meeting(req);
        if (on) {
            if (m.subscribers.add(me.uid)) store.notify(m.uid, me.uid, 23, me.name + " joins your meeting " + m.title, null, null, m.id);
        } else if (!m.subscribers.remove(me.uid)) {
            throw new ApiError(0, "You are not in this meeting");
        }
        return 1;
    }

    private Object subscribers(Req req) {
        store.auth(req);
        Store.Meeting m = meeting(req);
        String q = req.str("search", "").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (long id : m.subscribers) {
            Store.User u = store.users.get(id);
            if (u != null && u.name.toLowerCase(Locale.ROOT).contains(q)) out.add(Json.obj("user_id", u.uid, "user", Views.small(u)));
        }
        return Store.page(out, 0, req.num("count", Integer.MAX_VALUE));
    }

    private Object complaint(Req req) {
        Store.User me = store.auth(req);
        meeting(req).complaints.add(me.uid);
        return 1;
    }

    private Object comments(Req req) {
        Store.User me = store.auth(req);
        Store.Meeting m = meeting(req);
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : store.meetingComments.values()) {
            Store.User u = store.users.get(c.uid);
            if (c.parentId != m.id || u == null) continue;
            out.add(Json.obj("event_id", m.id, "id", c.id, "user_id", c.uid, "comment", c.text, "count_likes", c.likes.size(),
                    "user", Views.small(u), "is_like", Views.flag(c.likes.contains(me.uid)), "date", c.date));
        }
        return Store.page(out, req.num("offset", 0), req.num("limit", 50));
    }

    private Store.Comment comment(Req req) {
        Store.Comment c = store.meetingComments.get(req.id("comment_id"));
        if (c == null) throw new ApiError(0, "The comment was deleted");
        return c;
    }

    private Object addComment(Req req) {
        Store.User me = store.auth(req);
        Store.Meeting m = meeting(req);
        if (m.allowComments == 0 && m.uid != me.uid) throw new ApiError(0, "Comments are turned off for this meeting");
        String text = req.str("comment");
        if (text == null || text.isBlank()) throw new ApiError(0, "The comment is empty");
        Store.Comment c = new Store.Comment();
        c.id = store.newId();
        c.parentId = m.id;
        c.uid = me.uid;
        c.replyTo = req.lng("reply_for_user_id", 0);
        c.text = text;
        c.date = Store.now();
        store.meetingComments.put(c.id, c);
        store.notify(m.uid, me.uid, 25, me.name + " commented on " + m.title + ": " + text, null, c.id, m.id);
        if (c.replyTo > 0 && c.replyTo != m.uid) store.notify(c.replyTo, me.uid, 25, me.name + " replied: " + text, null, c.id, m.id);
        return Json.obj("id", String.valueOf(c.id));
    }

    private Object updateComment(Req req) {
        Store.User me = store.auth(req);
        Store.Comment c = comment(req);
        if (c.uid != me.uid) throw new ApiError(0, "Only the author can edit the comment");
        String text = req.str("comment");
        if (text == null || text.isBlank()) throw new ApiError(0, "The comment is empty");
        c.text = text;
        return Json.obj("id", String.valueOf(c.id));
    }

    private Object deleteComment(Req req) {
        Store.User me = store.auth(req);
        Store.Comment c = comment(req);
        Store.Meeting m = store.meetings.get(c.parentId);
        if (c.uid != me.uid && (m == null || m.uid != me.uid)) throw new ApiError(0, "You can't delete this comment");
        store.meetingComments.remove(c.id);
        return 1;
    }

    private Object likeComment(Req req) {
        Store.User me = store.auth(req);
        Store.Comment c = comment(req);
        if (!c.likes.remove(me.uid)) {
            c.likes.add(me.uid);
            store.notify(c.uid, me.uid, 24, me.name + " liked your comment", null, c.id, c.parentId);
        }
        return c.likes.size();
    }

    private Object complaintComment(Req req) {
        Store.User me = store.auth(req);
        comment(req).complaints.add(me.uid);
        return 1;
    }
}
