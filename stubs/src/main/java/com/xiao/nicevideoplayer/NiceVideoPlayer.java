// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): own code written from the
// app's callers, over android.widget.VideoView.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video view; {@link #release()} stops it and frees its player.
 */
public class NiceVideoPlayer extends FrameLayout {

    private final VideoView videoView;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void release() {
        videoView.stopPlayback();
        NiceVideoPlayerManager manager = NiceVideoPlayerManager.instance();
        if (manager.getCurrentNiceVideoPlayer() == this) {
            manager.setCurrentNiceVideoPlayer(null);
        }
    }
}
