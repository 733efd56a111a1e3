/*
 * Full-screen, focusable popup that lets the user pick a payment option and records the pick
 * through static setters on activity classes. The type argument picks one of three setups. Type 1
 * offers two rows feeding WallteNewActivity.setPayMode. Type 2 offers three rows feeding
 * OilChargeNewActivity.setPayType. Type 3 reuses the three-row layout with the third row hidden
 * and feeds ChargeNewActivity.setChargeType. Each row tap also swaps which check image is visible,
 * while cancel and confirm taps go to the caller's listener.
 */
package com.ralmelin.ralmelin.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.model.wallet.ChargeNewActivity;
import com.ralmelin.ralmelin.model.wallet.OilChargeNewActivity;
import com.ralmelin.ralmelin.model.wallet.WallteNewActivity;

public class TypePickPopup extends PopupWindow {

    private View contentView;
    private TextView confirmText, cancelText;
    private RelativeLayout accountLayout, oilCardLayout;
    private ImageView chooseImage1, chooseImage2;

    private RelativeLayout weixinLayout,alipayLayout, yueLayout;
    private ImageView chooseImage3;

    /**
     * type must be 1, 2 or 3; for any other value no layout is inflated and contentView is still
     * null when it is passed to setContentView. itemsOnClick receives both cancel and confirm
     * taps, so it has to tell them apart, for example by view id, and nothing in this class
     * dismisses the popup.
     */
    public TypePickPopup(final Context context, View.OnClickListener itemsOnClick, int type, String one, String Two) {

        super(context);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);

        if (type == 1) {
            // Inflated with a null parent, so the root layout params from the XML are not applied;
            // the width and height set on the popup below decide its size.
            contentView = inflater.inflate(R.layout.item_typepick, null);

            chooseImage1 = (ImageView) contentView.findViewById(R.id.iv_choose1);
            chooseImage2 = (ImageView) contentView.findViewById(R.id.iv_choose2);

            accountLayout = (RelativeLayout) contentView.findViewById(R.id.rl_account);
            oilCardLayout = (RelativeLayout) contentView.findViewById(R.id.rl_oilcard);

            cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
            confirmText = (TextView) contentView.findViewById(R.id.tv_confim);

            cancelText.setOnClickListener(itemsOnClick);
            confirmText.setOnClickListener(itemsOnClick);

            // The constructor calls no setter itself, so the stored mode changes only when a row
            // is tapped; until then the check images show their layout defaults.
            accountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Mode 1 goes with the first row and its check image, mode 2 (below) with the
                    // second.
                    WallteNewActivity.setPayMode(1);

                    chooseImage1.setVisibility(View.VISIBLE);
                    chooseImage2.setVisibility(View.GONE);
                }
            });

            oilCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WallteNewActivity.setPayMode(2);

                    chooseImage1.setVisibility(View.GONE);
                    chooseImage2.setVisibility(View.VISIBLE);
                }
            });

        }else if(type == 2){
            contentView = inflater.inflate(R.layout.item_paytypepick, null);

            chooseImage1 = (ImageView) contentView.findViewById(R.id.iv_choose1);
            chooseImage2 = (ImageView) contentView.findViewById(R.id.iv_choose2);

            chooseImage3 = (ImageView) contentView.findViewById(R.id.iv_choose3);


            weixinLayout = (RelativeLayout) contentView.findViewById(R.id.rl_weixin);
            alipayLayout = (RelativeLayout) contentView.findViewById(R.id.rl_alipay);
            yueLayout = (RelativeLayout) contentView.findViewById(R.id.rl_yue);

            cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
            confirmText = (TextView) contentView.findViewById(R.id.tv_confim);

            cancelText.setOnClickListener(itemsOnClick);
            confirmText.setOnClickListener(itemsOnClick);

            // Each of the three rows writes a value from 1 to 3 and shows only its own check
            // image, so exactly one of the three marks is visible after any tap.
            weixinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OilChargeNewActivity.setPayType(1);

                    chooseImage1.setVisibility(View.VISIBLE);
                    chooseImage2.setVisibility(View.GONE);
                    chooseImage3.setVisibility(View.GONE);
                }
            });


            alipayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OilChargeNewActivity.setPayType(2);

                    chooseImage1.setVisibility(View.GONE);
                    chooseImage2.setVisibility(View.VISIBLE);
                    chooseImage3.setVisibility(View.GONE);
                }
            });

            yueLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OilChargeNewActivity.setPayType(3);

                    chooseImage1.setVisibility(View.GONE);
                    chooseImage2.setVisibility(View.GONE);
                    chooseImage3.setVisibility(View.VISIBLE);
                }
            });

        }else if(type == 3){
            contentView = inflater.inflate(R.layout.item_paytypepick, null);

            chooseImage1 = (ImageView) contentView.findViewById(R.id.iv_choose1);
            chooseImage2 = (ImageView) contentView.findViewById(R.id.iv_choose2);

            chooseImage3 = (ImageView) contentView.findViewById(R.id.iv_choose3);


            weixinLayout = (RelativeLayout) contentView.findViewById(R.id.rl_weixin);
            alipayLayout = (RelativeLayout) contentView.findViewById(R.id.rl_alipay);
            yueLayout = (RelativeLayout) contentView.findViewById(R.id.rl_yue);

            // With the third row hidden only two choices remain, so the handlers below toggle only
            // chooseImage1 and chooseImage2; chooseImage3 is looked up but never changed in this
            // branch.
            yueLayout.setVisibility(View.GONE);

            cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
            confirmText = (TextView) contentView.findViewById(R.id.tv_confim);

            cancelText.setOnClickListener(itemsOnClick);
            confirmText.setOnClickListener(itemsOnClick);

            weixinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the values 1 and 2 are written in this branch, since the third row is
                    // hidden.
                    ChargeNewActivity.setChargeType(1);

                    chooseImage1.setVisibility(View.VISIBLE);
                    chooseImage2.setVisibility(View.GONE);
                }
            });


            alipayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ChargeNewActivity.setChargeType(2);

                    chooseImage1.setVisibility(View.GONE);
                    chooseImage2.setVisibility(View.VISIBLE);
                }
            });

        }




        this.setContentView(contentView);
        // Width and height both MATCH_PARENT make the window cover the screen, so the translucent
        // background below dims everything behind the layout.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes input focus while shown, including the back key.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // ARGB colour: alpha 0xB0 (176 of 255, about 69% opaque) over black.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
    }


}
