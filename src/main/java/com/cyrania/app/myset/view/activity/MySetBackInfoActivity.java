/*
 * Collects free-text feedback and posts it with the user's session id. init loads the logged-in
 * user from the JSON stored under "userEntity" and greys the submit button. A text watcher then
 * darkens the button while the box has any text and greys it when empty. Tapping submit checks the
 * text and sends it; a reply whose "content" is "success" shows a toast and closes the screen, and
 * every other outcome shows a failure toast and stays. The screen also closes when a "finishPage"
 * event arrives on the bus.
 */
package com.cyrania.app.myset.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.HttpUtil;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 意见反馈
 *
 */
public class MySetBackInfoActivity extends BaseActivity {
    @Bind(R.id.back_info_edit)
    EditText backInfoEdit;
    @Bind(R.id.back_info_commit)
    TextView backInfoCommit;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_back_page);
    }

    @Override
    protected void init() {
        // The submit handler reads the session id from this object, so it has to be loaded here
        // before submit can be tapped.
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);//初始化用户存储信息
        backInfoCommit.setBackgroundColor(getResources().getColor(R.color.gray909090));

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {
        //提交
        backInfoCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = backInfoEdit.getText().toString();
                // Blank or whitespace-only input is ignored with no toast, and nothing is sent.
                if (str.trim().equals("")) {
                    return;
                } else if (CheckNumber.parseStringLength(str.trim()) > 90) {
                    ToastUtil.showToast(getString(R.string.feedback_max_words));
                    return;
                }
                params = new HashMap<>();
                // The untrimmed text is sent, so leading and trailing spaces reach the server even
                // though the checks used the trimmed copy.
                params.put("content", backInfoEdit.getText().toString());
                params.put("sessionid", loginEntity.getSessionid());

                HttpUtil.postHttpRequstProgess(mContext, "加载中...", "http://test.api.app.example/user/feedback", params,
                        new StringCallback() {
                            @Override
                            public void onResponse(String s, int i) {
                                try {
                                    // A reply that is not a JSON object with a string "content"
                                    // field throws here and reaches the catch, which shows the
                                    // same failure toast as a non-success reply.
                                    JSONObject jsonObject = new JSONObject(s);
                                    String result = jsonObject.getString("content");
                                    if (result.equals("success")) {
                                        ToastUtil.showToast(getString(R.string.submit_success));
                                        finish();
                                    } else {
                                        ToastUtil.showToast(getString(R.string.submit_failed));

                                    }
                                } catch (Exception e) {
                                    ToastUtil.showToast(getString(R.string.submit_failed));
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int i) {
                                // Network and HTTP failures also end with the failure toast; the
                                // screen stays open with the text kept, so the user can submit
                                // again.
                                ToastUtil.showToast(getString(R.string.submit_failed));
                            }
                        }, mContext, getSupportFragmentManager()
                );
            }
        });
        backInfoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness decides the colour, so whitespace-only text darkens the button
                // even though submit ignores it.
                if (s.length() > 0) {
                    backInfoCommit.setBackgroundColor(getResources().getColor(R.color.black303030));
                } else {
                    backInfoCommit.setBackgroundColor(getResources().getColor(R.color.gray909090));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Subscribed through RxBus to the "finishPage" tag; any String posted under that tag closes
     * this screen, and the payload is ignored.
     */
    @Subscribe(tags = {@Tag("finishPage")})
    public void finishPage(String str) {
        finish();
    }


}
