/*
 * Wires TextWatchers onto groups of EditTexts so that a submit button and per-field icons react to
 * every text change. Each bind method adds one watcher to every field passed in. Every watcher
 * re-checks the whole group, not only the field that changed, so the button state reflects all
 * fields together. The button is enabled with white text on bg_black only when the method's length
 * rule holds; otherwise it is disabled with color_cc text on bg_gray_dajiao. An icon is visible
 * while its field is non-empty and INVISIBLE, keeping its layout space, when its field is empty.
 */
package com.ralmelin.ralmelin.model.settting;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class InputFieldBinder {
    /**
     * Expects exactly two fields. With any other count, the watchers are still attached but return
     * at once, so they never enable the button. The button unlocks only when both fields hold
     * exactly 6 characters: lengths 6 and 6 enable it, while 6 and 7 or 5 and 6 disable it again.
     * icon1 follows fields[0] and icon2 follows fields[1].
     */
    public static void bindTwoFieldForm(final Activity activity, final TextView button, final ImageView icon1, final ImageView icon2, final EditText... fields) {
        // Disabled up front because the watchers run only after a change, so nothing else would
        // lock the button before the first keystroke.
        button.setEnabled(false);

        final int count = fields.length;
        for (int i = 0; i < count; ++i) {
            final EditText field = fields[i];
            // The anonymous watcher captures the whole fields array and count, so the watcher on
            // any one field evaluates all fields.
            field.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void afterTextChanged(Editable arg0) {
                    if (count != 2) {
                        return;
                    }

                    // This is an exact-length check, not a minimum: typing a seventh character
                    // turns the button back off.
                    if (fields[0].getText().length() == 6 && fields[1].getText().length() == 6) {
                        button.setEnabled(true);
                        button.setTextColor(activity.getResources().getColor(R.color.white));
                        button.setBackgroundResource(R.drawable.bg_black);
                    } else {
                        button.setEnabled(false);
                        button.setTextColor(activity.getResources().getColor(R.color.color_cc));
                        button.setBackgroundResource(R.drawable.bg_gray_dajiao);
                    }

                    if (fields[0].getText().length() > 0) {
                        icon1.setVisibility(View.VISIBLE);
                    } else {
                        icon1.setVisibility(View.INVISIBLE);
                    }


                    if (fields[1].getText().length() > 0) {
                        icon2.setVisibility(View.VISIBLE);
                    } else {
                        icon2.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Same pattern for three fields, but here the rule is a minimum: each field must have more
     * than 5 characters. For example, lengths 6, 8 and 6 enable the button, while 6, 5 and 9
     * disable it. With any field count other than 3, every watcher returns at once.
     */
    public static void bindThreeFieldForm(final Activity activity, final TextView button, final ImageView icon1, final ImageView icon2, final ImageView icon3, final EditText... fields) {
        button.setEnabled(false);

        final int count = fields.length;
        for (int i = 0; i < count; ++i) {
            final EditText field = fields[i];
            field.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void afterTextChanged(Editable arg0) {
                    if (count != 3) {
                        return;
                    }

                    if (fields[0].getText().length() > 5 && fields[1].getText().length() > 5 && fields[2].getText().length() > 5) {
                        button.setEnabled(true);
                        button.setTextColor(activity.getResources().getColor(R.color.white));
                        button.setBackgroundResource(R.drawable.bg_black);
                    } else {
                        button.setEnabled(false);
                        button.setTextColor(activity.getResources().getColor(R.color.color_cc));
                        button.setBackgroundResource(R.drawable.bg_gray_dajiao);
                    }

                    if (fields[0].getText().length() > 0) {
                        icon1.setVisibility(View.VISIBLE);
                    } else {
                        icon1.setVisibility(View.INVISIBLE);
                    }

                    if (fields[1].getText().length() > 0) {
                        icon2.setVisibility(View.VISIBLE);
                    } else {
                        icon2.setVisibility(View.INVISIBLE);
                    }

                    if (fields[2].getText().length() > 0) {
                        icon3.setVisibility(View.VISIBLE);
                    } else {
                        icon3.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Toggles one icon for a single field. With more than one field, every watcher returns early
     * and the icon never changes. The icon shows only when the text is longer than one character,
     * so a single typed character leaves it hidden.
     */
    public static void bindClearIconToInput(View v, final ImageView icon, final EditText... edits) {
        final int count = edits.length;
        for (int i = 0; i < count; ++i) {
            final EditText item = edits[i];
            item.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                public void afterTextChanged(Editable arg0) {
                    if (count != 1) {
                        return;
                    }

                    if (edits[0].getText().length() > 1) {
                        icon.setVisibility(View.VISIBLE);
                    } else {
                        icon.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }
}
