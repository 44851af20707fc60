// Local replacement of the app's backend (for tests and the start command): JSON shapes of users shared by several calls.
package localserver;

import java.util.Map;

final class Views {
    private Views() {
    }

    static int flag(boolean b) {
        return b ? 1 : 0;
    }

    /** WhoInfo (notifications, invites, chat likes). */
    static Map<String, Object> whoInfo(Store.User u) {
        return Json.obj("id", u.uid, "name", u.name, "avatar_url", u.avatar, "small_avatar_url", u.avatarSmall,
                "avatar_changed_at", u.avatarDate, "is_online", flag(Store.online(u)), "sex", u.sex,
                "vip", flag(Store.vip(u)), "vip_bg", "0");
    }

    /** FriendData as seen by "me". */
    static Map<String, Object> friend(Store store, Store.User me, Store.User u) {
        return Json.obj("uid", u.uid, "name", u.name, "online", flag(Store.online(u)),
                "is_friend", store.friendState(me.uid, u.uid),
                "is_following", flag(store.follows(me.uid, u.uid)), "is_follower", flag(store.follows(u.uid, me.uid)),
                "avatar_small", u.avatarSmall);
    }

    /** Author block of a user's post. */
    static Map<String, Object> postUser(Store.User u) {
        return Json.obj("uid", u.uid, "id", u.uid, "name", u.name, "avatar", u.avatar, "avatar_small", u.avatarSmall,
                "avatar_date", u.avatarDate, "online", flag(Store.online(u)), "is_online", flag(Store.online(u)),
                "verified", 0, "vip", flag(Store.vip(u)), "user_post_type", 0);
    }

    /** Author block of a group's post in the feed: the group, which the app opens for user_post_type 2. */
    static Map<String, Object> postGroup(Store store, Store.Group g) {
        String image = groupImage(store, g);
        return Json.obj("uid", g.id, "id", g.id, "name", g.title, "avatar", image, "avatar_small", image,
                "online", 0, "is_online", 0, "verified", 0, "vip", 0, "user_post_type", 2);
    }

    /** The group's picture as the app loads it ("" for none). */
    static String groupImage(Store store, Store.Group g) {
        return g.image.isEmpty() ? "" : store.baseUrl + "files/group/" + g.image;
    }

    /** name + small_avatar (meetings, event subscribers). */
    static Map<String, Object> small(Store.User u) {
        return Json.obj("name", u.name, "small_avatar", u.avatarSmall);
    }

    static Map<String, Object> liker(Store.User u) {
        return Json.obj("uid", u.uid, "name", u.name, "avatar", u.avatarSmall);
    }

    /** Whether u passes the common people filters: sex 0/1 (2 any), age bounds (0 = none), online 1 / new 2 (0 all), city. */
    static boolean matches(Store.User u, Req req, String ageToName) {
        int sex = req.num("sex", 2);
        if ((sex == 0 || sex == 1) && u.sex != sex) return false;
        int from = req.num("age_from", 0);
        int to = req.num(ageToName, 0);
        int age = Store.age(u);
        if (from > 0 && (age < 0 || age < from)) return false;
        if (to > 0 && (age < 0 || age > to)) return false;
        int online = req.num("online", 0);
        if (online == 1 && !Store.online(u)) return false;
        if (online == 2 && Store.now() - u.created > 7 * 86400) return false;
        long city = req.lng("city_id", 0);
        return city <= 0 || u.cityId == city;
    }
}
