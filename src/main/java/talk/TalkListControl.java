/*
 * Keeps a talk as a list of TalkInfo lines that the inner adapter renders. Before each request it
 * adds a teacher line with null content as a loading placeholder, then fills or removes it when
 * the reply comes. Every request goes through call(), which runs it on BackgroundExecutor and
 * posts the reply to the handler, where it is dropped once release() has run. A learner turn,
 * typed or recognised from a recording, sends every line that has text and no error, and may start
 * a grammar check alongside. Playback turns text or a WAV file into 16-bit mono PCM, writes it
 * into a fresh static AudioTrack and ends it with a handler timer that pause and resume move.
 */
package talk;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.BaseActivity;
import com.nordario.edu.R;
import com.nordario.edu.data.JiuCuo;
import com.nordario.edu.data.MyInfo;
import com.nordario.edu.data.TalkInfo;
import com.nordario.edu.data.Translation;

import api.ApiClient;
import api.BackgroundExecutor;

import app.binding.ItemTalkStudentBinding;
import app.binding.ItemTalkTeacherBinding;

import file.FileUtil;

import toast.ToastUtil;

import tts.SpeechSynthesizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One talk of TalkActivity: the list of lines in talk_record_list_view (teacher and learner rows),
 * the requests that fill it (the opening line, the teacher's replies, translations and grammar
 * checks) and the playback of lines through the session's AudioTrack. Replies are handled on the
 * activity's handler, on the main thread.
 */
public class TalkListControl {

    public static final String ROLE_TEACHER = "teacher";
    public static final String ROLE_STUDENT = "student";
    /**
     * Samples per second for both synthesis and the AudioTrack; clip lengths in milliseconds are
     * derived from it.
     */
    public static final int SAMPLE_RATE = 16000;

    /** The text that was last played, by any session. */
    public static String lastPlayedText;

    public final Activity activity;
    public final Handler handler;
    public final int sceneId;
    /**
     * A clock-based id per topic, sent with the opening request and with grammar checks.
     */
    public String sessionId;
    public boolean hideOriginal;
    public boolean autoCorrect;
    /**
     * Shared with the adapter, which reads it by position, so each change here is followed by
     * refresh().
     */
    public final List<TalkInfo> talkList = new ArrayList<>();
    /** A learner's turn is waiting for the teacher's reply. */
    public boolean requesting;
    /** A new topic was asked for and its opening line has not arrived yet. */
    public boolean replyPending;
    /** When the last opening line arrived. */
    public long lastResponseTime;
    public AudioTrack audioTrack;
    /**
     * True when no clip is running: play() clears it, and only the end-of-clip timer sets it
     * again.
     */
    public boolean audioEnded = true;
    /**
     * The row animation tied to the current clip; null when the clip was started by say().
     */
    public LottieAnimationView playingAnim;
    public final TalkAdapter adapter = new TalkAdapter();
    public final RecyclerView listView;
    /**
     * Set by release(); from then on call() discards replies that arrive.
     */
    public boolean released;

    /**
     * Wall-clock time in milliseconds at which the running clip should end, used to measure what
     * is left on pause.
     */
    private long playEndsAt;
    private long pausedRemaining;
    /**
     * Posted with the clip's length as its delay. It marks the clip ended, stops the track and
     * cancels the row animation.
     */
    private final Runnable endOfAudio = new Runnable() {
        @Override
        public void run() {
            audioEnded = true;
            if (audioTrack != null) audioTrack.stop();
            stopAnimation();
        }
    };

