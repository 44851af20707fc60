// Local replacement of the app's backend (for tests and the start command): groups, their members, requests, invites and posts.
package localserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GroupApi {
    /** group_type 0: closed (joining needs the admin's approval), 1: open. */
    private static final int CLOSED = 0;
    private final Store store;
    private final SocialApi posts;

    GroupApi(Store store) {
        this.store = store;
        this.posts = new SocialApi(store);
    }

    void register(Map<String, LocalServer.Handler> r) {
        r.put("group/create", req -> save(req, true));
        r.put("group/edit", req -> save(req, false));
        r.put("group/delete", this::delete);
        r.put("group/search", this::search);
        r.put("group/get", req -> details(group(req, "id"), store.auth(req)));
        r.put("group/subscribe", this::subscribe);
        r.put("group/request_list", this::requestList);
        r.put("group/confrim", this::confirm);
        r.put("group/load_subscribers", this::subscribers);
        r.put("group/post_create", this::postCreate);
        r.put("group/post_remove", this::postRemove);
        r.put("group/invite_users", this::inviteUsers);
        r.put("group/send_invite", this::sendInvite);
        r.put("group/complaint", this::complaint);
    }

    private Store.Group group(Req req, String idName) {
        Store.Group g = store.groups.get(req.id(idName));
        if (g == null) throw new ApiError(0, "The group was deleted");
        return g;
    }

    private Store.Group adminGroup(Req req, String idName, Store.User me) {
        Store.Group g = group(req, idName);
        if (g.admin != me.uid) throw new ApiError(0, "Only the group's admin can do this");
        return g;
    }

    private Object save(Req req, boolean create) {
        Store.User me = store.auth(req);
        Store.Group g;
        if (create) {
            g = new Store.Group();
            g.admin = me.uid;
            g.cityId = me.cityId;
            g.countryId = me.countryId;
            g.created = Store.now();
        } else {
            g = adminGroup(req, "id_group", me);
        }
        String title = req.str("title", create ? null : g.title);
        if (title == null || title.isBlank()) throw new ApiError(0, "Enter the group's name");
        g.title = title;
        if (req.params.containsKey("description")) g.description = req.params.get("description");
        if (req.has("group_type")) g.type = req.num("group_type", 1) == CLOSED ? CLOSED : 1;
        if (req.has("post_permission")) g.postPermission = req.num("post_permission", 1) == 0 ? 0 : 1;
        Req.FilePart image = req.file("image");
        if (image != null) g.image = Store.fileName(store.saveFile(image));
        if (create) {
            g.id = store.newId();
            g.members.add(me.uid);
            store.groups.put(g.id, g);
        }
        invite(g, me, req.str("friends"));
        return List.of();
    }

    private void invite(Store.Group g, Store.User me, String friends) {
        if (friends == null) return;
        Matcher m = Pattern.compile("\\d+").matcher(friends);
        while (m.find()) {
            long uid = Long.parseLong(m.group());
            if (!store.users.containsKey(uid) || g.members.contains(uid) || uid == me.uid) continue;
            g.invites.put(uid, me.uid);
            store.notify(uid, me.uid, 12, me.name + " invites you to the group " + g.title, null, null, g.id);
        }
    }

    private Object delete(Req req) {
        Store.User me = store.auth(req);
        Store.Group g = adminGroup(req, "id", me);
        store.groups.remove(g.id);
        store.posts.values().removeIf(p -> p.groupId == g.id);
        return Json.obj("id", String.valueOf(g.id));
    }

    private Map<String, Object> groupJson(Store.Group g, Store.User me) {
        Store.User inviter = store.users.get(g.invites.get(me.uid));
        return Json.obj("id_group", g.id, "date_create", Instant.ofEpochSecond(g.created).toString().substring(0, 10),
                "title", g.title, "description", g.description, "picture", g.image, "country_id", g.countryId, "city_id", g.cityId,
                "group_type", g.type, "post_permission", g.postPermission, "user_is_admin", Views.flag(g.admin == me.uid),
                "count", g.members.size(), "who_invite", inviter == null ? null : inviter.name);
    }

    private Object search(Req req) {
        Store.User me = store.auth(req);
        boolean my = "true".equals(req.str("my"));
        boolean invited = "true".equals(req.str("invite"));
        long uid = req.lng("id_user", me.uid);
        String q = req.str("search_string", "").trim().toLowerCase(Locale.ROOT);
        long city = req.lng("city", 0);
        List<Store.Group> list = new ArrayList<>();
        for (Store.Group g : store.groups.values()) {
            if (my && !g.members.contains(uid) || invited && !g.invites.containsKey(uid)) continue;
            if (!q.isEmpty() && !g.title.toLowerCase(Locale.ROOT).contains(q) && !g.description.toLowerCase(Locale.ROOT).contains(q)) continue;
            if (city > 0 && g.cityId != city) continue;
            list.add(g);
        }
        list.sort(Comparator.comparingLong((Store.Group g) -> g.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Group g : Store.page(list, req.num("page", 0), req.num("limit", 20))) out.add(groupJson(g, me));
        return out;
    }

    private Map<String, Object> details(Store.Group g, Store.User me) {
        boolean member = g.members.contains(me.uid);
        List<Object> list = new ArrayList<>();
        List<Store.Post> groupPosts = new ArrayList<>();
        for (Store.Post p : store.posts.values()) if (p.groupId == g.id && store.users.containsKey(p.uid)) groupPosts.add(p);
        groupPosts.sort(Comparator.comparingLong((Store.Post p) -> p.id).reversed());
        for (Store.Post p : groupPosts) {
            Map<String, Object> j = posts.postJson(p, me);
            Store.User a = store.users.get(p.uid);
            list.add(Json.obj("id_post", p.id, "title", "", "text", p.text, "image", p.image, "comment_count", j.get("comment_count"),
                    "comment_permission", p.commentPermission, "likes", p.likes.size(), "author_name", a.name,
                    "author_avatar", a.avatarSmall, "like", p.likes.contains(me.uid), "likes_user", j.get("likes_user"),
                    "id_author", a.uid, "date_update", p.dateUpdate > 0 ? p.dateUpdate : null, "date", p.date,
                    "video_url", p.video, "isUserAuthor", a.uid == me.uid, "user_post_type", 0, "verified", 0,
                    "is_online", Views.flag(Store.online(a)), "vip", Views.flag(Store.vip(a))));
        }
        return Json.obj("id_group", g.id, "title", g.title, "description", g.description,
                "image", Views.groupImage(store, g), "count_users", g.members.size(),
                "my_request", Views.flag(g.requests.contains(me.uid)), "group_type", g.type, "post_permission", g.postPermission,
                "user_is_admin", g.admin == me.uid, "user_status", g.admin == me.uid ? 2 : member ? 1 : 0,
                "subscribe", Views.flag(member), "posts", list);
    }

    private Object subscribe(Req req) {
        Store.User me = store.auth(req);
        Store.Group g = group(req, "id_group");
        if (req.num("subscribe", 1) == 1) {
            if (!g.members.contains(me.uid)) {
                if (g.type == CLOSED && !g.invites.containsKey(me.uid)) {
                    g.requests.add(me.uid);
                } else {
                    g.members.add(me.uid);
                    g.invites.remove(me.uid);
                }
            }
        } else {
            if (g.admin == me.uid) throw new ApiError(0, "The admin can't leave the group; delete it instead");
            g.members.remove(me.uid);
            g.requests.remove(me.uid);
        }
        return details(g, me);
    }

    private Object requestList(Req req) {
        Store.User me = store.auth(req);
        Store.Group g = adminGroup(req, "id_group", me);
        String q = req.str("search", "").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (long id : g.requests) {
            Store.User u = store.users.get(id);
            if (u != null && u.name.toLowerCase(Locale.ROOT).contains(q)) {
                out.add(Json.obj("id", u.uid, "name", u.name, "small_avatar_url", u.avatarSmall));
            }
        }
        return out;
    }

    /** type 1 accepts, 2 declines: a join request (with id_user, by the admin) or an invitation (without, by the invitee). */
    private Object confirm(Req req) {
        Store.User me = store.auth(req);
        Store.Group g = group(req, "id_group");
        boolean accept = req.num("type", 1) == 1 && req.num("confirm", 1) != 0;
        long uid = req.lng("id_user", 0);
        if (uid > 0 && uid != me.uid) {
            if (g.admin != me.uid) throw new ApiError(0, "Only the group's admin can do this");
            if (!g.requests.remove(uid)) throw new ApiError(0, "No such request");
            if (accept) {
                g.members.add(uid);
                store.notify(uid, me.uid, 10, "You joined the group " + g.title, null, null, g.id);
            }
        } else {
            if (g.invites.remove(me.uid) == null) throw new ApiError(0, "No such invitation");
            if (accept) g.members.add(me.uid);
        }
        return 1;
    }

    private Object subscribers(Req req) {
        store.auth(req);
        Store.Group g = group(req, "id");
        String q = req.str("search", "").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (long id : g.members) {
            Store.User u = store.users.get(id);
            if (u != null && u.name.toLowerCase(Locale.ROOT).contains(q)) out.add(Json.obj("id_user", u.uid, "name", u.name, "avatar", u.avatarSmall));
        }
        return Store.page(out, 0, req.num("count", Integer.MAX_VALUE));
    }

    private Object postCreate(Req req) {
        Store.User me = store.auth(req);
        Store.Group g = group(req, "group_id");
        if (!g.members.contains(me.uid)) throw new ApiError(0, "Join the group to post in it");
        if (g.postPermission == 0 && g.admin != me.uid) throw new ApiError(0, "Only the admin posts in this group");
        Store.Post p = new Store.Post();
        p.uid = me.uid;
        p.groupId = g.id;
        p.text = req.str("text", "");
        p.commentPermission = req.num("comment_permission", 1) == 0 ? 0 : 1;
        Req.FilePart file = req.file("image");
        if (file != null) posts.attach(p, file);
        if (p.text.isBlank() && file == null) throw new ApiError(0, "The post is empty");
        p.id = store.newId();
        p.date = Store.now();
        store.posts.put(p.id, p);
        return Json.obj("id", String.valueOf(p.id));
    }

    private Object postRemove(Req req) {
        Store.User me = store.auth(req);
        Store.Group g = group(req, "group_id");
        Store.Post p = store.posts.get(req.id("post_id"));
        if (p == null || p.groupId != g.id) throw new ApiError(0, "The post was removed");
        if (p.uid != me.uid && g.admin != me.uid) throw new ApiError(0, "You can't remove this post");
        store.posts.remove(p.id);
        return Json.obj("id", String.valueOf(p.id));
    }

    private Object inviteUsers(Req req) {
        Store.User me = store.auth(req);
        Store.Group g = group(req, "id_group");
        String q = req.str("query", "").trim().toLowerCase(Locale.ROOT);
        int sex = req.num("sex", 2);
        long city = req.lng("city_id", 0);
        List<Object> out = new ArrayList<>();
        for (long id : store.following.getOrDefault(me.uid, Set.of())) {
            Store.User u = store.users.get(id);
            if (u == null || !u.name.toLowerCase(Locale.ROOT).contains(q) || (sex == 0 || sex == 1) && u.sex != sex || city > 0 && u.cityId != city) continue;
            int status = g.members.contains(id) ? 2 : g.invites.containsKey(id) ? 1 : 0;
            out.add(Json.obj("friend_id", u.uid, "small_avatar_url", u.avatarSmall, "name", u.name, "status", status));
        }
        return Store.page(out, req.num("offset", 0), req.num("count", 50));
    }

    private Object sendInvite(Req req) {
        Store.User me = store.auth(req);
        Store.Group g = group(req, "id_group");
        if (!g.members.contains(me.uid)) throw new ApiError(0, "Join the group to invite friends");
        invite(g, me, req.str("friends"));
        return List.of();
    }

    private Object complaint(Req req) {
        Store.User me = store.auth(req);
        group(req, "id_group").complaints.add(me.uid);
        return 1;
    }
}
