// Local replacement of the app's backend (for tests and the start command): posts, comments, follows, swipes and notifications.
package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class SocialApi {
    private final Store store;

    SocialApi(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Handler> r) {
        r.put("post/create", this::createPost);
        r.put("post/update", this::updatePost);
        r.put("post/remove", this::removePost);
        r.put("post/get_all", this::getAll);
        r.put("post/view", this::view);
        r.put("post/like_post", this::likePost);
        r.put("post/get_likes", this::postLikes);
        r.put("post/get_comments", this::comments);
        r.put("post/add_comment", this::addComment);
        r.put("post/like_comment", this::likeComment);
        r.put("post/remove_comment", this::removeComment);
        r.put("post/complaint_comment", this::complaintComment);
        r.put("post/complaint", this::complaintPost);
        r.put("followers/subscribe", this::subscribe);
        r.put("followers/unsubscribe", this::unsubscribe);
        r.put("followers/get", this::followers);
        r.put("followers/get_following", this::followingList);
        r.put("followers/approve", this::approve);
        r.put("followers/decline", this::decline);
        r.put("followers/search", this::search);
        r.put("friends/get", this::friends);
        r.put("liking/get_users", this::swipeUsers);
        r.put("liking/like_user", req -> like(req, 1));
        r.put("liking/super_like_user", req -> like(req, 2));
        r.put("liking/skipping_user", this::skip);
        r.put("liking/check_limit", this::checkLimit);
        r.put("liking/get_likes_list", this::likesList);
        r.put("notifications/get_list", this::notes);
        r.put("notifications/get_count", this::notesCount);
    }

    // ---- posts

    Store.Post post(long id) {
        Store.Post p = store.posts.get(id);
        if (p == null) throw new ApiError(0, "The post was removed");
        return p;
    }

    /** Stores an uploaded photo or video on the post. */
    void attach(Store.Post p, Req.FilePart file) {
        String url = store.saveFile(file);
        if (Store.isVideo(url)) {
            p.video = url;
            p.image = null;
        } else {
            p.image = url;
            p.video = null;
        }
    }

    Map<String, Object> postJson(Store.Post p, Store.User me) {
        Store.User author = store.user(p.uid);
        List<Object> likers = new ArrayList<>();
        for (long id : p.likes) if (store.users.containsKey(id)) likers.add(Views.liker(store.users.get(id)));
        long comments = store.postComments.values().stream().filter(c -> c.parentId == p.id).count();
        return Json.obj("post_id", p.id, "date", p.date, "date_update", p.dateUpdate > 0 ? p.dateUpdate : null,
                "text", p.text, "title", "", "type", 1, "comment_permission", p.commentPermission,
                "is_allow_edit", Views.flag(p.uid == me.uid), "complaint", Views.flag(p.complaints.contains(me.uid)),
                "like", Views.flag(p.likes.contains(me.uid)), "likes", p.likes.size(), "comment_count", comments,
                "file_type", p.video != null ? Integer.valueOf(2) : p.image != null ? Integer.valueOf(1) : null, "image", p.image, "image_small", p.image,
                "video_url", p.video, "user", p.groupId != 0 ? Views.postGroup(store, store.groups.get(p.groupId)) : Views.postUser(author),
                "likes_user", likers);
    }

    private Object createPost(Req req) {
        Store.User me = store.auth(req);
        Store.Post p = new Store.Post();
        p.id = store.newId();
        p.uid = me.uid;
        p.text = req.str("text", "");
        p.commentPermission = req.num("comment_permission", 1) == 0 ? 0 : 1;
        Req.FilePart file = req.file("image");
        if (file != null) attach(p, file);
        if (p.text.isBlank() && file == null) throw new ApiError(0, "The post is empty");
        p.date = Store.now();
        store.posts.put(p.id, p);
        return postJson(p, me);
    }

    private Object updatePost(Req req) {
        Store.User me = store.auth(req);
        Store.Post p = post(req.id("post_id"));
        if (p.uid != me.uid) throw new ApiError(0, "Only the author can edit the post");
        if (req.params.containsKey("text")) p.text = req.params.get("text");
        if (req.has("comment_permission")) p.commentPermission = req.num("comment_permission", 1) == 0 ? 0 : 1;
        Req.FilePart file = req.file("image");
        if (file != null) attach(p, file);
        p.dateUpdate = Store.now();
        return postJson(p, me);
    }

    private Object removePost(Req req) {
        Store.User me = store.auth(req);
        Store.Post p = post(req.id("post_id"));
        if (p.uid != me.uid) throw new ApiError(0, "Only the author can remove the post");
        store.posts.remove(p.id);
        store.postComments.values().removeIf(c -> c.parentId == p.id);
        return 1;
    }

    private Object getAll(Req req) {
        Store.User me = store.auth(req);
        long uid = req.lng("uid", 0);
        boolean onlyFriends = req.num("only_friends", 0) == 1;
        boolean unread = req.num("unread", 0) == 1;
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : store.posts.values()) {
            Store.User author = store.users.get(p.uid);
            // The feed also holds the posts of the groups the user belongs to.
            Store.Group group = store.groups.get(p.groupId);
            if (p.groupId != 0 && (uid > 0 || group == null || !group.members.contains(me.uid))) continue;
            if (author == null || store.blocked(me.uid, p.uid)) continue;
            if (uid > 0) {
                if (p.uid != uid) continue;
            } else {
                if (p.uid != me.uid && (!Store.visible(author) || !Views.matches(author, req, "age_to"))) continue;
                if (onlyFriends && p.uid != me.uid && !store.follows(me.uid, p.uid)) continue;
                if (unread && (p.uid == me.uid || p.viewedBy.contains(me.uid))) continue;
            }
            list.add(p);
        }
        list.sort(Comparator.comparingLong((Store.Post p) -> p.date).thenComparingLong(p -> p.id));
        List<Object> out = new ArrayList<>();
        for (Store.Post p : Store.page(list, req.num("offset", 0), req.num("count", 20))) out.add(postJson(p, me));
        return out;
    }

    private Object view(Req req) {
        Store.User me = store.auth(req);
        Store.Post p = post(req.id("post_id"));
        if (store.blocked(me.uid, p.uid)) throw new ApiError(0, "The post is not available");
        p.viewedBy.add(me.uid);
        return postJson(p, me);
    }

    private Object likePost(Req req) {
        Store.User me = store.auth(req);
        Store.Post p = post(req.id("post_id"));
        if (!p.likes.remove(me.uid)) {
            p.likes.add(me.uid);
            store.notify(p.uid, me.uid, 5, me.name + " liked your post", p.id, null, null);
        }
        return p.likes.size();
    }

    private Object postLikes(Req req) {
        Store.User me = store.auth(req);
        Store.Post p = post(req.id("post_id"));
        List<Object> out = new ArrayList<>();
        for (long id : p.likes) if (store.users.containsKey(id)) out.add(Views.friend(store, me, store.users.get(id)));
        return Store.page(out, req.num("offset", 0), req.num("count", 50));
    }

    private Map<String, Object> commentUser(Store.User u) {
        return Json.obj("uid", u.uid, "name", u.name, "nik", u.nik, "online", Views.flag(Store.online(u)), "verified", 0,
                "vip_bg", "0", "avatar", u.avatar, "avatar_date", u.avatarDate, "avatar_small", u.avatarSmall);
    }

    private Object comments(Req req) {
        Store.User me = store.auth(req);
        long postId = post(req.id("post_id")).id;
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : store.postComments.values()) {
            Store.User author = store.users.get(c.uid);
            if (c.parentId != postId || author == null) continue;
            Store.User reply = store.users.get(c.replyTo);
            out.add(Json.obj("comment_id", c.id, "complaint", Views.flag(c.complaints.contains(me.uid)), "date", c.date,
                    "like", Views.flag(c.likes.contains(me.uid)), "likes", c.likes.size(), "text", c.text,
                    "user", commentUser(author), "reply_for_user", reply == null ? null : commentUser(reply)));
        }
        return Store.page(out, req.num("offset", 0), req.num("count", 50));
    }

    private Object addComment(Req req) {
        Store.User me = store.auth(req);
        Store.Post p = post(req.id("post_id"));
        if (p.commentPermission == 0 && p.uid != me.uid) throw new ApiError(0, "Comments are turned off for this post");
        String text = req.str("text");
        if (text == null || text.isBlank()) throw new ApiError(0, "The comment is empty");
        Store.Comment c = new Store.Comment();
        c.id = store.newId();
        c.parentId = p.id;
        c.uid = me.uid;
        c.replyTo = req.lng("reply_for_user_id", 0);
        c.text = text;
        c.date = Store.now();
        store.postComments.put(c.id, c);
        store.notify(p.uid, me.uid, 1, me.name + " commented on your post: " + text, p.id, c.id, null);
        if (c.replyTo > 0 && c.replyTo != p.uid) {
            store.notify(c.replyTo, me.uid, 2, me.name + " replied to your comment: " + text, p.id, c.id, null);
        }
        return (int) c.id;
    }

    private Store.Comment comment(Req req) {
        Store.Comment c = store.postComments.get(req.id("comment_id"));
        if (c == null) throw new ApiError(0, "The comment was removed");
        return c;
    }

    private Object likeComment(Req req) {
        Store.User me = store.auth(req);
        Store.Comment c = comment(req);
        if (!c.likes.remove(me.uid)) {
            c.likes.add(me.uid);
            store.notify(c.uid, me.uid, 4, me.name + " liked your comment", c.parentId, c.id, null);
        }
        return c.likes.size();
    }

    private Object removeComment(Req req) {
        Store.User me = store.auth(req);
        Store.Comment c = comment(req);
        Store.Post p = store.posts.get(c.parentId);
        if (c.uid != me.uid && (p == null || p.uid != me.uid)) throw new ApiError(0, "You can't remove this comment");
        store.postComments.remove(c.id);
        return 1;
    }

    private Object complaintComment(Req req) {
        Store.User me = store.auth(req);
        comment(req).complaints.add(me.uid);
        return 1;
    }

    private Object complaintPost(Req req) {
        Store.User me = store.auth(req);
        post(req.id("post_id")).complaints.add(me.uid);
        return 1;
    }

    // ---- follows

    private Object subscribe(Req req) {
        Store.User me = store.auth(req);
        Store.User u = store.user(req.id("uid"));
        if (u.uid == me.uid) throw new ApiError(0, "You can't follow yourself");
        if (store.blocked(me.uid, u.uid)) throw new ApiError(0, "This user is not available");
        if (store.follows(me.uid, u.uid) || store.requested(me.uid, u.uid)) return 1;
        if (u.privacy == 1) {
            store.followRequests.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(u.uid);
            store.notify(u.uid, me.uid, 11, me.name + " asks to follow you", null, null, null);
        } else {
            store.following.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(u.uid);
            store.notify(u.uid, me.uid, 18, me.name + " follows you", null, null, null);
        }
        return 1;
    }

    private Object unsubscribe(Req req) {
        Store.User me = store.auth(req);
        long uid = req.id("uid");
        boolean was = store.following.getOrDefault(me.uid, new LinkedHashSet<>()).remove(uid);
        boolean asked = store.followRequests.getOrDefault(me.uid, new LinkedHashSet<>()).remove(uid);
        if (!was && !asked) throw new ApiError(0, "You don't follow this user");
        if (was) store.notify(uid, me.uid, 22, me.name + " unfollowed you", null, null, null);
        return 1;
    }

    private boolean nameMatches(Store.User u, Req req) {
        String q = req.str("query", "").trim().toLowerCase(Locale.ROOT);
        return q.isEmpty() || u.name.toLowerCase(Locale.ROOT).contains(q) || u.nik.toLowerCase(Locale.ROOT).contains(q);
    }

    private List<Object> people(Store.User me, Iterable<Long> ids, Req req) {
        List<Object> out = new ArrayList<>();
        for (long id : ids) {
            Store.User u = store.users.get(id);
            if (u != null && Store.visible(u) && nameMatches(u, req) && Views.matches(u, req, "age_To")) out.add(Views.friend(store, me, u));
        }
        return Store.page(out, req.num("offset", 0), req.num("count", 50));
    }

    private Object followers(Req req) {
        Store.User me = store.auth(req);
        long uid = req.lng("uid", me.uid);
        Set<Long> asking = new LinkedHashSet<>();
        if (uid == me.uid) {
            store.followRequests.forEach((who, targets) -> {
                if (targets.contains(uid)) asking.add(who);
            });
        }
        Set<Long> ids = new LinkedHashSet<>(asking);
        store.following.forEach((who, targets) -> {
            if (targets.contains(uid)) ids.add(who);
        });
        List<Object> rows = people(me, ids, req);
        for (Object row : rows) {
            // A request waiting for the caller's answer shows as a subscription to accept (is_friend 1).
            @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) row;
            if (asking.contains(r.get("uid"))) r.put("is_friend", 1);
        }
        return rows;
    }

    private Object followingList(Req req) {
        Store.User me = store.auth(req);
        long uid = req.lng("uid", me.uid);
        return people(me, new ArrayList<>(store.following.getOrDefault(uid, Set.of())), req);
    }

    private Object approve(Req req) {
        Store.User me = store.auth(req);
        long uid = req.id("uid");
        if (!store.followRequests.getOrDefault(uid, new LinkedHashSet<>()).remove(me.uid)) throw new ApiError(0, "No such request");
        store.following.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(me.uid);
        store.notify(uid, me.uid, 20, me.name + " accepted your request", null, null, null);
        return 1;
    }

    private Object decline(Req req) {
        Store.User me = store.auth(req);
        long uid = req.id("uid");
        boolean asked = store.followRequests.getOrDefault(uid, new LinkedHashSet<>()).remove(me.uid);
        boolean followed = store.following.getOrDefault(uid, new LinkedHashSet<>()).remove(me.uid);
        if (!asked && !followed) throw new ApiError(0, "No such request");
        if (asked) store.notify(uid, me.uid, 21, me.name + " declined your request", null, null, null);
        return 1;
    }

    private Object search(Req req) {
        Store.User me = store.auth(req);
        List<Long> ids = store.users.keySet().stream().filter(id -> id != me.uid && !store.blocked(me.uid, id)).collect(Collectors.toList());
        return people(me, ids, req);
    }

    private Object friends(Req req) {
        Store.User me = store.auth(req);
        long uid = req.lng("uid", me.uid);
        return people(me, new ArrayList<>(store.following.getOrDefault(uid, Set.of())), req);
    }

    // ---- swipes

    private Store.Swipe swipe(long who, long whom) {
        for (Store.Swipe s : store.swipes) if (s.who == who && s.whom == whom) return s;
        return null;
    }

    private Object swipeUsers(Req req) {
        Store.User me = store.auth(req);
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.uid == me.uid || !Store.visible(u) || store.blocked(me.uid, u.uid) || swipe(me.uid, u.uid) != null) continue;
            if (Views.matches(u, req, "age_to")) list.add(u);
        }
        list.sort(Comparator.comparingInt((Store.User u) -> priority(u.uid, me.uid)).reversed().thenComparingLong(u -> -u.uid));
        List<Object> out = new ArrayList<>();
        for (Store.User u : Store.page(list, req.num("offset", 0), req.num("count", 100))) {
            out.add(Json.obj("uid", u.uid, "name", u.name, "avatar", u.avatar, "avatar_small", u.avatarSmall,
                    "priority", priority(u.uid, me.uid), "vip", Views.flag(Store.vip(u)), "vip_bg", 0,
                    "birthday", u.birthday > 0 ? u.birthday : null));
        }
        return out;
    }

    private int priority(long who, long whom) {
        Store.Swipe s = swipe(who, whom);
        return s != null && s.kind == 2 ? 1 : 0;
    }

    private void spendSwipe(Store.User me) {
        if (Store.vip(me)) return;
        if (me.likeLimit <= 0) throw new ApiError(4, "You have used today's swipes. Get VIP for unlimited swipes");
        me.likeLimit--;
    }

    private Store.User target(Req req, Store.User me) {
        Store.User u = store.user(req.id("user_id"));
        if (u.uid == me.uid) throw new ApiError(0, "You can't rate yourself");
        if (store.blocked(me.uid, u.uid)) throw new ApiError(0, "This user is not available");
        return u;
    }

    private Store.Swipe record(Store.User me, Store.User u, int kind) {
        Store.Swipe s = swipe(me.uid, u.uid);
        if (s == null) {
            s = new Store.Swipe();
            s.id = store.newId();
            s.who = me.uid;
            s.whom = u.uid;
            store.swipes.add(s);
        }
        s.kind = kind;
        s.date = Store.now();
        return s;
    }

    private Object like(Req req, int kind) {
        Store.User me = store.auth(req);
        Store.User u = target(req, me);
        if (kind == 2 && !Store.vip(me)) throw new ApiError(4, "Super likes are a VIP feature");
        spendSwipe(me);
        record(me, u, kind);
        Store.Swipe back = swipe(u.uid, me.uid);
        boolean mutual = back != null && back.kind > 0;
        if (mutual) {
            store.notify(u.uid, me.uid, 14, "You and " + me.name + " like each other", null, null, null);
            store.notify(me.uid, u.uid, 14, "You and " + u.name + " like each other", null, null, null);
        } else {
            store.notify(u.uid, me.uid, 13, kind == 2 ? "Someone super liked you" : "Someone liked you", null, null, null);
        }
        return Json.obj("liking", Views.flag(mutual));
    }

    private Object skip(Req req) {
        Store.User me = store.auth(req);
        Store.User u = target(req, me);
        spendSwipe(me);
        record(me, u, 0);
        return 1;
    }

    private Object checkLimit(Req req) {
        Store.User me = store.auth(req);
        return Json.obj("limit", me.likeLimit);
    }

    private Object likesList(Req req) {
        Store.User me = store.auth(req);
        List<Store.Swipe> list = store.swipes.stream()
                .filter(s -> s.whom == me.uid && s.kind > 0 && store.users.containsKey(s.who) && !store.blocked(me.uid, s.who))
                .sorted(Comparator.comparingLong((Store.Swipe s) -> s.date).reversed()).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Store.Swipe s : list) {
            Store.User u = store.users.get(s.who);
            Store.Swipe back = swipe(me.uid, u.uid);
            out.add(Json.obj("date", s.date, "id", s.id, "liking", Views.flag(back != null && back.kind > 0), "name", u.name,
                    "online", Views.flag(Store.online(u)), "priority", s.kind == 2 ? 1 : 0, "sort_list", 0,
                    "vip", Views.flag(Store.vip(u)), "vip_bg", "0", "who", s.who, "whom", s.whom,
                    "small_avatar", u.avatarSmall, "big_avatar", u.avatar));
        }
        return out;
    }

    // ---- notifications

    private Object notes(Req req) {
        Store.User me = store.auth(req);
        List<Store.Note> list = new ArrayList<>();
        for (int i = store.notes.size() - 1; i >= 0; i--) {
            Store.Note n = store.notes.get(i);
            if (n.whom == me.uid && store.users.containsKey(n.who)) list.add(n);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Note n : Store.page(list, req.num("offset", 0), req.num("count", 10))) {
            n.read = true;
            out.add(Json.obj("date", n.date, "text", n.text, "type", n.type, "who", n.who, "whom", n.whom,
                    "who_info", Views.whoInfo(store.users.get(n.who)),
                    "params", Json.obj("post_id", n.postId, "comment_id", n.commentId, "event_id", n.eventId)));
        }
        return out;
    }

    private Object notesCount(Req req) {
        Store.User me = store.auth(req);
        return (int) store.notes.stream().filter(n -> n.whom == me.uid && !n.read).count();
    }
}
