// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): own code written from the
// app's callers.
package com.xiao.nicevideoplayer;

/**
 * Keeps the one player that is playing, so starting another, or leaving the screen, releases it.
 */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayer currentPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return currentPlayer;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        currentPlayer = player;
    }

    public void releaseNiceVideoPlayer() {
        if (currentPlayer != null) {
            NiceVideoPlayer player = currentPlayer;
            currentPlayer = null;
            player.release();
        }
    }

    /**
     * Whether the back press was used to leave a full-screen or small-window player. This player
     * has neither mode, so back is never used here.
     */
    public boolean onBackPressd() {
        return false;
    }
}
