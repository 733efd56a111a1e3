/*
 * Centered dialog where the user enters a load amount for an order. It shows the order number and
 * the maximum amount, with a unit chosen from the type code. Tapping the load-all text fills in
 * the maximum. On confirm, the text must not start with a dot, must not be empty, and must not
 * exceed either the maximum or the remaining amount. Each failed check shows a centered toast and
 * returns. Only a value that passes every check reaches the OnConfirmListener set through
 * setListener, as the trimmed string.
 */
package com.ralmelin.ralmelin.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.utils.PhoneUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class InputLoadDialog extends CenterDialog implements View.OnClickListener {
    private Button confirmButton;
    private TextView loadAllText;
    private EditText weightInput;
    private TextView orderNumberText;
    private TextView amountText;
    private RelativeLayout closeLayout;
    private String orderNumber;
    private final String type;
    /**
     * Parsed from the constructor string and left at 0.0 when that string is null or empty; for
     * example, with residuel "" an entry of "5" fails the residue check.
     */
    private double residue;
    private double maxWeight;
    private Context context;
    OnConfirmListener listener;
    private TextView unitText;
    public InputLoadDialog(Context context, String orderNumber, double maxWeight, String type, String residuel) {
        super(context);
        this.context=context;
        this.maxWeight=maxWeight;
        this.orderNumber=orderNumber;
        this.type=type;
        if(!TextUtils.isEmpty(residuel)){
            residue=Double.valueOf(residuel);
        }

    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public InputLoadDialog setListener(OnConfirmListener listener){
        this.listener=listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.all_load:
                // Shows the maximum as Java formats a double, so a maximum of 20 appears as
                // "20.0".
                weightInput.setText(""+maxWeight);
                break;
            case R.id.button_confirm:
                String weight=weightInput.getText().toString().trim();
                // Checked before any parsing and also clears the field, so ".5" is rejected here
                // even though it would parse as 0.5.
                if(weight.startsWith(".")){
                    ToastUtil.showShortCenter(context,context.getString(R.string.please_enter_right_number));
                    weightInput.setText("");
                    return;
                }
                // Stops an empty trimmed string before Double.valueOf is reached.
                if(TextUtils.isEmpty(weight)){
                    ToastUtil.showShortCenter(context,context.getString(R.string.please_enter_right_number));
                    return;
                }
                // Type "1" chooses the message for the volume unit and any other type the general
                // one; for example, with a maximum of 20 an entry of "25" stops here and clears
                // the field.
                if(Double.valueOf(weight)>maxWeight){
                    ToastUtil.showShortCenter(context,"1".equals(type)?context.getString(R.string.get_order_too_more_space):context.getString(R.string.get_order_too_more));
                    weightInput.setText("");
                    return;
                }
                // Runs after the maximum check, so an entry above both limits gets the maximum
                // message; with maximum 20 and residue 12, an entry of "15" fails only here.
                if(Double.valueOf(weight)>residue){
                    ToastUtil.showShortCenter(context,context.getString(R.string.more_than_residue));
                    weightInput.setText("");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // This branch toggles the keyboard and calls the listener but does not dismiss
                    // the dialog.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                listener.onConfirm(weight);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_load);
        confirmButton = (Button) findViewById(R.id.button_confirm);
        loadAllText = (TextView) findViewById(R.id.all_load);
        weightInput = (EditText) findViewById(R.id.et_weight);
        unitText = (TextView) findViewById(R.id.iv_showorhide2);

        PhoneUtils.showKeyBord(weightInput,context);

        orderNumberText = (TextView) findViewById(R.id.tv_3);
        amountText = (TextView) findViewById(R.id.tv_5);

        closeLayout = (RelativeLayout) findViewById(R.id.close);
        confirmButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        loadAllText.setOnClickListener(this);
        // Type "3" shows tonnes, "2" kilograms and "1" cubic metres; for any other code the amount
        // and unit texts keep their layout defaults.
        if("3".equals(type)){
            amountText.setText(context.getString(R.string.n_t,""+maxWeight));
            unitText.setText("吨");
        }else  if("2".equals(type)){
            amountText.setText(context.getString(R.string.n_kg,""+maxWeight));
            unitText.setText("公斤");
        }else  if("1".equals(type)){
            amountText.setText(context.getString(R.string.n_m3,""+maxWeight));
            unitText.setText("立方");
        }
        orderNumberText.setText(context.getString(R.string.enter_order_number,orderNumber));
    }

    /**
     * Replaces the parent's version and also sets the height in the window params to fill the
     * parent, along with center gravity and full width.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.FILL_PARENT;
        p.height = WindowManager.LayoutParams.FILL_PARENT;
    }

    /**
     * Receives the checked entry as trimmed text, so the caller parses it when it needs a number.
     */
    public interface OnConfirmListener{
        void onConfirm(String weight);
    }
}
