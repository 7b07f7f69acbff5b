/*
 * Declares the contract of a trip audio-recording service and the value types it uses. A provider
 * is set up through one of two init overloads. It then hands out a RecordControl, a RecordManager,
 * an OverlayPresenter, an EventReporter, a ServiceCallback and an AudioRecordConfig, and is let go
 * through release. Overlay placement is described by a PositionInfo, which only its nested builder
 * can create and which is passed to OverlayPresenter.show. The recording config is either parsed
 * from JSON by Gson on a background thread or filled with built-in defaults; its time getters turn
 * stored seconds into milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.callback.ServiceCallback;
import com.didichuxing.foundation.common.annotation.KeepAnnotation;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@KeepAnnotation
public interface RecordServiceProvider {
    void init(Activity activity, String orderId);

    /**
     * InitCallback declares only onSuccess, so this overload has no failure signal through the
     * callback itself.
     */
    void init(InitCallback callback);

    RecordControl getRecordControl();

    RecordManager getRecordManager();

    OverlayPresenter getOverlayPresenter();

    ServiceCallback getServiceCallback();

    void release();

    AudioRecordConfig getAudioRecordConfig();

    interface InitCallback {
        void onSuccess(RecordServiceProvider provider);
    }

    /**
     * Interface fields are implicitly public static final, and these int constants are
     * compile-time constants that get inlined into callers, so changing a value needs callers to
     * be recompiled.
     */
    interface ResultCode {
        int Code1 = 1;
        int Code2 = 2;
        int Code3 = 3;
        int Code4 = 4;
        int Code5 = 5;
        int Code6 = 6;
        int Code7 = 7;
        int Code8 = 8;
        int Code9 = 9;
        int Code10 = 10;
        int Code11 = 11;
        int Code12 = 12;
        int Code13 = 13;
        int Code14 = 14;
        int Code15 = 15;
        int Code16 = 16;
        int Code17 = 17;
        int Code18 = 18;
        int Code19 = 19, Code20 = 20;

        /**
         * Several names across the groups below reuse the same small strings, so a value's meaning
         * depends on the field it was read from, not on the string alone.
         */
        interface ValueConstants {
            String NO_TRIP = "1";
            String OTHER_TRIP = "1";
            String SMOKE_TEST = "3";
            String NO_NETWORK = "4";
            String NO_PERMISSION = "5";
            String RECORDER_OCCUPIED = "6";
            String MICROPHONE_ERROR = "7";
            String SIZE_MISMATCH = "8";
            String NO_SAVE_PATH = "9";
            String NOT_INITIALIZED = "10";
            String CALLED_ON_UI_THREAD = "11";
            String CONFIG_READ_ERROR = "5";
            String MERGE_ERROR = "6";
            String VOICE_NOT_OPENED = "7";
            String COMPRESS_ERROR = "5";
            String NO_FILES_TO_PROCESS = "6";

            String BUTTON_OPEN_OTHER_APP = "1";
            String BUTTON_GOT_IT = "1";

            /**
             * Unlike most neighbours, FORBID_RULE_ENABLED and PERMISSION_EXPIRABLE are ints, so
             * they are compared numerically rather than with String.equals.
             */
            int FORBID_RULE_ENABLED = 1;
            String TIP_TYPE_TEXT = "1";
            String TIP_TYPE_TTS = "2";
            int PERMISSION_EXPIRABLE = -1;
            String PERMISSION_NOT_EXPIRED = "0";
            String RECORD_NOT_FINISHED = "0";
            String RECORD_FORBIDDEN = "2";
            String VOICE_OFF = "0";
            String SECRET_MODE = "2";
            String PRIVATE_MODE = "2";

            // status codes
            int STATUS_ONE = 1;
            int STATUS_TWO = 2;
            int STATUS_THREE = 3;
            int STATUS_FOUR = 4;
            int STEP_ZERO = 0;
            int STEP_ONE = 1;
            int STEP_TWO = 2;
            int STEP_THREE = 3;
            int STEP_FOUR = 4;
            int STEP_FIVE = 5;
            int STEP_SIX = 6;
            int STEP_SEVEN = 7;

            String RECORD_FINISHED = "1";
            String NORMAL_RECORD = "1";
            String PROLONGED_RECORD = "2";
            String COUNTDOWN_TIP = "3";
            String RECORD_TIP_DISMISSED = "4";
            String RECORDING = "1";
            String COUNTDOWN_STAGE = "2";
            String UPLOADED = "3";
            String UPLOADING = "3";
            String STATE_THREE = "3";
            String VALUE_TWO = "2";
            String WAITING_FOR_ACCEPT = "4";
            String IN_TRIP = "4";
            String RECORD_PREPARING = "4";
            String RECORD_STARTED = "2";

            String VALUE_ONE = "1";
            String FLAG_ONE = "1";
            String STATE_ONE = "1";
            String MODE_ONE = "1";
            String TYPE_ONE = "1";
            String VALUE_ZERO = "0";
            String FLAG_ZERO = "0";
            String STATE_ZERO = "0";
            String MODE_ZERO = "0";
            String VALUE_THREE = "3";
        }
    }

    /**
     * 行程录音管理器
     */
    interface RecordManager {
        void start();

        void stop();

        void pause();

        boolean isEnabled();

        /**
         * addListener and removeListener are both overloaded for StatusCallback and
         * BaseRecordListener, so a bare null argument is ambiguous at compile time and needs a
         * cast.
         */
        void addListener(StatusCallback listener);

        void addListener(BaseRecordListener listener);

        void removeListener(StatusCallback listener);

        void removeListener(BaseRecordListener listener);
    }

    /**
     * StatusCallback has a single abstract method, so where the language level allows it, it can
     * be supplied as a lambda.
     */
    interface StatusCallback {
        /**
         * 行程录音状态回调
         *
         * @param statusCode 返回code
         */
        void onStatus(int statusCode);
    }

    /**
     * RecordListener adds no members, so any RecordListener is accepted wherever a
     * BaseRecordListener is, including addListener(BaseRecordListener).
     */
    interface BaseRecordListener {
        void onStart();

        void onStop();

        void onPause();

        void onResume();
    }

    boolean isRecording();

    interface RecordListener extends BaseRecordListener {
    }

    /**
     * 浮层表现显隐表现接口
     */
    interface OverlayPresenter {
        /**
         * 显示浮层
         *
         * @param activity Activity
         */
        void show(Activity activity);

        /**
         * The PositionInfo comes from PositionInfoBuilder.build, which carries gravity, offsets,
         * mode and the region the overlay is kept within.
         */
        void show(Activity activity, PositionInfo positionInfo);

        /**
         * 隐藏浮层
         *
         * @param activity Activity
         */
        void hide(Activity activity);

        /**
         * The constructor is private, so instances exist only through PositionInfoBuilder.build,
         * and none of the shown members change a field after construction.
         */
        final class PositionInfo {
            /**
             * SOURCE retention means the compiler discards this annotation, so it is absent from
             * class files and cannot be seen by reflection.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface MarkerAnnotation {
            }

            /**
             * Both mode constants are negative. A builder that never calls setPosition leaves the
             * mode at 0, which matches neither; setPosition(x, y) picks MODE_DEFAULT.
             */
            public final static int MODE_DEFAULT = -1;
            public final static int MODE_ACTIVE = -2;

            private final int mGravity;
            private final int mX;
            private final int mY;
            private int mMode;
            private final Rect mActiveRegion;

            public int getGravity() {
                return mGravity;
            }

            public int getX() {
                return mX;
            }

            public int getY() {
                return mY;
            }

            public int getMode() {
                return mMode;
            }

            public Rect getActiveRegion() {
                return mActiveRegion;
            }

            @Override
            public String toString() {
                // The text starts with "LocationProvider{", so log searches for this object must
                // use that label.
                return "LocationProvider{" +
                        "mGravity=" + mGravity +
                        ", mX=" + mX +
                        ", mY=" + mY +
                        ", mMode=" + mMode +
                        ", mActiveRegion=" + mActiveRegion +
                        '}';
            }

            private PositionInfo(int gravity, int x, int y, int mode, Rect activeRegion) {
                this.mGravity = gravity;
                this.mX = x;
                this.mY = y;
                this.mMode = mode;
                this.mActiveRegion = activeRegion;
            }

            public static class PositionInfoBuilder {
                private int mGravity;
                private int mY;
                private int mX;
                private int mMode;
                private Rect mActiveRegion;
                /**
                 * Computed once, when the builder class is first initialized, from the system
                 * display metrics. For example, if loaded in a 1080x1920 portrait state, it stays
                 * (0, 0, 1080, 1920) after rotation. It is also one shared mutable Rect, so
                 * changing the region taken from any PositionInfo built with useDefaultRegion
                 * changes it for all of them.
                 */
                private final static Rect DEFAULT_REGION;

                static {
                    DisplayMetrics dis = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_REGION = new Rect(0, 0, dis.widthPixels, dis.heightPixels);
                }

                /**
                 * Besides the gravity, x, y and mode start at 0 and the active region starts as
                 * null, so a region has to be set before build.
                 */
                public PositionInfoBuilder() {
                    // default right-bottom
                    mGravity = Gravity.END | Gravity.BOTTOM;
                }

                /**
                 * Although deprecated, this is still the only builder call that moves gravity away
                 * from END | BOTTOM.
                 */
                @Deprecated
                public PositionInfoBuilder setGravity(int gravity) {
                    mGravity = gravity;
                    return this;
                }

                /**
                 * 必须和{@link #setActiveRegion}方法匹配调用以获得自定义的位置区域，至少需要和{@link #useDefaultRegion()}方法同时使用
                 *
                 * @param x    x坐标
                 * @param y    y坐标
                 * @param mode 使用的模式
                 * @return PositionInfoBuilder
                 */
                public PositionInfoBuilder setPosition(int x, int y, int mode) {
                    // Only offsets and mode are stored here; the region is left untouched and must
                    // be supplied separately through setActiveRegion or useDefaultRegion.
                    mX = x;
                    mY = y;
                    mMode = mode;
                    return this;
                }

                /**
                 * @param x x坐标
                 * @param y y坐标
                 * @see #setPosition(int, int, int)
                 */
                public PositionInfoBuilder setPosition(int x, int y) {
                    return setPosition(x, y, MODE_DEFAULT);
                }

                /**
                 * The Rect reference is kept as given, without a copy, and is handed unchanged to
                 * the PositionInfo.
                 */
                public PositionInfoBuilder setActiveRegion(Rect activeRegion) {
                    mActiveRegion = activeRegion;
                    return this;
                }

                /**
                 * 限制视图移动区域在屏幕上
                 *
                 * @return PositionInfoBuilder
                 */
                public PositionInfoBuilder useDefaultRegion() {
                    return setActiveRegion(DEFAULT_REGION);
                }

                /**
                 * Java assertions run only when enabled at runtime; without them, a builder with
                 * no region yields a PositionInfo whose getActiveRegion returns null.
                 */
                public PositionInfo build() {
                    assert mActiveRegion != null;
                    return new PositionInfo(mGravity, mX, mY, mMode, mActiveRegion);
                }
            }
        }
    }

    /**
     * Each overload adds one more string argument after the event int: order id, then a value,
     * then an additional value.
     */
    interface EventReporter {
        void report(int event);

        void report(int event, String orderId);

        void report(int event, String orderId, String value);

        void report(int event, String orderId, String value, String addValue);
    }

    EventReporter getEventReporter();

    /**
     * The protected callback is set only by the one-argument constructor. After the no-argument
     * constructor it stays null unless a subclass assigns it, so getCallback may return null.
     */
    abstract class RecordControl {
        protected StatusCallback callback;

        public RecordControl(StatusCallback callback) {
            this.callback = callback;
        }

        public RecordControl() {
        }

        public StatusCallback getCallback() {
            return callback;
        }

        public abstract void start();

        public abstract void stop();

        public abstract boolean isStopped();

        public abstract boolean isRunning();

        public abstract void pause();

        public abstract void resume();
    }

    /**
     * 行程录音配置
     */
    class AudioRecordConfig {
        /**
         * 最大延长时间
         */
        public final static int MAX_PROLONGED_TIME = 30 * 60;
        /**
         * The prolonged-time and permission-wait fields are kept in seconds, and their getters
         * multiply by this factor; for example, DEFAULT_PROLONGED_RECORD_TIME of 600 seconds is
         * returned as 600000 ms.
         */
        public final static int MILLIS_PER_SECOND = 1000;

        /**
         * 默认延长时间
         */
        public final static int DEFAULT_PROLONGED_RECORD_TIME = 10 * 60;

        /**
         * 默认权限再试间隔
         */
        public final static int DEFAULT_PERMISSION_RETRY = 5;

        /**
         * 默认文件分割时长
         */
        public final static int DEFAULT_SEGMENT_LENGTH = 3 * 60;

        /**
         * 默认上传重试次数
         */
        private final static int DEFAULT_UPLOAD_RETRY = 5;
        /**
         * 默认行程时间分割时长
         */
        private final static int DEFAULT_GUARD_SPLIT_LENGTH = 30;

        /**
         * Used only by createDefault, where it becomes the value returned by getAudioExpiredDay.
         */
        private final static int DEFAULT_EXPIRED_DAY = 14;
        /**
         * Gson maps the JSON keys in the SerializedName values onto these fields, so renaming a
         * Java field keeps parsing intact but changing an annotation value changes which key is
         * read. A key missing from the JSON leaves the field at 0 or null, not at the matching
         * DEFAULT_ constant.
         */
        @SerializedName("upload_url")
        private String mUploadUrl;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;
        /**
         * 首次开启录音权限等待用户响应时间，单位秒
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        /**
         * 延长时间，单位秒
         */
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * 第二延长时间，单位秒
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * The nested microphone_block JSON object is parsed into a MicrophoneBlock; without that
         * key the field stays null.
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Never invoke this method in main-thread.
         *
         * @param jsonStr raw json String
         * @return AudioRecordConfig model, or null when parsing fails
         * @throws JsonParseException JsonParseException
         */
        public static AudioRecordConfig fromJson2(String jsonStr) throws NullPointerException, JsonParseException {
            // Looper.myLooper returns null on threads without a looper, so any background thread
            // passes this check and only the main thread is rejected, with IllegalStateException.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }

            // TextUtils.isEmpty is true for both null and zero-length input, and both lead to this
            // explicit NullPointerException rather than to a parse attempt.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig model = null;
            // Gson's syntax errors are subclasses of JsonParseException, so malformed JSON is
            // logged here and the method returns null, which callers have to handle.
            try {
                model = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return model;
        }

        /**
         * Traced through the getters, the result gives getAudioSegmentLen 180, getAudioExpiredDay
         * 14, getGuardTravelTimeSplit 30, getMaxUploadRetry 5, getGrantPermisTimeout 5000 ms,
         * getProlongedRecordTime 600000 ms and null for both URLs.
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig model = new AudioRecordConfig();
            // mProlongedRecordTime2 stays 0 and mMicrophoneBlock stays null in the default config.
            model.setAudioSegmentLen(RecordServiceProvider.AudioRecordConfig.DEFAULT_SEGMENT_LENGTH);
            model.setAudioExpiredDay(RecordServiceProvider.AudioRecordConfig.DEFAULT_EXPIRED_DAY);
            model.setGuardTravelTimeSplit(RecordServiceProvider.AudioRecordConfig.DEFAULT_GUARD_SPLIT_LENGTH);
            model.setMaxUploadRetry(RecordServiceProvider.AudioRecordConfig.DEFAULT_UPLOAD_RETRY);
            model.setGrantPermisTimeout(RecordServiceProvider.AudioRecordConfig.DEFAULT_PERMISSION_RETRY);
            model.setProlongedRecordTime(RecordServiceProvider.AudioRecordConfig.DEFAULT_PROLONGED_RECORD_TIME);
            model.setUploadUrl(null);
            model.setSensitiveWordsUploadUrl(null);
            return model;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        /**
         * 最多重试次数
         *
         * @param maxUploadRetry retryTimes
         */
        public void setMaxUploadRetry(int maxUploadRetry) {
            mMaxUploadRetry = maxUploadRetry;
        }

        /**
         * 文件缓存最大保存时间
         */
        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            mAudioExpiredDay = audioExpiredDay;
        }

        /**
         * 自动分段录音时长
         */
        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
            mGuardTravelTimeSplit = guardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * 获取麦克风权限等待时间，单位毫秒
         */
        public int getGrantPermisTimeout() {
            // The seconds-to-milliseconds multiply is done in int, so any stored value above
            // 2147483 seconds overflows. For example, 2147484 times 1000 exceeds Integer.MAX_VALUE
            // and wraps to a negative number.
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        /**
         * Takes seconds while the getter returns milliseconds, so passing getGrantPermisTimeout()
         * back in multiplies the value by 1000 a second time.
         */
        public void setGrantPermisTimeout(int grantPermisTimeout) {
            mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * 获取默认延长时长，单位毫秒
         */
        public int getProlongedRecordTime() {
            // With the default of 600 seconds this returns 600000; the same int overflow limit
            // applies as for the permission wait.
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        /**
         * Expects seconds; passing in the millisecond result of getProlongedRecordTime would
         * inflate the value a thousandfold.
         */
        public void setProlongedRecordTime(int prolongedRecordTime) {
            mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * 获取第二延长时长，单位毫秒
         */
        public int getProlongedRecordTime2() {
            // Returns 0 for a config from createDefault or from JSON without prolonged_duration2,
            // since the field is never set there.
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            mProlongedRecordTime2 = prolongedRecordTime2;
        }

        /**
         * Returns null for a config from createDefault or from JSON lacking microphone_block, so
         * callers must check before use.
         */
        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            mMicrophoneBlock = microphoneBlock;
        }

        /**
         * Holds the microphone_block JSON object: a tip text, a tts string, an int array from
         * time_arr and an int flag.
         */
        public static class MicrophoneBlock implements Serializable {
            /**
             * 提示文案
             */
            @SerializedName("text")
            private String mText;

            /**
             * tts
             */
            @SerializedName("tts")
            private String mTts;

            @SerializedName("time_arr")
            private int[] mTimeArr;

            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                mTts = tts;
            }

            public int[] getTimeArr() {
                // Returns the stored array itself, so changes a caller makes to its elements show
                // up in this block.
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the array's elements, and prints "null" when no time_arr
                // was parsed.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }

        @Override
        public String toString() {
            // Prints the raw stored seconds for the permission wait and prolonged time, not the
            // millisecond values their getters return.
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }
    }

}
