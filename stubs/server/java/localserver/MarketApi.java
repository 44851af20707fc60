// Local replacement of the app's backend (for tests and the start command): the flea market (items, photos, categories, search).
package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class MarketApi {
    private final Store store;

    MarketApi(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Handler> r) {
        r.put("market/create", req -> save(req, true));
        r.put("market/edit_item", req -> save(req, false));
        r.put("market/upload_photo", this::uploadPhoto);
        r.put("market/del_item_photo", this::deletePhoto);
        r.put("market/del_item", this::deleteItem);
        r.put("market/search_items", this::search);
        r.put("market/my_items", this::myItems);
        r.put("market/get_item", this::getItem);
        r.put("market/get_cat", this::categories);
        r.put("market/top_search", this::topSearch);
        r.put("market/complaint", this::complaint);
    }

    static Map<String, Object> itemJson(Store store, Store.Item it) {
        List<Object> photos = new ArrayList<>();
        for (Store.Photo p : it.photos) photos.add(Json.obj("id", p.id, "photo", p.big, "small_photo", p.small));
        Map<String, Object> cat = store.refById("market_categories", "id", it.catId);
        Store.User owner = store.users.get(it.uid);
        return Json.obj("id", it.id, "title", it.title, "descr", it.descr, "price", String.valueOf(it.price), "phone", it.phone,
                "cat_id", it.catId, "type", it.type, "user_id", it.uid, "lat", it.lat, "lon", it.lon, "address", it.address,
                "city", store.cityName(it.cityId), "country", store.countryName(it.countryId),
                "city_id", it.cityId > 0 ? it.cityId : null, "country_id", it.countryId > 0 ? it.countryId : null,
                "watch_count", it.watchCount, "date", it.date,
                "cat", cat == null ? null : Json.obj("id", it.catId, "title", cat.get("title"), "parent", Store.asLong(cat.get("parent"))),
                "photos", photos, "currency", store.currency(it.countryId), "user", owner == null ? null : Views.whoInfo(owner));
    }

    private Store.Item item(Req req) {
        Store.Item it = store.items.get(req.id("item_id"));
        if (it == null) throw new ApiError(0, "The item was removed");
        return it;
    }

    private Store.Item own(Req req, Store.User me) {
        Store.Item it = item(req);
        if (it.uid != me.uid) throw new ApiError(0, "This is not your item");
        return it;
    }

    private void addPhotos(Store.Item it, Req req) {
        for (Req.FilePart f : req.fileList("image[]")) {
            Store.Photo p = new Store.Photo();
            p.id = store.newId();
            p.big = store.saveFile(f);
            p.small = p.big;
            it.photos.add(p);
        }
    }

    private Object save(Req req, boolean create) {
        Store.User me = store.auth(req);
        Store.Item it = create ? new Store.Item() : own(req, me);
        String title = req.str("title", create ? null : it.title);
        if (title == null || title.isBlank()) throw new ApiError(0, "Enter the item's title");
        long cat = req.lng("cat_id", it.catId);
        if (store.refById("market_categories", "id", cat) == null) throw new ApiError(0, "Choose a category");
        String type = req.str("type", it.type);
        if (!type.equals("0") && !type.equals("1") && !type.equals("2")) throw new ApiError(0, "Choose buy, sell or rent");
        long price = req.lng("price", it.price);
        if (price < 0) throw new ApiError(0, "The price can't be negative");
        it.title = title;
        it.catId = cat;
        it.type = type;
        it.price = price;
        if (req.params.containsKey("description")) it.descr = req.params.get("description");
        if (req.params.containsKey("phone")) it.phone = req.params.get("phone");
        if (req.dbl("lat") != null) it.lat = String.valueOf(req.dbl("lat"));
        if (req.dbl("lon") != null) it.lon = String.valueOf(req.dbl("lon"));
        if (req.has("city_id")) it.cityId = req.lng("city_id", 0);
        if (req.has("country_id")) it.countryId = req.lng("country_id", 0);
        else if (it.cityId > 0) it.countryId = store.countryOfCity(it.cityId);
        if (req.has("address")) it.address = req.str("address");
        if (create) {
            it.id = store.newId();
            it.uid = me.uid;
            it.date = Store.now();
            addPhotos(it, req);
            store.items.put(it.id, it);
        }
        return List.of(itemJson(store, it));
    }

    private Object uploadPhoto(Req req) {
        Store.User me = store.auth(req);
        Store.Item it = own(req, me);
        int before = it.photos.size();
        addPhotos(it, req);
        List<Object> out = new ArrayList<>();
        for (Store.Photo p : it.photos.subList(before, it.photos.size())) out.add(Json.obj("id", p.id, "photo", p.big, "small_photo", p.small));
        return out;
    }

    private Object deletePhoto(Req req) {
        Store.User me = store.auth(req);
        Store.Item it = own(req, me);
        long id = req.id("photo_id");
        if (!it.photos.removeIf(p -> p.id == id)) throw new ApiError(0, "Photo not found");
        return 1;
    }

    private Object deleteItem(Req req) {
        Store.User me = store.auth(req);
        store.items.remove(own(req, me).id);
        return 1;
    }

    private Set<Long> withSubcategories(long cat) {
        Set<Long> out = new HashSet<>();
        out.add(cat);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Map<String, Object> c : store.refList("market_categories")) {
                if (out.contains(Store.asLong(c.get("parent")))) grew |= out.add(Store.asLong(c.get("id")));
            }
        }
        return out;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** minPrice/maxPrice: the price range of [market], which the app keeps as its filters' min/max. */
    private Map<String, Object> data(List<Store.Item> list, List<Store.Item> market, Req req) {
        long min = market.stream().mapToLong(i -> i.price).min().orElse(0);
        long max = market.stream().mapToLong(i -> i.price).max().orElse(0);
        List<Object> out = new ArrayList<>();
        for (Store.Item it : Store.page(list, req.num("offset", 0), req.num("limit", 20))) out.add(itemJson(store, it));
        return Json.obj("count", list.size(), "minPrice", min, "maxPrice", max, "result", out);
    }

    private Object search(Req req) {
        Store.User me = store.auth(req);
        String q = req.str("query", "").trim().toLowerCase(Locale.ROOT);
        if (!q.isEmpty()) {
            long[] w = store.searchWords.computeIfAbsent(q, k -> new long[]{store.newId(), 0, 0});
            w[1]++;
            w[2] = Store.now();
        }
        Set<Long> cats = req.has("cat_id") ? withSubcategories(req.lng("cat_id", 0)) : null;
        Set<String> types = new HashSet<>();
        if (req.has("type")) for (String t : req.str("type").split(",")) types.add(t.trim());
        long from = req.lng("price_from", -1), upTo = req.lng("price_up", -1);
        long country = req.lng("country_id", 0), city = req.lng("city_id", 0);
        int distance = req.num("distance", 0);
        List<Store.Item> list = new ArrayList<>(), market = new ArrayList<>();
        for (Store.Item it : store.items.values()) {
            if (store.blocked(me.uid, it.uid)) continue;
            market.add(it);
            if (!q.isEmpty() && !it.title.toLowerCase(Locale.ROOT).contains(q) && !it.descr.toLowerCase(Locale.ROOT).contains(q)) continue;
            if (cats != null && !cats.contains(it.catId) || !types.isEmpty() && !types.contains(it.type)) continue;
            if (from >= 0 && it.price < from || upTo > 0 && it.price > upTo) continue;
            if (country > 0 && it.countryId != country || city > 0 && it.cityId != city) continue;
            if (distance > 0 && me.lat != null && me.lon != null
                    && distanceKm(me.lat, me.lon, Double.parseDouble(it.lat), Double.parseDouble(it.lon)) > distance) continue;
            list.add(it);
        }
        String sort = req.str("sort", "date");
        Comparator<Store.Item> byDate = Comparator.comparingLong((Store.Item i) -> i.date).thenComparingLong(i -> i.id);
        Comparator<Store.Item> byPrice = Comparator.comparingLong((Store.Item i) -> i.price).thenComparingLong(i -> i.id);
        switch (sort) {
            case "date_asc": list.sort(byDate); break;
            case "price_asc": list.sort(byPrice); break;
            case "price": list.sort(byPrice.reversed()); break;
            default: list.sort(byDate.reversed());
        }
        return data(list, market, req);
    }

    private Object myItems(Req req) {
        Store.User me = store.auth(req);
        List<Store.Item> list = new ArrayList<>();
        for (Store.Item it : store.items.values()) if (it.uid == me.uid) list.add(it);
        list.sort(Comparator.comparingLong((Store.Item i) -> i.id).reversed());
        return data(list, list, req);
    }

    private Object getItem(Req req) {
        Store.User me = store.auth(req);
        Store.Item it = item(req);
        if (it.uid != me.uid) it.watchCount++;
        return List.of(itemJson(store, it));
    }

    private Map<String, Object> categoryJson(Map<String, Object> c, boolean withParents) {
        Map<String, Object> out = Json.obj("id", Store.asLong(c.get("id")), "title", c.get("title"),
                "parent", Store.asLong(c.get("parent")), "icon", store.baseUrl + "files/cat_" + Store.asLong(c.get("id")) + ".png");
        if (withParents) {
            // The app opens "parents" as the next level down: the category's sub-categories, each with its own.
            List<Object> parents = new ArrayList<>();
            for (Map<String, Object> sub : store.refList("market_categories")) {
                if (Store.asLong(sub.get("parent")) == Store.asLong(c.get("id"))) parents.add(categoryJson(sub, true));
            }
            out.put("parents", parents);
        }
        return out;
    }

    private Object categories(Req req) {
        store.auth(req);
        long parent = req.lng("cat_id", 0);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.refList("market_categories")) {
            if (Store.asLong(c.get("parent")) == parent) out.add(categoryJson(c, true));
        }
        return out;
    }

    private Object topSearch(Req req) {
        store.auth(req);
        String q = req.str("query", "").trim().toLowerCase(Locale.ROOT);
        List<Object> cats = new ArrayList<>();
        for (Map<String, Object> c : store.refList("market_categories")) {
            if (!q.isEmpty() && ((String) c.get("title")).toLowerCase(Locale.ROOT).contains(q)) cats.add(categoryJson(c, false));
        }
        List<Map.Entry<String, long[]>> words = new ArrayList<>();
        for (Map.Entry<String, long[]> e : store.searchWords.entrySet()) if (e.getKey().startsWith(q)) words.add(e);
        words.sort(Comparator.comparingLong((Map.Entry<String, long[]> e) -> e.getValue()[1]).reversed());
        List<Object> top = new ArrayList<>();
        for (Map.Entry<String, long[]> e : Store.page(words, 0, 10)) {
            top.add(Json.obj("id", e.getValue()[0], "word", e.getKey(), "count", e.getValue()[1], "date", e.getValue()[2]));
        }
        return Json.obj("count", cats.size() + top.size(), "result", Json.obj("categories", cats, "top", top));
    }

    private Object complaint(Req req) {
        Store.User me = store.auth(req);
        item(req).complaints.add(me.uid);
        return 1;
    }
}
