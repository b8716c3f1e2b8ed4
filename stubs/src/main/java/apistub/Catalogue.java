/*
 * Part of the stand-in for the app's API server (see ApiStandIn): the actions that answer from
 * the catalogue data file (home feed, destinations, find, goods tab, hotels, wine shops, courses,
 * holiday packages, articles, teachers, the universal card, member types). Written from the
 * app's callers; not the real server.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class Catalogue {

    private Catalogue() {
    }

    static void register(ApiStandIn s) {
        home(s);
        hotels(s);
        courses(s);
        packages(s);
        articles(s);
        card(s);
        shop(s);
        older(s);
    }

    /** The items of a list whose "kind" is this one (all when kind is null). */
    static JSONArray items(ApiStandIn s, String list, String kind) {
        JSONArray out = new JSONArray();
        for (JSONObject o : s.list(list)) {
            if (kind == null || kind.equals(o.getString("kind"))) {
                out.add(ApiStandIn.copy(o));
            }
        }
        return out;
    }

    /** A page of items as {"total":..,"data":[..]}. */
    static JSONObject paged(ApiStandIn.Req q, JSONArray all) {
        return new JSONObject(true).fluentPut("total", String.valueOf(all.size())).fluentPut("data", ApiStandIn.page(q, all));
    }

    /** A catalogue template merged with an item: the item's fields win. */
    static JSONObject merge(ApiStandIn s, String template, JSONObject item) {
        JSONObject o = ApiStandIn.copy(s.cat.getJSONObject("templates").getJSONObject(template));
        o.putAll(ApiStandIn.copy(item));
        return o;
    }

    /** Local midnight of today + days, in seconds, as the app's "dateday" values are. */
    static long day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c.getTimeInMillis() / 1000;
    }

    /** Days from tomorrow on, open, at this price, with a stock. */
    static JSONArray calendar(String price, int days, int stock) {
        JSONArray out = new JSONArray();
        for (int i = 1; i <= days; i++) {
            JSONObject d = new JSONObject(true);
            d.put("dateday", String.valueOf(day(i)));
            d.put("price", price);
            d.put("status", 1);
            d.put("stock", stock);
            d.put("sell_num", String.valueOf(stock));
            d.put("multiple", "1");
            out.add(d);
        }
        return out;
    }

    // ------------------------------------------------------------------ home, destinations, find

    private static void home(final ApiStandIn s) {
        s.on("home.php", "lists", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject m : s.list("homeModules")) {
                JSONObject o = new JSONObject(true);
                o.put("type", m.getString("type"));
                o.put("name", m.getString("name"));
                o.put("is_list", m.getString("is_list"));
                o.put("data", m.containsKey("data") ? m.getJSONArray("data") : items(s, m.getString("list"), m.getString("kind")));
                out.add(o);
            }
            return out;
        });
        s.on("destination.php", "getListsByPid", q -> {
            JSONObject o = new JSONObject(true);
            for (String group : new String[]{"hot", "domestic", "foreign"}) {
                JSONArray a = new JSONArray();
                for (JSONObject d : s.list("destinations")) {
                    if (d.getJSONArray("groups").contains(group)) {
                        a.add(ApiStandIn.copy(d));
                    }
                }
                o.put(group, a);
            }
            return o;
        });
        // destination.php lists: HomeActions.
        s.on("activity.php", "getList", q -> new JSONObject(true).fluentPut("title", "主题推荐")
                .fluentPut("data", ApiStandIn.page(q, items(s, "activities", null))));
        s.on("activity.php", "getOne", q -> {
            JSONObject a = s.item("activities", q.get("id"));
            JSONObject info = new JSONObject(true);
            info.put("title", a.getString("title"));
            info.put("tag", a.getString("tag"));
            info.put("image", a.getString("image"));
            info.put("data", a.getString("intro"));
            return new JSONObject(true).fluentPut("info", info).fluentPut("list", s.cat.getJSONArray("activityItems"));
        });
        s.on("find.php", "getList", q -> {
            JSONObject o = new JSONObject(true);
            o.put("activity", items(s, "activities", null));
            JSONArray articles = items(s, "articles", null);
            for (Object a : articles) {
                // Here the author is the name only.
                JSONObject article = (JSONObject) a;
                article.put("author", article.getJSONObject("author").getString("name"));
            }
            o.put("article", ApiStandIn.page(q, articles));
            return o;
        });
        s.on("find.php", "lists", q -> q.num("begin", 0) == 0 ? s.cat.getJSONArray("findBlocks")
                : new JSONArray().fluentAdd(new JSONObject(true).fluentPut("type", "product")
                .fluentPut("data", new JSONObject().fluentPut("data", new JSONArray()))));
        s.on("find.php", "special", q -> paged(q, items(s, "specials", null)));
        s.on("find.php", "specialInfo", q -> {
            JSONObject sp = ApiStandIn.copy(s.item("specials", q.any("special_id", "id")));
            JSONArray articles = new JSONArray();
            for (Object a : items(s, "articles", null)) {
                JSONObject article = (JSONObject) a;
                article.put("teacher_avatar", article.getJSONObject("author").getString("avatar"));
                article.remove("author");
                articles.add(article);
            }
            sp.put("articles", articles);
            return sp;
        });
        s.on("teacher.php", "lists", q -> paged(q, teachers(s, q)));
        // teacher.php info: HomeActions.
    }

    private static JSONArray teachers(ApiStandIn s, ApiStandIn.Req q) {
        JSONArray all = items(s, "teachers", null);
        for (Object o : all) {
            JSONObject t = (JSONObject) o;
            t.put("isFavorites", Actions.isFavourite(s, q, "4", t.getString("id")) ? "1" : "0");
        }
        return all;
    }

    // ------------------------------------------------------------------ hotels and wine shops

    private static void hotels(final ApiStandIn s) {
        s.on("hotel.php", "hotelList", q -> paged(q, items(s, "hotels", "hotel")));
        s.on("wineshop.php", "wineshopList", q -> paged(q, items(s, "hotels", "wineshop")));
        s.on("hotel.php", "info", q -> {
            JSONObject h = merge(s, "hotelInfo", s.item("hotels", q.any("hotel_id", "id")));
            h.put("favorites", Actions.isFavourite(s, q, "1", h.getString("id")) ? 1 : 0);
            return h;
        });
        s.on("hotel.php", "hotelDetails", q -> {
            JSONObject h = merge(s, "hotelDetails", s.item("hotels", q.any("id", "hotel_id")));
            h.put("favorites", Actions.isFavourite(s, q, "1", h.getString("id")) ? "1" : "0");
            return h;
        });
        s.on("wineshop.php", "wineshopDetails", q -> {
            JSONObject h = ApiStandIn.copy(s.item("hotels", q.any("hotel_id", "id")));
            h.put("hotelName", h.getString("name"));
            h.put("url", s.baseUrl() + "/m/hotel/" + h.getString("id"));
            h.put("favorites", Actions.isFavourite(s, q, "8", h.getString("id")) ? "1" : "0");
            return h;
        });
        ApiStandIn.Action roomList = q -> {
            s.item("hotels", q.any("hotel_id", "id"));
            JSONArray out = new JSONArray();
            for (JSONObject r : s.list("rooms")) {
                if (r.getString("hotel_id").equals(q.any("hotel_id", "id"))) {
                    out.add(ApiStandIn.copy(r));
                }
            }
            return out;
        };
        ApiStandIn.Action roomDetails = q -> merge(s, "roomDetails", room(s, q.any("id", "room_id")));
        ApiStandIn.Action dates = q -> {
            JSONObject h = s.item("hotels", q.get("hotel_id"));
            String price = q.get("room_id").isEmpty() ? h.getString("price") : room(s, q.get("room_id")).getString("price");
            // Each day at noon: HotelDateActivity finds a day's entry by DateUtil.getBetweenDay(local
            // midnight, dateday) == 1, and that count is 0 for the very same instant.
            JSONArray days = calendar(price, 90, 5);
            for (Object d : days) {
                JSONObject day = (JSONObject) d;
                day.put("dateday", String.valueOf(day.getLongValue("dateday") + 12 * 3600));
            }
            return days;
        };
        ApiStandIn.Action charge = q -> {
            JSONObject r = room(s, q.get("room_id"));
            JSONObject h = s.item("hotels", q.get("hotel_id"));
            JSONObject o = merge(s, "orderRoom", r);
            o.put("hotelName", h.getString("name"));
            o.put("roomName", r.getString("name"));
            JSONArray prices = new JSONArray();
            for (String date : nights(q.any("startTime", "start_time"), q.any("endTime", "end_time"))) {
                JSONObject p = new JSONObject(true);
                p.put("dateday", date);
                p.put("price", r.getString("price"));
                p.put("priceMaxNum", new JSONArray().fluentAdd(r.getString("room_number")));
                prices.add(p);
            }
            o.put("priceData", prices);
            return o;
        };
        for (String file : new String[]{"hotel.php", "wineshop.php"}) {
            s.on(file, "RoomTypeList", roomList);
            s.on(file, "RoomTypeDetails", roomDetails);
            s.on(file, "room", dates);
            s.on(file, "ChargeDetails", charge);
        }
        s.on("hotel.php", "departure", q -> s.cat.getJSONArray("departures"));
        s.on("hotel.php", "hotelMar", q -> s.cat.getJSONArray("cars"));
        s.on("hotel.php", "invoiceContent", q -> s.cat.getJSONArray("invoiceContents"));
        s.on("hotel.php", "spaceDetails", q -> merge(s, "space", s.item("spaces", q.any("space_id", "id"))));
        s.on("hotel.php", "reservation", q -> {
            q.user();
            q.msg = "预约成功";
            return "预约成功";
        });
        // A space is booked by name and phone (the booking form sends no session); the stand-in keeps the bookings.
        final JSONArray spaceBookings = new JSONArray();
        s.on("hotel.php", "reservationSpace", q -> {
            JSONObject space = s.item("spaces", q.any("space_id", "id"));
            if (q.get("name").trim().isEmpty() || q.get("mobile").trim().isEmpty()) {
                throw new ApiStandIn.Fail("1002", "请填写姓名和手机号");
            }
            spaceBookings.add(new JSONObject(true).fluentPut("space_id", space.getString("id")).fluentPut("name", q.get("name"))
                    .fluentPut("mobile", q.get("mobile")).fluentPut("created_at", ApiStandIn.now()));
            q.msg = "预约成功";
            return "预约成功";
        });
    }

    static JSONObject room(ApiStandIn s, String id) {
        for (JSONObject r : s.list("rooms")) {
            if (r.getString("id").equals(id)) {
                return r;
            }
        }
        throw new ApiStandIn.Fail("4004", "房型不存在");
    }

    /** The nights from start to end ("yyyy-MM-dd" or seconds), as "yyyy-MM-dd"; one night when unclear. */
    static List<String> nights(String start, String end) {
        List<String> out = new ArrayList<>();
        long a = seconds(start);
        long b = seconds(end);
        if (a <= 0) {
            a = day(1);
        }
        if (b <= a) {
            b = a + 86400;
        }
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        for (long t = a; t < b && out.size() < 60; t += 86400) {
            out.add(f.format(new java.util.Date(t * 1000)));
        }
        return out;
    }

    /** Seconds of a date given as seconds, milliseconds or "yyyy-MM-dd"; 0 when unreadable. */
    static long seconds(String v) {
        if (v == null || v.trim().isEmpty()) {
            return 0;
        }
        v = v.trim();
        try {
            long n = Long.parseLong(v);
            return n > 100000000000L ? n / 1000 : n;
        } catch (NumberFormatException e) {
            try {
                return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(v).getTime() / 1000;
            } catch (java.text.ParseException e2) {
                return 0;
            }
        }
    }

    // ------------------------------------------------------------------ courses

    private static void courses(final ApiStandIn s) {
        s.on("course.php", "lists", q -> paged(q, courses(s, q)));
        s.on("course/lists", "", q -> paged(q, courses(s, q)));
        s.on("course/category", "", q -> new JSONObject().fluentPut("data", s.cat.getJSONArray("courseCategories")));
        s.on("course/filter", "", q -> s.cat.getJSONObject("courseFilter"));
        s.on("course.php", "info", q -> {
            JSONObject c = merge(s, "courseInfo", s.item("courses", q.any("id", "course_id")));
            c.put("isFavorites", Actions.isFavourite(s, q, "7", c.getString("id")) ? "1" : "0");
            JSONArray hotels = new JSONArray();
            for (Object o : items(s, "hotels", "hotel")) {
                JSONObject h = (JSONObject) o;
                hotels.add(new JSONObject(true).fluentPut("hotel_id", h.getString("id")).fluentPut("name", h.getString("name"))
                        .fluentPut("imageList", h.getString("imageList")));
            }
            c.put("hotels", hotels);
            return c;
        });
        s.on("course.php", "getCalendar", q -> {
            JSONObject c = s.item("courses", q.any("course_id", "id"));
            return new JSONObject().fluentPut("data", calendar(c.getString("price"), 60, c.getIntValue("stock")));
        });
    }

    /** The courses of the category, province and family the request names (each filter only when sent). */
    private static JSONArray courses(ApiStandIn s, ApiStandIn.Req q) {
        JSONArray out = new JSONArray();
        for (Object o : items(s, "courses", null)) {
            JSONObject c = (JSONObject) o;
            boolean match = true;
            for (String k : new String[]{"category_id", "province_id", "family_id"}) {
                match &= q.get(k).isEmpty() || q.get(k).equals(c.getString(k));
            }
            if (match) {
                out.add(c);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ holiday packages

    /** Packages at the province and city searched, open on the start and end days (milliseconds, as the search sends). */
    private static JSONArray packages(ApiStandIn s, ApiStandIn.Req q) {
        JSONArray out = new JSONArray();
        for (Object o : items(s, "packages", null)) {
            JSONObject p = (JSONObject) o;
            boolean match = true;
            for (String k : new String[]{"province_id", "city_id", "recruit_status"}) {
                match &= q.get(k).isEmpty() || q.get(k).equals(p.getString(k));
            }
            JSONArray days = calendar(p.getString("price"), 60, p.getIntValue("stock"));
            for (String k : new String[]{"start_time", "end_time"}) {
                if (!q.get(k).isEmpty()) {
                    String day = String.valueOf(Long.parseLong(q.get(k)) / 1000);
                    boolean open = false;
                    for (Object d : days) {
                        open |= day.equals(((JSONObject) d).getString("dateday"));
                    }
                    match &= open;
                }
            }
            if (match) {
                out.add(p);
            }
        }
        return out;
    }

    private static void packages(final ApiStandIn s) {
        s.on("travel.php", "lists", q -> paged(q, packages(s, q)));
        s.on("travel.php", "travelInfo", q -> {
            JSONObject p = merge(s, "packageInfo", s.item("packages", q.any("package_id", "id")));
            p.put("is_favorite", Actions.isFavourite(s, q, "2", p.getString("id")) ? "1" : "0");
            return p;
        });
        s.on("travel.php", "travelCombos", q -> {
            JSONObject p = s.item("packages", q.any("package_id", "id"));
            JSONObject o = new JSONObject(true);
            o.put("package", ApiStandIn.copy(p));
            o.put("package_sets", ApiStandIn.copy(p.getJSONArray("sets")));
            o.put("calendar", calendar(p.getString("price"), 60, p.getIntValue("stock")));
            return o;
        });
        s.on("travel.php", "getCalendar", q -> {
            JSONObject p = s.item("packages", q.any("travel_id", "package_id", "id"));
            return calendar(p.getString("price"), 60, p.getIntValue("stock"));
        });
        s.on("package/sets", "", q -> {
            JSONObject p = s.item("packages", q.any("package_id", "id"));
            return new JSONObject(true).fluentPut("package_sets", ApiStandIn.copy(p.getJSONArray("sets")))
                    .fluentPut("package", ApiStandIn.copy(p));
        });
        s.on("hotel/region", "", q -> s.cat.getJSONArray("packageDestinations"));
        // comment/lists, comment/add and comment/reply: PackageActions.
        s.on("comment/canreply", "", q -> new JSONObject().fluentPut("can_reply", "0"));
        s.on("comment/complain", "", q -> {
            q.user();
            return new JSONObject().fluentPut("complain_id", s.newId());
        });
        s.on("user.php", "getDiscount", q -> {
            // The caller reads the discount of one kind of order by its key ("package"...).
            String d = q.user().info.getString("discount");
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"discount", "hotel", "package", "course", "product"}) {
                o.put(k, d);
            }
            return o;
        });
    }

    // ------------------------------------------------------------------ articles

    private static void articles(final ApiStandIn s) {
        s.on("article.php", "lists", q -> paged(q, items(s, "articles", null)));
        // article.php info, commentAdd and fabulousAdd: HomeActions.
    }

    // ------------------------------------------------------------------ universal card

    private static void card(final ApiStandIn s) {
        s.on("universal.php", "universal_info", q -> s.cat.getJSONObject("card"));
        s.on("universal.php", "universal_hotel_list", q -> {
            JSONArray out = new JSONArray();
            for (Object o : items(s, "hotels", null)) {
                JSONObject h = (JSONObject) o;
                h.put("image_banner", h.getString("imageList"));
                h.put("is_shop", "wineshop".equals(h.getString("kind")) ? 1 : 0);
                out.add(h);
            }
            return paged(q, out);
        });
    }

    // ------------------------------------------------------------------ older path-style calls

    /** The path-style calls of the older screens (author, works, store, register); read from "content". */
    private static void older(final ApiStandIn s) {
        s.on("article/lists", "", q -> paged(q, items(s, "articles", null)));
        // teacher/lists, teacher/courses, teacher/articles, teacher/works, teacher/info and work/info:
        // HomeActions.
        s.on("work/lists", "", q -> paged(q, items(s, "works", null)));
        s.on("store", "", q -> {
            JSONObject o = new JSONObject(true);
            o.put("focus", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("img", new JSONArray().fluentAdd(s.img(65)))
                    .fluentPut("type", "product").fluentPut("jump_url", "1")));
            o.put("products", storeProducts(s));
            return o;
        });
        s.on("store/category/lists", "", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject sort : s.list("goodsSorts")) {
                if (!"0".equals(sort.getString("id"))) {
                    out.add(new JSONObject(true).fluentPut("category_id", sort.getString("id"))
                            .fluentPut("category_name", sort.getString("name")).fluentPut("cover", new JSONArray().fluentAdd(s.img(60))));
                }
            }
            return new JSONObject().fluentPut("data", out);
        });
        s.on("product/lists", "", q -> {
            // A sort's list (category_id), narrowed to a price range when one is chosen.
            JSONArray in = new JSONArray();
            for (Object o : storeProducts(s)) {
                JSONObject g = (JSONObject) o;
                double price = ApiStandIn.toDouble(g.getString("price"));
                if ((q.get("category_id").isEmpty() || q.get("category_id").equals(g.getString("sort_id")))
                        && (q.get("min_price").isEmpty() || price >= ApiStandIn.toDouble(q.get("min_price")))
                        && (q.get("max_price").isEmpty() || price <= ApiStandIn.toDouble(q.get("max_price")))) {
                    in.add(g);
                }
            }
            return paged(q, in);
        });
        s.on("store/price_range", "", q -> s.cat.getJSONArray("priceRanges"));
        s.on("store/special/lists", "", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject sp : s.list("specials")) {
                out.add(new JSONObject(true).fluentPut("special_id", sp.getString("id")).fluentPut("special_name", sp.getString("title"))
                        .fluentPut("cover", sp.getJSONArray("cover").getString(0)));
            }
            return new JSONObject().fluentPut("data", out);
        });
        s.on("verify/code", "", q -> {
            String code = s.newCode(4);
            s.smsCodes.put(q.any("mobile", "tel"), code);
            System.out.println("api stand-in: SMS code for " + q.any("mobile", "tel") + " is " + code);
            return "success";
        });
        s.on("user/reg", "", q -> {
            Actions.checkSms(s, q.get("mobile"), q.get("code"));
            ApiStandIn.User u = Actions.userFor(s, q.get("mobile"), "86");
            if (!q.get("nick_name").isEmpty()) {
                u.info.put("nickname", q.get("nick_name"));
            }
            Actions.newSession(s, u);
            return ApiStandIn.copy(u.info);
        });
        s.on("password/reset", "", q -> {
            Actions.checkSms(s, q.get("mobile"), q.get("code"));
            return "success";
        });
    }

    private static JSONArray storeProducts(ApiStandIn s) {
        JSONArray out = new JSONArray();
        for (Object o : items(s, "goods", null)) {
            JSONObject g = (JSONObject) o;
            g.put("product_url", s.baseUrl() + "/m/product/" + g.getString("id"));
            g.put("min_price", g.getString("price"));
            out.add(g);
        }
        return out;
    }

    // ------------------------------------------------------------------ goods tab

    private static void shop(final ApiStandIn s) {
        s.on("goods.php", "getSorts", q -> s.cat.getJSONArray("goodsSorts"));
        s.on("goods.php", "getGoodsBySort", q -> {
            if (q.get("id").isEmpty() || "0".equals(q.get("id"))) {
                JSONObject o = ApiStandIn.copy(s.cat.getJSONObject("goodsHome"));
                o.put("hot_goods", items(s, "goods", null));
                return o;
            }
            JSONArray in = new JSONArray();
            for (Object o : items(s, "goods", null)) {
                if (q.get("id").equals(((JSONObject) o).getString("sort_id"))) {
                    in.add(o);
                }
            }
            return new JSONObject(true).fluentPut("lists", ApiStandIn.page(q, in));
        });
        s.on("goods.php", "info", q -> {
            JSONObject g = merge(s, "goodsInfo", s.item("goods", q.any("id", "product_id")));
            g.put("isFavorites", Actions.isFavourite(s, q, "6", g.getString("id")) ? "1" : "0");
            return g;
        });
    }
}