    public TalkListControl(Activity activity, int sceneId, boolean hideOriginal, boolean autoCorrect, Handler handler) {
        this.activity = activity;
        this.sceneId = sceneId;
        this.hideOriginal = hideOriginal;
        this.autoCorrect = autoCorrect;
        this.handler = handler;
        // The activity's layout must already hold talk_record_list_view. startNewChat runs at the
        // end, so the opening request starts as soon as the object exists.
        listView = activity.findViewById(R.id.talk_record_list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(adapter);
        startNewChat();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        // Every row is rebound, then the list jumps to its newest line. An empty list has no last
        // position, hence the guard.
        if (!talkList.isEmpty()) listView.scrollToPosition(talkList.size() - 1);
    }

    private TalkInfo line(String role, String content) {
        TalkInfo info = new TalkInfo();
        info.setRole(role);
        info.setContent(content);
        return info;
    }

    /** The message for a failed reply: the server's, else bad_server, or bad_net without one. */
    private String failure(MyInfo<?> reply) {
        if (reply == null) return activity.getString(R.string.bad_net);
        return TextUtils.isEmpty(reply.getMsg()) ? activity.getString(R.string.bad_server) : reply.getMsg();
    }

    /** Runs the call off the main thread and hands its reply to done on the main thread. */
    private <T> void call(Call<T> call, Done<T> done) {
        BackgroundExecutor.execute(() -> {
            T reply = call.run();
            handler.post(() -> {
                // A reply that arrives after release() never touches the list or views.
                if (!released) done.run(reply);
            });
        });
    }

    private interface Call<T> {
        T run();
    }

    private interface Done<T> {
        void run(T reply);
    }

    /** Starts a new topic for the scene: a new session with the teacher's opening line. */
    public void startNewChat() {
        // Earlier lines stay in talkList and only the id changes, so the new topic's lines follow
        // the old ones.
        sessionId = String.valueOf(System.currentTimeMillis());
        final TalkInfo opening = line(ROLE_TEACHER, null);
        talkList.add(opening);
        refresh();
        // Copied into a local so the request sends this topic's id even if startNewChat runs again
        // before the background task reads it.
        final String session = sessionId;
        call(() -> ApiClient.startTalk(activity, 0, sceneId, session), reply -> {
            replyPending = false;
            lastResponseTime = System.currentTimeMillis();
            if (reply != null && reply.getStatus() == 1 && reply.getFields() != null) {
                say(opening, reply.getFields().getContent());
            } else {
                // On failure the placeholder is removed so no loading row is left, and status -5
                // opens the login screen instead of showing a toast.
                talkList.remove(opening);
                refresh();
                if (reply != null && reply.getStatus() == -5) {
                    ((BaseActivity) activity).startLoginActivity();
                } else {
                    ToastUtil.showMessage(activity, failure(reply));
                }
            }
        });
    }

    /** Shows the teacher's line and reads it aloud. */
    private void say(TalkInfo teacherLine, String content) {
        teacherLine.setContent(content);
        teacherLine.setAutoPlay(true);
        refresh();
        // Cleared so this automatic reading starts no row's play animation.
        playingAnim = null;
        playText(content);
    }

    public void addUserText(String content) {
        TalkInfo info = line(ROLE_STUDENT, content);
        talkList.add(info);
        sendTurn(info);
    }

    /** Adds the learner's recording; its text comes with setLastAnswer once recognised. */
    public void addUserAudio(String path) {
        TalkInfo info = line(ROLE_STUDENT, null);
        info.setAudioPath(path);
        talkList.add(info);
        // Nothing is sent until the recognised text arrives, and requesting keeps retry from
        // sending any other turn meanwhile.
        requesting = true;
        refresh();
    }

    private TalkInfo lastStudentLine() {
        // Scans from the end, so it finds the newest learner line; it returns null when the talk
        // has none.
        for (int i = talkList.size() - 1; i >= 0; i--) {
            if (ROLE_STUDENT.equals(talkList.get(i).getRole())) return talkList.get(i);
        }
        return null;
    }

    /** The recognised text of the last recording, sent as the learner's turn. */
    public void setLastAnswer(String content) {
        TalkInfo info = lastStudentLine();
        // With no learner line in the list, the recognised text is dropped.
        if (info == null) return;
        info.setContent(content);
        sendTurn(info);
    }

    /** Marks the learner's last line as failed, with a retry. */
    public void showReloadMessage(String message) {
        // Cleared so retry can send a turn again. The message goes on the newest learner line,
        // which bindStudent then shows with its retry button.
        requesting = false;
        TalkInfo info = lastStudentLine();
        if (info != null) info.setReloadMsg(message);
        refresh();
    }

    /** Sends the talk so far and adds the teacher's reply. */
    public void sendTurn(TalkInfo turn) {
        // Cleared first because the filter below skips lines with a reload message; otherwise a
        // retried turn would leave itself out.
        turn.setReloadMsg(null);
        // The grammar check is a separate request that runs alongside the reply request.
        if (autoCorrect) checkGrammar(turn);
        requesting = true;
        final List<TalkInfo> messages = new ArrayList<>();
        for (TalkInfo info : talkList) {
            // Example: teacher "Hi", learner "Hello", a recording still without text and a learner
            // line with a reload message send only "Hi" and "Hello". Loading placeholders drop out
            // because their content is null.
            if (!TextUtils.isEmpty(info.getContent()) && info.getReloadMsg() == null) messages.add(info);
        }
        // Added after the snapshot so the placeholder is never sent. It goes to the end of the
        // list, wherever a retried turn sits.
        final TalkInfo reply = line(ROLE_TEACHER, null);
        talkList.add(reply);
        refresh();
        call(() -> ApiClient.continueTalk(activity, 0, sceneId, messages), result -> {
            // Cleared on success and failure alike, so the next turn can be sent.
            requesting = false;
            if (result != null && result.getStatus() == 1 && result.getFields() != null) {
                say(reply, result.getFields().getContent());
            } else {
                talkList.remove(reply);
                // Status -5 both opens the login screen and marks the newest learner line with the
                // failure message.
                if (result != null && result.getStatus() == -5) ((BaseActivity) activity).startLoginActivity();
                showReloadMessage(failure(result));
            }
        });
    }

    /** Retries a failed line: resends a turn that has text, drops a recording that has none. */
    public void retry(TalkInfo info) {
        // A line without text is a recording that was never recognised, so retry removes it. A
        // line with text is resent only when no turn is waiting.
        if (TextUtils.isEmpty(info.getContent())) {
            talkList.remove(info);
            refresh();
        } else if (!requesting) {
            sendTurn(info);
        }
    }

    public void translate(final TalkInfo info) {
        info.setTranslationErrorMsg(null);
        refresh();
        // The content is read when the background task runs, not when translate is called.
        call(() -> ApiClient.translateParagraph(activity, info.getContent()), (MyInfo<Translation> reply) -> {
            if (reply != null && reply.getStatus() == 1 && reply.getFields() != null) {
                info.setTranslation(reply.getFields().getTranslation());
            } else {
                info.setTranslationErrorMsg(failure(reply));
            }
            refresh();
        });
    }

    public void checkGrammar(final TalkInfo info) {
        info.setShowJiuCuo(true);
        info.setJiuCuoErrorMsg(null);
        refresh();
        // sessionId is read when the request runs, so a topic started in the meantime sends the
        // new id.
        call(() -> ApiClient.checkGrammar(activity, info.getContent(), sessionId), (MyInfo<JiuCuo> reply) -> {
            if (reply != null && reply.getStatus() == 1 && reply.getFields() != null) {
                JiuCuo jiuCuo = reply.getFields();
                info.setJiuCuo(TextUtils.isEmpty(jiuCuo.getExplanation()) ? jiuCuo.getCorrected()
                        : jiuCuo.getCorrected() + "\n" + jiuCuo.getExplanation());
            } else {
                info.setJiuCuoErrorMsg(failure(reply));
            }
            refresh();
        });
    }

    public void setHideOriginal(boolean hide) {
        hideOriginal = hide;
        refresh();
    }

    public void setAutoCorrect(boolean correct) {
        // Affects only later turns; no row shows this flag, so nothing is refreshed.
        autoCorrect = correct;
    }

    /** Speaks the text from its start. */
    public void playText(String text) {
        // Empty text returns before the current clip is touched, so that clip keeps playing.
        if (TextUtils.isEmpty(text)) return;
        // Static, so it is shared by every instance; toggle compares a row's text with it.
        lastPlayedText = text;
        play(SpeechSynthesizer.synthesize(text, SAMPLE_RATE));
    }

    /** Plays a WAV recording from its start. */
    public void playFile(String path) {
        try {
            short[] pcm = SpeechSynthesizer.pcmOf(FileUtil.readBytes(new File(path)));
            // Set only after the file was read and decoded. On any exception the trace is printed,
            // and the current clip and lastPlayedText stay as they were.
            lastPlayedText = path;
            play(pcm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void play(short[] pcm) {
        // Each clip gets its own track, so the previous one is stopped and released first.
        stopPlayback();
        if (audioTrack != null) audioTrack.release();
        // Two bytes per sample, and at least two in all, so an empty clip still gives a non-zero
        // buffer size.
        final byte[] bytes = new byte[Math.max(pcm.length * 2, 2)];
        for (int i = 0; i < pcm.length; i++) {
            // Little-endian order, low byte first: sample 0x1234 becomes 0x34, 0x12, and -2
            // becomes 0xFE, 0xFF.
            bytes[2 * i] = (byte) pcm[i];
            bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
        }
        // Static mode: the whole clip is written into a buffer of exactly its size before play()
        // starts it.
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setTransferMode(AudioTrack.MODE_STATIC)
                .setBufferSizeInBytes(bytes.length)
                .build();
        audioTrack.write(bytes, 0, bytes.length);
        audioTrack.play();
        audioEnded = false;
        // Length in milliseconds, truncated: 24000 samples give 1500 ms and 16001 give 1000 ms.
        // The long factor keeps the product from overflowing int past about 2.1 million samples,
        // some 134 seconds.
        long duration = pcm.length * 1000L / SAMPLE_RATE;
        playEndsAt = System.currentTimeMillis() + duration;
        // The end is found by this timer rather than by the track, so audioEnded and the animation
        // depend on it firing.
        handler.postDelayed(endOfAudio, duration);
        if (playingAnim != null) playingAnim.playAnimation();
    }

    private void stopAnimation() {
        if (playingAnim != null) playingAnim.cancelAnimation();
    }

    public void pausePlayback() {
        if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.pause();
            handler.removeCallbacks(endOfAudio);
            // Time left is measured against the planned end: a clip due to end at 5000 ms and
            // paused at 3800 ms keeps 1200 ms. The clamp stops a late pause from going below zero.
            pausedRemaining = Math.max(0, playEndsAt - System.currentTimeMillis());
            stopAnimation();
        }
    }

    public void resumeAudio() {
        if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            audioTrack.play();
            // The planned end is moved forward so a second pause measures from the resumed
            // position.
            playEndsAt = System.currentTimeMillis() + pausedRemaining;
            handler.postDelayed(endOfAudio, pausedRemaining);
            if (playingAnim != null) playingAnim.playAnimation();
        }
    }

    public void stopPlayback() {
        handler.removeCallbacks(endOfAudio);
        // The track is stopped only when it is not stopped already.
        if (audioTrack != null && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) audioTrack.stop();
        stopAnimation();
    }

    public void release() {
        stopPlayback();
        // Set after playback stops and before the track is released, so replies still in flight
        // are discarded from here on.
        released = true;
        if (audioTrack != null) audioTrack.release();
    }

    /** Plays the line, or pauses or resumes it when it is the one playing. */
    private void toggle(String text, LottieAnimationView anim, boolean file) {
        // For recordings lastPlayedText holds the file path, so the path is what is compared here.
        // A stopped track falls through, and the clip starts again.
        if (text.equals(lastPlayedText) && !audioEnded && audioTrack != null) {
            if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                pausePlayback();
                return;
            } else if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                resumeAudio();
                return;
            }
        }
        // The old row's animation is cancelled before playingAnim is replaced, since play() would
        // only reach the new one.
        stopAnimation();
        playingAnim = anim;
        if (file) playFile(text);
        else playText(text);
    }

