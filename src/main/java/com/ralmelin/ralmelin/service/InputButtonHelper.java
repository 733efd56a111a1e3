package com.ralmelin.ralmelin.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

/**
 * Ties a submit button to one input (an amount field).
 */
public class InputButtonHelper {

    /**
     * The button is enabled with background bg_black while the input has text, and disabled with
     * button_9da4b3 while it is empty, starting from the input's current text.
     */
    public static void bindButtonEnableWatcher(final TextView button, final EditText input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonEnabled(button, s.length() > 0);
            }
        });
        setButtonEnabled(button, input.length() > 0);
    }

    static void setButtonEnabled(TextView button, boolean enabled) {
        button.setEnabled(enabled);
        button.setBackgroundResource(enabled ? R.drawable.bg_black : R.drawable.button_9da4b3);
    }
}
