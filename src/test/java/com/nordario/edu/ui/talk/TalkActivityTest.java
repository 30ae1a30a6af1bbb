/*
 * Tests the conversation screen TalkActivity against the stub server. It covers the opening line,
 * typed and spoken turns, daily turn limits for guests and accounts, a failed reply and its retry,
 * translation and correction, example answers, new topics, and leaving. Spoken turns read from a
 * Robolectric AudioRecord source filled with PCM from SpeechSynthesizer, so recognition runs on
 * known speech. Results are read from talkSession's list and flags, DeviceUtils preferences, and
 * TalkListControl.lastPlayedText.
 */
package com.nordario.edu.ui.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.nordario.edu.AppTestSupport;
import com.nordario.edu.R;
import com.nordario.edu.data.TalkInfo;
import com.nordario.edu.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;

import app.util.DeviceUtils;
import stubserver.StubServer;
import talk.TalkListControl;
import talk.VoiceRecordDialog;
import tts.SpeechSynthesizer;

@RunWith(RobolectricTestRunner.class)
public class TalkActivityTest extends AppTestSupport {

    private static final String OPENING = "Good morning! What would you like to order?";

    /** Samples the microphone has given so far. */
    private final int[] read = {0};

    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    private TalkActivity open(boolean textMode) {
        // input_type holds the opposite of textMode, so true selects voice input.
        DeviceUtils.saveBoolean(app, "input_type", !textMode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalkActivity.class)
                .putExtra("title", "At the coffee shop").putExtra("scenarioID", 102).putExtra("entry", "test");
        TalkActivity talk = Robolectric.buildActivity(TalkActivity.class, intent).setup().get();
        // Returns only once the opening line exists and its content has arrived.
        waitUntil(() -> talk.talkSession.talkList.size() == 1 && talk.talkSession.talkList.get(0).getContent() != null);
        return talk;
    }

    private static TalkInfo line(TalkActivity talk, int index) {
        List<TalkInfo> list = talk.talkSession.talkList;
        // A negative index counts from the end, so -1 is the last line.
        return list.get(index < 0 ? list.size() + index : index);
    }

    private static void send(TalkActivity talk, String text) {
        talk.inputEditText.setText(text);
        talk.sendButton.performClick();
    }

    private static void waitForReply(TalkActivity talk) {
        waitUntil(() -> !talk.talkSession.requesting);
    }

