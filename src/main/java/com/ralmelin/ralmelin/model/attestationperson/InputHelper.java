/*
 * Gates a submit View on the lengths of several EditText fields and inserts grouping spaces while
 * a number is typed. Each enable method attaches one TextWatcher per field, and every edit
 * re-checks all fields together, so the button follows the combined state rather than the field
 * just edited. The insert helpers take the current text and its EditText and append a space at
 * fixed lengths, so their length checks count the spaces they have already added. The static
 * counters are not read by any method here.
 */
package com.ralmelin.ralmelin.model.attestationperson;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.utils.StringUtils;

public class InputHelper {
    private static int counterOne = 1;
    private static int counterTwo = 1;
    private static int counterThree = 1;
    private static int counterFour = 1;

    /**
     * 只有当四个 EditText 的内容长度都符合要求时，给定的 View(按钮) 才可用
     */
    public static void enableWhenFourFieldsFilled(final View button, final EditText... editTexts) {
        // The button starts disabled and is re-evaluated only when a field's text changes, so text
        // already present at call time does not enable it until something is edited.
        button.setEnabled(false);
        final int count = editTexts.length;
        for (int i = 0; i < count; i++) {
            // A separate watcher is added to every field, but each one checks all four fields, so
            // editing any field can switch the button on or off.
            editTexts[i].addTextChangedListener(new TextWatcher() {   //TextWatcher，内容观察者
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This reads the outer field count, not a watcher parameter. With any count
                    // other than 4 the watcher returns at once and the button stays disabled from
                    // the first line.
                    if (count != 4) return;

                    // The rules on trimmed text are: field 0 holds 6–24 characters, field 1 holds
                    // exactly 18 with spaces removed, field 2 holds 4–24, and field 3 holds 15–20
                    // with spaces removed. Removing spaces lets input grouped by the insert
                    // helpers pass, for example "123456 12345678 1234" counts as 18.
                    if (editTexts[0].getText().toString().trim().length()>5&&editTexts[0].getText().toString().trim().length()<25&&
                            editTexts[1].getText().toString().trim().replace(" ", "").length()==18 &&
                            editTexts[2].getText().toString().trim().length()>3 &&editTexts[2].getText().toString().trim().length()<25 &&
                            editTexts[3].getText().toString().trim().replace(" ", "").length()>14 && editTexts[3].getText().toString().trim().replace(" ", "").length()<=20) {
                        // The enabled and disabled states each set their own background, so the
                        // look always matches the state after any change.
                        button.setEnabled(true);
                        button.setBackgroundResource(R.drawable.bg_black);
                    }else{
                        button.setEnabled(false);
                        button.setBackgroundResource(R.drawable.button_9da4b3);
                    }
                }
            });
        }
    }

    /**
     * 只有当三个 EditText 的内容长度都符合要求时，给定的 View(按钮) 才可用
     */
    public static void enableWhenThreeFieldsFilled(final View button, final EditText... editTexts) {
        // Uses the same one-watcher-per-field wiring as the four-field version, also starting
        // disabled.
        button.setEnabled(false);
        final int count = editTexts.length;
        for (int i = 0; i < count; i++) {
            editTexts[i].addTextChangedListener(new TextWatcher() {   //TextWatcher，内容观察者
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // As above, any field count other than 3 leaves the button disabled.
                    if (count != 3) return;

                    // Field 0 must measure more than 1 by StringUtils.String_length. Fields 1 and
                    // 2, with spaces removed, must hold exactly 11 and 18 characters.
                    if (StringUtils.String_length(editTexts[0].getText().toString())>1 &&
                            editTexts[1].getText().toString().trim().replace(" ", "").length()==11 &&
                            editTexts[2].getText().toString().trim().replace(" ", "").length()==18){
                        button.setEnabled(true);
                        button.setBackgroundResource(R.drawable.bg_black);
                    }else{
                        button.setEnabled(false);
                        button.setBackgroundResource(R.drawable.button_9da4b3);
                    }
                }
            });
        }
    }

    /**
     * 每隔五个用空格来分隔一部分
     * */
    public static void insertBankCardSpace(String s,final EditText editText){
        // A string ending in a space has just been given its separator, so it is left unchanged
        // and no second space is added.
        if(!s.endsWith(" ")) {
            // Each case is the length at which a 5-character group ends, with earlier spaces
            // counted: "12345" is 5, "12345 67890" is 5+1+5=11, and the next group ends at 17. The
            // cursor is then moved after the new space.
            switch (s.length()){
                case 5://xxxxx
                case 11://xxxxx xxxxx
                case 17://xxxxx xxxxx xxxxx
                    editText.setText(s + " ");
                    editText.setSelection(s.length() + 1);
            }
        }
    }

    public static void insertIdCardSpace(String s,final EditText editText){
        if(!s.endsWith(" ")) {
            // The groups here are 6 and then 8 characters: "xxxxxx" is 6, plus a space and 8 more
            // gives 6+1+8=15. An 18-character number therefore shows as 20 characters with two
            // spaces.
            switch (s.length()){
                case 6://xxxxxx
                case 15://xxxxxx xxxxxxxx
                    editText.setText(s + " ");
                    editText.setSelection(s.length() + 1);
            }
        }
    }

    /**
     * 每隔四个用空格来分隔一部分
     * */
    public static void insertSpaceEvery4(String s,final EditText editText){
        if(!s.endsWith(" ")) {
            // Groups of 4 end at 4, 9, 14 and 19, since each earlier group adds one space
            // (4+1+4=9).
            switch (s.length()){
                case 4://xxxx
                case 9://xxxx xxxx
                case 14://xxxx xxxx xxxx
                case 19://xxxx xxxx xxxx xxxx
                    editText.setText(s + " ");
                    editText.setSelection(s.length() + 1);
            }
        }
    }
}
