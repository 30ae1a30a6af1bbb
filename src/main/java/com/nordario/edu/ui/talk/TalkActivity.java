/*
 * Runs one spoken-English practice conversation, where the user either types a reply or holds a
 * button to record one, and each turn goes to a TalkListControl that holds the chat list, playback
 * and session ids. A recording runs from startRecording on long press, through stopRecording on
 * release, to recognizeRecording, which adds the audio to the chat and hands the file to
 * recognizeSpeech on a background thread. Recognition callbacks are posted back through
 * resultHandler, and example answers come back through messageHandler, so views are only touched
 * on the main thread. Per-day counts of spoken and typed turns are loaded from preferences, limit
 * new turns (20 when logged in, 3 otherwise before login is launched) and are saved again in
 * exitTalk, which every back and close path goes through.
 */
package com.nordario.edu.ui.talk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import api.ApiClient;
import api.BackgroundExecutor;

import androidx.core.content.ContextCompat;

import com.nordario.edu.BaseActivity;
import com.nordario.edu.R;
import com.nordario.edu.data.ExampleAnswer;
import com.nordario.edu.data.MyInfo;
import com.nordario.edu.data.TalkInfo;
import com.nordario.edu.ui.user.LoginActivity;
import com.nordario.edu.youdao.ExtAudioRecorder;
import com.nordario.edu.youdao.RecordConfig;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.common.Constants;
import com.youdao.voicerecognize.online.ASRErrorCode;
import com.youdao.voicerecognize.online.ASRListener;
import com.youdao.voicerecognize.online.ASRParameters;
import com.youdao.voicerecognize.online.ASRRecognizer;
import com.youdao.voicerecognize.online.ASRResult;
import com.youdao.voicerecognize.online.VoiceFormat;

import androidx.annotation.NonNull;

import file.FileUtil;

import java.io.File;
import java.io.IOException;

import talk.TalkListControl;
import talk.VoiceRecordDialog;

import toast.ToastUtil;

import app.util.DeviceUtils;
import app.util.LogUtil;
import app.util.TrackingEvents;

