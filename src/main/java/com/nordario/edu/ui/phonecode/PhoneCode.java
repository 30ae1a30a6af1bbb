/*
 * Collects a four-digit code through one input field that is emptied after every change, showing
 * the digits in four separate text slots. The watcher moves each typed or pasted character into an
 * ordered list, backspace removes the last entry, and after every change refreshDigits redraws the
 * slots and underlines and passes the joined code to the listener once four digits are held.
 * showKeyboard gives the input field focus so it can receive typing.
 */
package com.nordario.edu.ui.phonecode;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.LogUtil;

import com.nordario.edu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机验证码输入控件：一个输入框接收输入，四个 TextView 逐位显示
 */
public class PhoneCode extends RelativeLayout {

    public TextView textCode1;

    public TextView textCode2;

    public TextView textCode3;

    public TextView textCode4;

    public View underline1;

    public View underline2;

    public View underline3;

    public View underline4;

    public static String TAG = PhoneCode.class.getSimpleName();

    public InputMethodManager inputMethodManager;

    /**
     * Receives every keystroke but is cleared right after each change, so the digits live only in
     * codes and the four text slots.
     */
    public EditText codeInput;

    /**
     * Ordered digits entered so far; the watcher adds at most four, and backspace removes from the
     * end.
     */
    public final List<String> codes = new ArrayList<>();

    public void clearCodes() {
        codes.clear();
        refreshDigits();
    }

    public interface CompleteListener {
        void onSuccess(String phoneCode);
    }

    public CompleteListener onInputListener;

    public void setOnInputListener(CompleteListener listener) {
        this.onInputListener = listener;
    }

    public Context context;

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void bindViews(View root) {
        textCode1 = root.findViewById(R.id.tv_code1);
        textCode2 = root.findViewById(R.id.tv_code2);
        textCode3 = root.findViewById(R.id.tv_code3);
        textCode4 = root.findViewById(R.id.tv_code4);

        codeInput = root.findViewById(R.id.et_code);

        underline1 = root.findViewById(R.id.v1);
        underline2 = root.findViewById(R.id.v2);
        underline3 = root.findViewById(R.id.v3);
        underline4 = root.findViewById(R.id.v4);
    }


    public final void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View root = layoutInflater.inflate(R.layout.phone_code, this);
        bindViews(root);

        addListeners();

    }


    public final void addListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing the field below runs this watcher again with empty text, and the length
                // check ends that nested call.
                if (null != editable && editable.length() > 0) {
                    codeInput.setText("");
                    String inputText = editable.toString();
                    int codesSize = editable.length();
                    // Several characters at once, as from a paste, are split into single digits;
                    // with codes ["1","2"] and a paste of "345", "3" and "4" are added, the
                    // listener receives "1234", and "5" is dropped.
                    if (codesSize >= 2) {
                        for (int i = 0; i < codesSize; i++) {
                            if (codes.size() < 4) {
                                codes.add(String.valueOf(editable.charAt(i)));
                                refreshDigits();
                            }
                        }
                    } else {

                        // A single character is stored whole; once four digits are held, further
                        // input is discarded.
                        if (codes.size() < 4) {
                            codes.add(inputText);
                            refreshDigits();
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        codeInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Backspace removes only the last digit; with no digits it returns false so
                    // default key handling continues.
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        refreshDigits();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    public String getPhoneCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : codes) {
            stringBuilder.append(item);
        }

        return stringBuilder.toString();
    }

    public final void updateUnderlines() {
        int gray = Color.parseColor("#E8ECEF");
        int blackgray = Color.parseColor("#141718");
        underline1.setBackgroundColor(gray);
        underline2.setBackgroundColor(gray);
        underline3.setBackgroundColor(gray);
        underline4.setBackgroundColor(gray);

        if (codes.size() == 0) {
            underline1.setBackgroundColor(blackgray);
        }

        if (codes.size() == 1) {
            underline2.setBackgroundColor(blackgray);
        }

        if (codes.size() == 2) {
            underline3.setBackgroundColor(blackgray);
        }

        // Sizes 3 and 4 both darken the fourth underline, so a complete code keeps the last one
        // marked.
        if (codes.size() >= 3) {
            underline4.setBackgroundColor(blackgray);
        }

    }

    /**
     * Slots beyond the stored count show empty text; for example ["7"] fills the first slot and
     * blanks the other three.
     */
    public final void refreshDigits() {

        String code1 = codes.size() >= 1 ? codes.get(0) : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";
        textCode1.setText(code1);
        textCode2.setText(code2);
        textCode3.setText(code3);
        textCode4.setText(code4);

        updateUnderlines();

        // Every refresh that finds four digits reports the joined code.
        if (null != onInputListener && codes.size() >= 4) {
            String code = getPhoneCode();
            onInputListener.onSuccess(code);
        }

    }

    public void showKeyboard() {
        if (null != inputMethodManager && null != codeInput) {
            LogUtil.log(TAG, " 显示软件盘");
            // Focusable in touch mode is set before requestFocus so the field can take focus and
            // the keyboard has a target.
            codeInput.setFocusable(true);
            codeInput.setFocusableInTouchMode(true);
            codeInput.requestFocus();
            inputMethodManager.showSoftInput(codeInput, 0);
        }
    }
}
