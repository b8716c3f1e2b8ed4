/*
 * Launch screen that decides where the app goes first. When the stored isFrist flag is not "1", it
 * opens BannerActivity. Otherwise, with a network connection, it asks ADPresenter for an ad, and
 * the success or failed callback then shows a cached image, downloads a new one, or waits briefly.
 * Without a network it only waits. Each route ends in goToMain, which the onlyOne flag keeps to a
 * single launch of MainActivity, or in an ad tap that opens MainActivity with jump extras. The
 * handler and the animation are shared between routes, and onDestroy clears them.
 */
package com.cyrania.app.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.cyrania.app.entity.SplashADEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.main.banner.BannerActivity;
import com.cyrania.app.main.model.DataInterface;
import com.cyrania.app.main.presenter.ADPresenter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.SharedUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * 开始页面
 */
public class SplashActivity extends AutoLayoutActivity implements DataInterface<SplashADEntity>, View.OnClickListener {
    /**
     * Package-private rather than private so the view binder can assign it when ButterKnife.bind
     * runs.
     */
    @Bind(R.id.ad_img)
    ImageView adImg;
    @Bind(R.id.skip_btn)
    ImageButton skipBtn;
    /**
     * Name of the cached ad image in the app's external files directory; each new download
     * overwrites it, so only one ad image is kept.
     */
    private String fileName = "adImage.jpg";
    private ScaleAnimation animation;
    private String fileUrl;
    /**
     * Set in success; onClick reads it, so taps on the image before a response arrives do nothing.
     */
    private SplashADEntity entity;
    private ADPresenter presenter;
    /**
     * Guard for goToMain: timers, the animation end and the skip button can all call it, and only
     * the first call starts MainActivity.
     */
    private boolean onlyOne = true;
    /**
     * Created lazily by whichever route first needs a delay; onDestroy removes everything queued
     * on it.
     */
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 19 and above the status bar is made translucent so the splash drawable shows
        // behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // The splash drawable goes on the decor view before the layout loads, so it stays visible
        // while the ad request or delay runs.
        getWindow().getDecorView().setBackgroundResource(R.drawable.splash_img);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);
        String st = SharedUtil.getString("isFrist");
        if (st != null && "1".equals(st)) {//不是第一次进来
            if (NetUtils.isConnected()) {//有网取广告
                // The presenter reports back through success or failed; the request carries
                // parameter a set to getOne.
                presenter = new ADPresenter(this);
                HashMap map = new HashMap();
                map.put("a", "getOne");
                presenter.getData(getApplicationContext(), TUrl.AD, map);
            } else {//没有网络
                if (handler == null) {
                    handler = new Handler();
                }
                // With no network the ad is skipped and MainActivity opens after 500 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToMain();
                    }
                }, 500);
            }
        } else {
            // Any stored value other than "1", including none, counts as a first launch: no ad is
            // requested and this screen finishes.
            startActivity(new Intent(this, BannerActivity.class));
            finish();
        }
        skipBtn.setOnClickListener(this);
        adImg.setOnClickListener(this);
    }

    /**
     * Starts MainActivity at most once per activity instance; later calls return without effect
     * because onlyOne stays false.
     */
    private void goToMain() {
        if (onlyOne) {
            onlyOne = false;

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    /**
     * Picks one of three routes by the ad's image URL. If the URL is non-empty and equals the URL
     * saved by writeBitmapToDisk, the stored file is shown. If it is non-empty but different, the
     * image is downloaded on a worker thread. If it is empty, MainActivity opens after 500 ms.
     * Example: with "u1" cached, a response of "u1" takes the local route, while "u2" downloads
     * and replaces the cache.
     */
    @Override
    public void success(final SplashADEntity entity) {
        this.entity = entity;
        String adPictureUrl = SharedUtil.getString("adPictureUrl", "");
        if (!TextUtils.isEmpty(entity.getImages_url()) && adPictureUrl.equals(entity.getImages_url())) {//从本地取
            getLocalPicture(SharedUtil.getString("adPictureAddress", ""));
        } else if (!TextUtils.isEmpty(entity.getImages_url())) {//下载图片
            // The skip button appears as soon as the download starts, so the user can leave before
            // the image arrives.
            skipBtn.setVisibility(View.VISIBLE);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Glide's get() blocks until the bitmap is ready, which is why this runs
                        // off the main thread; the image is center-cropped to the full display
                        // size.
                        final Bitmap bitmap = Glide.with(getApplicationContext()).load(entity.getImages_url()).asBitmap().centerCrop().into(DensityUtil.getDisplayWidth(getApplicationContext()), DensityUtil.getDisplayHeight(getApplicationContext())).get();
                        fileUrl = entity.getImages_url();
                        // The file is written before the image is shown, so the next launch with
                        // the same URL can take the local route.
                        writeBitmapToDisk(bitmap, fileName, fileUrl);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showPicture(bitmap);
                            }
                        });
                    } catch (Exception e) {
                        // Any download or decode failure skips the ad; both outcomes return to the
                        // main thread through runOnUiThread before touching views or starting
                        // activities.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });

                    }
                }
            };
            Thread t = new Thread(runnable);
            t.start();
        } else {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, 500);
        }
    }

    /**
     * Shows the downloaded bitmap with a zoom from 109% to 100% over 4 s, and goToMain runs when
     * the zoom ends.
     */
    private void showPicture(Bitmap bitmap) {
        adImg.setImageBitmap(bitmap);
        if (animation == null) {
            // The pivot is the integer half of the current view size, for example (540, 960) for a
            // 1080 by 1920 view. The animation is created once and reused, keeping the duration it
            // was first given.
            animation = new ScaleAnimation(1.09f, 1f, 1.09f, 1f, adImg.getWidth() / 2, adImg.getHeight() / 2);
            animation.setDuration(4000);
            // Keeps the image at 100% after the zoom instead of snapping back to 109%.
            animation.setFillAfter(true);
        }
        adImg.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goToMain();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * 写图片到本地
     */
    private boolean writeBitmapToDisk(Bitmap bitmap, String imgName, String fileUrl) {
        try {
            boolean flag;
            // 获得文件输出流对象
            File file = new File(getApplicationContext().getExternalFilesDir(null) + File.separator + imgName);
            OutputStream outStream = null;
            try {
                outStream = new FileOutputStream(file);
                //写图片
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
                // Path and URL are saved only after the write and flush succeed, so a failed write
                // leaves the previous record in place.
                SharedUtil.setString("adPictureAddress", getApplicationContext().getExternalFilesDir(null) + File.separator + imgName);
                SharedUtil.setString("adPictureUrl", fileUrl);
                flag = true;
            } catch (IOException e) {
                flag = false;
            } finally {
                // Closing happens in finally; an exception from close reaches the outer catch and
                // makes the method return false.
                if (outStream != null) {
                    outStream.close();
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Decodes the cached file and shows it after a 1 s delay with a 3 s zoom, so this route
     * reaches goToMain about 4 s after the response. On this route the skip button appears only
     * together with the image.
     */
    private void getLocalPicture(String address) {
        final Bitmap bitmap = BitmapFactory.decodeFile(address);
        if (animation == null) {
            animation = new ScaleAnimation(1.09f, 1f, 1.09f, 1f, adImg.getWidth() / 2, adImg.getHeight() / 2);
            animation.setDuration(3000);
            animation.setFillAfter(true);
        }
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                skipBtn.setVisibility(View.VISIBLE);
                adImg.setImageBitmap(bitmap);
                adImg.startAnimation(animation);
            }
        }, 1000);
        // The listener is attached immediately, before the delayed start, so it is in place when
        // the animation runs.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goToMain();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void failed(String msg) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMain();
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing and session data go to MobclickAgent; the page start here pairs with the
        // page end in onPause.
        MobclickAgent.onPageStart("开启APP");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("开启APP");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_img:
                // A tap acts only once an ad with an image URL has arrived; MainActivity then
                // receives the ad's jump_type and jump_url as extras.
                if (entity != null && !TextUtils.isEmpty(entity.getImages_url())) {
                    // Clearing onlyOne first stops any pending timer or the animation end from
                    // opening a second MainActivity through goToMain.
                    onlyOne = false;
                    MobclickAgent.onEvent(getApplicationContext(), "StartAdvertScreenClick");
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("jump_type", entity.getJump_type());
                    intent.putExtra("jump_url", entity.getJump_url());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.skip_btn:
                goToMain();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the queued runnables keeps delayed goToMain calls from running after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (animation != null) {
            animation = null;
        }
        super.onDestroy();
    }
}
