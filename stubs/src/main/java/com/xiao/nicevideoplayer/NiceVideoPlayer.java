// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): own code written from the
// app's callers, over android.widget.VideoView.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * A video view: {@link #setUp(String, Map)} names the video, {@link #start()} plays it (and makes
 * this the manager's current player), {@link #release()} stops it and frees the player. It has no
 * full-screen or small-window mode.
 */
public class NiceVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private String url;
    private Map<String, String> headers;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void start() {
        if (url == null) {
            return;
        }
        NiceVideoPlayerManager manager = NiceVideoPlayerManager.instance();
        if (manager.getCurrentNiceVideoPlayer() != this) {
            manager.releaseNiceVideoPlayer();
            manager.setCurrentNiceVideoPlayer(this);
        }
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** Stops the video and frees its player; a later start() plays it from the beginning. */
    public void release() {
        videoView.stopPlayback();
        NiceVideoPlayerManager manager = NiceVideoPlayerManager.instance();
        if (manager.getCurrentNiceVideoPlayer() == this) {
            manager.setCurrentNiceVideoPlayer(null);
        }
    }
}
