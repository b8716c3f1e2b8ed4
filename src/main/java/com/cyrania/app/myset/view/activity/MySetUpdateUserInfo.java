/*
 * Lets the signed-in user edit nickname, gender and avatar, and sends the result to the server.
 * init fills the form from the user JSON stored under "userEntity" in SharedUtil, and setListener
 * attaches one shared click listener. The avatar passes through a chain of activity results:
 * camera or album, then a 1:1 crop, then an upload whose returned URL is set on loginEntity. The
 * save buttons and a successful upload both end in updateInfoToServer, which on status "1" writes
 * the user back to SharedUtil and posts it on the bus. The tag field carries a pending camera or
 * album action across a permission request into onPermissionGranted.
 */
package com.cyrania.app.myset.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.CardTypeEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.FileUtil;
import com.cyrania.app.util.HttpUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.PermissionUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CardTypeView;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.SelectPicPopupWindow;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @description: 修改个人信息Activity
 */
public class MySetUpdateUserInfo extends BaseActivity {

    /* 请求码 */
    private static final int REQUESTCODE_PICK = 0;        //相册获取图片
    /**
     * These request codes are the keys onActivityResult switches on; Java rejects duplicate case
     * labels, so FinalInteger.UPDATEUSERNAME differs from 0, 1 and 2.
     */
    private static final int REQUESTCODE_TAKE = 1;        //相机拍照图片
    private static final int REQUESTCODE_CUTTING = 2;    //图片裁切
    /**
     * The camera writes to this name in external storage, and the REQUESTCODE_TAKE branch reads
     * the same path back, so both places must agree.
     */
    private static final String IMAGE_FILE_NAME = "avatarImage.jpg";    //头像文件 名称

    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.update_head_img)
    CircleImageView updateHeadImg;
    @Bind(R.id.update_head_img_linear)
    LinearLayout updateHeadImgLinear;
    @Bind(R.id.nickname_update)
    EditText nicknameUpdate;
    @Bind(R.id.update_name_linear)
    LinearLayout updateNameLinear;
    @Bind(R.id.gender_update)
    TextView genderUpdate;
    @Bind(R.id.update_gender_linear)
    LinearLayout updateGenderLinear;
    @Bind(R.id.save_btn)
    TextView saveBtn;
    @Bind(R.id.btn_save)
    TextView btnSave;
    /**
     * Built lazily on the first gender click and then reused with the same two-entry list.
     */
    private CardTypeView genderPickView;
    private List<CardTypeEntity> genderList;
    /**
     * Holds the nickname that will be sent; it changes only in init and after a save passes
     * validation, not on every edit.
     */
    private String currentUsername;//当前用户呢称 昵称
    /**
     * 1 shows as male and 0 as female; it comes from the picker's "type" string or from the stored
     * user.
     */
    private int genderType;//性别

    SelectPicPopupWindow menuWindow;//选择照片窗口
    Dialog dialog;
    private String urlpath;//图片本地路径
    /**
     * -1 means nothing is pending; it is reset to -1 after a granted camera permission is handled.
     */
    private int tag = -1;//权限授予后要执行的操作：1 拍照，2 相册

    /**
     * One listener serves every clickable row and both save buttons, dispatched on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.update_head_img_linear:
                    //修改头像
                    menuWindow = new SelectPicPopupWindow(MySetUpdateUserInfo.this, itemsOnClick);
                    menuWindow.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case R.id.btn_save:
                case R.id.save_btn:
                    //点击 保存，校验昵称后提交服务器
                    String s = nicknameUpdate.getEditableText().toString();
                    // Checks run in order: empty, then CheckNumber.checkNickname, then rejection
                    // of a purely numeric name. For example, "12345" passes the first two checks
                    // only if checkNickname accepts it, and is then refused as a number.
                    if (s.equals("")) {
                        ToastUtil.showToast(getString(R.string.nickname_not_null));
                        return;
                    } else if (!CheckNumber.checkNickname(s)) {
                        ToastUtil.showToast(getString(R.string.nickname_rules));
                        return;
                    } else if (CheckNumber.isNumber(s)) {
                        ToastUtil.showToast(getString(R.string.nickname_not_number));
                        return;
                    } else
                        currentUsername = s;
                    // Reached only after the checks pass, so currentUsername always holds a
                    // nickname that passed them when the request is built.
                    updateInfoToServer();
                    break;
                case R.id.update_gender_linear:
                    //选择性别
                    if (genderPickView == null) {
                        // The entity ids "1" and "0" are the values later parsed into genderType.
                        genderPickView = new CardTypeView(MySetUpdateUserInfo.this);
                        genderList = new ArrayList<>();
                        genderList.add(new CardTypeEntity("1", "男"));
                        genderList.add(new CardTypeEntity("0", "女"));

                        genderPickView.setCardTypeListener(new CardTypeView.GetCardTypeListener() {
                            @Override
                            public void getCardTypeInfo(Map<String, String> map) {
                                // map.get("type") is the id of the chosen CardTypeEntity, so
                                // picking "男" gives genderType 1.
                                genderType = Integer.parseInt(map.get("type"));
                                String gender = map.get("type_name");
                                genderUpdate.setText(gender);
                            }
                        });
                    }
                    genderPickView.setData(genderList);
                    hideSoftInputView();
                    // The keyboard is hidden first so the nickname field's keyboard does not stay
                    // over the picker.
                    genderPickView.showAtLocation(main, main.getBottom(), 0, 0);
                    break;
                case R.id.member_message_linear:
                    //会员中心

                    IntentUtils.startActivity(mContext, MemberMessageActivity.class);
                    // These two rows are not @Bind fields; setListener finds them with
                    // findViewById. Each click opens the page and registers this activity with
                    // BaseApplication.addOrderActivity.
                    BaseApplication.addOrderActivity(MySetUpdateUserInfo.this);
                    break;
                case R.id.account_security_linear:
                    //账号安全
                    IntentUtils.startActivity(mContext, AccountSecurityActivity.class);
                    BaseApplication.addOrderActivity(MySetUpdateUserInfo.this);
                    break;
            }
        }
    };

    //为弹出框 照片选择框 添加 监听事件
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The pop-up is dismissed before any branch runs, including cancel.
            menuWindow.dismiss();
            switch (view.getId()) {
                case R.id.cancel_linear:
                    menuWindow.dismiss();
                    break;
                case R.id.photo_linear:
                    if (PermissionUtils.hasPermission(MySetUpdateUserInfo.this, Manifest.permission.CAMERA)) {
                        // Without the permission, the CAMERA permission is requested and tag
                        // records the action, so onPermissionGranted can start it once permission
                        // is given.
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //下面这句指定调用相机拍照后的照片存储的路径
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                        startActivityForResult(intentCamera, REQUESTCODE_TAKE);
                    } else {
                        permissions = new String[]{Manifest.permission.CAMERA};
                        initPermission();
                        tag = 1;
                    }
                    break;
                case R.id.album_linear:
                    if (PermissionUtils.hasPermission(MySetUpdateUserInfo.this, Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        // Gating here is on CAMERA as well, and on success the gallery picker
                        // returns a content Uri through REQUESTCODE_PICK.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQUESTCODE_PICK);
                    } else {
                        permissions = new String[]{Manifest.permission.CAMERA};
                        initPermission();
                        tag = 2;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_set_update_userinfo);
    }

    @Override
    protected void init() {
        // A missing or empty stored user leaves loginEntity unusable, and the getters below then
        // fail; the page needs a prior login.
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);

        currentUsername = loginEntity.getNickname();
        // Concatenating with "" shows a null nickname as the text "null" instead of passing null
        // to setText.
        nicknameUpdate.setText("" + currentUsername);
        genderType = loginEntity.getSex();
        if (genderType == 1) {
            genderUpdate.setText(this.getString(R.string.male));
        } else if (genderType == 0) {
            genderUpdate.setText(this.getString(R.string.female));
        }
        // The application context decouples the load from this activity; a gender value other than
        // 0 or 1 leaves genderUpdate unchanged.
        Glide.with(mContext.getApplicationContext())
                .load(loginEntity.getAvatar())
                .placeholder(R.mipmap.logo)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(isSkipMember)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        updateHeadImg.setImageDrawable(resource);
                    }
                });
    }

    @Override
    protected void setAdapter() {
    }

    @Override
    protected void setListener() {
        updateGenderLinear.setOnClickListener(onClickListener);
        updateHeadImgLinear.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);
        btnSave.setOnClickListener(onClickListener);
        findViewById(R.id.member_message_linear).setOnClickListener(onClickListener);
        findViewById(R.id.account_security_linear).setOnClickListener(onClickListener);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                              @Override
                                              public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                                  //改变位移
                                                  if (verticalOffset < -80) {
                                                      // verticalOffset is 0 when the bar is fully expanded
                                                      // and grows negative while it collapses: at -100 the
                                                      // title becomes fully visible, at -40 it stays
                                                      // hidden.
                                                      barTitle.setAlpha(1.0f);
                                                  } else {
                                                      barTitle.setAlpha(0.0f);
                                                  }

                                              }
                                          }
        );
    }

    /**
     * Receives user JSON from the bus; the same JSON is posted by updateInfoToServer after a
     * successful save.
     */
    @Subscribe(tags = {
            @Tag("tagUpdateUserInfo")
    })
    public void updateUserinfo(String s) {
        // Most senders post "" after a change on the server: the stored user is then read.
        loginEntity = JSON.parseObject(TextUtils.isEmpty(s) ? SharedUtil.getString("userEntity") : s, LoginEntity.class);

        // Clearing focus leaves the field without the cursor after the refresh.
        nicknameUpdate.setText("" + loginEntity.getNickname());
        nicknameUpdate.clearFocus();
        int type = loginEntity.getSex();
        if (type == 1) {
            genderUpdate.setText(this.getString(R.string.male) + "  ");
        } else if (type == 0) {
            genderUpdate.setText(this.getString(R.string.female) + "  ");
        }
        Glide.with(mContext.getApplicationContext())
                .load(loginEntity.getAvatar())
                .placeholder(R.drawable.no_login_icon)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        updateHeadImg.setImageDrawable(resource);
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only delegates; granted permissions reach this class through onPermissionGranted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    /**
     * 重写onActivityResult方法，当Activity跳转，选择或拍照回来时 调用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUESTCODE_PICK:// 直接从相册获取
                try {
                    // When the picker is cancelled, data is null and the resulting
                    // NullPointerException is caught, so no crop starts.
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();// 用户点击取消操作
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                // Only the result code is checked here, because the photo arrives through the file
                // named by EXTRA_OUTPUT, not through data.
                if (resultCode != RESULT_CANCELED) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            case REQUESTCODE_CUTTING:
                // 取得裁剪后的图片
                if (data != null) {
                    // The crop returns the bitmap in the "data" extra because startPhotoZoom asks
                    // for return-data.
                    if (data.hasExtra("data")) {
                        setPicToView(data);
                    }
                }
                break;
            // Reloads only the nickname from SharedUtil; gender and avatar shown on the page are
            // left as they are.
            case FinalInteger.UPDATEUSERNAME://重新读取本地保存的用户信息
                loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
                nicknameUpdate.setText(loginEntity.getNickname() + "  ");
                break;
            default:
                break;
        }
        // Called after this class's handling, so BaseActivity also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPermissionGranted(String permission) {

        // A grant of any other permission does nothing here and leaves tag unchanged.
        if (permission.equals(Manifest.permission.CAMERA)) {
            if (tag == 1) {
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //下面这句指定调用相机拍照后的照片存储的路径
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                startActivityForResult(intentCamera, REQUESTCODE_TAKE);
            } else if (tag == 2) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUESTCODE_PICK);
            }
            // The reset keeps a later grant from replaying the same action.
            tag = -1;
        }
    }

    /**
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {
        // Starts the system crop activity; its result comes back to onActivityResult with
        // REQUESTCODE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        // A 1:1 ratio with a 300 by 300 output keeps the returned bitmap square and small enough
        // to travel in the result Intent.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // Extras without a "data" bitmap are filtered out earlier in onActivityResult, so
            // photo here comes from the crop.
            Bitmap photo = extras.getParcelable("data");
            //保存图片
            String fileName = "temphead.jpg";
            // The bitmap is first written locally as temphead.jpg, and the returned path is kept
            // in urlpath.
            urlpath = FileUtil.saveFile(this, fileName, photo);

            // The upload file name is derived from the stored nickname, not from the edited one;
            // for nickname "amy" it becomes "amy_head_img.jpg".
            File file = FileUtil.getFile(photo, loginEntity.getNickname() + "_head_img", urlpath);

            // The upload carries the session id and posts to TUrl.UPLOAD; the result arrives in
            // the callback below.
            HttpUtil.postSendFileHttpRequstProgess(mContext, file, loginEntity.getNickname() + "_head_img.jpg", "上传中...", loginEntity.getSessionid(), TUrl.UPLOAD,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.upload_error));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // Only status "1" continues; any other status leaves the avatar
                                // and page unchanged without a message.
                                if ("1".equals(object.getString("status"))) {
                                    String url = object.getJSONObject("data").getString("url");
                                    loginEntity.setAvatar(url);
                                    // The profile request that follows sends the new avatar URL
                                    // together with the current currentUsername and genderType, so
                                    // an avatar change also saves those two values.
                                    updateInfoToServer();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getString(R.string.upload_error));
                            }
                        }
                    }, this, getSupportFragmentManager());

        }
    }

    //修改用户信息请求服务器
    private void updateInfoToServer() {
        // params is inherited from BaseActivity and replaced on each call; the "a" entry names the
        // server action.
        params = new HashMap<>();
        params.put("a", "resetUserinfo");
        params.put("nickname", currentUsername);
        params.put("sex", String.valueOf(genderType));
        // The avatar is whatever loginEntity holds: the stored URL, or the one just returned by an
        // upload.
        params.put("avatar", loginEntity.getAvatar());
        params.put("sessionid", loginEntity.getSessionid());

        HttpUtil.postHttpRequstProgess(mContext, this.getString(R.string.uploading), TUrl.USER, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.upload_error));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // On success the local copy is updated before it is saved, so SharedUtil and
                    // the bus receive the same JSON.
                    if ("1".equals(status)) {
                        ToastUtil.showToast(getString(R.string.update_name_success));

                        Gson gson = new Gson();
                        loginEntity.setNickname(currentUsername);
                        loginEntity.setSex(genderType);
                        String json = gson.toJson(loginEntity);

                        SharedUtil.setString("userEntity", json);
                        // Subscribers to "tagUpdateUserInfo", including updateUserinfo in this
                        // class, get the full user JSON instead of the empty string.
                        bus.post("tagUpdateUserInfo", json);
                    }

                    // Runs after any response that parses, whether or not the status was "1";
                    // unparseable responses only show the error toast and leave the page open.
                    finishPage("");
                } catch (Exception e) {
                    ToastUtil.showToast(getString(R.string.upload_error));
                }
            }
        }, MySetUpdateUserInfo.this, null);

    }

    @Subscribe(tags = {
            @Tag("finishPage")
    })
    public void finishPage(String s) {
        // Also reachable through the bus tag "finishPage".
        MySetUpdateUserInfo.this.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addOrderActivity calls made when this page opens the member and security
        // pages.
        BaseApplication.removeOneActivity();

        dialog = null;

        menuWindow = null;


        urlpath = null;

        // Only a request to the runtime; collection is not guaranteed to run.
        System.gc();
    }
}
