// Local replacement of the app's backend (for tests and the start command): accounts, sessions, profiles, reference lists, black list.
package localserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ProfileApi {
    private static final long DELETE_DELAY = 30L * 86400;
    private final Store store;

    ProfileApi(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Handler> r) {
        r.put("profile/sign_up", this::signUp);
        r.put("profile/sign_up2", this::signUp);
        r.put("profile/login", this::login);
        r.put("profile/get", this::get);
        r.put("profile/get_countries", this::countries);
        r.put("profile/get_cities", this::cities);
        r.put("profile/get_orientation", req -> store.refList("orientations"));
        r.put("profile/update", this::update);
        r.put("profile/upload_photoalbum", this::uploadAlbum);
        r.put("profile/delete_photoalbum_photo", this::deleteAlbumPhoto);
        r.put("profile/check_email", this::checkEmail);
        r.put("profile/restore", this::restore);
        r.put("profile/new_password", this::newPassword);
        r.put("profile/suicide", this::suicide);
        r.put("profile/undo_delete", this::undoDelete);
        r.put("profile/complaint", this::complaint);
        r.put("profile/block", this::block);
        r.put("blacklist/list", this::blackList);
        r.put("blacklist/update", this::unblock);
        r.put("identity/update", this::identity);
    }

    private Object signUp(Req req) {
        boolean google = "3".equals(req.str("login_type"));
        String mail = req.str("mail");
        if (mail == null || !mail.contains("@")) throw new ApiError(0, "Enter a valid e-mail");
        Store.User existing = store.findMail(mail);
        if (existing != null) {
            if (google && existing.googleToken != null) return Json.obj("key", store.newSession(existing));
            throw new ApiError(0, "This e-mail is already registered");
        }
        String password = req.str("password");
        if (!google && (password == null || password.length() < 4)) throw new ApiError(0, "The password is too short");
        Store.User u = new Store.User();
        u.uid = store.newId();
        u.mail = mail.trim();
        u.password = google ? null : password;
        u.googleToken = google ? "google" : null;
        u.name = req.str("name", mail.substring(0, mail.indexOf('@')));
        u.nik = "user" + u.uid;
        u.sex = req.num("sex", 2);
        u.birthday = req.lng("birthday", 0);
        u.cityId = req.lng("city_id", 0);
        u.countryId = store.countryOfCity(u.cityId);
        u.lang = req.str("lang", "en");
        u.created = Store.now();
        u.walletId = 100000 + u.uid;
        u.inviteCode = "D" + u.uid + UUID.randomUUID().toString().substring(0, 4).toUpperCase(Locale.ROOT);
        Req.FilePart avatar = req.file("avatar");
        if (avatar != null) setAvatar(u, avatar);
        for (Req.FilePart photo : req.fileList("photos[]")) addPhoto(u, photo);
        store.users.put(u.uid, u);
        String code = req.str("invintation_code");
        if (code != null) {
            for (Store.User inviter : store.users.values()) {
                if (code.equals(inviter.inviteCode) && inviter != u) {
                    Store.InviteRec rec = new Store.InviteRec();
                    rec.id = store.newId();
                    rec.who = inviter.uid;
                    rec.whom = u.uid;
                    rec.code = code;
                    rec.whoAward = Store.INVITE_AWARD;
                    rec.whomAward = Store.INVITE_AWARD / 2;
                    rec.date = Store.now();
                    store.invites.add(rec);
                    inviter.balance += rec.whoAward;
                    u.balance += rec.whomAward;
                    store.notify(inviter.uid, u.uid, 11, u.name + " joined with your invitation", null, null, null);
                }
            }
        }
        return Json.obj("key", store.newSession(u));
    }

    private Object login(Req req) {
        Store.User u = store.findMail(req.str("mail"));
        if ("3".equals(req.str("login_type"))) {
            if (req.str("id_token") == null) throw new ApiError(0, "Google sign-in failed");
            if (u == null) throw new ApiError(0, "No account for this Google e-mail, please sign up");
            u.googleToken = req.str("id_token");
        } else if (u == null || u.password == null || !u.password.equals(req.str("password"))) {
            throw new ApiError(0, "Wrong e-mail or password");
        }
        u.lang = req.str("language", u.lang);
        String key = store.newSession(u);
        store.refreshLimits(u);
        return Json.obj("account_verified", 1, "date", Store.now(), "key", key, "user", loginUser(u));
    }

    private Map<String, Object> loginUser(Store.User u) {
        long posts = store.posts.values().stream().filter(p -> p.uid == u.uid && p.groupId == 0).count();
        return Json.obj("uid", u.uid, "name", u.name, "nik", u.nik, "mail", u.mail, "phone", "", "admin", 0,
                "avatar", u.avatar, "avatar_small", u.avatarSmall, "avatar_date", u.avatarDate,
                "birthday", u.birthday, "bot_uid", "0", "checkin_count", store.followersCount(u.uid),
                "unconfirmed_friends_count", pendingRequests(u.uid), "city_id", u.cityId,
                "deleted", u.deleteAt > 0 ? "1" : "0", "friends_count", store.following.getOrDefault(u.uid, Set.of()).size(),
                "identity", u.identity, "is_wallet", u.walletId, "lat", u.lat == null ? 0.0 : u.lat,
                "lon", u.lon == null ? 0.0 : u.lon, "like_limit", String.valueOf(u.likeLimit),
                "mess_limit", String.valueOf(u.messLimit), "online", 1, "popularity", popularity(u),
                "posts_count", posts, "privacy_settings", u.privacy,
                "profile_visible_only_to_friends", u.onlyFriends, "rating", u.balance, "send_push", u.pushToken == null ? 0 : 1,
                "sex", u.sex, "show_on_map", u.showOnMap, "status", u.status, "verified", 0,
                "vip", Store.vip(u) ? "1" : "0", "vip_bg", "0", "vip_expires", Store.vip(u) ? String.valueOf(u.vipUntil) : null,
                "deleted_status", u.deleteAt > 0 ? 1 : 0, "deleted_date", u.deleteAt > 0 ? Math.max(0, u.deleteAt - Store.now()) : null,
                "orientation", u.orientation);
    }

    private long pendingRequests(long uid) {
        return store.followRequests.entrySet().stream().filter(e -> e.getValue().contains(uid)).count();
    }

    private int popularity(Store.User u) {
        return (int) store.swipes.stream().filter(s -> s.whom == u.uid && s.kind > 0).count();
    }

    private Object get(Req req) {
        Store.User me = store.auth(req);
        long uid = req.lng("uid", 0);
        Store.User u = uid > 0 ? store.user(uid) : me;
        boolean self = u.uid == me.uid;
        boolean visible = self || (u.onlyFriends == 0 && !store.blocks.getOrDefault(u.uid, Set.of()).contains(me.uid))
                || store.friendState(me.uid, u.uid) == 2;
        List<Object> album = new ArrayList<>();
        for (Store.Photo p : u.album) album.add(Json.obj("id", p.id, "small", p.small, "big", p.big));
        List<Object> gifts = new ArrayList<>();
        for (Store.Gift g : store.gifts.values()) {
            if (g.whom != u.uid) continue;
            Store.User from = store.users.get(g.from);
            boolean named = g.type == 1 && from != null;
            gifts.add(Json.obj("id_gift", String.valueOf(g.id), "type", String.valueOf(g.type),
                    "id_from", named ? String.valueOf(from.uid) : null, "id_whom", String.valueOf(g.whom), "text", g.text,
                    "avatar", named ? from.avatarSmall : "", "name", named ? from.name : "",
                    "image_url", store.baseUrl + "files/gift_" + g.giftId + ".png",
                    "small_image_url", store.baseUrl + "files/gift_" + g.giftId + ".png"));
        }
        Store.Swipe liked = store.swipes.stream().filter(s -> s.who == me.uid && s.whom == u.uid).findFirst().orElse(null);
        long posts = store.posts.values().stream().filter(p -> p.uid == u.uid && p.groupId == 0).count();
        long invited = store.invites.stream().filter(i -> i.who == u.uid).count();
        return Json.obj("uid", u.uid, "nik", u.nik, "mail", self ? u.mail : null, "privacy_settings", u.privacy,
                "profile_visible_only_to_friends", u.onlyFriends, "name", u.name, "city_id", u.cityId,
                "country_id", u.countryId, "avatar", u.avatar, "avatar_small", u.avatarSmall, "avatar_date", u.avatarDate,
                "birthday", u.birthday, "status", u.status, "sex", u.sex,
                "following_count", store.following.getOrDefault(u.uid, Set.of()).size(),
                "followers_count", store.followersCount(u.uid), "rating", u.balance, "posts_count", posts,
                "checkin_count", store.followersCount(u.uid), "unconfirmed_friends_count", pendingRequests(u.uid),
                "show_on_map", u.showOnMap, "online", Views.flag(self || Store.online(u)),
                "lat", self || u.showOnMap == 2 ? u.lat : null, "lon", self || u.showOnMap == 2 ? u.lon : null,
                "admin", 0, "verified", 0, "vip", Views.flag(Store.vip(u)), "vip_bg", 0, "identity", u.identity,
                "popularity", popularity(u), "city_name", store.cityName(u.cityId), "country_name", store.countryName(u.countryId),
                "country_currency", store.currency(u.countryId), "is_visible", Views.flag(visible),
                "photo_album", album, "deleted_status", u.deleteAt > 0 ? 1 : 0,
                "deleted_date", u.deleteAt > 0 ? Math.max(0, u.deleteAt - Store.now()) : null, "gifts", gifts,
                "liked", Views.flag(liked != null && liked.kind > 0), "is_friend", store.friendState(me.uid, u.uid) == 4 ? 0 : store.friendState(me.uid, u.uid),
                "complain", Views.flag(store.userComplaints.containsKey(u.uid)),
                "block", Views.flag(store.blocks.getOrDefault(me.uid, Set.of()).contains(u.uid)),
                "invites", self ? Json.obj("count", (int) invited, "link", WalletApi.inviteLink(store, u)) : null);
    }

    private Object countries(Req req) {
        String q = req.str("query", "").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.refList("countries")) {
            if (((String) c.get("name")).toLowerCase(Locale.ROOT).contains(q)) {
                out.add(Json.obj("country_id", Store.asLong(c.get("country_id")), "name", c.get("name")));
            }
        }
        return Store.page(out, req.num("offset", 0), req.num("count", 300));
    }

    private Object cities(Req req) {
        long country = req.lng("country_id", 0);
        String q = req.str("query", "").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.refList("cities")) {
            if (Store.asLong(c.get("country_id")) == country && ((String) c.get("city_name")).toLowerCase(Locale.ROOT).contains(q)) {
                out.add(Json.obj("city_id", Store.asLong(c.get("city_id")), "city_name", c.get("city_name"),
                        "region_name", c.get("region_name"), "currency", store.currency(country)));
            }
        }
        return Store.page(out, req.num("offset", 0), req.num("count", 200));
    }

    private Object update(Req req) {
        Store.User u = store.auth(req);
        if (req.has("push_token")) u.pushToken = req.str("push_token");
        if (req.has("lang")) u.lang = req.str("lang");
        if (req.has("mail")) {
            Store.User other = store.findMail(req.str("mail"));
            if (other != null && other != u) throw new ApiError(0, "This e-mail is already registered");
            u.mail = req.str("mail").trim();
        }
        if (req.has("name")) u.name = req.str("name");
        if (req.has("birthday")) u.birthday = req.lng("birthday", u.birthday);
        if (req.params.containsKey("status")) u.status = req.params.get("status");
        if (req.has("sex")) u.sex = req.num("sex", u.sex);
        if (req.has("city_id")) {
            u.cityId = req.lng("city_id", u.cityId);
            u.countryId = req.has("country_id") ? req.lng("country_id", 0) : store.countryOfCity(u.cityId);
        } else if (req.has("country_id")) {
            u.countryId = req.lng("country_id", u.countryId);
        }
        if (req.has("lan")) u.lat = req.dbl("lan");
        if (req.has("lon")) u.lon = req.dbl("lon");
        if (req.has("orientation")) u.orientation = req.str("orientation");
        if (req.has("show_on_map")) {
            int v = req.num("show_on_map", u.showOnMap);
            if (v < 0 || v > 2) throw new ApiError(0, "Wrong show_on_map value");
            u.showOnMap = v;
        }
        if (req.has("privacy_settings")) u.privacy = req.num("privacy_settings", u.privacy);
        if (req.has("profile_visible_only_to_friends")) u.onlyFriends = req.num("profile_visible_only_to_friends", 0) == 1 ? 1 : 0;
        Req.FilePart avatar = req.file("avatar");
        if (avatar != null) setAvatar(u, avatar);
        return 1;
    }

    private void setAvatar(Store.User u, Req.FilePart file) {
        u.avatar = store.saveFile(file);
        u.avatarSmall = u.avatar;
        u.avatarDate = Store.now();
    }

    private Store.Photo addPhoto(Store.User u, Req.FilePart file) {
        Store.Photo p = new Store.Photo();
        p.id = store.newId();
        p.big = store.saveFile(file);
        p.small = p.big;
        u.album.add(p);
        return p;
    }

    private Object uploadAlbum(Req req) {
        Store.User u = store.auth(req);
        List<Object> out = new ArrayList<>();
        for (Req.FilePart f : req.fileList("photo[]")) {
            Store.Photo p = addPhoto(u, f);
            out.add(Json.obj("id", String.valueOf(p.id), "small", p.small));
        }
        return out;
    }

    private Object deleteAlbumPhoto(Req req) {
        Store.User u = store.auth(req);
        long id = req.id("photo_id");
        Store.Photo photo = u.album.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new ApiError(0, "Photo not found"));
        u.album.remove(photo);
        store.files.remove(Store.fileName(photo.big));
        return 1;
    }

    private Object checkEmail(Req req) {
        String mail = req.str("mail");
        if (mail == null || !mail.contains("@")) throw new ApiError(0, "Enter a valid e-mail");
        if (store.findMail(mail) != null) throw new ApiError(0, "This e-mail is already registered");
        return 1;
    }

    private Object restore(Req req) {
        Store.User u = store.findMail(req.str("mail"));
        if (u == null) throw new ApiError(0, "No account with this e-mail");
        LocalServer.LOG.info("password restore requested for " + u.mail);
        return 1;
    }

    private Object newPassword(Req req) {
        Store.User u = store.auth(req);
        if (u.password != null && !u.password.equals(req.str("oldpass"))) throw new ApiError(0, "The old password is wrong");
        String newPass = req.str("newpass");
        if (newPass == null || newPass.length() < 4) throw new ApiError(0, "The new password is too short");
        u.password = newPass;
        return 1;
    }

    private Object suicide(Req req) {
        Store.User u = store.auth(req);
        if (u.deleteAt == 0) u.deleteAt = Store.now() + DELETE_DELAY;
        return Json.obj("message", "Your account will be deleted on " + Instant.ofEpochSecond(u.deleteAt).toString().substring(0, 10)
                + ". You can cancel this until then.");
    }

    private Object undoDelete(Req req) {
        Store.User u = store.auth(req);
        if (u.deleteAt == 0) throw new ApiError(0, "The account is not being deleted");
        u.deleteAt = 0;
        return 1;
    }

    private Object complaint(Req req) {
        store.auth(req);
        Store.User u = store.user(req.id("uid"));
        store.userComplaints.merge(u.uid, 1, Integer::sum);
        return 1;
    }

    private Object block(Req req) {
        Store.User me = store.auth(req);
        Store.User u = store.user(req.id("uid"));
        if (u.uid == me.uid) throw new ApiError(0, "You can't block yourself");
        // The profile's "Unblock" sends this call again: for a user already blocked it unblocks.
        Set<Long> blocked = store.blocks.computeIfAbsent(me.uid, k -> new java.util.LinkedHashSet<>());
        if (blocked.remove(u.uid)) return 1;
        blocked.add(u.uid);
        store.following.getOrDefault(me.uid, new HashSet<>()).remove(u.uid);
        store.following.getOrDefault(u.uid, new HashSet<>()).remove(me.uid);
        store.followRequests.getOrDefault(me.uid, new HashSet<>()).remove(u.uid);
        store.followRequests.getOrDefault(u.uid, new HashSet<>()).remove(me.uid);
        return 1;
    }

    private Object blackList(Req req) {
        Store.User me = store.auth(req);
        List<Object> out = new ArrayList<>();
        for (long id : store.blocks.getOrDefault(me.uid, Set.of())) {
            Store.User u = store.users.get(id);
            if (u != null) out.add(Json.obj("block_uid", u.uid, "name", u.name, "avatar_small", u.avatarSmall));
        }
        return out;
    }

    private Object unblock(Req req) {
        Store.User me = store.auth(req);
        long id = req.id("unblock_id");
        if (!store.blocks.getOrDefault(me.uid, new HashSet<>()).remove(id)) throw new ApiError(0, "This user is not blocked");
        return Json.obj("unblock_id", id);
    }

    private Object identity(Req req) {
        Store.User u = store.auth(req);
        String identity = req.str("identity", "");
        if (!identity.isEmpty() && store.users.values().stream().anyMatch(o -> o != u && o.identity.equals(identity))) {
            throw new ApiError(0, "This public ID is taken by another user");
        }
        u.identity = identity;
        return List.of();
    }
}
