/*
 * Plays one video ad through a MediaPlayer that renders into this TextureView's surface, and turns
 * playback progress into VAST tracking callbacks on a Listener. Callers set a data source or
 * VideoResources and a Listener, then call init(). When the surface texture becomes available,
 * activate creates the player and prepares it asynchronously, and onPrepared computes the
 * duration, the quartile positions and the offset trackers. play() starts the player and a polling
 * runnable on mMainHandler that updates the times and reports skippability, offset trackers and
 * one quartile per tick; pause, completion and errors stop the polling. The private State field
 * decides which public calls take effect, and a destroyed surface saves the position so a new
 * surface can reuse or rebuild the player and seek back.
 */
package jp.lorlevik.fluctsdk.shared;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.LorlevikUtils;
import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.models.VastHasOffsetTracking;
import jp.lorlevik.fluctsdk.shared.vast.models.VastMediaFile;

public class VideoView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Player lifecycle as tracked here: init proceeds only from IDLE, play needs PREPARED,
     * STARTED, STOPPED, PLAYBACK_COMPLETED or PAUSED, and pause needs STARTED. The MediaPlayer
     * listeners, play, pause and releaseMediaPlayer move it between values, and a failed activate
     * puts it back to IDLE.
     */
    private enum State {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        STARTED,
        STOPPED,
        PAUSED,
        PLAYBACK_COMPLETED,
        RELEASED,
        ERROR;
    }

    /**
     * surfaceが使えない場合にplayを再試行するまでの間隔msec
     */
    private static final int PLAY_RECURSIVE_DELAY = 200;

    /* VAST Trackingイベントを送信する為のポーリングチェックの間隔msec */
    private static final int PROGRESS_RUNNABLE_DELAY = 100;

    /* VastAd */
    private VastAd mVastAd;

    private static final String TAG = "VideoView";

    /**
     * Listener
     */
    public interface Listener {

        /**
         * videoViewFailedReady and onVideoViewDestroyed are called directly on the calling thread;
         * every other callback is posted through mMainHandler and so arrives later on that
         * handler's looper.
         */
        void videoViewFailedReady(Exception e);
        void videoViewBecameReady(int duration);

        void videoViewStarted();

        void videoViewReachedFirstQuartile();

        void videoViewReachedMidpoint();

        void videoViewReachedThirdQuartile();

        void videoViewReachedComplete();

        void videoViewEnded();

        void videoViewBecameSkippable();

        void videoViewUpdatedCurrentTime(int totalTime);

        void onVideoViewDestroyed(int totalTime);

        void videoViewErrorOccurred(ErrorContainer error, List<String> errorUris);

        void videoViewReachedProgressOffset(List<String> creativeProgressTrackers);
    }

    /**
     * 動画の音量
     */
    public enum SoundState {
        /**
         * Each volume is passed to MediaPlayer.setVolume for both the left and the right channel,
         * on its 0.0 to 1.0 scale.
         */
        OFF(0),
        ON_DUCK(0.3f),
        ON_FULL(1.0f);

        final float mVolume;

        SoundState(float volume) {
            this.mVolume = volume;
        }

        float getVolume() {
            return this.mVolume;
        }
    }

    /**
     * videoView例外クラス
     */
    public class VideoViewException extends Exception {

        public VideoViewException(String message) {
            super(message);
        }
    }

    /**
     * Maps the info code to a text label only to build a verbose log line; the extra value is
     * logged as a raw number.
     */
    private final MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            //region Log生成
            String info;
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    info = "unknown";
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    info = "buffering end";
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    info = "buffering start";
                    break;
                case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    info = "bad interleaving";
                    break;
                case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    info = "metadata update";
                    break;
                case 703:
                    info = "network bandwidth";
                    break;
                case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    info = "not seekable";
                    break;
                case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                    info = "subtitle timed out";
                    break;
                case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                    info = "unsupported subtitle";
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    info = "video rendering start";
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    info = "video track lagging";
                    break;
                default:
                    info = "unknown info type";
            }
            String message = String.format(Locale.getDefault(), "[OnInfoListener] received info from MediaPlayer (%s, %d)", info, extra);
            LorlevikInternalLog.v(TAG, message);
            //endregion

            // この値に関わらず、falseを返す
            return false;
        }
    };

    /**
     * Sets ERROR and stops the polling first, so no more milestone or time callbacks are produced
     * for this player. The extra code picks the ErrorContainer code: io, malformed and
     * not-valid-for-progressive become a media file display problem, timed out becomes a timeout,
     * unsupported becomes no supported media file, and any other value becomes a general linear
     * error.
     */
    private final MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            mState = State.ERROR;
            mMainHandler.removeCallbacks(progressRunnable);
            String whatText;
            String extraText;
            ErrorContainer.Code code;

            // MediaPlayerのwhatとextraをstringに変換して扱う
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    whatText = "server died";
                    break;
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    whatText = "unknown";
                    break;
                default:
                    whatText = String.valueOf(what);
                    break;
            }
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_IO:
                    code = ErrorContainer.Code.VAST_ERROR_PROBLEM_DISPLAYING_MEDIA_FILE;
                    extraText = "io";
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    code = ErrorContainer.Code.VAST_ERROR_PROBLEM_DISPLAYING_MEDIA_FILE;
                    extraText = "malformed";
                    break;
                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                    code = ErrorContainer.Code.VAST_ERROR_PROBLEM_DISPLAYING_MEDIA_FILE;
                    extraText = "not valid for progressive playback";
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    code = ErrorContainer.Code.VAST_ERROR_TIMEOUT_OF_MEDIA_FILE_URI;
                    extraText = "timed out";
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    code = ErrorContainer.Code.VAST_ERROR_FAILED_TO_FIND_SUPPORTED_MEDIA_FILE;
                    extraText = "unsupported";
                    break;
                default:
                    code = ErrorContainer.Code.VAST_ERROR_GENERAL_LINEAR_ERROR;
                    extraText = String.valueOf(extra);
                    break;
            }

            // エラーログの表示
            String message = String.format(Locale.getDefault(), "[OnErrorListener] MediaPlayer ERROR occurred (%s, %s)", whatText, extraText);
            LorlevikInternalLog.e(TAG, message);

            // With no listener it returns false, which under MediaPlayer's contract lets the
            // player go on to call a completion listener if one was set in onPrepared. With a
            // listener, the error is posted together with the ad's error URIs (an empty list when
            // there is no VastAd), and true marks it as handled.
            if (mListener == null) {
                return false;
            } else {
                final ErrorContainer error = new ErrorContainer(code, message);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.videoViewErrorOccurred(error, mVastAd != null ? mVastAd.errors : new ArrayList<String>());
                    }
                });
                return true;
            }
        }
    };

    /* 初期値としてOFFのミュート状態にする */
    private SoundState mSoundState = SoundState.OFF;

    /**
     * MediaPlayers
     */
    private MediaPlayer mMediaPlayer;

    /* 初期値としてidleに設定する */
    private State mState = State.IDLE;

    /**
     * 再生済みの回数をカウントする
     */
    private int mPlayCount = 0;

    /**
     * 動画の長さ msec。未取得の間はInteger.MIN_VALUEとする。
     */
    private int mDuration = Integer.MIN_VALUE;

    /* 再生位置 msec。未設定の間はInteger.MIN_VALUEとする */
    private int mCurrentTime = Integer.MIN_VALUE;

    /**
     * 再生位置はループするとリセットされるため動画を見ている時間とは別にカウントする
     */
    private int mTotalTime = 0;

    /**
     * スキップが可能な場合、skipOffset.time遅延後にtrueにする
     */
    private boolean mSkippable = false;

    /**
     * 通知を投げるhandler
     */
    private final Handler mMainHandler;

    /**
     * Schedules the play() retries. The no-argument Handler constructor binds it to the looper of
     * the thread that builds the view, while mMainHandler can be injected.
     */
    private final Handler mVideoPlayRecursiveHandler = new Handler();

    private Listener mListener;

    /* 動画のWidth/Height */
    private int mWidth;
    private int mHeight;

    /**
     * MediaPlayerに渡すresource
     */
    private String mVideoPath;

    /**
     * プレイヤーに動画のsurfaceを設定する
     */
    private Surface mSurface;

    /**
     * Long.MIN_VALUE means unset. initMediaPlayer uses the offset and length overload only when
     * both have been set together with a FileDescriptor.
     */
    private long mFileDescriptorOffset = Long.MIN_VALUE;
    private long mFileDescriptorLength = Long.MIN_VALUE;

    /**
     * 動画の再生位置を監視するRunnable
     */
    private final Runnable progressRunnable = new Runnable() {
        // Runs on mMainHandler every PROGRESS_RUNNABLE_DELAY ms while playing. It reschedules
        // itself before the listener check, so time keeping goes on without a listener. It stops
        // rescheduling once playback has completed or the player has been released.
        @Override
        public void run() {
            // 再生完了後は何もしない
            if (mState == State.PLAYBACK_COMPLETED) {
                LorlevikInternalLog.v(TAG, "[ProgressRunnable] video has already been ended");
                return;
            }

            // releaseMediaPlayerの状態
            if (mMediaPlayer == null) {
                LorlevikInternalLog.v(TAG, "[ProgressRunnable] MediaPlayer has been terminated");
                return;
            }

            // 現在の再生位置を取得する
            int currentPosition = mMediaPlayer.getCurrentPosition();
            // The total adds the finished plays to the current position. For example, with
            // mDuration 15000 after one completion (mPlayCount 1) and a position of 4000, the
            // total is 19000. mDuration is known by then because play is only accepted after a
            // prepare.
            VideoView.this.mCurrentTime = currentPosition;

            // 動画の再生時間を更新する。ループの場合に影響がある。
            VideoView.this.mTotalTime = VideoView.this.mPlayCount * VideoView.this.mDuration + currentPosition;

            // 次のチェックを予約する
            mMainHandler.postDelayed(progressRunnable, PROGRESS_RUNNABLE_DELAY);

            // listenerがない場合は通知しない
            if (mListener == null) {
                LorlevikInternalLog.v(TAG, "[ProgressRunnable] return, because videoVideoCallback is not set");
                return;
            }

            // skipOffsetを過ぎたらスキップ可能を通知する
            if ((mVastAd != null) && (!VideoView.this.mSkippable) && mVastAd.getSkippable()) {
                Integer skipOffsetTime = mVastAd.getSkipOffset();
                // The skip offset is unboxed and must be strictly passed. mSkippable then blocks
                // any further notification, even if the position later goes back.
                if (skipOffsetTime < currentPosition) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.videoViewBecameSkippable();
                        }
                    });

                    // 一度だけ通知する
                    mSkippable = true;
                }
            }

            // adに対しての動画の再生時間を更新する
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.videoViewUpdatedCurrentTime(VideoView.this.mCurrentTime);
                }
            });

            // The list empties once all five milestones have fired or the completion listener has
            // cleared it. Because this return comes before progressTracking, offset trackers are
            // no longer checked after that point.
            if (mQuartiles.isEmpty()) {
                LorlevikInternalLog.v(TAG, "[ProgressRunnable] mQuartiles have already been notified");
                return;
            }

            progressTracking(currentPosition);

            // Only the head of the list is checked, so at most one milestone fires per tick, and
            // the size that remains says which one it is. With mDuration 20000 the list starts as
            // [0, 5000, 10000, 15000, 20000]. At position 120 the size is 5, start is posted and
            // 0.0 is removed; at position 5100 the size is 4 and the first quartile is posted.
            double trackingTime = mQuartiles.get(0);
            // The position must exceed the mark strictly, so start fires only once the position
            // has moved past 0, not at 0 itself.
            if (trackingTime >= currentPosition) {
                return; // trackingTime has not been reached yet.
            }

            switch (mQuartiles.size()) {
                case 5: // start
                    LorlevikInternalLog.v(TAG, "[ProgressRunnable] start");
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.videoViewStarted();
                        }
                    });
                    break;

                case 4: // first quartile
                    LorlevikInternalLog.v(TAG, "[ProgressRunnable] reached 25%");
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.videoViewReachedFirstQuartile();
                        }
                    });
                    break;

                case 3: // midpoint
                    LorlevikInternalLog.v(TAG, "[ProgressRunnable] reached 50%");
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.videoViewReachedMidpoint();
                        }
                    });
                    break;

                case 2: // third quartile
                    LorlevikInternalLog.v(TAG, "[ProgressRunnable] reached 75%");
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.videoViewReachedThirdQuartile();
                        }
                    });
                    break;

                case 1: // complete
                    LorlevikInternalLog.v(TAG, "[ProgressRunnable] reached 100%");
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.videoViewReachedComplete();
                        }
                    });
                    break;
            }
            // The primitive double is boxed to a Double, so this calls remove(Object) and removes
            // the element by value rather than by index.
            mQuartiles.remove(trackingTime);
        }
    };

    /**
     * Uses a Handler on the main looper, so the polling and the posted callbacks run on the UI
     * thread.
     */
    public VideoView(Context context) {
        this(context, new Handler(Looper.getMainLooper()));
    }

    /**
     * None of the data sources takes effect until initMediaPlayer builds a new player; the order
     * of precedence is applied there.
     */
    public void setDataSource(FileDescriptor fd) {
        this.mFileDescriptor = fd;
    }

    /**
     * mainHandler carries the polling runnable and all posted Listener callbacks, and can be
     * supplied to control which looper runs them.
     */
    public VideoView(Context context, Handler mainHandler) {
        super(context);
        mMainHandler = mainHandler;
    }

    public void setDataSource(FileDescriptor fd, long offset, long length) {
        this.mFileDescriptor = fd;
        this.mFileDescriptorOffset = offset;
        this.mFileDescriptorLength = length;
    }

    private AssetFileDescriptor mAssetFileDescriptor;
    public void setDataSource(AssetFileDescriptor afd) {
        mAssetFileDescriptor = afd;
    }
    private FileDescriptor mFileDescriptor;
    public void setDataSource(String VideoPath) {
        mVideoPath = VideoPath;
    }
    /* 再生完了時のリスナー */
    private final MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        // Sets PLAYBACK_COMPLETED and removes the polling, so the runnable can no longer fire
        // milestones after this point.
        @Override
        public void onCompletion(MediaPlayer mp) {
            LorlevikInternalLog.v(TAG, "[OnCompletionListener] MediaPlayer completed");
            mState = State.PLAYBACK_COMPLETED;
            mMainHandler.removeCallbacks(progressRunnable);

            // 未通知の進捗が残っている場合は、完了を示す100%を通知する
            if (!mQuartiles.isEmpty()) {
                LorlevikInternalLog.v(TAG, "[OnCompletionListener] reached 100%");
                // Complete is posted here because the position may never strictly exceed the final
                // mark during polling. The pending marks are cleared only inside this branch, so
                // without a listener they stay in the list.
                if (mListener != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.videoViewReachedComplete();
                        }
                    });
                    // 通知済みなので残りをクリアする
                    mQuartiles.clear();
                }
            }

            // 再生終了を通知する
            if (mListener != null) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.videoViewEnded();
                    }
                });
            }

            // Counts finished plays and pins the times to the end. For example, with a duration of
            // 15000, the first completion gives mPlayCount 1, mCurrentTime 15000 and mTotalTime
            // 15000.
            mPlayCount++;
            mCurrentTime = mDuration;
            mTotalTime = (mDuration * mPlayCount);
        }
    };

    private List<Double> mQuartiles;
    private List<VastHasOffsetTracking> mProgressTrackings;

    /**
     * 準備完了時のリスナー
     */
    private final MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        // Called after prepareAsync finishes. It moves the state to PREPARED, which play()
        // requires, and then reports the duration.
        @Override
        public void onPrepared(MediaPlayer mp) {
            LorlevikInternalLog.v(TAG, "[OnPreparedListener] MediaPlayer prepared");
            mState = State.PREPARED;

            // 初回のみ動画の長さと四分位の通知位置を設定する
            if (mDuration == Integer.MIN_VALUE) {
                // The MIN_VALUE sentinel means this block runs only on the first prepare. A player
                // rebuilt after a release keeps the first duration and whatever milestones are
                // still pending.
                mDuration = mp.getDuration();
                mQuartiles = new CopyOnWriteArrayList<>();
                mQuartiles.add((double) 0); // start
                mQuartiles.add(mDuration * 0.25); // first quartile
                mQuartiles.add(mDuration * 0.5); // midpoint
                mQuartiles.add(mDuration * 0.75); // third quartile
                mQuartiles.add((double) mDuration); // complete
            }

            // The progress and timeSpentViewing offset events are rebuilt on every prepare when an
            // ad is set, replacing any list given through setProgressTrackings.
            if (mVastAd != null) {
                mProgressTrackings = LorlevikUtils.createList(
                        mVastAd.getOffsetTrackingEventUris("progress"),
                        mVastAd.getOffsetTrackingEventUris("timeSpentViewing"));
            }

            // 完了リスナーを登録する
            mp.setOnCompletionListener(onCompletionListener);

            // 保存された再生位置があればそこから再開する
            if (mCurrentTime != Integer.MIN_VALUE) {
                // A saved position comes from onSurfaceTextureDestroyed or setCurrentTime; while
                // it is still the sentinel, playback starts from 0.
                mp.seekTo(mCurrentTime);
            } else {
                mp.seekTo(0);
            }

            // 準備完了を通知する
            if (mListener != null) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.videoViewBecameReady(mDuration);
                    }
                });
            }
        }
    };


    /* その他のメソッド群 */

    /**
     * VideoViewを動画再生が可能な状態に設定する。
     */
    private void activate(SurfaceTexture surface) {
        // 既存のsurfaceを解放する
        terminate();

        // MediaPlayerを初期化する
        try {
            // terminate has already released the previous Surface wrapper, so only the wrapper
            // around this new texture stays live.
            initMediaPlayer(surface);
        } catch (final IOException | VideoViewException e) {
            LorlevikInternalLog.w(TAG, "failed to initialize MediaPlayer", e);
            // releaseMediaPlayer sets RELEASED, and the next line overwrites it with IDLE so that
            // init is accepted again. The failure is then reported synchronously on this thread.
            releaseMediaPlayer();
            mState = State.IDLE;
            if (mListener != null) {
                mListener.videoViewFailedReady(e);
            }
        }
    }

    /**
     * MediaPlayerを初期化する。既にある場合はsurfaceを差し替えて保存された再生位置にシークする。
     */
    private void initMediaPlayer(SurfaceTexture surface) throws IOException, VideoViewException {
        // Always wraps the texture in a new Surface. An existing player only gets the new surface
        // and seeks to the saved position, with no new prepare. Otherwise a new player is
        // configured, and the state goes from INITIALIZED to PREPARING.
        LorlevikInternalLog.d(TAG, "initMediaPlayer");

        mSurface = new Surface(surface);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
            this.seekToCurrentTime();
        } else {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
                // Order of precedence: a FileDescriptor with offset and length, then a
                // FileDescriptor alone, then the AssetFileDescriptor, then the path or URL. If
                // none is set, VideoViewException is thrown and activate reports
                // videoViewFailedReady.
                if (mFileDescriptor != null && mFileDescriptorOffset != Long.MIN_VALUE
                        && mFileDescriptorLength != Long.MIN_VALUE) {
                mMediaPlayer.setDataSource(mFileDescriptor, mFileDescriptorOffset, mFileDescriptorLength);
            } else if (mFileDescriptor != null) {
                mMediaPlayer.setDataSource(mFileDescriptor);
            } else if (mAssetFileDescriptor != null) {
                mMediaPlayer.setDataSource(mAssetFileDescriptor);
            } else if (mVideoPath != null) {
                mMediaPlayer.setDataSource(mVideoPath);
            } else {
                throw new VideoViewException("cannot set datasource to MediaPlayer");
            }
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).setUsage(AudioAttributes.USAGE_MEDIA).build();
            mMediaPlayer.setAudioAttributes(audioAttributes);

            // Applies the stored sound state, OFF unless changed, so a volume chosen before the
            // player existed takes effect now.
            setSoundState(mSoundState);
            mState = State.INITIALIZED;
            LorlevikInternalLog.v(TAG, "MediaPlayer initialized");

            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            // ループ再生しない
            mMediaPlayer.setLooping(false);

            // listenerを登録する
            mMediaPlayer.setOnInfoListener(onInfoListener);
            mMediaPlayer.setOnErrorListener(onErrorListener);
            // The listeners are registered before prepareAsync so the prepared event cannot be
            // missed. The completion listener is added later, in onPrepared.
            mMediaPlayer.setOnPreparedListener(onPreparedListener);

            // 非同期でprepareする
            mMediaPlayer.prepareAsync();
            mState = State.PREPARING;
            LorlevikInternalLog.v(TAG, "MediaPlayer preparing");
        }
    }

    /**
     * surfaceを解放する。
     */
    private void terminate() {
        LorlevikInternalLog.d(TAG, "terminate");
        // Releases only the Surface wrapper. The MediaPlayer survives, so initMediaPlayer can
        // attach it to the next surface.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    /**
     * 動画の再生位置 単位はmsec
     * 未設定または0以下の場合は0を返す
     */
    public int getCurrentTime() {
        // Clamps the Integer.MIN_VALUE sentinel and any negative value to 0.
        return mCurrentTime <= 0 ? 0 : mCurrentTime;
    }

    /**
     * 動画の時間 単位はmsec
     */
    public int getDuration() {
        // Returns Integer.MIN_VALUE until the first prepare has read the duration.
        return mDuration;
    }

    /**
     * Package-private access to the pending offset trackers; progressTracking removes entries from
     * this list as they fire.
     */
    List<VastHasOffsetTracking> getProgressTrackings() {
        return mProgressTrackings;
    }

    /**
     * 総再生時間 単位はmsec
     * 繰り返し再生した分も含むため、動画の実際の長さを超える場合がある。
     */
    public int getTotalTime() {
        // Updated by the polling runnable and by the completion listener, so between ticks it can
        // trail the real position by up to PROGRESS_RUNNABLE_DELAY ms.
        return mTotalTime;
    }

    /**
     * videoViewの初期化を行う
     */
    public void init() {
        // Only registers this view as its own SurfaceTextureListener. Player creation waits for
        // onSurfaceTextureAvailable.
        if (mState != State.IDLE) {
            String message = String.format(Locale.getDefault(), "init is not permitted, current mState is %s", mState);
            LorlevikInternalLog.w(TAG, message);
            return;
        }
        this.setSurfaceTextureListener(this);
    }

    /**
     * complete状態か否かを返す
     */
    public boolean isCompleted() {
        return mState == State.PLAYBACK_COMPLETED;
    }

    /**
     * MediaPlayerが解放されたかどうかを返す
     */
    public boolean isReleased() {
        return mState == State.RELEASED;
    }

    /**
     * 再生アスペクト比を適切に切り替えるためonMeasureを上書きする
     * @param widthMeasureSpec .
     *  幅の指定のために親により強いられる制約
     * @param heightMeasureSpec .
     * 高さの指定のために、親に強制された制約
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Letterboxes to the video's aspect ratio. For example, a 1920x1080 video in a 1000x1000
        // spec has a target ratio of 1.78, which exceeds 1.0, so the width stays 1000 and the
        // height becomes 1080*1000/1920 = 562 by integer division. With no video size known, the
        // default measurement is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        final float targetRatio = (float) mWidth / (float) mHeight;
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final float aspectRatio = (float)width / (float)height;
        if (targetRatio < aspectRatio) {
            setMeasuredDimension((mWidth * height) / mHeight, height);
        } else {
            setMeasuredDimension(width, (mHeight * width) / mWidth);
        }
    }

    /**
     * Surfaceの作成時に呼ばれる。MediaPlayerの初期化/surfaceの差し替えを行う
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int i, int i1) {
        LorlevikInternalLog.d(TAG, "onSurfaceTextureAvailable: surface created");
        // Runs each time a texture appears, including after one was destroyed. It either creates
        // the player or moves the existing one onto the new surface.
        activate(surface);
    }

    /**
     * 再生位置を保存して通知し、surfaceを解放する。
     * 完了済みまたはMediaPlayerがない場合の再生位置は1とする。
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LorlevikInternalLog.d(TAG, "onSurfaceTextureDestoryed: surface destroyed");
        // Completed playback or a missing player stores 1 rather than a real position.
        // getCurrentTime then reports 1, and a later prepare seeks to 1 because the value is no
        // longer the sentinel.
        int currentTime = isCompleted() || mMediaPlayer == null ? 1 : mMediaPlayer.getCurrentPosition();
        mCurrentTime = currentTime;
        if (mListener != null) {
            mListener.onVideoViewDestroyed(currentTime);
        }
        surface.release();
        terminate();
        // Returning true tells TextureView that no more rendering will happen on this texture.
        return true;
    }

    /**
     * surfaceのサイズ変更時に呼ばれる。ログのみ
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int i, int i1) {
        LorlevikInternalLog.v(TAG, "onSurfaceTextureSizeChanged: surface size changed");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        LorlevikInternalLog.v(TAG, "onSurfaceTextureUpdated: surface updated");
    }

    /**
     * 動画を一時停止する
     */
    public void pause() {
        LorlevikInternalLog.d(TAG, "pause");
        // Only a STARTED player can pause. A released player is skipped without changing the
        // state.
        if (mState != State.STARTED) {
            String message = String.format(Locale.getDefault(), "pause is not permitted, current mState is %s", mState);
            LorlevikInternalLog.w(TAG, message);
            return;
        }
        if(mMediaPlayer==null){
            LorlevikInternalLog.w(TAG,"skip pause. media player has already been released");
            return;
        }

        // 一時停止をする
        mMediaPlayer.pause();
         // 再生位置の監視を止める
        mMainHandler.removeCallbacks(progressRunnable);
        mState = State.PAUSED;
    }

    /**
     * 動画の再生を開始する。
     */
    public void play() {
        LorlevikInternalLog.d(TAG, "play");
        // PREPARING, INITIALIZED, IDLE, ERROR and RELEASED are rejected with a warning and no
        // retry.
        if (mState != State.PREPARED && mState != State.STARTED && mState != State.STOPPED && mState != State.PLAYBACK_COMPLETED && mState != State.PAUSED) {
            String message = String.format(Locale.getDefault(), "play is not permitted, current mState is %s", mState);
            LorlevikInternalLog.w(TAG, message);
            return;
        }

        // surfaceが使えない場合は少し待ってから再試行する
        if (!isAvailable()) {
            // While the texture is not available, it retries every PLAY_RECURSIVE_DELAY ms, with
            // no limit on the number of attempts.
            mVideoPlayRecursiveHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LorlevikInternalLog.w(TAG, "media player couldn't start surface is not available");
                    play();
                }
            }, PLAY_RECURSIVE_DELAY);
            return;
        }

        if (mMediaPlayer == null) {
            LorlevikInternalLog.w(TAG, "skip play. media player has already been released");
            return;
        }

        // Removing any pending runnable before posting keeps a single polling chain even when play
        // is called while already STARTED.
        mMediaPlayer.start();
        // 再生位置の監視を開始する
        mMainHandler.removeCallbacks(progressRunnable);
        mMainHandler.postDelayed(progressRunnable, PROGRESS_RUNNABLE_DELAY);

        mState = State.STARTED;
    }

    /* 時間ベースTrackingEventの送信 */
    void progressTracking(int currentPosition) {
        // Fires each offset tracker at most once. For example, trackers at 5000 and 10000 with a
        // position of 5100 post only the first URI and remove it, leaving the second for a later
        // tick. All the URIs due in one tick are sent as a single batch.
        if (mProgressTrackings == null || mProgressTrackings.isEmpty()) return;

        final List<String> trackingURLs = new ArrayList<>();
        for (Iterator<VastHasOffsetTracking> i = mProgressTrackings.iterator(); i.hasNext();) {
            VastHasOffsetTracking tracking = i.next();
            if(currentPosition >= tracking.offset.intValue()) {
                trackingURLs.add(tracking.uri);
                i.remove();
            }
        }

        if(!trackingURLs.isEmpty()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.videoViewReachedProgressOffset(trackingURLs);
                }
            });
        }
    }

    /**
     * MediaPlayerを解放する。
     */
    public void releaseMediaPlayer() {
        LorlevikInternalLog.d(TAG, "releaseMediaPlayer");
        // Does nothing, and leaves the state unchanged, when no player exists.
        if (mMediaPlayer == null) return;
        mMediaPlayer.release();
        mMediaPlayer = null;

        mState = State.RELEASED;
    }

    /**
     * VideoViewを動画の再生位置を０に戻す
     */
    public void resetPosition() {
        // Needs both an available texture and a live player. It seeks the player to 0 and resets
        // the saved position that later prepares and seeks use.
        if (!isAvailable()) {
            LorlevikInternalLog.d(TAG, "skip resetPosition. No surface");
            return;
        }
        if (mMediaPlayer == null) {
            LorlevikInternalLog.w(TAG, "skip resetPosition. media player has already been released");
            return;
        }
        LorlevikInternalLog.d(TAG, "resetPosition");
        mMediaPlayer.seekTo(0);
        mCurrentTime = 0;
    }

    /**
     * videoViewの再生位置を保存された再生位置に設定する
     */
    public void seekToCurrentTime() {
        // Used by initMediaPlayer when an existing player moves to a new surface; it seeks to
        // whatever mCurrentTime holds.
        if (mMediaPlayer == null) {
            LorlevikInternalLog.w(TAG, "skip seekToCurrentTime. media player has already been released");
            return;
        }
        LorlevikInternalLog.d(TAG, "seekToCurrentTime");
        mMediaPlayer.seekTo(this.mCurrentTime);
    }

    /**
     * VideoViewの再生時間を設定する。
     */
    public void setCurrentTime(int ms) {
        // Does not seek by itself. The value is used at the next prepare or seekToCurrentTime, and
        // the polling runnable overwrites it while playing.
        this.mCurrentTime = ms;
    }

    /**
     * The listener is read each time a notification is built. While it is null, the polling only
     * keeps the times and posts nothing.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    void setProgressTrackings(List<VastHasOffsetTracking> progressTrackings) {
        mProgressTrackings = progressTrackings;
    }

    /**
     * 再生する動画のリソースを設定する
     */
    public void setResource(final VideoResources resources) {
        // Replaces any path given through setDataSource(String). The width and height drive
        // onMeasure.
        this.mVastAd = resources.mVastAd;
        this.mVideoPath = resources.mURL;
        this.mWidth = resources.mWidth;
        this.mHeight = resources.mHeight;
    }

    public static class VideoResources {
        private final VastAd mVastAd;
        private final String mURL;
        private final int mWidth;
        private final int mHeight;

        /**
         * The media file's width and height are unboxed here, so both must be present on the
         * VastMediaFile.
         */
        public VideoResources(VastAd vastAd, String url, VastMediaFile vastMediaFile) {
            this.mVastAd = vastAd;
            this.mURL = url;
            this.mWidth = vastMediaFile.width.intValue();
            this.mHeight = vastMediaFile.height.intValue();
        }
    }

    /**
     * MediaPlayerの音量を設定する
     */
    public void setSoundState(SoundState soundState) {
        LorlevikInternalLog.d(TAG, "setSoundState");
        mSoundState = soundState;
        if (mMediaPlayer == null) {
            LorlevikInternalLog.w(TAG, "skip setVolume. media player has already been released");
            return;
        }

        // The value is stored even without a player; initMediaPlayer applies the stored
        // mSoundState to each new player.
        mMediaPlayer.setVolume(soundState.getVolume(), soundState.getVolume());
    }
}