public class TalkActivity extends BaseActivity {
    public static final String TAG = "TalkActivity";
    /**
     * When true, updateInputMode shows the record button and hides the text box and send button;
     * when false it does the reverse. Loaded from and saved to "input_type", defaulting to true.
     */
    public boolean textMode;
    public ImageView switchButton;
    public TextView recordButton;
    public EditText inputEditText;
    public View moreLayout;
    public View exampleView;
    public View topicView;
    public ImageView sendButton;
    public ImageView moreButton;
    /**
     * Mirrors the hide switch, is stored under "is_open_hide", and is passed to talkSession and to
     * the start and end tracking events.
     */
    public boolean hideOriginal;
    public boolean autoCorrect;
    /**
     * Set on every finger move from the finger's height, read on release to drop the recording,
     * and reset on each new press.
     */
    public boolean cancelRecording = false;
    /**
     * A new recorder and a new temp file are created for each recording in startRecording; the
     * release handler either stops and recognizes them or only releases the recorder.
     */
    public ExtAudioRecorder recorder;
    public File recordFile;
    /**
     * Today's spoken and typed turns. Their sum is checked against the daily limit before each new
     * turn, and both are written back as "day#record#text" in exitTalk.
     */
    public int recordCount;
    public int textCount;
    public TalkListControl talkSession;
    public VoiceRecordDialog recordDialog;
    /**
     * True only when this press's long click found the microphone permission and started
     * recording; the release handler recognizes or discards audio only then.
     */
    public boolean recordPermitted = false;
    /**
     * Loaded from "is_long_time_close_dlg"; when true, exitTalk closes at once without the
     * confirmation dialog.
     */
    public boolean closeDialogRemembered;
    /**
     * Built while the activity is constructed on the main thread, so runnables posted to it from
     * recognizer callbacks run where views may be changed. It is also given to the recorder config
     * and to talkSession.
     */
    public final Handler resultHandler = new Handler();
    public ExampleAnswerDialog exampleDialog;
    /**
     * True from the moment an example request starts until its reply reaches messageHandler; while
     * true, further example taps are refused.
     */
    public boolean exampleLoading = false;
    public int loginType;
    public ActivityResultLauncher<Intent> loginLauncher;
    public String title = "";
    public final ExtAudioRecorder.ErrorListener recorderListener = new ExtAudioRecorder.ErrorListener() {
        @Override
        public void onError(int error) {
            // Error code 0 has its own message; any other code is appended to a general
            // recorder-error message so the number is visible to the user.
            if (error == 0) {
                ToastUtil.show(getApplicationContext(), R.string.talk_10);
            } else {
                ToastUtil.showMessage(getApplicationContext(), getString(R.string.talk_11) + " " + error);
            }
        }
    };
    /**
     * Set both when an example request starts and when its reply arrives, so the 10-second gap
     * checked on the example button counts from whichever happened later.
     */
    public long lastExampleTime = 0;
    /**
     * Receives the result of requestExampleAnswer on the main thread. Every reply first clears
     * exampleLoading. what 1 writes the text into the example dialog, but only if it is still
     * open; -5 opens login; any other value, including the -3 set when no response came back,
     * shows obj as a toast.
     */
    public final Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            exampleLoading = false;
            lastExampleTime = System.currentTimeMillis();
            if (msg.what == 1) {
                if (exampleDialog != null && exampleDialog.isShowing()) {
                    String content = (String) msg.obj;
                    exampleDialog.showText(content);
                }
            } else if (msg.what == -5) {
                startLoginActivity();
            } else {
                String message = (String) msg.obj;
                ToastUtil.showMessage(getApplicationContext(), message);
            }
            return false;
        }
    });

    /**
     * Saves today's counts before anything else, so they are kept whether the user confirms or
     * cancels. With closeDialogRemembered it stops playback, releases the session, tracks the end
     * of chat and finishes with RESULT_OK. Otherwise it shows LongTimeCloseDialog: cancel only
     * records the click and leaves the activity open, while confirm releases and finishes the same
     * way.
     */
    public final void exitTalk() {
        String day = DeviceUtils.getCurrentDate();
        DeviceUtils.saveString(getApplicationContext(), "talking_number_day", day + "#" + recordCount + "#" + textCount);
        if (closeDialogRemembered) {
            talkSession.pausePlayback();
            talkSession.release();
            TrackingEvents.trackEndChat(getApplicationContext(), "", title, recordCount, textCount, hideOriginal, autoCorrect);
            setResult(RESULT_OK);
            finish();
        } else {
            LongTimeCloseDialog longTimeCloseDialog = new LongTimeCloseDialog(this);
            longTimeCloseDialog.setCancelListener(new LongTimeCloseDialog.CancelListener() {
                @Override
                public void onCancel() {
                    TrackingEvents.trackAlertPopupClick(getApplicationContext(), getString(R.string.dialog_1), getString(R.string.dialog_4));
                }
            }).setConfirmListener(new LongTimeCloseDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    TrackingEvents.trackAlertPopupClick(getApplicationContext(), getString(R.string.dialog_1), getString(R.string.dialog_5));
                    talkSession.pausePlayback();
                    talkSession.release();
                    longTimeCloseDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
            }).setCheckListener(new LongTimeCloseDialog.CheckListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // The choice is stored at once, so it affects later exits as well, even if
                    // this dialog is then cancelled.
                    closeDialogRemembered = isChecked;
                    DeviceUtils.saveBoolean(getApplicationContext(), "is_long_time_close_dlg", isChecked);
                }
            }).show();
            TrackingEvents.trackAlertPopup(getApplicationContext(), getString(R.string.dialog_1));
        }
    }

    /**
     * Keeps exactly one input visible: the record button (with the more button beside it) or the
     * text box with the send button. The switch icon shows the mode the user can switch to.
     */
    public final void updateInputMode() {
        if (textMode) {
            switchButton.setImageResource(R.mipmap.text_icon);
            recordButton.setVisibility(View.VISIBLE);
            inputEditText.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
        } else {
            switchButton.setImageResource(R.mipmap.voice_icon);
            inputEditText.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the user's audio to the chat on the main thread first, so the turn appears before
     * recognition ends. Parameters ask for AAC audio at 16000 Hz in English. Reading the file and
     * the recognize call are moved to BackgroundExecutor so they do not block the UI.
     */
    public void recognizeRecording(File file) {
        talkSession.addUserAudio(file.getAbsolutePath());
        ASRParameters.Builder builder = new ASRParameters.Builder();
        builder.format(VoiceFormat.AAC);
        final ASRParameters parameters = builder
                .source("youdaoocr")
                .timeout(100000)
                .lanType(Language.ENGLISH.getCode())
                .rate(Constants.RATE_16000).build();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                recognizeSpeech(file, parameters);
            }
        });
    }

    /**
     * Creates a fresh temp file named record_*.aac in the default temp directory and a recorder
     * that reports errors through recorderListener on resultHandler. prepare must come before
     * start; an IOException is only printed, and no recording starts.
     */
    public void startRecording() {
        try {
            recordFile = File.createTempFile("record_", ".aac");
            RecordConfig recordConfig = new RecordConfig.Builder()
                    .errorListener(recorderListener)
                    .handler(resultHandler)
                    .flag(true)
                    .build();
            recorder = new ExtAudioRecorder(recordConfig);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the spoken turn first, then stops and releases the recorder. The returned duration
     * must be positive, the file must exist, be shorter than Integer.MAX_VALUE bytes and have a
     * non-empty path; each failed check shows its own message. For example, a duration of 0 shows
     * talk_15 while recordCount has still gone up by one. Exceptions are only logged.
     */
    public void stopRecording() {
        try {
            recordCount++;
            int time = recorder.stop();
            LogUtil.log(TAG, "录音的时间长度 time=" + time);
            recorder.release();
            if (time > 0) {
                if (recordFile != null) {
                    if (recordFile.length() < Integer.MAX_VALUE) {
                        if (!TextUtils.isEmpty(recordFile.getAbsolutePath())) {
                            recognizeRecording(recordFile);
                        } else {
                            ToastUtil.show(getApplicationContext(), R.string.talk_12);
                        }
                    } else {
                        ToastUtil.show(getApplicationContext(), R.string.talk_13);
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), R.string.talk_14);
                }
            } else {
                ToastUtil.show(getApplicationContext(), R.string.talk_15);
            }
        } catch (Exception e) {
            LogUtil.log(TAG, "");
            e.printStackTrace();
        }
    }

    /**
     * Sets up login state, views, listeners and switches, loads today's counts, and creates
     * talkSession last. Listeners that use talkSession only run on user input, after onCreate has
     * finished.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        // A login_type of 1 is treated everywhere as logged in. The login launcher is registered
        // only otherwise; registration has to happen here because the Activity Result API requires
        // it before the activity is started.
        loginType = DeviceUtils.getInt(getApplicationContext(), "login_type", -1);
        if (loginType == 1) {
            findViewById(R.id.login_note_layout).setVisibility(View.GONE);
        } else {
            loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        LogUtil.log(TAG, "登录成功 返回设对话页");
                        // After a successful login, loginType stays 1 for this screen, so the
                        // 20-turn limit applies from then on and the banner is hidden.
                        loginType = 1;
                        findViewById(R.id.login_note_layout).setVisibility(View.GONE);
                    }
                }
            });
            findViewById(R.id.login_note_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.talk_top_login_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginLauncher.launch(new Intent(getApplicationContext(), LoginActivity.class));
                }
            });
        }
        this.closeDialogRemembered = DeviceUtils.getBoolean(getApplicationContext(), "is_long_time_close_dlg", false);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitTalk();
            }
        });
        String title = "";
        String entry = "场景列表";
        int scenarioID = -1;
        // getStringExtra returns null for a missing extra, so an intent without "title" or "entry"
        // replaces the defaults with null. scenarioID stays -1 when absent.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            scenarioID = intent.getIntExtra("scenarioID", scenarioID);
            entry = intent.getStringExtra("entry");
        }
        // The field keeps the title for the end-of-chat tracking event in exitTalk.
        this.title = title;
        TextView titleView = findViewById(R.id.talk_title);
        titleView.setText(title);
        textMode = DeviceUtils.getBoolean(getApplicationContext(), "input_type", true);
        switchButton = findViewById(R.id.talk_and_input_switch);
        recordButton = findViewById(R.id.record_voice_button);
        inputEditText = findViewById(R.id.text_input_view);
        moreLayout = findViewById(R.id.more_layout);
        exampleView = findViewById(R.id.example_view);
        topicView = findViewById(R.id.topic_view);
        sendButton = findViewById(R.id.send_view);
        moreButton = findViewById(R.id.talk_more_view);
        updateInputMode();
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log(TAG, "声音文字切换 按钮被点击");
                // Flips the mode, redraws the inputs and saves the choice, so the next session
                // opens in the same mode.
                textMode = !textMode;
                updateInputMode();
                DeviceUtils.saveBoolean(getApplicationContext(), "input_type", textMode);
            }
        });
        recordButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // While talkSession reports a request in progress, no recording is started, so
                // recordPermitted stays false from the press.
                if (talkSession.requesting) {
                    ToastUtil.show(getApplicationContext(), R.string.talk_20);
                    return false;
                }
                LogUtil.log(TAG, "录音 按钮被点击" + " 长按");
                // Only the microphone permission is checked, but storage permission is requested with
                // it. A press that has to ask only requests and never starts recording, so the
                // release that follows shows the no-permission message.
                if (ContextCompat.checkSelfPermission(TalkActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // With the permission missing, the dialog is not shown and the recorder is not
                    // touched.
                    recordPermitted = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE}, 10001);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 10001);
                    }
                } else {
                    // The dialog is shown before recording starts, so the move and release
                    // handlers find it and can update or close it.
                    recordPermitted = true;
                    recordDialog = new VoiceRecordDialog(TalkActivity.this);
                    recordDialog.show();
                    startRecording();
                }
                return false;
            }
        });
        // 116 dp converted to pixels. At a density of 3 that is 348 px, so on a screen 2000 px
        // tall a finger whose raw Y moves above 1652 (more than 348 px from the bottom) marks the
        // recording as cancelled.
        final int sendTextViewY = DeviceUtils.dpToPx(getApplicationContext(), 116.0F);
        final int screenHeight = DeviceUtils.getScreenHeight(this);
        recordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtil.log(TAG, "手指按下");
                    // Each press starts afresh: only its own long press permits a recording.
                    recordPermitted = false;
                    cancelRecording = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Sliding the finger far enough up cancels the recording
                    cancelRecording = (screenHeight - event.getRawY()) > sendTextViewY;
                    if (recordDialog != null) {
                        recordDialog.showCancelState(cancelRecording);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The dialog is closed on every release, whatever happens to the recording.
                    if (recordDialog != null) {
                        recordDialog.close();
                    }
                    // A short tap never triggers the long click, and recordPermitted was cleared
                    // on press, so a tap also ends here with the no-permission message.
                    if (!recordPermitted) {
                        LogUtil.log(TAG, "  没有权限");
                        ToastUtil.show(getApplicationContext(), R.string.talk_19);
                    } else {
                        if (cancelRecording) {
                            LogUtil.log(TAG, "  取消录音");
                            // A cancelled recording ends here; nothing else would stop the microphone.
                            if (recorder != null) recorder.release();
                        } else {
                            LogUtil.log(TAG, "  有效录音");
                            // Logged-in users get 20 turns a day, guests 3 before they must log in
                            if (loginType == 1) {
                                // The limit is checked on release, after recording. For example,
                                // 12 spoken plus 8 typed turns reach 20 and the new recording is
                                // discarded.
                                if (recordCount + textCount >= 20) {
                                    LogUtil.log(TAG, " 今日对话次数已经用完，请明天再来");
                                    ToastUtil.show(getApplicationContext(), R.string.talk_9);
                                    if (recorder != null) recorder.release();
                                } else {
                                    // stopRecording counts the turn and sends the audio to
                                    // recognition.
                                    stopRecording();
                                }
                            } else {
                                // Guests get 3 turns: with 2 spoken and 1 typed the sum is 3 and
                                // login opens. loginLauncher is registered whenever loginType was
                                // not 1 at creation, and loginType only ever changes to 1, so it
                                // exists here.
                                if (recordCount + textCount >= 3) {
                                    LogUtil.log(TAG, " 超过3次对话，跳转登录页面");
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    loginLauncher.launch(intent);
                                    if (recorder != null) recorder.release();
                                } else {
                                    stopRecording();
                                }
                            }
                        }
                    }
                }
                // Returning false lets the button's own touch handling run, which is what detects
                // the long press that starts recording.
                return false;
            }
        });
        // Tapping the open panel's area closes it.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreLayout.setVisibility(View.GONE);
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log(TAG, "更多 按钮被点击");
                if (moreLayout.getVisibility() == View.VISIBLE) {
                    moreLayout.setVisibility(View.GONE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playing audio is paused before a typed turn is handled.
                talkSession.pausePlayback();
                LogUtil.log(TAG, "发送 按钮被点击");
                String content = inputEditText.getText().toString().trim();
                // Empty or whitespace-only input is ignored. Text containing Chinese is rejected
                // with a message and is not counted.
                if (!TextUtils.isEmpty(content)) {
                    if (DeviceUtils.containsChinese(content)) {
                        ToastUtil.show(getApplicationContext(), R.string.talk_18);
                    } else {
                        // Same daily limits as for recordings; the box is cleared and the turn
                        // counted only when the text is accepted.
                        if (loginType == 1) {
                            if (recordCount + textCount >= 20) {
                                LogUtil.log(TAG, " 今日对话次数已经用完，请明天再来");
                                ToastUtil.show(getApplicationContext(), R.string.talk_9);
                            } else {
                                inputEditText.setText("");
                                textCount++;
                                talkSession.addUserText(content);
                            }
                        } else {
                            if (recordCount + textCount >= 3) {
                                LogUtil.log(TAG, " 超过3次对话，跳转登录页面");
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                loginLauncher.launch(intent);
                            } else {
                                inputEditText.setText("");
                                textCount++;
                                talkSession.addUserText(content);
                            }
                        }
                    }
                }
            }
        });
        exampleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepted only when no example request is running and more than 10000 ms have
                // passed since lastExampleTime. For example, if a reply arrived at 5000 ms, the
                // next tap is accepted only after 15000 ms.
                if (!exampleLoading && System.currentTimeMillis() - lastExampleTime > 10000) {
                    LogUtil.log(TAG, "示例回答 按钮被点击");
                    moreLayout.setVisibility(View.GONE);
                    // A new dialog is made for each request, and messageHandler writes into
                    // whichever dialog the field holds at reply time.
                    exampleDialog = new ExampleAnswerDialog(TalkActivity.this);
                    exampleDialog.setCanceledOnTouchOutside(true);
                    exampleDialog.setListener(new ExampleAnswerDialog.ExampleListener() {
                        @Override
                        public void onStop() {
                            LogUtil.log(TAG, "ex 暂停播放 ");
                            talkSession.pausePlayback();
                        }

                        @Override
                        public void onPlay(String content) {
                            if (!TextUtils.isEmpty(content)) {
                                talkSession.stopPlayback();
                                // The dialog's play button becomes the view talkSession animates
                                // while playing.
                                talkSession.playingAnim = exampleDialog.playButton;
                                // A different text, nothing played yet, or finished audio restarts
                                // playback from the start. Otherwise the same text toggles by the
                                // AudioTrack state: playing pauses, paused resumes, stopped
                                // restarts. lastPlayedText is read statically from
                                // TalkListControl.
                                String lastPlayedText = TalkListControl.lastPlayedText;
                                if (TextUtils.isEmpty(lastPlayedText)) {
                                    LogUtil.log(TAG, "ex 首次点击开始播放");
                                    talkSession.playText(content);
                                } else if (!content.equals(lastPlayedText)) {
                                    LogUtil.log(TAG, "ex 与上一次播放的内容不相等，从头播放");
                                    talkSession.playText(content);
                                } else if (talkSession.audioEnded) {
                                    LogUtil.log(TAG, "ex 已经播放完了，从头播放");
                                    talkSession.playText(content);
                                } else if (AudioTrack.PLAYSTATE_PLAYING == talkSession.audioTrack.getPlayState()) {
                                    LogUtil.log(TAG, "ex 正在播放中，暂停播放");
                                    talkSession.pausePlayback();
                                } else if (AudioTrack.PLAYSTATE_PAUSED == talkSession.audioTrack.getPlayState()) {
                                    LogUtil.log(TAG, "ex 暂停播放中，开始播放");
                                    talkSession.resumeAudio();
                                } else if (AudioTrack.PLAYSTATE_STOPPED == talkSession.audioTrack.getPlayState()) {
                                    LogUtil.log(TAG, "ex 已经播放完了，从头播放 2");
                                    talkSession.playText(content);
                                }
                            }
                        }

                        @Override
                        public void onOutsideTap() {
                            LogUtil.log(TAG, "ex 关闭，暂停播放 ");
                            talkSession.pausePlayback();
                        }
                    });
                    exampleDialog.show();
                    // The request starts after the dialog is shown, so the dialog is already open
                    // when the reply arrives.
                    requestExampleAnswer();
                } else {
                    ToastUtil.show(getApplicationContext(), R.string.talk_21);
                }
            }
        });
        topicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same 10-second gap as examples, but with talkSession's replyPending and
                // lastResponseTime. Both are set before startNewChat, so taps made while the new
                // topic is loading are refused.
                if (!talkSession.replyPending && System.currentTimeMillis() - talkSession.lastResponseTime > 10000) {
                    talkSession.replyPending = true;
                    talkSession.lastResponseTime = System.currentTimeMillis();
                    moreLayout.setVisibility(View.GONE);
                    talkSession.startNewChat();
                } else {
                    ToastUtil.show(getApplicationContext(), R.string.talk_22);
                }
            }
        });
        hideOriginal = DeviceUtils.getBoolean(getApplicationContext(), "is_open_hide", false);
        autoCorrect = DeviceUtils.getBoolean(getApplicationContext(), "is_open_jiu_cuo", false);
        Switch hideSwitch = findViewById(R.id.switch_hide);
        Switch jiuCuoSwitch = findViewById(R.id.switch_jiu_cuo);
        // The saved states are applied before the listeners are attached, so setChecked here
        // neither saves again nor sends a tracking event.
        hideSwitch.setChecked(hideOriginal);
        jiuCuoSwitch.setChecked(autoCorrect);
        hideSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeviceUtils.saveBoolean(getApplicationContext(), "is_open_hide", isChecked);
                hideOriginal = isChecked;
                talkSession.setHideOriginal(hideOriginal);
                TrackingEvents.trackFunctionSwitch(getApplicationContext(), "hide_original", isChecked ? 1 : 0);
            }
        });
        jiuCuoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeviceUtils.saveBoolean(getApplicationContext(), "is_open_jiu_cuo", isChecked);
                autoCorrect = isChecked;
                talkSession.setAutoCorrect(autoCorrect);
                TrackingEvents.trackFunctionSwitch(getApplicationContext(), "auto_correct", isChecked ? 1 : 0);
            }
        });
        // Stored as "day#recordCount#textCount"; counts reset on a new day
        String day = DeviceUtils.getCurrentDate();
        String recordingRecords = DeviceUtils.getString(getApplicationContext(), "talking_number_day", "");
        String[] numbers = recordingRecords.split("#");
        // The stored counts apply only when their day matches today. For example, a stored "D#4#2"
        // with D equal to today gives 4 spoken and 2 typed turns; on any other day both start at
        // 0.
        if (day.equals(numbers[0])) {
            this.recordCount = Integer.parseInt(numbers[1]);
        } else {
            this.recordCount = 0;
        }
        if (day.equals(numbers[0])) {
            this.textCount = Integer.parseInt(numbers[2]);
        } else {
            this.textCount = 0;
        }
        // Built after counts and settings are loaded, with the scenario id (-1 when absent) and
        // resultHandler for main-thread work.
        talkSession = new TalkListControl(TalkActivity.this, scenarioID, hideOriginal, autoCorrect, resultHandler);
        TrackingEvents.trackStartChat(getApplicationContext(), "", title, entry, hideOriginal, autoCorrect);
    }

    /**
     * Releases the session however the activity ends, including a system-driven destroy that never
     * passes through exitTalk.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        talkSession.release();
    }

    /**
     * Marks loading and stamps the time on the main thread before the background work, so a second
     * tap is refused right away. The background task asks for an example answer to the last chat
     * entry, turns the response into a Message, and sends it to messageHandler for delivery on the
     * main thread.
     */
    public void requestExampleAnswer() {
        exampleLoading = true;
        lastExampleTime = System.currentTimeMillis();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The last entry in the chat list is the prompt the example answer responds to.
                TalkInfo info = talkSession.talkList.get(talkSession.talkList.size() - 1);
                MyInfo<ExampleAnswer> exampleAnswer = ApiClient.getExampleAnswer(
                        getApplicationContext(),
                        talkSession.sceneId,
                        0,
                        talkSession.sessionId,
                        info.getContent());
                Message message = messageHandler.obtainMessage();
                if (exampleAnswer != null) {
                    // The response status becomes what. Content is sent only for status 1 with
                    // fields present; otherwise the server's message is sent, or bad_server when
                    // that message is empty.
                    message.what = exampleAnswer.getStatus();
                    if (exampleAnswer.getStatus() == 1 && exampleAnswer.getFields() != null) {
                        message.obj = exampleAnswer.getFields().getContent();
                    } else {
                        if (TextUtils.isEmpty(exampleAnswer.getMsg())) {
                            message.obj = getString(R.string.bad_server);
                        } else {
                            message.obj = exampleAnswer.getMsg();
                        }
                    }
                } else {
                    message.what = -3;
                    message.obj = getString(R.string.bad_net);
                }
                messageHandler.sendMessage(message);
            }
        });
    }

    /**
     * Runs on the background thread started by recognizeRecording. It reads the recorded file,
     * encodes it as Base64 and passes it to the recognizer made from the given parameters. Both
     * callbacks post their work to resultHandler, because they change the chat and show toasts.
     */
    public final void recognizeSpeech(File file, ASRParameters parameters) {
        byte[] audioData = null;
        try {
            audioData = FileUtil.readBytes(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String audioDataBase64 = EncryptHelper.getBase64(audioData);
        ASRRecognizer recognizer = ASRRecognizer.getInstance(parameters);
        recognizer.recognize(audioDataBase64, new ASRListener() {
            @Override
            public void onError(final ASRErrorCode error, final String extra) {
                resultHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure puts a retry message with the error code into the chat and
                        // also shows the same text as a toast.
                        talkSession.showReloadMessage(getString(R.string.talk_17) + " " + error.getCode());
                        ToastUtil.showMessage(getApplicationContext(), getString(R.string.talk_17) + " " + error.getCode());
                    }
                });
            }

            @Override
            public void onResult(final ASRResult asrResult, final String requestId, final String extra) {
                resultHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first recognition result is used. Text containing Chinese is
                        // refused with the same message as typed Chinese; otherwise it becomes the
                        // user's answer through setLastAnswer. An empty result list shows talk_16
                        // in the chat and as a toast.
                        if (asrResult.getResult() != null && asrResult.getResult().size() > 0) {
                            LogUtil.log(TAG, "有道音频识别的内容：" + asrResult.getResult().get(0));
                            if (DeviceUtils.containsChinese(asrResult.getResult().get(0))) {
                                talkSession.showReloadMessage(getString(R.string.talk_18));
                            } else {
                                talkSession.setLastAnswer(asrResult.getResult().get(0));
                            }
                        } else {
                            talkSession.showReloadMessage(getString(R.string.talk_16));
                            LogUtil.log(TAG, "有道音频识别失败：未知错误");
                            ToastUtil.show(getApplicationContext(), R.string.talk_16);
                        }
                    }
                });
            }
        }, "requestid");
    }

    /**
     * The system back action goes through exitTalk as well, so it saves the counts and may ask for
     * confirmation in the same way as the back button.
     */
    @Override
    public void onBackPressed() {
        exitTalk();
    }

}
