/*
 * Stand-in for the YouTube Android Player API (a renderer, not rebuilt here). The view draws no
 * video: its player remembers the loaded video id, keeps the play/pause state and a position that
 * moves with the clock while playing, and tells the playback listener when it plays, pauses or
 * seeks. Every video counts as ten minutes long.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    static final int DURATION_MILLIS = 10 * 60 * 1000;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like the real view, the player is handed over after the caller's onCreate has run. */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
            }
        });
    }

    static class Player implements YouTubePlayer {
        String videoId;
        boolean playing;
        int position;
        long playingSince;
        PlaybackEventListener playbackListener;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            position = 0;
            playing = false;
        }

        @Override
        public void play() {
            if (!playing) {
                playing = true;
                playingSince = SystemClock.uptimeMillis();
                if (playbackListener != null) playbackListener.onPlaying();
            }
        }

        @Override
        public void pause() {
            if (playing) {
                position = getCurrentTimeMillis();
                playing = false;
                if (playbackListener != null) playbackListener.onPaused();
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int millis) {
            position = Math.max(0, Math.min(millis, DURATION_MILLIS));
            playingSince = SystemClock.uptimeMillis();
            if (playbackListener != null) playbackListener.onSeekTo(position);
        }

        @Override
        public int getCurrentTimeMillis() {
            long now = playing ? position + SystemClock.uptimeMillis() - playingSince : position;
            return (int) Math.min(now, DURATION_MILLIS);
        }

        @Override
        public int getDurationMillis() {
            return DURATION_MILLIS;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }
    }
}
