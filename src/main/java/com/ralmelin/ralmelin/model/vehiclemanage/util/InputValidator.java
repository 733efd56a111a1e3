/*
 * Static helpers attach TextWatchers to EditText fields, to gate a submit button and to tidy what
 * the user types. Each watch method disables the button first. Then, on every change in any of its
 * fields, it rechecks all the fields and switches the button between enabled with bg_black and
 * disabled with button_9da4b3. Most watchers do nothing unless they received exactly their
 * expected number of fields. forceUppercaseInput uses a static toggle, shared by every watcher it
 * installs, to stop the recursion that its own setText causes.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.utils.StringUtils;

public class InputValidator {

    /**
     * The clear icons become INVISIBLE rather than GONE, so they keep their layout space while
     * their field is empty.
     */
    public static void watchThreeFields(final View button, final ImageView clear_one , final ImageView clear_two , final ImageView clear_three, final EditText... fields) {
        button.setEnabled(false);
        for (final EditText text : fields) {
            text.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // With the wrong number of fields, every watcher returns early and the button
                    // stays disabled from the start.
                    if (fields.length!=3){
                        return;
                    }
                    final String val1 = editable.toString();
                    // A lone "0" as the entire text of the edited field is cleared, so typing "0"
                    // into an empty field empties it, while "10" stays; clearing calls this method
                    // again with empty text.
                    if (editable.toString().length()==1&&val1.equals("0")){
                        editable.clear();
                    }
                    if (fields[0].getText().length()>0){
                        clear_one.setVisibility(View.VISIBLE);
                    } else {
                        clear_one.setVisibility(View.INVISIBLE);
                    }
                    if (fields[1].getText().length()>0){
                        clear_two.setVisibility(View.VISIBLE);
                    } else {
                        clear_two.setVisibility(View.INVISIBLE);
                    }
                    if (fields[2].getText().length()>0){
                        clear_three.setVisibility(View.VISIBLE);
                    }else{
                        clear_three.setVisibility(View.INVISIBLE);
                    }
                    if (fields[0].getText().length() > 0 && fields[1].getText().length() > 0  && fields[2].getText().length() > 0 ) {
                        button.setEnabled(true);
                        button.setBackgroundResource(R.drawable.bg_black);
                    } else {
                        button.setEnabled(false);
                        button.setBackgroundResource(R.drawable.button_9da4b3);
                    }
                }
            });
        }
    }

    public static void watchTwoFields(final View button, final ImageView clear_one , final ImageView clear_two , final EditText... fields) {
        button.setEnabled(false);
        for (final EditText text : fields) {
            text.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (fields.length!=2){
                        return;
                    }
                    if (fields[0].getText().length()>0){
                        clear_one.setVisibility(View.VISIBLE);
                    } else {
                        clear_one.setVisibility(View.INVISIBLE);
                    }
                    if (fields[1].getText().length()>0){
                        clear_two.setVisibility(View.VISIBLE);
                    } else {
                        clear_two.setVisibility(View.INVISIBLE);
                    }
                    if (fields[0].getText().length() > 0 && fields[1].getText().length() > 0 ) {
                        button.setEnabled(true);
                        button.setBackgroundResource(R.drawable.bg_black);
                    } else {
                        button.setEnabled(false);
                        button.setBackgroundResource(R.drawable.button_9da4b3);
                    }
                }
            });
        }
    }

    /**
     * Enabled only when field 0 trims to exactly 6 characters, field 1 has 12 characters after
     * spaces are removed (for example "1234 5678 9012"), and fields 2–4 are non-blank.
     */
    public static void watchFiveFields(final View button , final EditText... fields) {
        button.setEnabled(false);
        for (final EditText text : fields) {
            text.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The button stays disabled unless exactly five fields were passed.
                    if (fields.length!=5){
                        return;
                    }
                    if (fields[0].getText().toString().trim().length()==6&&fields[1].getText().toString().trim().replace(" ","").length() == 12&&fields[2].getText().toString().trim().length() > 0&&fields[3].getText().toString().trim().length()>0&&fields[4].getText().toString().trim().length()>0) {
                        button.setEnabled(true);
                        button.setBackgroundResource(R.drawable.bg_black);
                    } else {
                        button.setEnabled(false);
                        button.setBackgroundResource(R.drawable.button_9da4b3);
                    }
                }
            });
        }
    }

    /**
     * Needs at least four fields, because the check indexes fields[3] without testing the array
     * length, and fewer fields throw on the first edit.
     */
    public static void watchRegistrationFields(final View button , final EditText... fields) {
        button.setEnabled(false);
        for (final EditText text : fields) {
            text.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Field 0 must trim to 2–10 characters, field 1 must have 18 characters and
                    // field 2 must have 11 once spaces are removed, and field 3 must be exactly 4.
                    if (fields[0].getText().toString().trim().length()>1&&fields[0].getText().toString().trim().length()<11&&fields[1].getText().toString().trim().replace(" ","").length() == 18&&fields[2].getText().toString().trim().replace(" ","").length() == 11&&fields[3].getText().toString().trim().length() == 4) {
                        button.setEnabled(true);
                        button.setBackgroundResource(R.drawable.bg_black);
                    } else {
                        button.setEnabled(false);
                        button.setBackgroundResource(R.drawable.button_9da4b3);
                    }
                }
            });
        }
    }

    /**
     * Appends a space once the text reaches 4 or 9 characters, as in "1234" to "1234 " and "1234
     * 5678" to "1234 5678 ", and moves the cursor to the end. The endsWith check stops the
     * re-triggered watcher from adding a second space.
     */
    public static void addGroupSpace(String val, EditText editText){
        if (!val.endsWith(" ")) {
            if (val.length() == 4 || val.length() == 9 ) {
                String s = val + " ";
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
    }

    /**
     * A null input gives an empty string; only lowercase characters change, and everything else is
     * copied as it is.
     */
    public static String toUpperCaseAll(String val){
        StringBuffer sb = new StringBuffer();
        if (val != null) {
            for (int i = 0; i < val.length(); i++) {
                char ch = val.charAt(i);
                if (Character.isLowerCase(ch)) {
                    ch = Character.toUpperCase(ch);
                }
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    // Guards against re-entry when setText() in the watcher triggers it again
    private static int caseToggle =1;
    private static int trimToggle = 1;

    /**
     * Works only with exactly one field. The static toggle is shared across every field and every
     * call, so only one such field should be active at a time.
     */
    public static void forceUppercaseInput(final EditText... fields){
        for (final EditText text : fields) {
            text.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (fields.length!=1){
                        return;
                    }
                    // A single first character that StringUtils.isEnglish rejects empties the
                    // field; the setText call re-enters with empty text and skips the uppercasing.
                    if ((fields[0].getText().length()==1 && !StringUtils.isEnglish(fields[0].getText().toString()))){
                        fields[0].setText("");
                    }
                    if (fields[0].getText().length()>0) {
                        // Typing "a" sets the toggle to 2 and writes "A". The nested call from
                        // setText sees 2 and resets the toggle to 1, so each user edit causes just
                        // one rewrite.
                        if (caseToggle == 1) {
                            caseToggle = 2;
                            // trim also removes leading and trailing spaces as the text is
                            // uppercased.
                            String newS = toUpperCaseAll(fields[0].getText().toString().trim());
                            fields[0].setText(newS);
                            fields[0].setSelection(newS.length());
                            return;
                        } else {
                            caseToggle = 1;
                        }
                    }

                }
            });
        }
    }
}
