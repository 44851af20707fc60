// Local replacement of the app's backend (for tests and the start command): dialogs and messages, with chat events.
package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ChatApi {
    private static final int LIKE_TYPE = 6;
    private final Store store;
    private final ChatEvents events;
    private long eventSeq;

    ChatApi(Store store, ChatEvents events) {
        this.store = store;
        this.events = events;
    }

    void register(Map<String, LocalServer.Handler> r) {
        r.put("message/get_dialogs", this::dialogs);
        r.put("message/get_messages_v4", this::messages);
        r.put("message/r_create_v4", this::send);
        r.put("message/like", this::like);
        r.put("message/delete_dialog", this::deleteDialog);
        r.put("message/read_dialog", this::readDialog);
        r.put("message/delete_message", this::deleteMessage);
        r.put("message/add_image", this::addImage);
        r.put("message/get_all_new_messages", this::newCount);
        r.put("message/refill_limit", this::refillLimit);
    }

    /** Messages between a and b that a still sees, oldest first. */
    private List<Store.Msg> between(long a, long b) {
        return store.messages.values().stream()
                .filter(m -> (m.from == a && m.to == b || m.from == b && m.to == a) && !m.hiddenFor.contains(a))
                .collect(Collectors.toList());
    }

    private boolean everTalked(long a, long b) {
        return store.messages.values().stream().anyMatch(m -> m.from == a && m.to == b || m.from == b && m.to == a);
    }

    private boolean likesEachOther(long a, long b) {
        int both = 0;
        for (Store.Swipe s : store.swipes) if (s.kind > 0 && (s.who == a && s.whom == b || s.who == b && s.whom == a)) both++;
        return both == 2;
    }

    private int paidNext(Store.User me, long buddy) {
        return !Store.vip(me) && me.messLimit <= 0 && !everTalked(me.uid, buddy) ? Store.REFILL_PRICE : 0;
    }

    private Map<String, Object> messageJson(Store.Msg m, long me) {
        List<Object> likers = likers(m);
        return Json.obj("id", m.id, "mess_id", m.id, "body", m.body, "date", m.date, "dir", Views.flag(m.from == me),
                "mess_type", m.type, "read_state", Views.flag(m.read), "voice", m.voice, "image", m.image,
                "likes", String.valueOf(m.likes.size()), "is_like", m.likes.containsKey(me) ? "1" : "0",
                "likes_user", likers, "is_mutual", Views.flag(likesEachOther(m.from, m.to)));
    }

    private List<Object> likers(Store.Msg m) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : m.likes.entrySet()) {
            Store.User u = store.users.get(e.getKey());
            if (u == null) continue;
            Map<String, Object> who = Views.whoInfo(u);
            who.put("like_type", e.getValue());
            out.add(who);
        }
        return out;
    }

    private Object dialogs(Req req) {
        Store.User me = store.auth(req);
        Map<Long, Store.Msg> last = new LinkedHashMap<>();
        for (Store.Msg m : store.messages.values()) {
            if (m.from != me.uid && m.to != me.uid || m.hiddenFor.contains(me.uid)) continue;
            last.put(m.from == me.uid ? m.to : m.from, m);
        }
        List<Map.Entry<Long, Store.Msg>> list = last.entrySet().stream().filter(e -> store.users.containsKey(e.getKey()))
                .sorted(Comparator.comparingLong((Map.Entry<Long, Store.Msg> e) -> e.getValue().id).reversed())
                .collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, Store.Msg> e : Store.page(list, req.num("offset", 0), req.num("count", 10))) {
            Store.User u = store.users.get(e.getKey());
            Store.Msg m = e.getValue();
            long unread = between(me.uid, u.uid).stream().filter(x -> x.to == me.uid && !x.read).count();
            Store.Item item = m.market > 0 ? store.items.get(m.market) : null;
            out.add(Json.obj("id", u.uid, "date", m.date, "not_read_messages", (int) unread,
                    "last_msg", Json.obj("body", m.body, "date", m.date, "dir", Views.flag(m.from == me.uid), "id", m.id, "mess_type", m.type),
                    "user", Json.obj("uid", u.uid, "name", u.name, "online", Views.flag(Store.online(u)), "is_visible", 1,
                            "events_visible_only_to_friends", 0, "profile_visible_only_to_friends", u.onlyFriends,
                            "avatar", u.avatar, "avatar_date", u.avatarDate, "avatar_small", u.avatarSmall),
                    "market", item == null ? null : MarketApi.itemJson(store, item)));
        }
        return out;
    }

    private Object messages(Req req) {
        Store.User me = store.auth(req);
        Store.User buddy = store.user(req.id("uid"));
        List<Store.Msg> list = between(me.uid, buddy.uid);
        java.util.Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Store.Msg m : Store.page(list, req.num("offset", 0), req.num("count", 50))) out.add(messageJson(m, me.uid));
        long from = req.lng("from", 0);
        Store.Item item = from > 0 ? store.items.get(from) : null;
        return Json.obj("paid_next_message", paidNext(me, buddy.uid), "list", out,
                "market", item == null ? null : MarketApi.itemJson(store, item));
    }

    private Object send(Req req) {
        Store.User me = store.auth(req);
        Store.User buddy = store.user(req.id("to_id"));
        if (buddy.uid == me.uid) throw new ApiError(0, "You can't write to yourself");
        if (store.blocked(me.uid, buddy.uid)) throw new ApiError(6, "You can't write to this user");
        boolean newDialog = !everTalked(me.uid, buddy.uid);
        if (!Store.vip(me)) {
            if (newDialog && me.messLimit <= 0) throw new ApiError(4, "You have used today's new chats. Refill or get VIP");
            boolean answered = store.messages.values().stream().anyMatch(m -> m.from == buddy.uid && m.to == me.uid);
            long mine = store.messages.values().stream().filter(m -> m.from == me.uid && m.to == buddy.uid).count();
            if (!answered && mine >= Store.UNANSWERED_MESSAGES && !likesEachOther(me.uid, buddy.uid)) {
                throw new ApiError(5, "Wait for a reply before writing again");
            }
        }
        Store.Msg m = new Store.Msg();
        m.type = req.num("mess_type", 1) == 2 ? 2 : 1;
        m.body = req.str("text", "");
        m.image = req.str("image_path");
        Req.FilePart voice = req.file("voice");
        if (voice != null) {
            m.voice = store.saveFile(voice);
            m.type = 2;
        }
        if (m.body.isBlank() && m.image == null && m.voice == null) throw new ApiError(0, "The message is empty");
        m.id = store.newId();
        m.from = me.uid;
        m.to = buddy.uid;
        m.date = Store.now();
        m.market = req.lng("from", 0);
        store.messages.put(m.id, m);
        if (newDialog && !Store.vip(me)) me.messLimit--;
        messageEvent(m, buddy.uid, me.uid);
        messageEvent(m, me.uid, buddy.uid);
        return Json.obj("id", String.valueOf(m.id));
    }

    /** AmqpMessageEvent about m for the queue of "owner" in the chat with "buddy". */
    private void messageEvent(Store.Msg m, long owner, long buddy) {
        long seq = ++eventSeq;
        events.publish(owner, buddy, Json.obj("id", seq, "mess_id", m.id, "body", m.body, "read_state", Views.flag(m.read),
                "date", Math.max(m.date, Store.now()), "dir", Views.flag(m.from == owner), "mess_type", m.type,
                "voice", m.voice, "image", m.image, "paid_next_message", 0));
    }

    private Store.Msg visibleMessage(Store.User me, long id) {
        Store.Msg m = store.messages.get(id);
        if (m == null || (m.from != me.uid && m.to != me.uid) || m.hiddenFor.contains(me.uid)) throw new ApiError(0, "The message was deleted");
        return m;
    }

    private Object like(Req req) {
        Store.User me = store.auth(req);
        Store.Msg m = visibleMessage(me, req.id("id_message"));
        int type = req.num("type", LIKE_TYPE);
        boolean liked = m.likes.remove(me.uid) == null;
        if (liked) {
            m.likes.put(me.uid, type);
            long other = m.from == me.uid ? m.to : m.from;
            store.notify(other, me.uid, 29, me.name + " liked your message", null, null, null);
        }
        List<Object> likers = likers(m);
        for (long[] pair : new long[][]{{m.from, m.to}, {m.to, m.from}}) {
            events.publish(pair[0], pair[1], Json.obj("mess_id", String.valueOf(m.id), "is_like", Views.flag(m.likes.containsKey(pair[0])),
                    "likes", m.likes.size(), "like_type", type, "likes_user", likers));
        }
        return Json.obj("is_like", Views.flag(liked), "like_type", type, "likes", m.likes.size(), "likes_user", likers);
    }

    private Object deleteDialog(Req req) {
        Store.User me = store.auth(req);
        long buddy = req.id("uid");
        List<Store.Msg> list = between(me.uid, buddy);
        if (list.isEmpty()) throw new ApiError(0, "No such dialog");
        for (Store.Msg m : list) m.hiddenFor.add(me.uid);
        return 1;
    }

    private Object readDialog(Req req) {
        Store.User me = store.auth(req);
        long buddy = req.id("uid");
        Store.Msg lastRead = null;
        int n = 0;
        for (Store.Msg m : store.messages.values()) {
            if (m.from == buddy && m.to == me.uid && !m.read) {
                m.read = true;
                lastRead = m;
                n++;
            }
        }
        if (lastRead != null) messageEvent(lastRead, buddy, me.uid);
        return Json.obj("read_messages", n);
    }

    private Object deleteMessage(Req req) {
        Store.User me = store.auth(req);
        Store.Msg m = visibleMessage(me, req.id("message_id"));
        if (m.from == me.uid) {
            store.messages.remove(m.id);
            messageEvent(m, m.to, m.from);
        } else {
            m.hiddenFor.add(me.uid);
        }
        return 1;
    }

    private Object addImage(Req req) {
        store.auth(req);
        Req.FilePart image = req.file("image");
        if (image == null) throw new ApiError(0, "No image received");
        return Json.obj("image", store.saveFile(image));
    }

    private Object newCount(Req req) {
        Store.User me = store.auth(req);
        return (int) store.messages.values().stream()
                .filter(m -> m.to == me.uid && !m.read && !m.hiddenFor.contains(me.uid) && !store.blocked(me.uid, m.from)).count();
    }

    private Object refillLimit(Req req) {
        Store.User me = store.auth(req);
        if (me.balance < Store.REFILL_PRICE) throw new ApiError(0, "Not enough credits");
        me.balance -= Store.REFILL_PRICE;
        me.messLimit += Store.REFILL_MESSAGES;
        return Json.obj("amount", Store.REFILL_PRICE, "balance", String.valueOf(me.balance), "debit", true);
    }
}
