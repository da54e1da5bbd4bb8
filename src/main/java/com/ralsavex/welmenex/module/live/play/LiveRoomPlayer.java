/*
 * A FrameLayout holding one video surface, which plays a LivePlayItem's url on a freshly created
 * player each time. setPlayItem resets the retry count and, when the shared config allows
 * autoplay, calls play, which first releases any current player. Player events funnel into
 * onEvent, which reports the start, the end and the final network failure to the PlayerListener.
 * On a network drop it replays the same item until the shared retry count is used up. At most one
 * of livePlayer and vodPlayer is non-null at a time, and resume and seekTo rely on this to pick
 * their action.
 */
package com.ralsavex.welmenex.module.live.play;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralsavex.welmenex.module.live.play.playlist.LivePlayItem;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The live room's video view: a stream url (rtmp/flv) goes to the live player, any other url (a
 * recorded replay) to the VOD player. Play state 1 = playing, 2 = paused, 0 = stopped.
 */
public class LiveRoomPlayer extends FrameLayout {
    public interface PlayerListener {
        /** The stream started: the room shows its rules. */
        void onRules();

        /** The stream or video ended. */
        void playEventEnd();

        /** The network dropped and the retries ran out. */
        void netError();
    }

    private final TXCloudVideoView videoView;
    private TXLivePlayer livePlayer;
    private TXVodPlayer vodPlayer;
    private PlayerListener listener;
    private LivePlayItem playItem;
    /**
     * Set to 1 by play once a player is started, and to 0 by stop.
     */
    private int playState;
    /**
     * Network-drop replays of the current item; reset by setPlayItem and by each PLAY_BEGIN event.
     */
    private int retries;
    /**
     * Kept here so that a player created later by play starts with the same mute state.
     */
    private boolean mute;

    public LiveRoomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The shared config is read once, at construction; later changes to keepScreenOn do not
        // reach this view.
        setKeepScreenOn(LivePlayConfig.getInstance().keepScreenOn);
    }

    public void setPlayerViewCallback(PlayerListener listener) {
        this.listener = listener;
    }

    public void setPlayItem(LivePlayItem item) {
        playItem = item;
        retries = 0;
        if (LivePlayConfig.getInstance().autoPlay) {
            play();
        }
    }

    private void play() {
        stop();
        // An empty or missing url leaves the view stopped with playState 0, since stop has already
        // run.
        if (playItem == null || TextUtils.isEmpty(playItem.url)) {
            return;
        }
        String url = playItem.url;
        if (url.startsWith("rtmp://") || url.contains(".flv")) {
            livePlayer = new TXLivePlayer(getContext());
            livePlayer.setPlayerView(videoView);
            livePlayer.setMute(mute);
            livePlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int event, Bundle param) {
                    onEvent(event);
                }

                @Override
                public void onNetStatus(Bundle status) {
                }
            });
            livePlayer.startPlay(url, url.startsWith("rtmp://") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        } else {
            vodPlayer = new TXVodPlayer(getContext());
            vodPlayer.setPlayerView(videoView);
            vodPlayer.setMute(mute);
            vodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                    onEvent(event);
                }

                @Override
                public void onNetStatus(TXVodPlayer player, Bundle status) {
                }
            });
            vodPlayer.startPlay(url);
        }
        // Set right after startPlay is called, not on the begin event, so 1 means started rather
        // than showing frames.
        playState = 1;
    }

    private void onEvent(int event) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            retries = 0;
            if (listener != null) {
                listener.onRules();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            stop();
            if (listener != null) {
                listener.playEventEnd();
            }
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            // The check uses a post-increment: with retryCount 3, the first three drops pass with
            // retries 0, 1 and 2 and replay; the fourth stops and calls netError. A PLAY_BEGIN in
            // between starts the count again.
            if (retries++ < LivePlayConfig.getInstance().retryCount) {
                play();
            } else {
                stop();
                if (listener != null) {
                    listener.netError();
                }
            }
        }
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return LivePlayConfig.getInstance().playMode;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (livePlayer != null) {
            livePlayer.setMute(mute);
        }
        if (vodPlayer != null) {
            vodPlayer.setMute(mute);
        }
    }

    /**
     * Only a VOD player seeks; during a live stream the call does nothing.
     */
    public void seekTo(int seconds) {
        if (vodPlayer != null) {
            vodPlayer.seek(seconds);
        }
    }

    /**
     * Resumes a VOD player. If both players are null and an item is kept, it starts that item
     * again from the beginning; a running live player is left as it is.
     */
    public void resume() {
        if (vodPlayer != null) {
            vodPlayer.resume();
        } else if (livePlayer == null && playItem != null) {
            play();
        }
    }

    /**
     * Stops and releases the players; the play item is kept for {@link #resume()}.
     */
    public void stop() {
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
            vodPlayer = null;
        }
        playState = 0;
    }

    public void stopPlay() {
        stop();
    }

    /**
     * Unlike stop, this forgets the item and the listener, so a later resume does nothing and no
     * further callbacks fire.
     */
    public void destroy() {
        stop();
        playItem = null;
        listener = null;
    }
}
