/*
 * Shows a full-screen dimmed chooser with three payment-option rows and a close icon. The rows
 * report to the caller's listener, which must tell them apart by view id and dismiss the popup
 * itself, while the close icon dismisses directly. The type argument controls only how the yue row
 * appears.
 */
package com.ralmelin.ralmelin.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class PayMethodPopup extends PopupWindow {

    private LinearLayout alipayLayout,wxPayLayout,yuePayLayout;
    private ImageView closeIv;
    private TextView yueTipTv;
    private View contentView;

    /**
     * Takes a plain Context, since here it is only needed to get an inflater.
     */
    public PayMethodPopup(Context context, View.OnClickListener listener, int type) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.item_paypick, null);

        closeIv = (ImageView) contentView.findViewById(R.id.iv_close);
        wxPayLayout = (LinearLayout)contentView.findViewById(R.id.l_wxpay);
        yuePayLayout = (LinearLayout)contentView.findViewById(R.id.ll_yue);
        alipayLayout = (LinearLayout)contentView.findViewById(R.id.ll_alipy);
        yueTipTv = contentView.findViewById(R.id.tv_yuetip);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // Type 1 removes the yue row. Type 2 keeps it visible but disabled and shows its tip; a
        // disabled view does not fire its click listener, so taps on it never reach the caller.
        // Any other value leaves the row enabled.
        if (type==1){
            yuePayLayout.setVisibility(View.GONE);
        }
        if (type==2){
            yuePayLayout.setEnabled(false);
            yueTipTv.setVisibility(View.VISIBLE);
        }
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Choosing a row does not close the popup.
        alipayLayout.setOnClickListener(listener);
        wxPayLayout.setOnClickListener(listener);
        yuePayLayout.setOnClickListener(listener);
    }
}
