/*
 * Lets the user gift a chosen number of holiday cards by sending a shared message with a blessing
 * and a signature. init fills the card preview from the intent bundle. The share button sends a
 * "universal_handsel" request through the presenter. On success, a worker thread downloads the
 * returned image, re-encodes it as PNG and halves its size until it fits in 128 KB. The bytes then
 * go through the main-thread handler to ShareUtils.shareMin. sign and entity are written before
 * the worker starts and read later by the handler, and onDestroy drops any handler work still
 * pending.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.entity.ShareCardEntity;
import com.cyrania.app.home.home_card.presenter.UniversalSharePresenter;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * @功能： 万能假日卡赠送，分享到微信
 */
public class ShareWxActivity extends BaseActivity implements View.OnClickListener,ICommon<ShareCardEntity>{
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.iv_card)
    ImageView ivCard;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.tv_card_time)
    TextView tvCardTime;
    @Bind(R.id.edit_blessing)
    EditText editBlessing;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.btn_share)
    TextView btnShare;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.content)
    FrameLayout content;
    /**
     * Number of cards to gift, read once in init and sent as the "number" parameter.
     */
    private int cardNum;
    private UniversalSharePresenter presenter;
    private String blessing;
    /**
     * Signature from the name box, which is required. It is also read by the handler to build the
     * share title.
     */
    private String sign;
    /**
     * Response from the last successful request. It supplies the image URL to the worker and the
     * routine path, web URL and name to the handler.
     */
    private ShareCardEntity entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_share_wx);
    }

    @Override
    protected void init() {
        // Expects a "universal_share" bundle holding name, card_num, min_night and card_img_url.
        // min_night must be a string of digits, or parseInt throws and init fails.
        Bundle bundle = getIntent().getBundleExtra("universal_share");
        String name = bundle.getString("name");
        cardNum = bundle.getInt("card_num");
        int min_night = Integer.parseInt(bundle.getString("min_night"));
        String card_img_url = bundle.getString("card_img_url");
        // For example, name "Card" and cardNum 3 display as "Card3张".
        tvCardName.setText(String.format("%s%d张",name,cardNum));
        // The day count is one more than the nights, so min_night 2 shows "3天2晚".
        tvCardTime.setText(String.format("%d天%d晚",min_night+1,min_night));
        GlideUtil.glideLoadImg(card_img_url, ivCard, R.drawable.universal_card_icon);
        // Created last in init, so the presenter exists before any share click can reach it.
        presenter = new UniversalSharePresenter(this);
    }

    @Override
    protected void setListener() {
        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_share:
                blessing = editBlessing.getEditableText().toString();
                sign = editName.getEditableText().toString();
                // An empty blessing is replaced by fixed text. An empty signature instead blocks
                // the request with a toast.
                if (TextUtils.isEmpty(blessing)){
                    blessing = "野芳发而幽香，佳木秀而繁阴，相与你分享四时的美景和诗意，请你吃饭，不如请你去远山度假。";
                }
                if (TextUtils.isEmpty(sign)){
                    ToastUtil.showToast("请填写署名");
                }
                else {
                    // Builds a fresh map on each click, holding the action, the session, the count
                    // and both texts. The presenter reports back through success or failed.
                    params = new HashMap<>();
                    params.put("a","universal_handsel");
                    params.put("sessionid",loginEntity.getSessionid());
                    params.put("number",String.valueOf(cardNum));
                    params.put("blessing",blessing);
                    params.put("sign",sign);
                    presenter.getData(mContext, TUrl.UNIVERSAL,params,"加载中...",getSupportFragmentManager());
                }
                break;
        }
    }

    @Override
    public void success(ShareCardEntity entity) {
        this.entity = entity;
        // Runs off the main thread because Android refuses network access on it. Any failure (bad
        // URL, timeout, decode error) is printed and reported with a toast, so nothing is shared
        // and no message is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(entity.getImages());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(6000);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.connect();
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    InputStream is = connection.getInputStream();
                    Bitmap bitmap;
                    try {
                        // decodeStream returns null for data it cannot decode. The compress call
                        // below then throws, and the catch reports the failure.
                        bitmap = BitmapFactory.decodeStream(is,null,opts);
                    } finally {
                        is.close();
                        connection.disconnect();
                    }
                    // Reset to 1 so the first pass of the loop doubles it to 2, which halves each
                    // side.
                    opts.inSampleSize = 1;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality of 100 has no effect. Only the smaller
                    // sample size makes the bytes shrink.
                    bitmap.compress(Bitmap.CompressFormat.PNG,100, baos);
                    byte[]  result = baos.toByteArray();
                    // The first full-size encoding, which every pass decodes from.
                    final byte[] original = result;
                    Log.i("TAG","first bytes.length="+result.length);
                    // Each pass decodes the original PNG, so the shrinking does not compound.
                    // A 1000×1000 image becomes 500×500 on the first pass, then 250×250 on the
                    // second.
                    while (result.length>131072){//如果结果大于128k；
                        baos.reset();
                        opts.inSampleSize *= 2;
                        bitmap = BitmapFactory.decodeByteArray(original, 0, original.length, opts);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        result = baos.toByteArray();
                        Log.i("TAG","bytes.length="+result.length);
                    }
                    // Releases the last decoded bitmap. The byte array sent on is independent of
                    // it.
                    bitmap.recycle();
                    baos.close();
                    // The handler was created on the main thread, so the bytes are handled there,
                    // where views and toasts can be used.
                    Message msg = handler.obtainMessage();
                    msg.obj = result;
                    msg.sendToTarget();
                } catch (Exception e){
                    e.printStackTrace();
                    // The toast is posted to the main thread because this code runs on the worker.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ShareWxActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();

    }

    @Override
    public void failed(String msg) {
        // The base class handles the error message first, then it is shown to the user. Nothing is
        // shared.
        checkState(msg);
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Removes pending messages and posted toasts so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Built as a field initializer during construction on the main thread, so it runs on the main
     * looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            byte[] imageBytes = (byte[]) msg.obj;
            // 128*1024 is 131072, the same limit the worker loop shrinks the image to.
            if (imageBytes.length>128*1024){
                Toast.makeText(ShareWxActivity.this,"图片尺寸太大",Toast.LENGTH_SHORT).show();
            }else {
                // The title is the signature followed by fixed gift text.
                String title = sign+"非常慷慨的送了你一份礼物，请你查收~";
                // Passes the entity's routine path, web URL and name, plus the title and the
                // compressed image bytes.
                ShareUtils.shareMin(mContext,entity.getRoutine_path(),entity.getWeb_url(),title,entity.getName(),imageBytes);
            }
        }

    };

}
