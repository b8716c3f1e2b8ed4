/*
 * Part of the stand-in for the app's API server (see ApiStandIn): the "mine" area's actions that
 * keep their own state, invitations ("我要推荐" and its records) and the lock of an IM
 * conversation, plus publishing a new app version for the update check. Written from the app's
 * callers; not the real server.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MineActions {

    /** Invitation records by user id, newest first. */
    private final Map<String, JSONArray> invitations = new HashMap<>();
    /** "userid|peer" of the conversations the user has opened, and of those that are locked. */
    private final Set<String> opened = new HashSet<>();
    private final Set<String> locked = new HashSet<>();

    private MineActions() {
    }

    static void register(final ApiStandIn s) {
        new MineActions().on(s);
    }

    /**
     * Publishes a release of the app for a platform ("android"): the version check (common.php
     * getApiVersion) then answers this version, and its package is downloaded from url.
     */
    public static void publishVersion(ApiStandIn api, String platform, String version, String url) {
        synchronized (api) {
            for (Object o : api.cat.getJSONArray("version")) {
                JSONObject v = (JSONObject) o;
                if (platform.equals(v.getString("platform"))) {
                    v.put("version", version);
                    v.put("url", url);
                }
            }
        }
    }

    private void on(final ApiStandIn s) {
        // MyInvitationActivity: a contact by mobile, landline ("tel") or WeChat name; the reply's
        // "content" must be "success".
        s.on("package/invitation/add", "", q -> {
            ApiStandIn.User u = q.user();
            String mobile = q.get("mobile").trim();
            String tel = q.get("tel").trim();
            String wechat = q.get("wechat").trim();
            if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
                throw new ApiStandIn.Fail("1002", "手机号格式不正确");
            }
            if (mobile.isEmpty() && tel.length() < 7 && wechat.isEmpty()) {
                throw new ApiStandIn.Fail("1002", "请填写联系方式");
            }
            JSONObject r = new JSONObject(true);
            r.put("id", s.newId());
            r.put("status", 0);
            r.put("mobile", mobile);
            r.put("tel", tel);
            r.put("wechat", wechat);
            r.put("updated_at", String.valueOf(System.currentTimeMillis() / 1000));
            mine(u).add(0, r);
            return "success";
        });
        // MyInvitationRecordFragment: the user's records of one status, 10 a page from page 1.
        s.on("package/invitation", "", q -> {
            ApiStandIn.User u = q.user();
            JSONArray out = new JSONArray();
            for (Object o : mine(u)) {
                JSONObject r = (JSONObject) o;
                if (q.get("status").isEmpty() || q.get("status").equals(r.getString("status"))) {
                    out.add(r);
                }
            }
            return new JSONObject().fluentPut("data", ApiStandIn.page(q, out));
        });

        // ConversationActivity: whether the chat with "to_user" is locked, and whether this is the
        // first time the user opens it.
        s.on("im/islocked", "", q -> {
            String key = q.user().id() + "|" + q.get("to_user");
            boolean first = opened.add(key);
            return new JSONObject(true).fluentPut("islocked", locked.contains(key) ? "1" : "0")
                    .fluentPut("isfirst", first ? "1" : "0");
        });
        s.on("im/lock", "", q -> {
            String peer = q.get("to_user");
            if (peer.isEmpty()) {
                throw new ApiStandIn.Fail("1002", "缺少会话对象");
            }
            locked.add(q.user().id() + "|" + peer);
            return new JSONObject(true).fluentPut("data", "success");
        });
    }

    private JSONArray mine(ApiStandIn.User u) {
        JSONArray a = invitations.get(u.id());
        if (a == null) {
            a = new JSONArray();
            invitations.put(u.id(), a);
        }
        return a;
    }
}
