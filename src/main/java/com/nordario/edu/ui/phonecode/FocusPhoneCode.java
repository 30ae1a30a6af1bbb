/*
 * Collects a four-digit code across four separate input boxes, keeping the digits in one ordered
 * list that drives everything shown. A text change in any box appends that box's characters to the
 * list, then showCodes rewrites the boxes from the list and refreshFocus moves focus to the next
 * box to fill, darkens its underline and reports the full code to the listener once four digits
 * are held. A shared flag stops the text changes made by showCodes from being counted again.
 * Backspace empties the whole list.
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

import app.util.LogUtil;

import com.nordario.edu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机验证码输入控件：四个输入框各显示一位
 */
public class FocusPhoneCode extends RelativeLayout {

    public EditText inputCode1;

    public EditText inputCode2;

    public EditText inputCode3;

    public EditText inputCode4;

    public View underline1;

    public View underline2;

    public View underline3;

    public View underline4;

    public final String TAG = FocusPhoneCode.class.getSimpleName();

    public InputMethodManager inputMethodManager;

    /**
     * Digits entered so far, one character per entry, in order; the watchers never add beyond
     * four, and the list size picks both the focused box and the dark underline.
     */
    public final List<String> codes = new ArrayList<>();

    /**
     * Re-entry guard: showCodes calls setText on the boxes, which fires their watchers again, and
     * while this is false those nested calls do nothing, so no digit is stored twice.
     */
    public boolean handleTextChange = true;

    public CompleteListener onInputListener;

    public interface CompleteListener {
        void onSuccess(String phoneCode);
    }

    /**
     * Blanks all four boxes but does not move focus or redraw the underlines.
     */
    public void clearCodes() {
        codes.clear();
        showCodes();
    }

    public void setOnInputListener(CompleteListener listener) {
        this.onInputListener = listener;
    }

    public final Context context;

    public FocusPhoneCode(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FocusPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void bindViews(View root) {
        inputCode1 = root.findViewById(R.id.et_code1);
        inputCode2 = root.findViewById(R.id.et_code2);
        inputCode3 = root.findViewById(R.id.et_code3);
        inputCode4 = root.findViewById(R.id.et_code4);


        underline1 = root.findViewById(R.id.v1);
        underline2 = root.findViewById(R.id.v2);
        underline3 = root.findViewById(R.id.v3);
        underline4 = root.findViewById(R.id.v4);
    }


    /**
     * addListeners must run after bindViews, otherwise the box fields are still null when the
     * listeners are attached.
     */
    public final void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View root = layoutInflater.inflate(R.layout.focus_phone_code, this);
        bindViews(root);

        addListeners();

    }


    public final void addListeners() {
        inputCode1.addTextChangedListener(new CodeTextWatcher(0));
        inputCode2.addTextChangedListener(new CodeTextWatcher(1));
        inputCode3.addTextChangedListener(new CodeTextWatcher(2));
        inputCode4.addTextChangedListener(new CodeTextWatcher(3));

        inputCode1.setOnKeyListener(new CodeKeyListener(0));
        inputCode2.setOnKeyListener(new CodeKeyListener(1));
        inputCode3.setOnKeyListener(new CodeKeyListener(2));
        inputCode4.setOnKeyListener(new CodeKeyListener(3));

        // A tapped box hands the focus on to the next one to fill, so no digit is typed beside another.
        FocusChangeListener focusChangeListener = new FocusChangeListener();
        inputCode1.setOnFocusChangeListener(focusChangeListener);
        inputCode2.setOnFocusChangeListener(focusChangeListener);
        inputCode3.setOnFocusChangeListener(focusChangeListener);
        inputCode4.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Joins the stored digits in order; ["1","2"] gives "12" and an empty list gives an empty
     * string.
     */
    public String getPhoneCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : codes) {
            stringBuilder.append(item);
        }

