package com.ralmelin.ralmelin.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelin.ralmelin.utils.TextUtil;

/**
 * Watchers for the phone and password fields of the login, register and password screens.
 */
public class PhoneInputHelper {

    /**
     * The clear icon shows while the field has text. The button is enabled (bg_black) once the
     * field holds 11 digits, display spaces not counted, and disabled (button_9da4b3) otherwise.
     */
    public static void bindMobileWatcher(TextView button, ImageView clearIcon, EditText phoneField) {
        bindWatcher(button, clearIcon, phoneField, true);
    }

    /**
     * Same for a field of any content (callers pass password fields): the button is enabled as soon
     * as the field has text.
     */
    public static void bindPhoneWatcher(TextView button, ImageView clearIcon, EditText field) {
        bindWatcher(button, clearIcon, field, false);
    }

    private static void bindWatcher(final TextView button, final ImageView clearIcon, final EditText field, final boolean mobile) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update(button, clearIcon, s.toString(), mobile);
            }
        });
        update(button, clearIcon, field.getText().toString(), mobile);
    }

    private static void update(TextView button, ImageView clearIcon, String text, boolean mobile) {
        clearIcon.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        InputButtonHelper.setButtonEnabled(button, mobile ? text.replace(" ", "").length() == 11 : text.length() > 0);
    }

    /**
     * Called after each typed character: puts a space after the 3rd and the 7th digit, so a
     * number reads 3-4-4 ("138 1234 5678"), and keeps the cursor at the end.
     */
    public static void insertPhoneSpace(String text, EditText field) {
        if (!text.endsWith(" ") && (text.length() == 3 || text.length() == 8)) {
            field.setText(text + " ");
            field.setSelection(text.length() + 1);
        }
    }

    /**
     * Display form 3-4-4 of a phone number; the rule is TextUtil.addPhoneSpace.
     */
    public static String formatPhone(String phone) {
        return TextUtil.addPhoneSpace(phone);
    }
}
