/*
 * Part of the stand-in for the app's API server (see ApiStandIn): orders of each kind (hotel,
 * wine shop, course, holiday package, universal card and its exchange, store), their payment
 * (balance with the pay password; parameters for the Alipay, WeChat Pay and UnionPay stand-ins,
 * which answer unpaid), cancel, delete, refund and comment, the cart and the member centre.
 * Written from the app's callers; not the real server.
 *
 * Order status, as the app reads it: 0 unpaid, 1 paid and waiting (store: to be shipped),
 * 2 shipped, 4 closed, 5 finished, 6 booked, 7 waiting for refund, 8 refunded.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Orders {

    private Orders() {
    }

    static void register(ApiStandIn s) {
        create(s);
        lists(s);
        pay(s);
        cart(s);
        card(s);
        member(s);
    }

    // ------------------------------------------------------------------ making orders

    /** A new unpaid order of this kind for the user, priced from "original" less coupon and discount. */
    static JSONObject newOrder(ApiStandIn s, ApiStandIn.User u, ApiStandIn.Req q, String kind, double original) {
        JSONObject o = new JSONObject(true);
        String id = s.newId();
        o.put("id", id);
        o.put("kind", kind);
        o.put("userid", u.id());
        o.put("code", "NO" + ApiStandIn.today(0).replace("-", "") + id);
        o.put("status", "0");
        o.put("is_commented", "0");
        o.put("intime", String.valueOf(System.currentTimeMillis() / 1000));
        o.put("created_at", ApiStandIn.now());
        o.put("contact", q.any("contact", "name"));
        o.put("mobile", q.any("mobile", "phone"));
        o.put("remark", q.any("remark", "remarks"));
        JSONObject pay = new JSONObject(true).fluentPut("balance_type", "0").fluentPut("owner_type", "").fluentPut("third", "");
        pay.putAll(json(q.get("payment_type")));
        o.put("payment_type", pay);
        o.put("invoice", json(q.get("invoice")));
        double total = original;
        String couponCode = q.any("coupon_code", "coupon_id");
        JSONObject coupon = couponCode.isEmpty() ? null : Actions.coupon(u, couponCode);
        if (coupon != null && "1".equals(coupon.getString("status"))
                && original >= ApiStandIn.toDouble(coupon.getString("sum_limit"))) {
            if ("1".equals(coupon.getString("type_id"))) {
                total -= ApiStandIn.toDouble(coupon.getString("price"));
            } else {
                total *= coupon.getDoubleValue("discount");
            }
            coupon.put("status", "2");
            o.put("coupon", coupon);
        }
        total = Math.max(total, 0);
        o.put("original", ApiStandIn.money(original));
        o.put("total", ApiStandIn.money(total));
        o.put("discount", ApiStandIn.money(original - total));
        s.orders.put(id, o);
        return o;
    }

    static JSONObject json(String text) {
        if (text == null || !text.trim().startsWith("{")) {
            return new JSONObject();
        }
        return JSON.parseObject(text);
    }

    static JSONArray jsonArray(String text) {
        if (text == null || !text.trim().startsWith("[")) {
            return new JSONArray();
        }
        return JSON.parseArray(text);
    }

    /** The user's order with this id; status 4004 when there is none or it is not the user's. */
    static JSONObject order(ApiStandIn s, ApiStandIn.User u, String id) {
        JSONObject o = s.orders.get(id);
        if (o == null || !u.id().equals(o.getString("userid")) || o.getBooleanValue("deleted")) {
            throw new ApiStandIn.Fail("4004", "订单不存在");
        }
        return o;
    }

    /** Residents of the user named by a comma list of ids, as order guests. */
    static JSONArray guests(ApiStandIn.User u, String ids) {
        JSONArray out = new JSONArray();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(Actions.resident(u, id.trim()));
            }
        }
        return out;
    }

    /** The car model of this class in the catalogue; status 4004 when there is none. */
    static JSONObject carModel(ApiStandIn s, String classId, String modelId) {
        for (JSONObject c : s.list("cars")) {
            if (c.getString("class_id").equals(classId)) {
                for (Object m : c.getJSONArray("list")) {
                    if (((JSONObject) m).getString("models_id").equals(modelId)) {
                        return (JSONObject) m;
                    }
                }
            }
        }
        throw new ApiStandIn.Fail("4004", "车型不存在");
    }

    private static void create(final ApiStandIn s) {
        ApiStandIn.Action hotel = q -> {
            ApiStandIn.User u = q.user();
            JSONObject h = s.item("hotels", q.get("hotel_id"));
            JSONObject r = Catalogue.room(s, q.get("room_id"));
            if (!h.getString("id").equals(r.getString("hotel_id"))) {
                throw new ApiStandIn.Fail("4004", "房型不存在");
            }
            JSONArray guests = guests(u, q.get("applicant_array"));
            int rooms = Math.max(q.num("room_number", Math.max(guests.size(), 1)), 1);
            if (rooms > r.getIntValue("room_number")) {
                throw new ApiStandIn.Fail("1002", "房间不足");
            }
            List<String> nights = Catalogue.nights(q.get("start_time"), q.get("end_time"));
            double price = ApiStandIn.toDouble(r.getString("price"));
            double original = price * nights.size() * rooms;
            int beds = q.num("add_bed_number", 0);
            original += beds * ApiStandIn.toDouble(r.getString("bedPrice")) * nights.size();
            JSONArray children = jsonArray(q.get("child_info"));
            for (Object c : children) {
                JSONObject child = (JSONObject) c;
                original += child.getIntValue("number") * ApiStandIn.toDouble(child.getString("value")) * nights.size();
            }
            JSONObject car = json(q.get("car_server"));
            if (!car.isEmpty()) {
                // The price of the chosen model from the catalogue (one way; twice for a return trip).
                JSONObject model = carModel(s, car.getString("class_id"), car.getString("models_id"));
                double carPrice = ApiStandIn.toDouble(model.getString("mar_price")) * ("1".equals(car.getString("is_return")) ? 2 : 1);
                car.put("mar_price", ApiStandIn.money(carPrice));
                car.put("models_name", model.getString("models_name"));
                original += carPrice;
            }
            JSONObject o = newOrder(s, u, q, "wineshop".equals(h.getString("kind")) ? "wineshop" : "hotel", original);
            o.put("item_id", h.getString("id"));
            o.put("name", h.getString("name"));
            o.put("imageList", h.getString("imageList"));
            o.put("customer_hotline", h.getString("customer_hotline"));
            o.put("room_id", r.getString("id"));
            o.put("room_type_name", r.getString("name"));
            o.put("room_price", r.getString("price"));
            o.put("nights", new JSONArray(new ArrayList<Object>(nights)));
            o.put("start", String.valueOf(Catalogue.seconds(nights.get(0))));
            o.put("end", String.valueOf(Catalogue.seconds(nights.get(nights.size() - 1)) + 86400));
            o.put("numbers", String.valueOf(rooms));
            o.put("guests", guests);
            o.put("children", children);
            o.put("add_bed_number", beds);
            o.put("add_bed_price", ApiStandIn.money(beds * ApiStandIn.toDouble(r.getString("bedPrice")) * nights.size()));
            o.put("car", car);
            return o.getString("id");
        };
        s.on("hotel.php", "orderHotel", hotel);
        s.on("wineshop.php", "orderHotel", hotel);

        s.on("course.php", "courseOrder", q -> {
            ApiStandIn.User u = q.user();
            JSONObject c = s.item("courses", q.get("course_id"));
            int people = Math.max(q.num("people", 1), 1);
            if (people > c.getIntValue("stock")) {
                throw new ApiStandIn.Fail("1002", "名额不足");
            }
            JSONObject o = newOrder(s, u, q, "course", ApiStandIn.toDouble(c.getString("price")) * people);
            o.put("item_id", c.getString("id"));
            o.put("name", c.getString("name"));
            o.put("imageList", c.getString("imageList"));
            o.put("customer_hotline", c.getString("customer_hotline"));
            o.put("price", c.getString("price"));
            o.put("numbers", String.valueOf(people));
            String day = String.valueOf(Catalogue.seconds(q.get("dateday")));
            o.put("start", day);
            o.put("end", day);
            return new JSONObject(true).fluentPut("order_id", o.getString("id")).fluentPut("total_price", o.getString("total"));
        });

        s.on("travel.php", "travelOrder", q -> {
            ApiStandIn.User u = q.user();
            JSONObject p = s.item("packages", q.get("package_id"));
            JSONArray guests = guests(u, q.get("applicant_ids"));
            for (Object a : jsonArray(q.get("applicant_array"))) {
                JSONObject g = (JSONObject) a;
                guests.add(new JSONObject(true).fluentPut("userName", g.getString("username"))
                        .fluentPut("idCard", g.getString("id_card")).fluentPut("mobile", g.getString("mobile")));
            }
            int people = Math.max(q.num("adult_num", guests.size()), 1);
            double price = ApiStandIn.toDouble(p.getString("price"));
            // A set is priced as a whole: the first of its tiers for at least this many people
            // (PackageSetSelectDateActivity.calcPrice), else the set's price.
            double setPrice = -1;
            String setName = "";
            if ("Y".equals(p.getString("is_package_set"))) {
                for (Object so : p.getJSONArray("sets")) {
                    JSONObject set = (JSONObject) so;
                    if (q.get("package_set_id").equals(set.getString("package_set_id"))) {
                        setName = set.getString("name");
                        if (people > Math.min(set.getIntValue("capacity"), set.getIntValue("stock"))) {
                            throw new ApiStandIn.Fail("1002", "名额不足");
                        }
                        setPrice = ApiStandIn.toDouble(set.getString("price"));
                        for (Object to : set.getJSONArray("package_data")) {
                            JSONObject tier = (JSONObject) to;
                            if (people <= tier.getIntValue("people")) {
                                setPrice = ApiStandIn.toDouble(tier.getString("price"));
                                break;
                            }
                        }
                    }
                }
                if (setPrice < 0) {
                    throw new ApiStandIn.Fail("1002", "请选择套餐");
                }
            } else if (people > p.getIntValue("stock")) {
                throw new ApiStandIn.Fail("1002", "名额不足");
            }
            int agioNum = q.num("difference_num", 0);
            double original = (setPrice >= 0 ? setPrice : price * people) + agioNum * ApiStandIn.toDouble(p.getString("agio"));
            if (setPrice >= 0) {
                price = setPrice;
            }
            JSONObject o = newOrder(s, u, q, "package", original);
            o.put("item_id", p.getString("id"));
            o.put("name", p.getString("name"));
            o.put("imageList", p.getString("imageList"));
            o.put("customer_hotline", p.getString("customer_hotline"));
            o.put("price", ApiStandIn.money(price));
            o.put("package_set_id", q.get("package_set_id"));
            o.put("package_set_name", setName);
            o.put("is_package_set", p.getString("is_package_set"));
            o.put("agio", p.getString("agio"));
            o.put("agio_num", agioNum);
            o.put("numbers", String.valueOf(people));
            long start = Catalogue.seconds(q.get("start_time"));
            if (start <= 0) {
                start = Catalogue.seconds(p.getString("start_time"));
            }
            long end = Catalogue.seconds(q.get("end_time"));
            if (end <= start) {
                end = start + Math.max(p.getIntValue("few_night"), 1) * 86400L;
            }
            o.put("start", String.valueOf(start));
            o.put("end", String.valueOf(end));
            o.put("guests", guests);
            o.put("user_num", people);
            return new JSONObject(true).fluentPut("order_id", o.getString("id")).fluentPut("is_line_payment", 0)
                    .fluentPut("total_price", o.getString("total"));
        });
        s.on("travel.php", "orderInfoComplete", q -> {
            ApiStandIn.User u = q.user();
            JSONObject o = order(s, u, q.any("order_id", "orderid"));
            JSONArray guests = o.getJSONArray("guests");
            for (Object g : guests(u, q.get("applicant_ids"))) {
                if (guests.size() < o.getIntValue("user_num")) {
                    guests.add(g);
                }
            }
            q.msg = "提交成功";
            return "";
        });
    }

    // ------------------------------------------------------------------ lists, details, changes

    /** The order as OrderListItemEntity reads it. */
    static JSONObject listItem(JSONObject o) {
        JSONObject i = new JSONObject(true);
        String kind = o.getString("kind");
        // A card purchase shows among the store orders.
        i.put("typename", "card".equals(kind) ? "product" : kind);
        i.put("orderid", o.getString("id"));
        i.put("orderId", o.getString("id"));
        i.put("order_id", o.getString("id"));
        i.put("name", o.getString("name"));
        i.put("imageList", o.getString("imageList"));
        i.put("beginDate", o.getString("start"));
        i.put("endDate", o.getString("end"));
        i.put("contact", o.getString("contact"));
        i.put("intime", o.getString("intime"));
        i.put("numbers", o.getString("numbers"));
        i.put("status", o.getString("status"));
        i.put("orderTotal", o.getString("total"));
        i.put("originalTotal", o.getString("original"));
        i.put("total", o.getString("total"));
        i.put("is_line_payment", "0");
        i.put("is_commented", o.getString("is_commented"));
        i.put("payment_type", o.getJSONObject("payment_type"));
        JSONArray spec = new JSONArray();
        if (o.containsKey("goods")) {
            for (Object g : o.getJSONArray("goods")) {
                JSONObject good = (JSONObject) g;
                spec.add(new JSONObject(true).fluentPut("specId", good.getString("id")).fluentPut("title", good.getString("title"))
                        .fluentPut("name", good.getString("name")).fluentPut("imageThumb", good.getString("imageThumb"))
                        .fluentPut("price", good.getString("price")).fluentPut("number", good.getString("number")));
            }
        } else {
            spec.add(new JSONObject(true).fluentPut("specId", o.getString("item_id")).fluentPut("title", o.getString("name"))
                    .fluentPut("name", o.getString("name")).fluentPut("imageThumb", o.getString("imageList"))
                    .fluentPut("price", o.getString("total")).fluentPut("number", o.getString("numbers")));
        }
        i.put("spec", spec);
        return i;
    }

    static JSONObject payment(ApiStandIn s, JSONObject o) {
        JSONObject p = ApiStandIn.copy(o.getJSONObject("payment_type"));
        p.put("owner_name", "账户余额");
        return p;
    }

    static JSONObject invoice(JSONObject o, boolean prefixed) {
        JSONObject in = o.getJSONObject("invoice");
        JSONObject out = new JSONObject(true);
        for (String k : new String[]{"type", "invoice_content", "company_name", "taxpayer_num", "register_address",
                "register_mobile", "bank_num", "opening_bank", "address", "addressee", "mobile"}) {
            String plain = k.startsWith("invoice_") ? k.substring(8) : k;
            String v = in.getString("invoice_" + plain) != null ? in.getString("invoice_" + plain) : in.getString(plain);
            if ("type".equals(plain) && v == null) {
                v = in.getString("invoice_type");
            }
            out.put(prefixed ? "invoice_" + plain : k, v == null ? "" : v);
        }
        return out;
    }

    static JSONObject couponOf(JSONObject o) {
        JSONObject c = o.getJSONObject("coupon");
        if (c == null) {
            return null;
        }
        return new JSONObject(true).fluentPut("type_id", c.getString("type_id")).fluentPut("name", c.getString("title"))
                .fluentPut("title", c.getString("title")).fluentPut("price", c.getString("price"))
                .fluentPut("discount", c.getString("discount"));
    }

    /** Hotel, wine shop and card exchange orders, as HotelOrderInfoEntity reads them. */
    static JSONObject hotelInfo(ApiStandIn s, JSONObject o) {
        JSONObject i = listItem(o);
        i.put("code", o.getString("code"));
        i.put("hotel_id", o.getString("item_id"));
        i.put("room_type_name", o.getString("room_type_name"));
        i.put("number", o.getString("numbers"));
        i.put("room_number", Integer.parseInt(o.getString("numbers")));
        i.put("orderContact", o.getString("contact"));
        i.put("orderMobile", o.getString("mobile"));
        i.put("orderRemark", o.getString("remark"));
        i.put("orderStatus", o.getString("status"));
        i.put("discount", "1");
        i.put("add_bed_price", o.getString("add_bed_price"));
        i.put("add_bed_number", o.getIntValue("add_bed_number"));
        i.put("master_card_num", o.containsKey("card_num") ? o.getString("card_num") : "0");
        i.put("customer_hotline", o.getString("customer_hotline"));
        JSONArray users = new JSONArray();
        for (Object g : o.getJSONArray("guests")) {
            JSONObject guest = (JSONObject) g;
            users.add(new JSONObject(true).fluentPut("userName", guest.getString("userName"))
                    .fluentPut("userIdcard", guest.getString("idCard")).fluentPut("userMobile", guest.getString("mobile")));
        }
        i.put("userInfo", users);
        JSONArray prices = new JSONArray();
        for (Object n : o.getJSONArray("nights")) {
            // HotelOrderInfoActivity's PriceAdapter reads the night as "yyyy-MM-dd".
            prices.add(new JSONObject(true).fluentPut("dateday", n)
                    .fluentPut("price", o.getString("room_price")).fluentPut("room_number", o.getString("numbers")));
        }
        i.put("roomPrice", prices);
        JSONArray children = new JSONArray();
        for (Object c : o.getJSONArray("children")) {
            JSONObject child = (JSONObject) c;
            children.add(new JSONObject(true).fluentPut("name", child.getString("name")).fluentPut("value", child.getString("value"))
                    .fluentPut("number", child.getIntValue("number")));
        }
        i.put("child_num", children);
        i.put("couponData", couponOf(o));
        i.put("invoiceInfo", o.getJSONObject("invoice").isEmpty() ? null : invoice(o, false));
        i.put("payment_type", payment(s, o));
        return i;
    }

    /** Course orders, as CourseOrderEntity reads them. */
    static JSONObject courseInfo(ApiStandIn s, JSONObject o) {
        JSONObject i = new JSONObject(true);
        i.put("order_id", o.getString("id"));
        i.put("code", o.getString("code"));
        i.put("status", o.getString("status"));
        i.put("created_at", o.getString("created_at"));
        i.put("contact", o.getString("contact"));
        i.put("mobile", o.getString("mobile"));
        i.put("total_price", o.getString("total"));
        i.put("original_total_price", o.getString("original"));
        i.put("discount", "1");
        i.put("customer_hotline", o.getString("customer_hotline"));
        i.put("order_course", new JSONObject(true).fluentPut("course_id", o.getString("item_id")).fluentPut("name", o.getString("name"))
                .fluentPut("price", o.getString("price")).fluentPut("people", o.getString("numbers"))
                .fluentPut("imageList", o.getString("imageList")).fluentPut("dateday", o.getString("start")));
        i.put("payment_detail", payment(s, o));
        JSONObject c = couponOf(o);
        if (c != null) {
            c.put("discount", ApiStandIn.toDouble(c.getString("discount")));
        }
        i.put("coupon", c);
        i.put("order_invoice", o.getJSONObject("invoice").isEmpty() ? null : invoice(o, true));
        return i;
    }

    /** Package orders, as PackageOrderEntity reads them. */
    static JSONObject packageInfo(ApiStandIn s, JSONObject o) {
        JSONObject i = courseInfo(s, o);
        i.remove("order_course");
        i.put("orderid", o.getString("id"));
        i.put("orderId", o.getString("id"));
        i.put("typename", "package");
        i.put("created_at", o.getString("intime"));
        i.put("status", Integer.parseInt(o.getString("status")));
        i.put("remark", o.getString("remark"));
        i.put("order_user_num", o.getIntValue("user_num"));
        JSONArray users = new JSONArray();
        for (Object g : o.getJSONArray("guests")) {
            JSONObject guest = (JSONObject) g;
            users.add(new JSONObject(true).fluentPut("name", guest.getString("userName"))
                    .fluentPut("idcard", guest.getString("idCard")).fluentPut("mobile", guest.getString("mobile")));
        }
        i.put("order_user", users);
        i.put("order_package", new JSONObject(true).fluentPut("package_id", o.getString("item_id"))
                .fluentPut("package_name", o.getString("name")).fluentPut("package_set_name", o.getString("package_set_name"))
                .fluentPut("is_package_set", o.getString("is_package_set")).fluentPut("price", o.getString("price"))
                .fluentPut("agio", o.getString("agio")).fluentPut("agio_num", o.getIntValue("agio_num"))
                .fluentPut("start_time", o.getString("start")).fluentPut("end_time", o.getString("end"))
                .fluentPut("imageList", o.getString("imageList")).fluentPut("is_line_payment", 0));
        i.put("payment_type", o.getJSONObject("payment_type"));
        if (o.containsKey("refund")) {
            i.put("order_refund", new JSONObject().fluentPut("amount", o.getString("total")));
        }
        return i;
    }

    /** Store orders, as StoreOrderEntity reads them. */
    static JSONObject storeInfo(ApiStandIn s, JSONObject o) {
        JSONObject i = listItem(o);
        i.put("code", o.getString("code"));
        i.put("state", 2);
        i.put("company", "示例快递");
        i.put("logisticCode", "SF" + o.getString("id"));
        i.put("phone", "400-000-0000");
        i.put("traces", s.cat.getJSONArray("traces"));
        JSONObject a = o.getJSONObject("address");
        i.put("address", a == null ? "" : a.getJSONObject("province").getString("province") + a.getJSONObject("city").getString("city")
                + a.getJSONObject("area").getString("area") + a.getString("address"));
        i.put("contact", a == null ? "" : a.getString("name"));
        i.put("mobile", a == null ? "" : a.getString("phone"));
        i.put("remark", o.getString("remark"));
        i.put("freight", "0.00");
        i.put("original_total", o.getString("original"));
        i.put("discount", o.getString("discount"));
        i.put("isInvoice", o.getJSONObject("invoice").isEmpty() ? "0" : "1");
        i.put("goods", o.getJSONArray("goods"));
        i.put("payment_detail", payment(s, o));
        return i;
    }

    static Object info(ApiStandIn s, JSONObject o) {
        switch (o.getString("kind")) {
            case "course":
                return courseInfo(s, o);
            case "package":
                return packageInfo(s, o);
            case "product":
            case "card":
                return storeInfo(s, o);
            default:
                return hotelInfo(s, o);
        }
    }

    private static boolean matches(JSONObject o, ApiStandIn.Req q) {
        String status = q.get("status");
        if (!status.isEmpty()) {
            String st = o.getString("status");
            boolean ok = status.equals(st) || ("2".equals(status) && "6".equals(st));
            if (!ok) {
                return false;
            }
        }
        return !"0".equals(q.get("is_commented")) || "0".equals(o.getString("is_commented"));
    }

    private static void lists(final ApiStandIn s) {
        ApiStandIn.Action travel = q -> {
            ApiStandIn.User u = q.user();
            JSONArray all = new JSONArray();
            for (JSONObject o : reversed(s)) {
                if (u.id().equals(o.getString("userid")) && !o.getBooleanValue("deleted") && matches(o, q)
                        && !"product".equals(o.getString("kind")) && !"card".equals(o.getString("kind"))) {
                    all.add(listItem(o));
                }
            }
            return Catalogue.paged(q, all);
        };
        ApiStandIn.Action goods = q -> {
            ApiStandIn.User u = q.user();
            JSONArray all = new JSONArray();
            for (JSONObject o : reversed(s)) {
                if (u.id().equals(o.getString("userid")) && !o.getBooleanValue("deleted") && matches(o, q)
                        && ("product".equals(o.getString("kind")) || "card".equals(o.getString("kind")))) {
                    all.add(listItem(o));
                }
            }
            // MyOrderPressenter.getGoodsOrderList reads this list straight under "data".
            return ApiStandIn.page(q, all);
        };
        s.on("orders.php", "orderList", travel);
        s.on("orders.php", "goodsOrderList", goods);
        s.on("order/lists", "", travel);

        ApiStandIn.Action detail = q -> info(s, order(s, q.user(), q.any("orderid", "order_id", "orderId", "id")));
        for (String file : new String[]{"hotel.php", "wineshop.php", "universal.php"}) {
            s.on(file, "myOrderInfo", detail);
        }
        s.on("course.php", "orderInfo", detail);
        s.on("travel.php", "orderInfo", detail);
        s.on("goods.php", "goodOrderDetail", detail);
        s.on("orders.php", "goodOrderDetail", detail);
        s.on("order/info/product", "", detail);

        s.on("orders.php", "canelOrder", q -> {
            JSONObject o = order(s, q.user(), q.any("orderid", "orderId", "order_id"));
            if (!"0".equals(o.getString("status"))) {
                throw new ApiStandIn.Fail("1002", "订单已支付，不能取消");
            }
            o.put("status", "4");
            JSONObject c = o.getJSONObject("coupon");
            if (c != null) {
                c.put("status", "1");
            }
            q.msg = "订单已取消";
            return "订单已取消";
        });
        s.on("orders.php", "delOrder", q -> {
            JSONObject o = order(s, q.user(), q.any("orderid", "orderId", "order_id"));
            String st = o.getString("status");
            if (!"3".equals(st) && !"4".equals(st) && !"5".equals(st) && !"8".equals(st)) {
                throw new ApiStandIn.Fail("1002", "订单不能删除");
            }
            o.put("deleted", true);
            q.msg = "订单已删除";
            return "订单已删除";
        });
        s.on("orders.php", "confirmGood", q -> {
            JSONObject o = order(s, q.user(), q.any("orderId", "orderid", "order_id"));
            if (!"1".equals(o.getString("status")) && !"2".equals(o.getString("status"))) {
                throw new ApiStandIn.Fail("1002", "订单状态不能确认收货");
            }
            o.put("status", "5");
            q.msg = "已确认收货";
            return "已确认收货";
        });
        ApiStandIn.Action comment = q -> {
            JSONObject o = order(s, q.user(), q.any("order_id", "orderid", "orderId"));
            if ("0".equals(o.getString("status")) || "4".equals(o.getString("status"))) {
                throw new ApiStandIn.Fail("1002", "订单未完成，不能评价");
            }
            if (q.get("content").trim().isEmpty()) {
                throw new ApiStandIn.Fail("1002", "请输入评价内容");
            }
            JSONArray comments = o.getJSONArray("comments");
            if (comments == null) {
                comments = new JSONArray();
                o.put("comments", comments);
            }
            String id = s.newId();
            comments.add(new JSONObject(true).fluentPut("comment_id", id).fluentPut("target_id", q.get("target_id"))
                    .fluentPut("target_type", q.get("target_type")).fluentPut("content", q.get("content"))
                    .fluentPut("created_at", ApiStandIn.now()));
            o.put("is_commented", "1");
            o.put("status", "5");
            return new JSONObject().fluentPut("comment_id", id);
        };
        s.on("comment/order/add", "", comment);
        s.on("refund.php", "getOne", q -> {
            JSONObject o = s.orders.get(q.any("id", "order_id"));
            if (o == null || o.getBooleanValue("deleted")) {
                throw new ApiStandIn.Fail("4004", "订单不存在");
            }
            JSONObject r = ApiStandIn.copy(s.cat.getJSONObject("refund"));
            r.getJSONObject("refund").put("price", o.getString("total"));
            return r;
        });
        s.on("refund.php", "set", q -> {
            // The app names the user here by "uid".
            JSONObject o = s.orders.get(q.any("id", "order_id"));
            String owner = q.get("sessionid").isEmpty() ? q.get("uid") : q.user().id();
            if (o == null || o.getBooleanValue("deleted") || !o.getString("userid").equals(owner)) {
                throw new ApiStandIn.Fail("4004", "订单不存在");
            }
            String st = o.getString("status");
            if (!"1".equals(st) && !"2".equals(st) && !"6".equals(st)) {
                throw new ApiStandIn.Fail("1002", "订单状态不能退款");
            }
            o.put("status", "7");
            o.put("refund", new JSONObject(true).fluentPut("reason", q.get("returned_type_id")).fluentPut("remark", q.get("remark")));
            q.msg = "退款申请已提交";
            return "退款申请已提交";
        });
        s.on("logistics.php", "get", q -> {
            JSONObject o = order(s, q.user(), q.any("order_id", "orderId", "orderid"));
            // Only a shipped order (see Merchant.ship) has a carrier and tracking number.
            if (!o.containsKey("logistic_code")) {
                throw new ApiStandIn.Fail("4004", "暂无物流信息");
            }
            JSONObject l = new JSONObject(true);
            l.put("company", o.getString("logistic_company"));
            l.put("logisticCode", o.getString("logistic_code"));
            l.put("phone", "400-000-0000");
            l.put("state", 2);
            l.put("traces", s.cat.getJSONArray("traces"));
            return l;
        });
    }

    private static List<JSONObject> reversed(ApiStandIn s) {
        List<JSONObject> all = new ArrayList<>(s.orders.values());
        java.util.Collections.reverse(all);
        return all;
    }

    // ------------------------------------------------------------------ paying

    private static void pay(final ApiStandIn s) {
        s.on("orders.php", "getPaymentDiscount", q -> {
            ApiStandIn.User u = q.user();
            JSONArray goods = jsonArray(q.get("goods"));
            if (goods.isEmpty()) {
                goods.add(new JSONObject().fluentPut("id", "0").fluentPut("amount", q.get("amount")));
            }
            JSONArray out = new JSONArray();
            for (Object g : goods) {
                JSONObject good = (JSONObject) g;
                JSONObject e = new JSONObject(true);
                e.put("id", good.getString("id"));
                e.put("amount", good.getString("amount"));
                e.put("third_discount", "1");
                JSONArray accounts = new JSONArray();
                accounts.add(new JSONObject(true).fluentPut("id", "1").fluentPut("type", "1")
                        .fluentPut("balance_name", "账户余额").fluentPut("balance", ApiStandIn.toDouble(u.info.getString("balance")))
                        .fluentPut("current_discount", "1"));
                e.put("discount_array", accounts);
                out.add(e);
            }
            return out;
        });
        s.on("pay.php", "verifyPayPwd", q -> {
            checkPayPwd(q.user(), q.get("payPassword"));
            return "";
        });
        s.on("pay.php", "balancePay", q -> {
            ApiStandIn.User u = q.user();
            JSONObject o = order(s, u, q.get("orderId"));
            if (!"0".equals(o.getString("status"))) {
                throw new ApiStandIn.Fail("1002", "订单不是待支付状态");
            }
            checkPayPwd(u, q.get("payPassword"));
            double total = ApiStandIn.toDouble(o.getString("total"));
            double balance = ApiStandIn.toDouble(u.info.getString("balance"));
            if (balance < total) {
                throw new ApiStandIn.Fail("2003", "余额不足");
            }
            changeBalance(u, -total, "支付订单 " + o.getString("code"));
            JSONObject pt = o.getJSONObject("payment_type");
            if (pt.getString("balance_type") == null || "0".equals(pt.getString("balance_type"))) {
                pt.put("balance_type", "1");
            }
            pt.put("third", "");
            paid(s, u, o);
            q.msg = "支付成功";
            return "支付成功";
        });
        ApiStandIn.Action ali = q -> {
            JSONObject o = unpaid(s, q);
            // Alipay's app payment expects an order string signed with the merchant's private key,
            // with out_trade_no, total_amount and subject carried inside its biz_content field.
            // Here those three sit at the top level, and app_id and sign are fixed text, so the
            // string cannot complete a real Alipay payment. The order therefore stays at status 0
            // until balancePay pays it.
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.getString("id")
                    + "&total_amount=" + o.getString("total") + "&subject=" + o.getString("code") + "&sign=stand-in";
        };
        ApiStandIn.Action wx = q -> {
            JSONObject o = unpaid(s, q);
            return wxParams(s, o.getString("id"));
        };
        // In UnionPay's flow, the tn (transaction number) handed to the app is issued by
        // UnionPay's backend. Here it is only "tn" followed by the order id, so no real UnionPay
        // payment can follow from it.
        ApiStandIn.Action union = q -> "tn" + unpaid(s, q).getString("id");
        s.on("pay.php", "toAliPay", ali);
        s.on("pay.php", "toWxPay", wx);
        s.on("pay.php", "toUnionPay", union);
        s.on("pay/alipay", "", ali);
        s.on("pay/wepay", "", wx);
        s.on("pay/unionpay", "", union);
        s.on("pay.php", "verifyPay", q -> {
            JSONObject o = order(s, q.user(), q.any("orderId", "order_id"));
            if ("0".equals(o.getString("status"))) {
                throw new ApiStandIn.Fail("0", "订单未支付");
            }
            q.msg = "支付成功";
            return "success";
        });
    }

    /**
     * WeChat Pay's app call needs a prepayid returned by WeChat's unified-order API and a sign
     * computed over the other fields with the merchant's key. Here prepayid is built from the
     * order or charge id, and appid, partnerid and sign are fixed text, so WeChat cannot accept
     * these parameters. The package value, the 16-character noncestr and the timestamp in seconds
     * do follow WeChat's format.
     */
    static JSONObject wxParams(ApiStandIn s, String id) {
        JSONObject w = new JSONObject(true);
        w.put("appid", "wx-stand-in");
        w.put("partnerid", "1000000000");
        w.put("prepayid", "prepay" + id);
        w.put("noncestr", s.newCode(16));
        w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.put("package", "Sign=WXPay");
        w.put("sign", "stand-in");
        return w;
    }

    private static JSONObject unpaid(ApiStandIn s, ApiStandIn.Req q) {
        JSONObject o = order(s, q.user(), q.any("orderId", "order_id", "orderid"));
        if (!"0".equals(o.getString("status"))) {
            throw new ApiStandIn.Fail("1003", "订单已支付");
        }
        return o;
    }

    static void checkPayPwd(ApiStandIn.User u, String pwd) {
        if (u.payPwd.isEmpty()) {
            throw new ApiStandIn.Fail("2004", "请先设置支付密码");
        }
        if (u.payPwdTries >= 5) {
            throw new ApiStandIn.Fail("2002", "支付密码错误次数过多，请稍后再试");
        }
        if (!u.payPwd.equals(pwd)) {
            u.payPwdTries++;
            String msg = "支付密码错误，还可以输入" + (5 - u.payPwdTries) + "次";
            if (u.payPwdTries >= 5) {
                throw new ApiStandIn.Fail("2002", "支付密码错误次数过多，请稍后再试");
            }
            throw new ApiStandIn.Fail("2001", msg, msg);
        }
        u.payPwdTries = 0;
    }

    /** Marks an order paid and does what paying it brings (cards land in the user's inventory). */
    static void paid(ApiStandIn s, ApiStandIn.User u, JSONObject o) {
        String kind = o.getString("kind");
        o.put("status", "product".equals(kind) ? "1" : "card".equals(kind) ? "5" : "6");
        o.put("paid_at", ApiStandIn.now());
        if ("card".equals(kind)) {
            u.info.put("cards", u.info.getIntValue("cards") + o.getIntValue("card_count"));
        }
        int points = (int) ApiStandIn.toDouble(o.getString("total"));
        u.info.put("integral", String.valueOf((int) ApiStandIn.toDouble(u.info.getString("integral")) + points));
    }

    // ------------------------------------------------------------------ cart and store orders

    /** The goods item and its spec ("sub") for a spec id. */
    static JSONObject[] spec(ApiStandIn s, String specId) {
        for (JSONObject g : s.list("goods")) {
            for (Object so : g.getJSONArray("spec")) {
                JSONObject sp = (JSONObject) so;
                if (sp.getString("spec_id").equals(specId)) {
                    return new JSONObject[]{g, sp};
                }
            }
        }
        throw new ApiStandIn.Fail("4004", "商品规格不存在");
    }

    private static int cartCount(ApiStandIn.User u) {
        int n = 0;
        for (Object c : u.cart) {
            n += ((JSONObject) c).getIntValue("number");
        }
        return n;
    }

    private static JSONObject cartLine(ApiStandIn.User u, String pid) {
        for (Object c : u.cart) {
            if (((JSONObject) c).getString("pid").equals(pid)) {
                return (JSONObject) c;
            }
        }
        return null;
    }

    /** SettlementEntity for these {pid, num} lines, with the user's default address. */
    private static JSONObject settlement(ApiStandIn s, ApiStandIn.User u, JSONArray lines) {
        JSONArray goods = new JSONArray();
        double total = 0;
        for (Object l : lines) {
            JSONObject line = (JSONObject) l;
            JSONObject[] gs = spec(s, line.getString("pid"));
            int num = Math.max(line.getIntValue("num"), 1);
            if (num > gs[1].getIntValue("total")) {
                throw new ApiStandIn.Fail("1002", "库存不足");
            }
            JSONObject g = new JSONObject(true);
            g.put("id", gs[1].getString("spec_id"));
            g.put("title", gs[0].getString("title"));
            g.put("name", gs[1].getString("name"));
            g.put("imageThumb", gs[1].getString("imageThumb"));
            g.put("price", gs[1].getString("price"));
            g.put("number", String.valueOf(num));
            goods.add(g);
            total += num * ApiStandIn.toDouble(gs[1].getString("price"));
        }
        JSONObject out = new JSONObject(true);
        out.put("goods", goods);
        out.put("price", ApiStandIn.money(total));
        out.put("total_price", ApiStandIn.money(total));
        Object address = new JSONObject().fluentPut("province", false);
        for (Object a : u.addresses) {
            if ("1".equals(((JSONObject) a).getString("isDefault"))) {
                address = a;
            }
        }
        out.put("shippingAddress", address);
        return out;
    }

    /** The cart as the detail page reads it after adding: each line under its spec id, with its "number". */
    private static JSONObject cartLines(ApiStandIn.User u) {
        JSONObject out = new JSONObject(true);
        for (Object c : u.cart) {
            out.put(((JSONObject) c).getString("pid"), c);
        }
        return out;
    }

    private static void cart(final ApiStandIn s) {
        s.on("goods.php", "cartNum", q -> {
            ApiStandIn.User u = q.user();
            return String.valueOf(cartCount(u));
        });
        s.on("goods.php", "addCart", q -> {
            ApiStandIn.User u = q.user();
            JSONObject[] gs = spec(s, q.get("pid"));
            JSONObject line = cartLine(u, q.get("pid"));
            // "num" is a change: the detail page adds, the cart's stepper sends the difference (may be negative).
            int num = q.num("num", 1);
            if (line == null) {
                if (num <= 0) {
                    throw new ApiStandIn.Fail("1002", "购物车中没有该商品");
                }
                line = new JSONObject(true).fluentPut("goodsId", gs[0].getString("id")).fluentPut("pid", q.get("pid")).fluentPut("number", "0");
                u.cart.add(line);
            }
            int number = line.getIntValue("number") + num;
            if (number <= 0) {
                u.cart.remove(line);
            } else {
                line.put("number", String.valueOf(number));
            }
            q.msg = "已加入购物车";
            return cartLines(u);
        });
        s.on("goods.php", "updateCart", q -> {
            ApiStandIn.User u = q.user();
            JSONObject line = cartLine(u, q.get("oldPid"));
            if (line == null) {
                throw new ApiStandIn.Fail("4004", "购物车中没有该商品");
            }
            JSONObject[] gs = spec(s, q.get("newPid").isEmpty() ? q.get("oldPid") : q.get("newPid"));
            line.put("pid", gs[1].getString("spec_id"));
            line.put("goodsId", gs[0].getString("id"));
            line.put("number", String.valueOf(Math.max(q.num("num", 1), 1)));
            return String.valueOf(cartCount(u));
        });
        s.on("goods.php", "removeCart", q -> {
            ApiStandIn.User u = q.user();
            for (String pid : q.get("pid").split(",")) {
                u.cart.removeIf(c -> ((JSONObject) c).getString("pid").equals(pid.trim()));
            }
            q.msg = "已删除";
            return String.valueOf(cartCount(u));
        });
        s.on("goods.php", "goodsCart", q -> {
            ApiStandIn.User u = q.user();
            // One goods entry per cart line, in the same order: the cart screen reads them by row.
            JSONArray goods = new JSONArray();
            for (Object c : u.cart) {
                goods.add(Catalogue.merge(s, "goodsInfo", s.item("goods", ((JSONObject) c).getString("goodsId"))));
            }
            return new JSONObject(true).fluentPut("goods", goods).fluentPut("cardData", u.cart);
        });
        s.on("goods.php", "cartSettlement", q -> settlement(s, q.user(), jsonArray(q.get("goods"))));
        s.on("goods.php", "goodsOrder", q -> {
            ApiStandIn.User u = q.user();
            JSONArray lines = jsonArray(q.get("goods"));
            JSONObject set = settlement(s, u, lines);
            JSONObject address = Actions.address(u, q.get("addressId"));
            JSONObject o = newOrder(s, u, q, "product", ApiStandIn.toDouble(set.getString("total_price")));
            o.put("goods", set.getJSONArray("goods"));
            o.put("address", ApiStandIn.copy(address));
            JSONObject first = set.getJSONArray("goods").getJSONObject(0);
            o.put("item_id", first.getString("id"));
            o.put("name", first.getString("title"));
            o.put("imageList", first.getString("imageThumb"));
            int n = 0;
            for (Object l : lines) {
                n += Math.max(((JSONObject) l).getIntValue("num"), 1);
            }
            o.put("numbers", String.valueOf(n));
            if ("1".equals(q.get("fromCart"))) {
                for (Object l : lines) {
                    u.cart.removeIf(c -> ((JSONObject) c).getString("pid").equals(((JSONObject) l).getString("pid")));
                }
            }
            return new JSONObject(true).fluentPut("orderId", o.getString("id")).fluentPut("totalPrice", o.getString("total"));
        });
    }

    // ------------------------------------------------------------------ universal card

    private static void card(final ApiStandIn s) {
        s.on("order.php", "create", q -> {
            ApiStandIn.User u = q.user();
            JSONObject card = s.cat.getJSONObject("card");
            int num = Math.max(q.num("num", 1), 1);
            if (num > card.getIntValue("stock")) {
                throw new ApiStandIn.Fail("1002", "库存不足");
            }
            JSONObject o = newOrder(s, u, q, "card", num * ApiStandIn.toDouble(card.getString("price")));
            o.put("item_id", "card");
            o.put("name", card.getString("name"));
            o.put("imageList", card.getString("images"));
            o.put("numbers", String.valueOf(num));
            o.put("card_count", num);
            o.put("goods", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("id", "card").fluentPut("title", card.getString("name"))
                    .fluentPut("name", card.getString("sub_name")).fluentPut("imageThumb", card.getString("images"))
                    .fluentPut("price", card.getString("price")).fluentPut("number", String.valueOf(num))));
            return new JSONObject(true).fluentPut("orderno", o.getString("id")).fluentPut("orderid", o.getString("id"));
        });
        s.on("universal.php", "order_convert", q -> {
            ApiStandIn.User u = q.user();
            JSONObject h = s.item("hotels", q.get("hotel_id"));
            JSONObject r = Catalogue.room(s, q.get("room_id"));
            List<String> nights = Catalogue.nights(q.get("start_time"), q.get("end_time"));
            int cards = Math.max(q.num("card_num", nights.size()), 1);
            if (cards > u.info.getIntValue("cards")) {
                throw new ApiStandIn.Fail("1002", "万能卡数量不足");
            }
            u.info.put("cards", u.info.getIntValue("cards") - cards);
            JSONObject o = newOrder(s, u, q, "universal", 0);
            o.put("item_id", h.getString("id"));
            o.put("name", h.getString("name"));
            o.put("imageList", h.getString("imageList"));
            o.put("customer_hotline", h.getString("customer_hotline"));
            o.put("room_id", r.getString("id"));
            o.put("room_type_name", r.getString("name"));
            o.put("room_price", "0.00");
            o.put("nights", new JSONArray(new ArrayList<Object>(nights)));
            o.put("start", String.valueOf(Catalogue.seconds(nights.get(0))));
            o.put("end", String.valueOf(Catalogue.seconds(nights.get(nights.size() - 1)) + 86400));
            o.put("numbers", "1");
            o.put("card_num", String.valueOf(cards));
            o.put("guests", guests(u, q.get("applicant_array")));
            o.put("children", jsonArray(q.get("child_info")));
            o.put("add_bed_number", q.num("add_bed_number", 0));
            o.put("add_bed_price", "0.00");
            o.put("status", "6");
            return new JSONObject(true).fluentPut("orderid", o.getString("id"));
        });
        s.on("universal.php", "universal_kaku", q -> {
            ApiStandIn.User u = q.user();
            JSONObject card = s.cat.getJSONObject("card");
            JSONObject k = new JSONObject(true);
            k.put("number", String.valueOf(u.info.getIntValue("cards")));
            k.put("few_night", card.getString("few_night"));
            k.put("name", card.getString("name"));
            k.put("name_prompt", card.getString("universal_prompt"));
            k.put("images", card.getString("images"));
            JSONArray givers = new JSONArray();
            for (Object g : u.info.getJSONArray("received") == null ? new JSONArray() : u.info.getJSONArray("received")) {
                givers.add(g);
            }
            k.put("benefactor_list", givers);
            return k;
        });
        s.on("universal.php", "universal_share", q -> {
            ApiStandIn.User u = q.user();
            JSONObject card = s.cat.getJSONObject("card");
            return new JSONObject(true).fluentPut("name", card.getString("name")).fluentPut("buy_num", u.info.getIntValue("cards"))
                    .fluentPut("few_night", card.getIntValue("few_night")).fluentPut("images", card.getString("images"))
                    .fluentPut("qr_code", s.img(6));
        });
        s.on("universal.php", "universal_handsel", q -> {
            ApiStandIn.User u = q.user();
            int n = Math.max(q.num("number", 1), 1);
            if (n > u.info.getIntValue("cards")) {
                throw new ApiStandIn.Fail("1002", "万能卡数量不足");
            }
            u.info.put("cards", u.info.getIntValue("cards") - n);
            JSONObject card = s.cat.getJSONObject("card");
            JSONObject gift = new JSONObject(true);
            gift.put("name", card.getString("name"));
            gift.put("images", card.getString("images"));
            gift.put("number", String.valueOf(n));
            gift.put("few_night", card.getString("few_night"));
            gift.put("receiver", "");
            gift.put("blessing", q.get("blessing"));
            gift.put("created_at", ApiStandIn.now());
            JSONArray gifts = u.info.getJSONArray("gifts");
            if (gifts == null) {
                gifts = new JSONArray();
                u.info.put("gifts", gifts);
            }
            gifts.add(0, gift);
            return new JSONObject(true).fluentPut("name", card.getString("name")).fluentPut("images", card.getString("images"))
                    .fluentPut("routine_path", "pages/card/receive?id=" + s.newId()).fluentPut("web_url", s.baseUrl() + "/m/card/receive");
        });
        s.on("universal.php", "universal_record", q -> {
            ApiStandIn.User u = q.user();
            JSONArray gifts = u.info.getJSONArray("gifts");
            return Catalogue.paged(q, gifts == null ? new JSONArray() : gifts);
        });
    }

    // ------------------------------------------------------------------ member centre

    private static void member(final ApiStandIn s) {
        s.on("member.php", "memberType", q -> {
            ApiStandIn.User u = s.sessions.get(q.any("sessionid"));
            JSONObject o = ApiStandIn.copy(s.cat.getJSONObject("memberTypes"));
            if (u != null) {
                o.put("user", memberUser(u));
            }
            return o;
        });
        s.on("member.php", "memberCenter", q -> {
            ApiStandIn.User u = q.user();
            JSONObject o = new JSONObject(true);
            o.put("user", memberUser(u));
            o.put("benefits", s.cat.getJSONObject("memberTypes").getJSONArray("benefits"));
            return o;
        });
        s.on("member.php", "buyMember", q -> {
            ApiStandIn.User u = q.user();
            JSONObject type = memberType(s, q.get("vipType"));
            return charge(s, u, "member", type.getString("price"), type.getString("id"));
        });
        s.on("member.php", "memberRecharge", q -> {
            ApiStandIn.User u = q.user();
            if (ApiStandIn.toDouble(q.get("price")) <= 0) {
                throw new ApiStandIn.Fail("1002", "请选择充值金额");
            }
            return charge(s, u, "recharge", q.get("price"), "");
        });
        s.on("member.php", "balanceDetail", q -> ApiStandIn.page(q, q.user().balanceLog));
        ApiStandIn.Action payMember = q -> {
            JSONObject c = s.charges.get(q.get("chargeId"));
            if (c == null || !c.getString("userid").equals(q.user().id())) {
                throw new ApiStandIn.Fail("4004", "订单不存在");
            }
            String a = q.get("a");
            if (a.startsWith("toWx")) {
                return wxParams(s, c.getString("chargeId"));
            }
            if (a.startsWith("toUnion")) {
                return "tn" + c.getString("chargeId");
            }
            // This is the same unsigned, flattened Alipay string as for orders, without a subject.
            // A member charge only becomes paid through chargePaid, never through Alipay.
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + c.getString("chargeId")
                    + "&total_amount=" + c.getString("price") + "&sign=stand-in";
        };
        s.on("pay.php", "toAliPayMember", payMember);
        s.on("pay.php", "toWxPayMember", payMember);
        s.on("pay.php", "toUnionPayMember", payMember);
        s.on("member/pay/cmbpay", "", payMember);
        s.on("pay.php", "verifyMemberPay", q -> {
            JSONObject c = s.charges.get(q.get("chargeId"));
            if (c == null || !c.getBooleanValue("paid")) {
                throw new ApiStandIn.Fail("0", "订单未支付");
            }
            return "success";
        });
    }

    /** The member type (level) with this id; status 4004 when there is none. */
    private static JSONObject memberType(ApiStandIn s, String id) {
        for (Object t : s.cat.getJSONObject("memberTypes").getJSONArray("type")) {
            if (((JSONObject) t).getString("id").equals(id)) {
                return (JSONObject) t;
            }
        }
        throw new ApiStandIn.Fail("4004", "会员类型不存在");
    }

    /**
     * A charge is paid: what the real server does when the payment provider notifies it. A
     * member charge makes the user a member of its level for the level's validity (years), from
     * now, and puts the level's balance on the user's balance; a recharge puts its price there.
     * The member identity the user info lists (Actions.userInfo) follows from these fields.
     */
    static void chargePaid(ApiStandIn s, String chargeId) {
        JSONObject c = s.charges.get(chargeId);
        if (c == null) {
            throw new ApiStandIn.Fail("4004", "订单不存在");
        }
        if (c.getBooleanValue("paid")) {
            return;
        }
        ApiStandIn.User u = null;
        for (ApiStandIn.User each : s.usersByPhone.values()) {
            if (each.id().equals(c.getString("userid"))) {
                u = each;
            }
        }
        if (u == null) {
            throw new ApiStandIn.Fail("4004", "用户不存在");
        }
        c.put("paid", true);
        c.put("paid_at", ApiStandIn.now());
        if ("member".equals(c.getString("kind"))) {
            JSONObject type = memberType(s, c.getString("vipType"));
            long days = Math.round(ApiStandIn.toDouble(type.getString("validate")) * 365);
            u.info.put("vip_type", type.getString("id"));
            u.info.put("vip_name", type.getString("name"));
            u.info.put("vip_validate", String.valueOf(System.currentTimeMillis() / 1000 + days * 86400));
            u.info.put("vip_since", ApiStandIn.now());
            changeBalance(u, ApiStandIn.toDouble(type.getString("balance")), "开通" + type.getString("name"));
        } else {
            changeBalance(u, ApiStandIn.toDouble(c.getString("price")), "余额充值");
        }
    }

    /** Adds the amount (a payment is negative) to the user's balance and logs it, newest first. */
    private static void changeBalance(ApiStandIn.User u, double amount, String description) {
        u.info.put("balance", ApiStandIn.money(ApiStandIn.toDouble(u.info.getString("balance")) + amount));
        u.balanceLog.add(0, new JSONObject(true).fluentPut("change", ApiStandIn.money(amount))
                .fluentPut("description", description).fluentPut("intime", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    private static JSONObject memberUser(ApiStandIn.User u) {
        JSONObject m = new JSONObject(true);
        m.put("nickname", u.info.getString("nickname"));
        m.put("vipcardid", "VIP" + u.id());
        m.put("level", u.info.getString("vip_type"));
        m.put("vipname", u.info.getString("vip_name"));
        m.put("expireDate", u.info.getString("vip_validate"));
        m.put("balance", u.info.getString("balance"));
        return m;
    }

    private static JSONObject charge(ApiStandIn s, ApiStandIn.User u, String kind, String price, String vipType) {
        JSONObject c = new JSONObject(true);
        c.put("chargeId", s.newId());
        c.put("charge_id", c.getString("chargeId"));
        c.put("kind", kind);
        c.put("userid", u.id());
        c.put("price", ApiStandIn.money(ApiStandIn.toDouble(price)));
        c.put("vipType", vipType);
        c.put("paid", false);
        s.charges.put(c.getString("chargeId"), c);
        return c;
    }
}
