// Local replacement of the app's backend (for tests and the start command): wallet, gifts, VIP/boost state and invites.
package localserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class WalletApi {
    private static final long BOOST_SECONDS = 30 * 60;
    private static final long VIP_SECONDS = 30L * 86400;
    private final Store store;

    WalletApi(Store store) {
        this.store = store;
    }

    static String inviteLink(Store store, Store.User u) {
        return store.baseUrl + "invite/" + u.inviteCode;
    }

    void register(Map<String, LocalServer.Handler> r) {
        r.put("gifts/get_all", this::catalogue);
        r.put("gifts/give", this::give);
        r.put("gifts/del_gift", this::deleteGift);
        r.put("wallet/generate_key", this::generateKey);
        r.put("wallet/balance", req -> Json.obj("balance", String.valueOf(store.auth(req).balance)));
        r.put("wallet/refill", this::refill);
        r.put("vip/get_flop_expire", this::flopExpire);
        r.put("vip/activate_flopi", this::activateBoost);
        r.put("vip/autosubscribe", this::autoSubscribe);
        r.put("invite/get_link", this::inviteLink);
        r.put("invite/history", this::inviteHistory);
    }

    @SuppressWarnings("unchecked")
    private Object catalogue(Req req) {
        store.auth(req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.refList("gift_categories")) {
            String catId = String.valueOf(Store.asLong(c.get("id")));
            List<Object> gifts = new ArrayList<>();
            for (Map<String, Object> g : (List<Map<String, Object>>) c.get("gifts")) {
                long id = Store.asLong(g.get("id"));
                String url = store.baseUrl + "files/gift_" + id + ".png";
                gifts.add(Json.obj("id", id, "category_id", catId, "id_category", catId, "date", "0",
                        "description", g.get("description"), "image_url", url, "small_image_url", url,
                        "price", String.valueOf(Store.asLong(g.get("price"))), "priority", String.valueOf(Store.asLong(g.get("priority"))),
                        "title", g.get("title")));
            }
            out.add(Json.obj("id", catId, "title", c.get("title"), "type", String.valueOf(Store.asLong(c.get("type"))),
                    "priority", String.valueOf(Store.asLong(c.get("priority"))), "description", c.get("description"),
                    "date_start", "0", "date_end", "0", "gift", gifts));
        }
        return out;
    }

    private Object generateKey(Req req) {
        Store.User me = store.auth(req);
        if (req.lng("id_wallet", -1) != me.walletId) throw new ApiError(0, "Unknown wallet");
        long amount = req.lng("amount", -1);
        if (amount <= 0) throw new ApiError(0, "Wrong amount");
        String wkey = UUID.randomUUID().toString().replace("-", "");
        store.walletKeys.put(wkey, new long[]{me.uid, amount});
        return Json.obj("wkey", wkey);
    }

    private Object give(Req req) {
        Store.User me = store.auth(req);
        long[] key = req.has("wkey") ? store.walletKeys.remove(req.str("wkey")) : null;
        if (key == null || key[0] != me.uid) throw new ApiError(0, "The wallet key is not valid");
        Map<String, Object> gift = store.giftById(req.id("id_gift"));
        if (gift == null) throw new ApiError(0, "No such gift");
        long price = Store.asLong(gift.get("price"));
        if (key[1] != price) throw new ApiError(0, "The wallet key is for another amount");
        Store.User whom = store.user(req.id("whom"));
        if (whom.uid == me.uid || store.blocked(me.uid, whom.uid)) throw new ApiError(0, "You can't send a gift to this user");
        if (me.balance < price) throw new ApiError(0, "Not enough credits");
        me.balance -= price;
        Store.Gift g = new Store.Gift();
        g.id = store.newId();
        g.giftId = Store.asLong(gift.get("id"));
        g.from = me.uid;
        g.whom = whom.uid;
        g.text = req.str("text", "");
        g.type = req.num("type", 1) == 0 ? 0 : 1;
        g.date = Store.now();
        store.gifts.put(g.id, g);
        store.notify(whom.uid, me.uid, 9, (g.type == 1 ? me.name : "Someone") + " sent you a gift", null, null, null);
        return Json.obj("amount", String.valueOf(price), "balance", String.valueOf(me.balance), "debit", true);
    }

    private Object deleteGift(Req req) {
        Store.User me = store.auth(req);
        Store.Gift g = store.gifts.get(req.id("gift_id"));
        if (g == null || g.whom != me.uid) throw new ApiError(0, "Gift not found");
        store.gifts.remove(g.id);
        return 1;
    }

    private static void needReceipt(Req req) {
        if (!req.has("receipt") || !req.has("transaction_id") || !req.has("product_id")) throw new ApiError(0, "The purchase could not be verified");
    }

    private Object refill(Req req) {
        Store.User me = store.auth(req);
        needReceipt(req);
        long amount = req.lng("amount", 0);
        if (amount <= 0) throw new ApiError(0, "Wrong amount");
        me.balance += amount;
        return Json.obj("amount", String.valueOf(amount), "balance", String.valueOf(me.balance), "refill", true);
    }

    private Object flopExpire(Req req) {
        Store.User me = store.auth(req);
        // Without an active boost the answer carries no "expire": the app reads that as "not purchased".
        return me.boostUntil > Store.now() ? Json.obj("expire", String.valueOf(me.boostUntil)) : false;
    }

    private Object activateBoost(Req req) {
        Store.User me = store.auth(req);
        needReceipt(req);
        me.boostUntil = Math.max(me.boostUntil, Store.now()) + BOOST_SECONDS;
        return 1;
    }

    private Object autoSubscribe(Req req) {
        Store.User me = store.auth(req);
        needReceipt(req);
        me.vipUntil = Math.max(me.vipUntil, Store.now()) + VIP_SECONDS;
        return 1;
    }

    private Object inviteLink(Req req) {
        Store.User me = store.auth(req);
        int count = (int) store.invites.stream().filter(i -> i.who == me.uid).count();
        return Json.obj("count", count, "result", Json.obj("id", me.uid, "code", me.inviteCode, "link", inviteLink(store, me)));
    }

    private Object inviteHistory(Req req) {
        Store.User me = store.auth(req);
        List<Object> all = new ArrayList<>();
        for (int i = store.invites.size() - 1; i >= 0; i--) {
            Store.InviteRec rec = store.invites.get(i);
            Store.User u = store.users.get(rec.whom);
            if (rec.who != me.uid || u == null) continue;
            all.add(Json.obj("id", rec.id, "who_id", rec.who, "whom_id", rec.whom, "invite", rec.code, "who_award", rec.whoAward,
                    "whom_award", rec.whomAward, "date", rec.date, "user", Views.whoInfo(u)));
        }
        // The app shows countAvailable as the invites the user may still send.
        return Json.obj("count", all.size(), "countAvailable", Math.max(0, Store.INVITES - all.size()),
                "result", Store.page(all, req.num("offset", 0), req.num("limit", 20)));
    }
}
