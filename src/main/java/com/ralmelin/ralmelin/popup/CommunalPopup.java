/*
 * Builds one full-screen, dimmed, bottom-animated dialog and fills its title, message and two
 * buttons according to an integer type. Most types use fixed labels and take only the content
 * argument, while types 1 and 2 take the title and button texts from the caller. Both buttons
 * report to the caller's listener, and a touch released above the inner panel closes the popup.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class CommunalPopup extends PopupWindow {

    private Button confirmButton,cancelButton;
    private View extraView;
    private TextView titleTv,contentTv,contentTwoTv;
    private View contentView;

    /**
     * title, confirmTv and cancelTv are read only by types 1 and 2; content is read by every type
     * except 2.
     */
    public CommunalPopup(Activity activity, View.OnClickListener listener, int type,
                         String title, String content, String confirmTv, String cancelTv){
        super(activity);
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.communal_popup_window, null);

        confirmButton = (Button) contentView.findViewById(R.id.button_confirm);
        cancelButton = (Button) contentView.findViewById(R.id.button_cancel);
        extraView = contentView.findViewById(R.id.button_view);

        titleTv = (TextView) contentView.findViewById(R.id.textview_title);
        contentTv = (TextView) contentView.findViewById(R.id.textview_content_one);
        contentTwoTv = (TextView) contentView.findViewById(R.id.textview_content_two);
        // The popup does not close itself on these clicks. The caller's listener receives the
        // clicked view and must dismiss the popup when needed.
        confirmButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // These are separate ifs, but type holds one value, so at most one block runs. A type
        // outside 0 to 7 leaves the layout's own texts. Every block makes the second content line
        // INVISIBLE, which keeps its space, unlike GONE.
        if (type==0){
            contentTwoTv.setVisibility(View.INVISIBLE);
            titleTv.setText("支付保证金");
            contentTv.setText(content);
            confirmButton.setText("去支付");
            cancelButton.setText("取消");
        }if (type==1){
            contentTwoTv.setVisibility(View.INVISIBLE);
            titleTv.setText(title);
            contentTv.setText(content);
            confirmButton.setText(confirmTv);
            cancelButton.setText(cancelTv);
        } if (type==2){
            contentTwoTv.setVisibility(View.INVISIBLE);
            titleTv.setText(title);
            contentTv.setVisibility(View.GONE);
            confirmButton.setText(confirmTv);
            cancelButton.setVisibility(View.GONE);
        }if (type==3){
            contentTwoTv.setVisibility(View.INVISIBLE);
            titleTv.setText("提示");
            contentTv.setText(content);
            confirmButton.setText("是");
            cancelButton.setText("否");
        }
        if (type==4) {
            contentTwoTv.setVisibility(View.INVISIBLE);
            titleTv.setText("解除绑定");
            contentTv.setText(content);
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }

        if (type==5){//确认充值
            contentTwoTv.setVisibility(View.INVISIBLE);
            titleTv.setText("确认充值");
            contentTv.setText(content);
            confirmButton.setText("确认充值");
            cancelButton.setText("取消");
        }
        if (type==6){//删除
            contentTwoTv.setVisibility(View.INVISIBLE);
            titleTv.setText("删除车辆");
            contentTv.setText(content);
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }
        if (type==7){
            contentTwoTv.setVisibility(View.INVISIBLE);
            titleTv.setText("更改绑定");
            contentTv.setText(content);
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }

        // For example, with the panel's top at y=700, releasing a touch at y=300 closes the popup,
        // while releasing at y=800 does nothing. Returning true keeps the gesture coming to this
        // view, so the up event arrives.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()== MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

}
