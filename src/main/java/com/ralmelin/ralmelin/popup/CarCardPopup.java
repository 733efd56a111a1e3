/*
 * Builds a full-screen, focusable popup that shows a fixed set of 31 one-character labels in a
 * grid and lets the user pick one. Selection and dismissal are handled by CarCardAdapter, which
 * receives this popup and the activity.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class CarCardPopup extends PopupWindow {

    private TextView titleText;

    private GridView gridView;

    private View contentView;

    /**
     * The grid shows these in array order, and the tapped entry's text is passed on unchanged.
     */
    private String[] provinces = {"京", "津", "沪", "渝", "冀", "晋", "辽", "吉",
            "黑", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "琼", "川", "贵", "滇", "陕", "陇", "青",
            "藏", "桂", "蒙", "宁", "新"};

    /**
     * mContext is handed to the adapter, so it must be the AddCarActivity that the adapter casts
     * to when a cell is tapped.
     */
    public CarCardPopup(Activity mContext, View.OnClickListener itemsOnClick, int type) {
        super(mContext);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.selectcarcardpopupwindow, null);

        titleText = (TextView) contentView.findViewById(R.id.selectcarpopupwindow_title_tv);

        gridView = (GridView)contentView.findViewById(R.id.gridView);


        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // An ARGB colour with alpha 0xb0 (176 of 255), so the screen behind shows through,
        // darkened.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        gridView.setAdapter(new CarCardAdapter(this, mContext, provinces));
    }
}
