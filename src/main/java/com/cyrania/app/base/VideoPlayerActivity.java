/*
 * Plays one video in a VideoView with the platform media controller, showing a loading indicator
 * and the cover until the player is prepared. The playback position is saved on pause and sought
 * to whenever the player becomes prepared. Playback is stopped before the base cleanup on destroy.
 * Without a video address the page shows an error toast and finishes.
 */
package com.cyrania.app.base;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.cyrania.app.util.ToastUtil;

/**
 * 全屏播放视频。启动时带名为 "video" 的 Bundle：video_url 视频地址，img_url 封面图（可无），
 * 封面在视频开始播放前显示。
 */
public class VideoPlayerActivity extends BaseActivity {
    private VideoView videoView;
    private ImageView videoCover;
    private ProgressBar videoLoading;
    /**
     * Position in milliseconds. It starts at 0, so the first prepare plays from the beginning, and
     * it is only updated when pausing while the video plays.
     */
    private int position;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_video_player);
    }

    @Override
    protected void init() {
        videoView = (VideoView) findViewById(R.id.video_view);
        videoCover = (ImageView) findViewById(R.id.video_cover);
        videoLoading = (ProgressBar) findViewById(R.id.video_loading);

        Bundle bundle = getIntent().getBundleExtra("video");
        String videoUrl = bundle == null ? null : bundle.getString("video_url");
        String imgUrl = bundle == null ? null : bundle.getString("img_url");
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showToast(getString(R.string.load_error));
            // The return only ends init. onCreate still calls setListener afterwards, which
            // attaches listeners to a VideoView with no source.
            finish();
            return;
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            // Loaded with the application context, so the image request is not tied to this
            // activity's lifecycle.
            Glide.with(getApplicationContext()).load(imgUrl).into(videoCover);
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.requestFocus();
    }

    @Override
    protected void setListener() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoLoading.setVisibility(View.GONE);
                videoCover.setVisibility(View.GONE);
                // Restores the saved point, for example 42000 after a pause at 42 s, or 0 on the
                // first start.
                videoView.seekTo(position);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoLoading.setVisibility(View.GONE);
                ToastUtil.showToast(getString(R.string.load_error));
                // Returning true marks the error as handled, so VideoView shows no default error
                // dialog and does not report completion.
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved only while playing. If playback was already paused from the controller, the
        // earlier value is kept.
        if (videoView != null && videoView.isPlaying()) {
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stops and releases the player before the base class unregisters and unbinds.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
