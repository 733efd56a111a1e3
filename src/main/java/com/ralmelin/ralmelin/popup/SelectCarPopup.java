/*
 * Builds a full-screen list popup whose title and rows depend on type. Types 0, 1 and 5 list the
 * given cars for picking, type 2 lists fixed vehicle-type labels and type 3 lists fixed length
 * labels. Rows and taps are handled by SelectCarAdapter, which reads the cars and items fields
 * here directly, so those fields stay package-visible. The close and confirm buttons go to the
 * caller's listener, and a tap on the blank area dismisses the popup.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.CarEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectCarPopup extends PopupWindow {

    private Button closeButton;

    private Button sureButton;

    private TextView titleText;

    private ListView listView;

    private View contentView;

    /**
     * Held by reference and read by the adapter for types 0, 1, 4 and 5, where it must be non-null
     * because getCount calls size on it.
     */
    List<CarEntity> cars;

    /**
     * Starts empty for each popup and is filled only for types 2 and 3.
     */
    List<String> items = new ArrayList<>();

    private List<String> typeList;
    private List<String> lengthList;


    /**
     * Type 4 sets no title and keeps the confirm button visible, yet the adapter still treats it
     * as a car list.
     */
    public SelectCarPopup(Activity mContext, View.OnClickListener itemsOnClick, int type, List<CarEntity> cars) {
        super(mContext);
        this.cars = cars;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.selectcarpopupwindow, null);

        closeButton = (Button) contentView
                .findViewById(R.id.selectcarpopupwindow_close_btn);

        sureButton = (Button) contentView
                .findViewById(R.id.selectcarpopupwindow_sure_btn);

        titleText = (TextView) contentView.findViewById(R.id.selectcarpopupwindow_title_tv);

        listView = (ListView)contentView.findViewById(R.id.selectcarpopupwindow_listview);


        contentView.findViewById(R.id.blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 设置按钮监听
        closeButton.setOnClickListener(itemsOnClick);

        sureButton.setOnClickListener(itemsOnClick);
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

        // 半透明背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        if(type==0){
            sureButton.setVisibility(View.INVISIBLE);
            titleText.setText("运输车辆选择");
        }
        if(type==5){
            sureButton.setVisibility(View.INVISIBLE);
            titleText.setText("选择车辆");
        }
        if(type==1){
            sureButton.setVisibility(View.INVISIBLE);
            titleText.setText("运输车辆选择");
        }
        if(type==2){
            sureButton.setVisibility(View.INVISIBLE);
            titleText.setText("车型选择");
            typeList = Arrays.asList("普通货车","厢式货车","罐式货车","牵引车","普通挂车","罐式挂车","集装箱挂车","仓栅式货车","封闭货车","平板货车"
            ,"集装箱车","自卸货车","特殊结构货车","专项作业车","厢式挂车","仓栅式挂车","平板挂车","自卸挂车","专项作业挂车","车辆运输车","车辆运输车(单排)");
            // items is new and empty at this point, so the else branch runs and copies in the 21
            // labels; the clear branch would run only on a list that already had entries.
            if(items.size()!=0){
                items.clear();
            }else{
                items.addAll(typeList);
            }
        }
        if(type==3){
            sureButton.setVisibility(View.INVISIBLE);
            titleText.setText("车长选择");
            lengthList = Arrays.asList("7.8米","8米","8.6米","9.6米","10米","11.5米","12米","12.5米","13米","13.5米","15米"
                    ,"16米","16.5米","17米","17.5米");
            // Same pattern as type 2: the 15 length labels are copied into the empty list.
            if(items.size()!=0){
                items.clear();
            }else{
                items.addAll(lengthList);
            }
        }
        // The adapter is set last, after items is filled, so the first draw already sees the final
        // row count.
        listView.setAdapter(new SelectCarAdapter(this, mContext, type));
    }
}
