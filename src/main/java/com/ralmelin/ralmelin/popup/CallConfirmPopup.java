/*
 * Builds a full-screen dimmed confirmation popup with a title, either a phone number or a
 * free-text message, and confirm and cancel buttons. The caller passes the texts to the
 * constructor and a ConfirmListener through setListener. Each button calls that listener and then
 * dismisses the popup. A touch released above the top edge of the inner pop_layout also closes it,
 * without telling the listener.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class CallConfirmPopup extends PopupWindow {

    private View contentView;
    /**
     * Set only through setListener. It must be non-null before confirm or cancel is tapped,
     * because both click handlers call it directly.
     */
    private ConfirmListener listener;
    private Button confirmButton,cancelButton;
    private View viewButton;
    private TextView contentOneTv,contentTwoTv,titleTv;
    private TextView contentTv,phoneTv;
    private LinearLayout phoneLayout;

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    public CallConfirmPopup(String title, Activity activity, String confirmButtonTv, String phone, String content) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the system returns no inflater, construction stops here and the PopupWindow has no
        // content, size or listeners.
        if (inflater == null) return;
        contentView = inflater.inflate(R.layout.driver_canclick_popup, null);

        confirmButton = (Button) contentView.findViewById(R.id.button_confirm);
        phoneTv = (TextView)contentView.findViewById(R.id.phone_no);
        phoneTv.setText(phone);
        contentTv = (TextView)contentView.findViewById(R.id.textview_content_one);
        phoneLayout = (LinearLayout)contentView.findViewById(R.id.layout_phone);
        // A non-empty content replaces the phone row: the message goes into the first content line
        // and the phone layout is removed. With null or empty content the phone row stays visible,
        // showing the phone text set above.
        if (!TextUtils.isEmpty(content)){
            contentTv.setText(content);
            phoneLayout.setVisibility(View.GONE);
        }
        cancelButton = (Button) contentView.findViewById(R.id.button_cancel);
        viewButton = contentView.findViewById(R.id.button_view);



        titleTv = (TextView) contentView.findViewById(R.id.textview_title);
        // Uses the same view id as contentTv, so both fields point at one text view.
        contentOneTv = (TextView) contentView.findViewById(R.id.textview_content_one);
        contentTwoTv = (TextView) contentView.findViewById(R.id.textview_content_two);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the popup still reports itself as showing
                // while the callback runs.
                listener.onConfirm();
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();

            }
        });

        setContentView(contentView);
        // Filling the whole window lets the translucent background dim the full screen behind the
        // inner panel.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // ARGB colour: black with alpha 0xB0 (176 of 255), about 69% opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        //设置标题
        titleTv.setText(title);
        // The text is set first, and the whole title view is then hidden when the title is null or
        // empty.
        if (TextUtils.isEmpty(title)) titleTv.setVisibility(View.GONE);

        //      设置按钮
        if (!TextUtils.isEmpty(confirmButtonTv)) confirmButton.setText(confirmButtonTv);

        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Tap-outside rule, for example: if pop_layout starts at y=900 in the root view
                // and a finger lifts at y=400, then 400 < 900 and the popup closes; lifting at
                // y=1000 does nothing. Returning true consumes every touch that reaches the root,
                // including the down event, so the matching up event is delivered here.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Call this after construction and before the first button tap.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

}
