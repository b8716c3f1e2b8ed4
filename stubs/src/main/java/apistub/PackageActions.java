/*
 * Part of the stand-in for the app's API server (see ApiStandIn): the comments of an item
 * (holiday package, course, hotel, article, work, product), kept in memory per target and shown
 * before the catalogue's sample comments, with their replies. Written from the app's callers
 * (CommentActivity, CommentPresenter, CommentEntity); not the real server.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class PackageActions {

    private PackageActions() {
    }

    static void register(final ApiStandIn s) {
        // Comments the users wrote, newest first, by "target_type|target_id".
        final Map<String, JSONArray> byTarget = new HashMap<>();
        // Replies the users wrote, by comment id (also to the catalogue's comments).
        final Map<String, JSONArray> replies = new HashMap<>();

        s.on("comment/lists", "", q -> {
            JSONArray all = new JSONArray();
            JSONArray mine = byTarget.get(q.get("target_type") + "|" + q.get("target_id"));
            if (mine != null) {
                all.addAll(ApiStandIn.copy(mine));
            }
            all.addAll(ApiStandIn.copy(s.cat.getJSONArray("comments")));
            for (Object o : all) {
                JSONObject c = (JSONObject) o;
                JSONArray r = replies.get(c.getString("comment_id"));
                if (r != null) {
                    c.getJSONArray("replys").addAll(ApiStandIn.copy(r));
                }
            }
            return new JSONObject(true).fluentPut("data", ApiStandIn.page(q, all));
        });
        s.on("comment/add", "", q -> {
            ApiStandIn.User u = q.user();
            if (q.get("content").trim().isEmpty()) {
                throw new ApiStandIn.Fail("1002", "请输入评论内容");
            }
            if (q.get("target_id").isEmpty() || q.get("target_type").isEmpty()) {
                throw new ApiStandIn.Fail("4004", "内容不存在或已下架");
            }
            JSONObject c = new JSONObject(true);
            c.put("comment_id", s.newId());
            c.put("content", q.get("content"));
            c.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            c.put("user", author(u));
            c.put("replys", new JSONArray());
            byTarget.computeIfAbsent(q.get("target_type") + "|" + q.get("target_id"), k -> new JSONArray()).add(0, c);
            return new JSONObject().fluentPut("comment_id", c.getString("comment_id"));
        });
        s.on("comment/reply", "", q -> {
            ApiStandIn.User u = q.user();
            String id = q.get("comment_id");
            if (!exists(s, byTarget, id)) {
                throw new ApiStandIn.Fail("4004", "评论不存在");
            }
            JSONObject r = new JSONObject(true);
            r.put("content", q.get("content"));
            r.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            r.put("user", author(u));
            replies.computeIfAbsent(id, k -> new JSONArray()).add(r);
            return new JSONObject().fluentPut("comment_id", s.newId());
        });
    }

    private static JSONObject author(ApiStandIn.User u) {
        return new JSONObject(true).fluentPut("nick_name", u.info.getString("nickname")).fluentPut("avatar", u.info.getString("avatar"));
    }

    private static boolean exists(ApiStandIn s, Map<String, JSONArray> byTarget, String id) {
        for (Object o : s.cat.getJSONArray("comments")) {
            if (id.equals(((JSONObject) o).getString("comment_id"))) {
                return true;
            }
        }
        for (JSONArray a : byTarget.values()) {
            for (Object o : a) {
                if (id.equals(((JSONObject) o).getString("comment_id"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