    private static void show(View view, boolean visible) {
        // GONE, not INVISIBLE, so hidden parts take no room in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public class TalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Learner lines use view type 1; any other role, null included, gets the teacher row.
            return ROLE_STUDENT.equals(talkList.get(position).getRole()) ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return talkList.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View root = viewType == 1 ? ItemTalkStudentBinding.inflate(inflater, parent, false).getRoot()
                    : ItemTalkTeacherBinding.inflate(inflater, parent, false).getRoot();
            // ViewHolder is abstract, so an empty anonymous subclass wraps the root. The binding
            // is rebuilt from itemView on every bind.
            return new RecyclerView.ViewHolder(root) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TalkInfo info = talkList.get(position);
            if (getItemViewType(position) == 1) {
                bindStudent(ItemTalkStudentBinding.bind(holder.itemView), info);
            } else {
                bindTeacher(ItemTalkTeacherBinding.bind(holder.itemView), info);
            }
        }

        /** The translation part of a row: its button, its loading, text and error states, its retry. */
        private void bindTranslation(TalkInfo info, View button, View layout, View loading, TextView text,
                                     View errorLayout, TextView errorText, View retryButton) {
            button.setOnClickListener(v -> {
                info.setShowTranslation(!info.isShowTranslation());
                // The translation is requested only the first time it is opened; later taps just
                // show or hide the stored text.
                if (info.isShowTranslation() && info.getTranslation() == null) translate(info);
                else refresh();
            });
            show(layout, info.isShowTranslation());
            // The loading view shows while neither a translation nor an error has arrived.
            show(loading, info.getTranslation() == null && info.getTranslationErrorMsg() == null);
            show(text, info.getTranslation() != null);
            text.setText(info.getTranslation());
            show(errorLayout, info.getTranslationErrorMsg() != null);
            errorText.setText(info.getTranslationErrorMsg());
            retryButton.setOnClickListener(v -> translate(info));
        }

