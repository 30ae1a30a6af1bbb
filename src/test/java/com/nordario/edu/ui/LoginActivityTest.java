/*
 * Tests the phone-number login screen under Robolectric against the stub server from
 * AppTestSupport. Each test opens the activity, asks for a verification code, then reads the code
 * the server recorded so it can type either that code or a wrong one. The helpers build on each
 * other: open creates the activity, askForCode fills the phone field and taps send, and
 * openWithCodeSent also ticks check_1 and waits for the code-entry layout. Outcomes are read from
 * the activity's fields, the latest toast, and the values DeviceUtils stored for the app.
 */
package com.nordario.edu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordario.edu.AppTestSupport;
import com.nordario.edu.R;
import com.nordario.edu.ui.user.AgreementDialog;
import com.nordario.edu.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    /**
     * Eleven digits; the masked form checked below keeps the first three and the last four, so
     * "13812345678" shows as "138****5678".
     */
    private static final String PHONE = "13812345678";

    private LoginActivity open() {
        // setup() takes the activity through create, start and resume, so its views are bound and
        // visible before any helper clicks them.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void askForCode(LoginActivity login, String phone) {
        login.phoneInputView.setText(phone);
        login.findViewById(R.id.get_phone_code_bt).performClick();
    }

    /** Types the digits one by one into whichever box has the focus. */
    private static void typeCode(LoginActivity login, String code) {
        // Every digit goes to whichever box has the focus at that moment, so this relies on the
        // view moving the focus after each digit; otherwise all digits would pile into one box.
        for (char digit : code.toCharArray()) {
            ((EditText) login.phoneCodeView.findFocus()).append(String.valueOf(digit));
        }
    }

    private LoginActivity openWithCodeSent() {
        LoginActivity login = open();
        // Without this click the request stops at the agreement dialog and no code is sent, as
        // thePhoneIsCheckedBeforeACodeIsSent shows.
        login.findViewById(R.id.check_1).performClick();
        askForCode(login, PHONE);
        // The request is asynchronous; the code layout only becomes visible once the stub server
        // has answered.
        waitUntil(() -> login.phoneCodeLayout.getVisibility() == View.VISIBLE);
        return login;
    }

    @Test
    public void thePrintedCodeLogsIn() {
        LoginActivity login = openWithCodeSent();
        assertEquals("A code was sent to 138****5678", login.sendCodeAddressView.getText().toString());
        assertTrue(((TextView) login.findViewById(R.id.verify_code_time)).getText().toString().startsWith("Resend in"));
        // The stub server keeps sent codes keyed by "86-" plus the phone, so the test types the
        // real code rather than guessing it.
        typeCode(login, server.verifyCodes.get("86-" + PHONE));
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A successful login stores login type 1 and the prefixed account, plus a token the server
        // holds in its sessions.
        assertEquals(1, DeviceUtils.getInt(app, "login_type", -1));
        assertEquals("86-" + PHONE, DeviceUtils.getString(app, "user_account", ""));
        assertTrue(server.sessions.containsKey(DeviceUtils.getString(app, "user_token", "")));
    }

    @Test
    public void thePhoneIsCheckedBeforeACodeIsSent() {
        LoginActivity login = open();
        // Empty input and a ten-digit number each stop with their own toast before anything
        // reaches the server.
        askForCode(login, "");
        assertEquals(app.getString(R.string.login_17), latestToast());
        askForCode(login, "1381234567");
        assertEquals(app.getString(R.string.login_18), latestToast());
        askForCode(login, PHONE);
        AgreementDialog agreement = shown(AgreementDialog.class);
        assertTrue(agreement.isShowing());
        // The request waits behind the agreement dialog, so the server has recorded no code yet;
        // agreeing sets the agreed flag.
        assertTrue(server.verifyCodes.isEmpty());
        agreement.findViewById(R.id.agree_protocol_button).performClick();
        assertTrue(login.agreed);
    }

    @Test
    public void aWrongCodeOffersARetry() {
        LoginActivity login = openWithCodeSent();
        String right = server.verifyCodes.get("86-" + PHONE);
        // Of the two fixed codes, picks the one that differs from the real code, so the attempt is
        // wrong whatever the server sent.
        String wrong = right.equals("1234") ? "4321" : "1234";
        // A tapped earlier box hands the focus on, so the digits stay in order.
        typeCode(login, wrong.substring(0, 2));
        login.phoneCodeView.inputCode1.requestFocus();
        typeCode(login, wrong.substring(2));
        // The retry button appears only after the server rejects the code, and lastVerifyCode
        // keeps the rejected entry.
        waitUntil(() -> login.retryLoginButton.getVisibility() == View.VISIBLE);
        assertEquals(wrong, login.lastVerifyCode);
        assertEquals("The verify code is wrong", latestToast());
        // Back to the phone stage: the countdown still runs, so no second code is sent.
        login.findViewById(R.id.last_step).performClick();
        assertEquals(View.VISIBLE, login.phoneInputLayout.getVisibility());
        // With the countdown still running for the same number, the code layout reopens at once
        // and the server's code stays unchanged.
        askForCode(login, PHONE);
        assertEquals(View.VISIBLE, login.phoneCodeLayout.getVisibility());
        assertEquals(right, server.verifyCodes.get("86-" + PHONE));
        // Another number gets a code of its own.
        login.findViewById(R.id.last_step).performClick();
        askForCode(login, "13912345678");
        // Waits for the new key and for the loading dialog to close, so the address text has been
        // updated before it is checked.
        waitUntil(() -> server.verifyCodes.containsKey("86-13912345678") && login.loadingView.dialog == null);
        assertEquals("A code was sent to 139****5678", login.sendCodeAddressView.getText().toString());
    }

    @Test
    public void theCountdownSurvivesReopening() {
        // The countdown outlives the activity: a new instance asking for the same number skips
        // sending and still shows "Resend in".
        openWithCodeSent().finish();
        String code = server.verifyCodes.get("86-" + PHONE);
        LoginActivity again = open();
        again.findViewById(R.id.check_1).performClick();
        askForCode(again, PHONE);
        assertEquals(View.VISIBLE, again.phoneCodeLayout.getVisibility());
        assertEquals(code, server.verifyCodes.get("86-" + PHONE));
        assertTrue(((TextView) again.findViewById(R.id.verify_code_time)).getText().toString().startsWith("Resend in"));
    }

    @Test
    public void theKeyboardShowsTheBackground() {
        LoginActivity login = open();
        android.view.ViewTreeObserver observer = login.getWindow().getDecorView().getViewTreeObserver();
        org.robolectric.shadows.ShadowDisplay display = shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay());
        int height = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay().getHeight();
        // Lays out at full height, then 600 pixels shorter as if a keyboard were open, then full
        // again; the background must show only while the display is shorter.
        observer.dispatchOnGlobalLayout();
        display.setHeight(height - 600);
        observer.dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, login.backgroundView.getVisibility());
        display.setHeight(height);
        observer.dispatchOnGlobalLayout();
        assertEquals(View.GONE, login.backgroundView.getVisibility());
    }
}