    private static View row(TalkActivity talk, int index) {
        // Lays the list out at 1000 by 5000; without a layout there are no view holders to find.
        talk.talkSession.listView.measure(0, 0);
        talk.talkSession.listView.layout(0, 0, 1000, 5000);
        return talk.talkSession.listView.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void theTeachersOpeningLineIsShownAndPlayed() {
        guestLogin();
        TalkActivity talk = open(true);
        assertEquals(TalkListControl.ROLE_TEACHER, line(talk, 0).getRole());
        assertEquals(OPENING, line(talk, 0).getContent());
        assertEquals(OPENING, TalkListControl.lastPlayedText);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, talk.talkSession.audioTrack.getPlayState());

        // The line's play button pauses and resumes it; at its end the audio stops.
        row(talk, 0).findViewById(R.id.play_button).performClick();
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, talk.talkSession.audioTrack.getPlayState());
        row(talk, 0).findViewById(R.id.play_button).performClick();
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, talk.talkSession.audioTrack.getPlayState());
        // The opening line has 43 characters, so this waits 43 × FRAME_MS plus 100 ms of margin,
        // past the end of the line.
        advance(OPENING.length() * SpeechSynthesizer.FRAME_MS + 100);
        assertTrue(talk.talkSession.audioEnded);
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, talk.talkSession.audioTrack.getPlayState());
    }

    @Test
    public void typedTurnsGetTheTeachersReply() {
        guestLogin();
        TalkActivity talk = open(true);
        // Blank input adds nothing; the non-English line gets the talk_18 toast and is not added
        // either, so the list still holds one line.
        send(talk, "   ");
        send(talk, "我想要咖啡");
        assertEquals(app.getString(R.string.talk_18), latestToast());
        assertEquals(1, talk.talkSession.talkList.size());

        send(talk, "I would like a coffee");
        // The field is cleared as soon as the turn is sent, before the reply arrives.
        assertEquals("", talk.inputEditText.getText().toString());
        waitForReply(talk);
        assertEquals("I would like a coffee", line(talk, 1).getContent());
        assertEquals("I see, you would like a coffee. Would you like it hot or iced?", line(talk, 2).getContent());
        assertEquals(1, talk.textCount);
    }

    @Test
    public void guestsAreSentToLoginAfterThreeTurnsAndAccountsStopAtTwenty() {
        guestLogin();
        // The value is date#recorded#typed, as leavingAsksUnlessRemembered shows: "#1#2" means
        // three turns already today, the guest limit, so the next send leads to login.
        DeviceUtils.saveString(app, "talking_number_day", DeviceUtils.getCurrentDate() + "#1#2");
        TalkActivity guest = open(true);
        send(guest, "Hello");
        Intent login = shadowOf(guest).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The typed text stays in the field so it can be sent after login.
        assertEquals("Hello", guest.inputEditText.getText().toString());
        // Logging in from there lifts the limit to twenty at once.
        shadowOf(guest).receiveResult(login, Activity.RESULT_OK, null);
        send(guest, "Hello");
        waitForReply(guest);
        assertEquals("Hello", line(guest, 1).getContent());

        phoneLogin("13812345678");
        // "#10#10" adds up to twenty turns, the account limit, so the send is refused with talk_9
        // and nothing is added.
        DeviceUtils.saveString(app, "talking_number_day", DeviceUtils.getCurrentDate() + "#10#10");
        TalkActivity member = open(true);
        assertEquals(View.GONE, member.findViewById(R.id.login_note_layout).getVisibility());
        send(member, "Hello");
        assertEquals(app.getString(R.string.talk_9), latestToast());
        assertEquals(1, member.talkSession.talkList.size());
    }

    @Test
    public void aFailedReplyShowsTheReloadMessageAndRetries() throws Exception {
        guestLogin();
        TalkActivity talk = open(true);
        int port = server.port();
        // The sessions are copied before the stop, so a server restarted on the same port still
        // knows this guest's token.
        java.util.Map<String, StubServer.User> sessions = new java.util.HashMap<>(server.sessions);
        server.stop();
        send(talk, "I am ready");
        waitForReply(talk);
        assertEquals(app.getString(R.string.bad_net), line(talk, 1).getReloadMsg());
        // The failed turn stays in the list, carrying the bad_net reload message and showing its
        // bad_layout.
        assertEquals(View.VISIBLE, row(talk, 1).findViewById(R.id.bad_layout).getVisibility());

        server = StubServer.start(port, StubServer.DEFAULT_DATA);
        server.sessions.putAll(sessions);
        row(talk, 1).findViewById(R.id.retry_button).performClick();
        waitForReply(talk);
        // The retry clears the reload message and the reply is added after the turn.
        assertNull(line(talk, 1).getReloadMsg());
        assertTrue(line(talk, 2).getContent().startsWith("I see, you are ready."));
    }

    private TalkActivity openWithMicrophone(String speech) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // 16 kHz PCM of the given text; an empty text gives silence.
        short[] pcm = SpeechSynthesizer.synthesize(speech, 16000);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each sample is written little-endian, low byte first. Once the speech runs out,
                // zeros follow, and every read returns the full size asked for.
                for (int i = 0; i < size / 2; i++, read[0]++) {
                    short sample = read[0] < pcm.length ? pcm[read[0]] : 0;
                    data[offset + 2 * i] = (byte) sample;
                    data[offset + 2 * i + 1] = (byte) (sample >> 8);
                }
                return size;
            }
        });
        guestLogin();
        return open(false);
    }

    private static void touch(TalkActivity talk, int action, float rawY) {
        // A y of 2000 stands for the finger resting on the button; a y of 0 is a slide up to the
        // top.
        talk.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, rawY, 0));
    }

    private static void record(TalkActivity talk, boolean slideUp) throws InterruptedException {
        touch(talk, MotionEvent.ACTION_DOWN, 2000);
        // The long click starts the recording and shows VoiceRecordDialog.
        talk.recordButton.performLongClick();
        assertTrue(shown(VoiceRecordDialog.class).isShowing());
        // Real time is needed because the microphone is read off the main thread.
        Thread.sleep(1200);
        if (slideUp) {
            touch(talk, MotionEvent.ACTION_MOVE, 0);
            // Moving to y 0 puts the dialog into its cancel state before the finger lifts.
            assertTrue(shown(VoiceRecordDialog.class).cancelState);
        }
        touch(talk, MotionEvent.ACTION_UP, slideUp ? 0 : 2000);
    }

    @Test
    public void aSpokenTurnIsRecognisedAndAnswered() throws Exception {
        TalkActivity talk = openWithMicrophone("i would like tea");
        record(talk, false);
        waitUntil(() -> talk.talkSession.talkList.size() == 3 && line(talk, 2).getContent() != null);
        assertEquals("I would like tea", line(talk, 1).getContent());
        // The learner's recording is kept as an .aac file whose path is stored on the line.
        assertTrue(line(talk, 1).getAudioPath().endsWith(".aac"));
        assertEquals("I see, you would like tea. Would you like it hot or iced?", line(talk, 2).getContent());
        assertEquals(1, talk.recordCount);
        // A quick tap records nothing and is not counted.
        touch(talk, MotionEvent.ACTION_DOWN, 2000);
        touch(talk, MotionEvent.ACTION_UP, 2000);
        assertEquals(1, talk.recordCount);
        // The learner's own recording plays back from its file.
        row(talk, 1).findViewById(R.id.play_button).performClick();
        assertEquals(line(talk, 1).getAudioPath(), TalkListControl.lastPlayedText);
    }

    @Test
    public void slidingUpCancelsAndSilenceIsNotRecognised() throws Exception {
        TalkActivity talk = openWithMicrophone("");
        record(talk, true);
        // A cancelled recording adds no line.
        assertEquals(1, talk.talkSession.talkList.size());
        record(talk, false);
        waitUntil(() -> line(talk, -1).getReloadMsg() != null);
        // Silence leaves a line whose reload message is talk_17 followed by the error number.
        assertEquals(app.getString(R.string.talk_17) + " 3002", line(talk, -1).getReloadMsg());

        // A recording over the guest's limit leads to login and lets go of the microphone.
        talk.recordCount = 3;
        record(talk, false);
        assertEquals(LoginActivity.class.getName(), shadowOf(talk).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Two readings of the counter 300 ms apart must match, proving the microphone is no longer
        // being read.
        Thread.sleep(100);
        int samples = read[0];
        Thread.sleep(300);
        assertEquals(samples, read[0]);
    }

    @Test
    public void recordingAsksForTheMicrophoneFirst() {
        guestLogin();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TalkActivity talk = open(false);
        // Without RECORD_AUDIO, the long click requests permissions instead of recording, and
        // lifting the finger gives the talk_19 toast.
        talk.recordButton.performLongClick();
        assertTrue(shadowOf(talk).getLastRequestedPermission().requestedPermissions.length >= 2);
        touch(talk, MotionEvent.ACTION_UP, 2000);
        assertEquals(app.getString(R.string.talk_19), latestToast());
        // The microphone alone is enough, as on Android versions that never grant storage.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(talk, MotionEvent.ACTION_DOWN, 2000);
        talk.recordButton.performLongClick();
        assertTrue(shown(VoiceRecordDialog.class).isShowing());
        touch(talk, MotionEvent.ACTION_UP, 2000);
    }

    @Test
    public void linesAreTranslatedAndCorrected() {
        guestLogin();
        TalkActivity talk = open(true);
        row(talk, 0).findViewById(R.id.translate_button).performClick();
        waitUntil(() -> line(talk, 0).getTranslation() != null);
        assertTrue(line(talk, 0).getTranslation().startsWith("好的早上!"));

        ((Switch) talk.findViewById(R.id.switch_jiu_cuo)).setChecked(true);
        // Each switch is stored in preferences as soon as it changes.
        assertTrue(DeviceUtils.getBoolean(app, "is_open_jiu_cuo", false));
        send(talk, "i would like a apple");
        // The correction arrives asynchronously and is stored on the learner's line.
        waitUntil(() -> line(talk, 1).getJiuCuo() != null);
        assertTrue(line(talk, 1).getJiuCuo().startsWith("I would like an apple."));

        ((Switch) talk.findViewById(R.id.switch_hide)).setChecked(true);
        assertTrue(DeviceUtils.getBoolean(app, "is_open_hide", false));
        // Hiding applies to rows already shown, such as the opening line.
        assertEquals(View.GONE, row(talk, 0).findViewById(R.id.content_text_view).getVisibility());
    }

    @Test
    public void exampleAnswersAndNewTopicsWaitTenSeconds() {
        guestLogin();
        TalkActivity talk = open(true);
        talk.exampleView.performClick();
        ExampleAnswerDialog example = shown(ExampleAnswerDialog.class);
        // The dialog loads its example asynchronously; currentText is set once it has arrived.
        waitUntil(() -> example.currentText != null);
        assertEquals("I would like to order a cup of tea.", example.englishText.getText().toString());
        talk.exampleView.performClick();
        // Tapping again while the example is showing gives the talk_21 toast.
        assertEquals(app.getString(R.string.talk_21), latestToast());
        example.playButton.performClick();
        assertEquals("I would like to order a cup of tea.", TalkListControl.lastPlayedText);

        // A new topic waits ten seconds from the last opening line.
        talk.topicView.performClick();
        assertEquals(app.getString(R.string.talk_22), latestToast());
        // Moves the last response 10001 ms into the past, just over the ten-second wait, instead
        // of sleeping.
        talk.talkSession.lastResponseTime -= 10001;
        talk.topicView.performClick();
        // replyPending clears once the new opening line has arrived.
        waitUntil(() -> !talk.talkSession.replyPending);
        assertEquals("Welcome back! Would you like your usual coffee?", line(talk, -1).getContent());
    }

    @Test
    public void leavingAsksUnlessRemembered() {
        guestLogin();
        TalkActivity talk = open(true);
        talk.textCount = 2;
        talk.findViewById(R.id.back_button).performClick();
        // Leaving saves the counts: no recordings and two typed turns give "#0#2".
        assertEquals(DeviceUtils.getCurrentDate() + "#0#2", DeviceUtils.getString(app, "talking_number_day", ""));
        LongTimeCloseDialog ask = shown(LongTimeCloseDialog.class);
        ask.findViewById(R.id.long_long_time_close_dialog).performClick();
        // This checkbox stores the flag that skips the dialog next time.
        assertTrue(DeviceUtils.getBoolean(app, "is_long_time_close_dlg", false));
        ask.findViewById(R.id.confirm_close_dialog).performClick();
        assertTrue(talk.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(talk).getResultCode());

        TalkActivity again = open(true);
        // A new instance reads the counts back, and with the flag set, back finishes at once
        // without showing a new dialog.
        assertEquals(2, again.textCount);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertFalse(shown(LongTimeCloseDialog.class) != ask);
    }
}