        private void bindTeacher(ItemTalkTeacherBinding b, TalkInfo info) {
            // Null content marks the placeholder of a pending reply.
            boolean waiting = info.getContent() == null;
            show(b.loadingAnimaLayout, waiting);
            show(b.contentLayout, !waiting);
            // hideOriginal hides only the text view; the play and translate buttons remain.
            show(b.contentTextView, !hideOriginal);
            b.contentTextView.setText(info.getContent());
            show(b.talkTime, false);
            show(b.reloadLayout, info.getReloadMsg() != null);
            b.reloadErrorMsg.setText(info.getReloadMsg());
            b.reloadButton.setOnClickListener(v -> retry(info));
            b.playButton.setOnClickListener(v -> toggle(info.getContent(), b.playAnim, false));
            bindTranslation(info, b.translateButton, b.translationLayout, b.translationAnima, b.translateTextContentView,
                    b.badNoteLayout, b.errorMsg, b.retryButton);
        }

        private void bindStudent(ItemTalkStudentBinding b, TalkInfo info) {
            // A recording still being recognised shows a loading view; once a reload message is
            // set, the error shows instead.
            boolean recognising = info.getContent() == null && info.getReloadMsg() == null;
            show(b.loadingAnima, recognising);
            b.contentTextViewStudent.setText(info.getContent());
            show(b.talkTime, false);
            show(b.badLayout, info.getReloadMsg() != null);
            b.errorMsg.setText(info.getReloadMsg());
            b.retryButton.setOnClickListener(v -> retry(info));
            // This button appears only on a recorded line and plays the file. The other play
            // button reads the line's text through speech synthesis.
            show(b.playButton, info.getAudioPath() != null);
            b.playButton.setOnClickListener(v -> toggle(info.getAudioPath(), b.playAnim, true));
            b.shiFanPlayButton.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(info.getContent())) toggle(info.getContent(), b.shiFanPlayLoading, false);
            });
            bindTranslation(info, b.translateButton, b.translationLayout, b.translationAnima, b.translateTextContentView,
                    b.transitionBadNoteLayout, b.translationErrorMsg, b.translationRetryButton);
            b.jiuCuoButton.setOnClickListener(v -> {
                // A shown check is hidden without a request. A hidden one is requested again each
                // time, never reused.
                if (info.isShowJiuCuo()) {
                    info.setShowJiuCuo(false);
                    refresh();
                } else if (!TextUtils.isEmpty(info.getContent())) {
                    checkGrammar(info);
                }
            });
            show(b.jiuCuoLayout, info.isShowJiuCuo());
            show(b.jiuCuoAnima, info.getJiuCuo() == null && info.getJiuCuoErrorMsg() == null);
            show(b.jiuCuoTextContentView, info.getJiuCuo() != null);
            b.jiuCuoTextContentView.setText(info.getJiuCuo());
            show(b.jiuCuoBadNoteLayout, info.getJiuCuoErrorMsg() != null);
            b.jiuCuoErrorMsg.setText(info.getJiuCuoErrorMsg());
            b.jiuCuoRetryButton.setOnClickListener(v -> checkGrammar(info));
        }
    }
}
