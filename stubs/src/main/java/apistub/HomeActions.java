/*
 * Part of the stand-in for the app's API server (see ApiStandIn): the home feed's actions that
 * answer by the request or keep state: one destination's products, article details with their
 * comments (paged) and likes, teachers with their followers and their own courses, articles and
 * works, and a work's details. Written from the app's callers; not the real server.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HomeActions {

    /** The ids of the users who liked a comment, by comment id. */
    private final Map<String, Set<String>> likes = new HashMap<>();

    private HomeActions() {
    }

    static void register(final ApiStandIn s) {
        new HomeActions().on(s);
    }

    private void on(final ApiStandIn s) {
        // TravelListActivity: the hotels, packages, courses and wine shops of one destination.
        s.on("destination.php", "lists", q -> {
            if (q.get("id").isEmpty()) {
                return s.cat.getJSONArray("destinationCategories");
            }
            JSONObject items = s.item("destinations", q.get("id")).getJSONObject("items");
            JSONObject o = new JSONObject(true);
            o.put("hotels", section("酒店", byIds(s, "hotels", "hotel", items.getJSONArray("hotels"))));
            o.put("packages", section("度假", byIds(s, "packages", null, items.getJSONArray("packages"))));
            o.put("courses", section("课程", byIds(s, "courses", null, items.getJSONArray("courses"))));
            o.put("hotel", section("中酒饭店", byIds(s, "hotels", "wineshop", items.getJSONArray("hotels"))));
            return o;
        });

        // ArticleDetailsActivity: the article with one page ("begin"/"limit") of its comments,
        // newest first, each with its likes and whether the asking user liked it.
        s.on("article.php", "info", q -> {
            JSONObject a = Catalogue.merge(s, "articleInfo", s.item("articles", q.any("article_id", "id")));
            ApiStandIn.User u = s.sessions.get(q.get("sessionid"));
            JSONArray all = new JSONArray();
            JSONArray mine = s.articleComments.get(a.getString("id"));
            if (mine != null) {
                all.addAll(mine);
            }
            all.addAll(s.cat.getJSONArray("articleComments"));
            JSONArray comments = new JSONArray();
            for (Object o : ApiStandIn.page(q, all)) {
                JSONObject c = ApiStandIn.copy((JSONObject) o);
                Set<String> by = likes.get(c.getString("comment_id"));
                c.put("fabulous", c.getIntValue("fabulous") + (by == null ? 0 : by.size()));
                c.put("is_fabulous", u != null && by != null && by.contains(u.id()) ? 1 : 0);
                comments.add(c);
            }
            a.put("comment", comments);
            return a;
        });
        s.on("article.php", "commentAdd", q -> {
            ApiStandIn.User u = q.user();
            JSONObject a = s.item("articles", q.any("article_id", "id"));
            if (q.get("content").trim().isEmpty()) {
                throw new ApiStandIn.Fail("1002", "请输入评论内容");
            }
            JSONObject c = new JSONObject(true);
            c.put("comment_id", s.newId());
            c.put("content", q.get("content"));
            c.put("nickname", u.info.getString("nickname"));
            c.put("name", u.info.getString("nickname"));
            c.put("avatar", u.info.getString("avatar"));
            c.put("intime", String.valueOf(System.currentTimeMillis() / 1000));
            c.put("fabulous", 0);
            c.put("is_fabulous", 0);
            s.articleComments.computeIfAbsent(a.getString("id"), k -> new JSONArray()).add(0, c);
            q.msg = "评论成功";
            return c;
        });
        s.on("article.php", "fabulousAdd", q -> {
            ApiStandIn.User u = q.user();
            String id = q.get("comment_id");
            if (!commentExists(s, id)) {
                throw new ApiStandIn.Fail("4004", "评论不存在");
            }
            if (!likes.computeIfAbsent(id, k -> new HashSet<>()).add(u.id())) {
                throw new ApiStandIn.Fail("3007", "已经赞过了");
            }
            q.msg = "点赞成功";
            return "";
        });

        // TeacherActivity: the teacher with its followers and its own articles.
        s.on("teacher.php", "info", q -> {
            JSONObject t = teacher(s, q, q.any("id", "teacher_id"));
            t.put("articles", byIds(s, "articles", null, t.getJSONArray("article_ids")));
            t.put("goods", Catalogue.items(s, "goods", null));
            t.put("trip", new JSONArray());
            return t;
        });

        // HomeHundredFragment (path-style, read from "content"): the teachers, or those who teach
        // one course ("course_id").
        s.on("teacher/lists", "", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : s.list("teachers")) {
                if (q.get("course_id").isEmpty() || t.getJSONArray("course_ids").contains(q.get("course_id"))) {
                    out.add(teacher(s, q, t.getString("id")));
                }
            }
            return Catalogue.paged(q, out);
        });
        // AuthorActivity and its pages: the teacher with a page of its own courses, articles and
        // works. These pages count "page" from 0 (their first request sends 0, the next one 1).
        ApiStandIn.Action author = q -> {
            JSONObject t = teacher(s, q, q.any("teacher_id", "id", "author_id"));
            JSONObject o = new JSONObject(true);
            o.put("teacher", t);
            o.put("courses", fromZero(q, byIds(s, "courses", null, t.getJSONArray("course_ids"))));
            o.put("articles", fromZero(q, byIds(s, "articles", null, t.getJSONArray("article_ids"))));
            o.put("works", fromZero(q, byIds(s, "works", null, t.getJSONArray("work_ids"))));
            return o;
        };
        s.on("teacher/courses", "", author);
        s.on("teacher/articles", "", author);
        s.on("teacher/works", "", author);
        s.on("teacher/info", "", author);
        // WorkActivity: a work, and whether the user keeps it (favourite type "work").
        s.on("work/info", "", q -> {
            JSONObject w = ApiStandIn.copy(s.item("works", q.any("work_id", "id")));
            w.put("is_favorite", Actions.isFavourite(s, q, "work", w.getString("id")) ? "1" : "0");
            return w;
        });
    }

    /** A copy of the teacher, with its followers counted and whether the asking user follows it. */
    private static JSONObject teacher(ApiStandIn s, ApiStandIn.Req q, String id) {
        JSONObject t = ApiStandIn.copy(s.item("teachers", id));
        int followers = 0;
        for (ApiStandIn.User u : s.usersByPhone.values()) {
            for (Object o : u.favourites) {
                JSONObject f = (JSONObject) o;
                if ("4".equals(f.getString("favorite_type")) && id.equals(f.getString("item_id"))) {
                    followers++;
                }
            }
        }
        t.put("favoritesCount", String.valueOf(t.getIntValue("favoritesCount") + followers));
        t.put("isFavorites", Actions.isFavourite(s, q, "4", id) ? "1" : "0");
        return t;
    }

    /** One page of the list, "page" counted from 0, "limit" items a page. */
    private static JSONArray fromZero(ApiStandIn.Req q, JSONArray all) {
        int limit = Math.max(q.num("limit", 10), 1);
        int start = Math.max(q.num("page", 0), 0) * limit;
        JSONArray out = new JSONArray();
        for (int i = start; i < all.size() && i < start + limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Copies of the catalogue items with these ids, of this kind (any when null), in list order. */
    private static JSONArray byIds(ApiStandIn s, String list, String kind, JSONArray ids) {
        JSONArray out = new JSONArray();
        for (Object o : Catalogue.items(s, list, kind)) {
            if (ids != null && ids.contains(((JSONObject) o).getString("id"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JSONObject section(String title, JSONArray data) {
        return new JSONObject(true).fluentPut("title", title).fluentPut("data", data);
    }

    private static boolean commentExists(ApiStandIn s, String id) {
        JSONArray all = new JSONArray();
        all.addAll(s.cat.getJSONArray("articleComments"));
        for (JSONArray mine : s.articleComments.values()) {
            all.addAll(mine);
        }
        for (Object o : all) {
            if (id.equals(((JSONObject) o).getString("comment_id"))) {
                return true;
            }
        }
        return false;
    }
}