        return stringBuilder.toString();
    }

    /**
     * All four underlines turn grey, then the one under the next box to fill is darkened; sizes 3
     * and 4 both darken the fourth.
     */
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

        if (codes.size() >= 3) {
            underline4.setBackgroundColor(blackgray);
        }

    }


    /**
     * 重新确定获取焦点的位置
     */

    public void refreshFocus() {
        LogUtil.log(TAG, "setFocus  codes.size() = " + codes.size());
        // The box at index min(size, 3) takes focus, with the caret at its end and the keyboard
        // shown; for example two stored digits focus the third box.
        if (codes.size() == 0) {
            inputCode1.requestFocus();
            inputCode1.setSelection(inputCode1.getText().length());
            showKeyboard(inputCode1);

        }

        if (codes.size() == 1) {
            inputCode2.requestFocus();
            inputCode2.setSelection(inputCode2.getText().length());
            showKeyboard(inputCode2);

        }

        if (codes.size() == 2) {
            inputCode3.requestFocus();
            inputCode3.setSelection(inputCode3.getText().length());
            showKeyboard(inputCode3);
        }

        if (codes.size() >= 3) {
            inputCode4.requestFocus();
            inputCode4.setSelection(inputCode4.getText().length());
            showKeyboard(inputCode4);
        }

        updateUnderlines();

        // Reports the code whenever a refresh finds four digits, so the listener receives it as
        // soon as the last digit is stored.
        if (null != onInputListener && codes.size() >= 4) {
            String code = getPhoneCode();
            onInputListener.onSuccess(code);
        }

    }

    /**
     * 重新更新显示在控件上的内容
     */
    public final void showCodes() {
        LogUtil.log(TAG, "showCode 2  codes.size() = " + codes.size());


        // A box is rewritten only when its text differs from the stored digit, which also trims a
        // box holding several pasted characters back to a single digit; boxes past the stored
        // count are blanked.
        if (codes.size() >= 1) {
            String code1 = codes.get(0);
            if (!code1.equals(inputCode1.getText().toString()))
                inputCode1.setText(code1);
        } else {
            inputCode1.setText("");
        }

        if (codes.size() >= 2) {
            String code2 = codes.get(1);
            if (!code2.equals(inputCode2.getText().toString()))
                inputCode2.setText(code2);
        } else {
            inputCode2.setText("");
        }

        if (codes.size() >= 3) {
            String code3 = codes.get(2);
            if (!code3.equals(inputCode3.getText().toString()))
                inputCode3.setText(code3);
        } else {
            inputCode3.setText("");
        }

        if (codes.size() >= 4) {
            String code4 = codes.get(3);
            if (!code4.equals(inputCode4.getText().toString()))
                inputCode4.setText(code4);
        } else {
            inputCode4.setText("");
        }

    }

    public final void showKeyboard(EditText editText) {
        // Does nothing if the input service or the box is missing.
        if (null != inputMethodManager && null != editText) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    public class FocusChangeListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Losing focus is ignored; only a box gaining focus triggers the redirect.
            if (hasFocus) {
                LogUtil.log(TAG, "InputTextOnFocus ");
                refreshFocus();
            }
        }
    }

    public class CodeTextWatcher implements TextWatcher {
        public int index;

        public CodeTextWatcher(int index) {
            this.index = index;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (handleTextChange) {
                handleTextChange = false;
                String inputText = editable.toString();
                LogUtil.log(TAG, " 输入的内容是：" + inputText);
                int codesSize = editable.length();
                // Every character in the edited box is appended, so pasting "1234" into the empty
                // first box fills the list at once, showCodes then sets the first box to "1" and
                // the others to 2, 3 and 4, and refreshFocus reports "1234"; characters past the
                // fourth digit are dropped.
                if (codesSize >= 1) {
                    for (int i = 0; i < codesSize; i++) {

                        if (codes.size() < 4)
                            codes.add(String.valueOf(editable.charAt(i)));
                    }


                }
                showCodes();
                refreshFocus();
                // Restored last so that the next change the user makes is handled again.
                handleTextChange = true;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence,
                                      int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public class CodeKeyListener implements OnKeyListener {

        public int index;

        public CodeKeyListener(int index) {
            this.index = index;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Backspace in any box clears the whole code and sends focus back to the first box;
            // with nothing stored it returns false so the box handles the key itself.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {

                if (codes.size() > 0) {
                    codes.clear();
                    showCodes();
                    refreshFocus();
                    return true;
                }

            }
            return false;
        }
    }
}
