/*
 * Builds a full-screen picker that slides in from the bottom, with album, camera and cancel
 * actions. An int type decides which sample image and instruction texts sit above the actions. The
 * caller's listener receives album and camera taps and must tell them apart by view id, while
 * cancel only dismisses. Each type branch sets only the fields it needs, so anything it leaves
 * alone keeps its value from the layout.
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

public class PhotoPickPopup extends PopupWindow {
    private TextView photographButton;
    private TextView albumButton;
    private TextView titleText;
    private TextView noticeText;
    private TextView subNoticeText;
    private LinearLayout imageContainer;
    private ImageView imageView;
    private TextView cancelButton;

    private View contentView;

    /**
     * type selects a preset. Types 0 and 5 hide the sample area but keep its space, and 6 removes
     * it. Types 1 to 4 and 7 to 11 show a sample image with texts. Any other value leaves the
     * layout as it was inflated.
     */
    public PhotoPickPopup(Context mContext, View.OnClickListener itemsOnClick, int type) {
        super(mContext);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.photo_pick_popwindow, null);

        imageContainer = (LinearLayout) contentView.findViewById(R.id.issuephotopic_ll);

        imageView = (ImageView) contentView.findViewById(R.id.issuephotopic_iv);
        noticeText =(TextView)contentView.findViewById(R.id.issuephotopic_tv3);
        subNoticeText =(TextView)contentView.findViewById(R.id.issuephotopic_tv2);
        titleText=(TextView)contentView.findViewById(R.id.issuephotopic_tv1);
        // 设置按钮监听
        albumButton = (TextView) contentView
                .findViewById(R.id.textview_photo_album);
        photographButton = (TextView) contentView
                .findViewById(R.id.textview_photograph);

        cancelButton = (TextView) contentView
                .findViewById(R.id.textview_cancle);


        // Cancel is not routed to itemsOnClick; it is handled locally at the end of the
        // constructor.
        albumButton.setOnClickListener(itemsOnClick);
        photographButton.setOnClickListener(itemsOnClick);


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

        // These are independent if statements, but only one can match a given type, so their order
        // has no effect.
        if(type == 0){
            imageContainer.setVisibility(View.INVISIBLE);
        }
        if(type == 1){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.img_xingshizheng);
            titleText.setText("请按照提示图提交行驶证（蓝本）");
            noticeText.setText("照片要四角对其，如有模糊、反光、太暗、有遮挡、则不予认证");
            // The secondary hint is hidden for types 1 and 2, while types 3, 4 and 7 to 11 give it
            // a text instead.
            subNoticeText.setVisibility(View.INVISIBLE);
        }
        if(type == 2){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.img_renche);
            titleText.setText("请按照提示拍摄照片");
            noticeText.setText("车牌有遮挡、车牌看不清、车主不在旁则不予认证");
            subNoticeText.setVisibility(View.INVISIBLE);
        }
        if(type == 3){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.img_shenfenzheng);
            titleText.setText("请按照提示拍摄照片");
            noticeText.setText("身份证如有模糊、反光、太暗、有遮挡、则不予认证");
            subNoticeText.setText("不可使用美图软件美化照片");
        }
        if(type == 4){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.img_shouchi);
            titleText.setText("请按照提示图提交手持身份证照片");
            noticeText.setText("身份证如有模糊、反光、太暗、有遮挡、则不予认证");
            subNoticeText.setText("不可使用美图软件美化照片");
        }
        if(type == 5){
            imageContainer.setVisibility(View.INVISIBLE);
            // Type 5 reuses the two actions as a two-way choice by relabelling them. The listener
            // still sees the album and photograph view ids, so the album id means 女 and the
            // photograph id means 男.
            albumButton.setText("女");
            photographButton.setText("男");
        }

        if(type == 6){
            // GONE, unlike the INVISIBLE used for types 0 and 5, also gives up the area's space,
            // so the actions move up.
            imageContainer.setVisibility(View.GONE);
        }

        if(type == 7){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.businesslicence);
            titleText.setText("请按照提示图提交营业执照。");
            noticeText.setText("照片要四角对其，如有模糊、反光、太暗、有遮挡、则不予认证。");
            subNoticeText.setText("不可使用美图软件美化照片");
        }
        if(type == 8){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.permit1);
            // Types 7 and 8 share the same title and hints and differ only in the sample image.
            titleText.setText("请按照提示图提交营业执照。");
            noticeText.setText("照片要四角对其，如有模糊、反光、太暗、有遮挡、则不予认证。");
            subNoticeText.setText("不可使用美图软件美化照片");
        }
        if(type == 9){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.xingshizheng2);
            titleText.setText("请按照示例图提交机动车行驶证");
            noticeText.setText("照片要四角对其，如有模糊、反光、太暗、有遮挡、则不予认证");
            subNoticeText.setText("不可使用美图软件美化照片");
        }
        if(type == 10){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.xukezheng);
            titleText.setText("请按照示例图提交道路运输许可证");
            noticeText.setText("照片要四角对其，如有模糊、反光、太暗、有遮挡、则不予认证");
            subNoticeText.setText("不可使用美图软件美化照片");
        }
        if(type == 11){
            imageContainer.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.carimage);
            titleText.setText("请按照示例图提车辆照片");
            noticeText.setText("照片要四角对其，如有模糊、反光、太暗、有遮挡、则不予认证");
            subNoticeText.setText("不可使用美图软件美化照片");
        }

        // Cancel closes the popup without notifying the caller's listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dismiss();


            }
        });

    }
}
