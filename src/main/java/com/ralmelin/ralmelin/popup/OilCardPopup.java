/*
 * Shows a full-screen, focusable list popup for choosing one of the user's cars for an oil-card
 * charge. Each row shows a car's licence plate, and a tap hands that car to the hosting
 * WallteNewActivity and closes the window. The rows come from an anonymous BaseAdapter that reads
 * the constructor's type and cars directly, choosing between the cars list and the local items
 * list by type. The close and confirm buttons forward to the caller's listener, while a tap on the
 * blank area dismisses the popup.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.model.wallet.WallteNewActivity;

import java.util.ArrayList;
import java.util.List;

public class OilCardPopup extends PopupWindow {
    private Button closeButton;

    private Button sureButton;

    private TextView titleText;

    private ListView listView;

    private View contentView;

    /**
     * Rows come from this list only when type is not 0, 1, 4 or 5.
     */
    private List<String> items = new ArrayList<>();

    private List<CarEntity> cars;

    /**
     * mContext must be a WallteNewActivity because row taps cast to it. cars is kept by reference
     * and getCount reads its size on each call, so changes to the caller's list show up the next
     * time the list redraws.
     */
    public OilCardPopup(Activity mContext, View.OnClickListener itemsOnClick, int type, List<CarEntity> cars) {
        super(mContext);
        this.cars = cars;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.selectcarpopupwindow, null);

        closeButton = (Button) this.contentView.findViewById(R.id.selectcarpopupwindow_close_btn);

        sureButton = (Button) this.contentView.findViewById(R.id.selectcarpopupwindow_sure_btn);

        titleText = (TextView) this.contentView.findViewById(R.id.selectcarpopupwindow_title_tv);

        listView = (ListView) this.contentView.findViewById(R.id.selectcarpopupwindow_listview);



        // The layout's blank region works as the tap-outside-to-close area.
        contentView.findViewById(R.id.blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 设置按钮监听
        closeButton.setOnClickListener(itemsOnClick);

        // Both buttons share the caller's listener, which must tell them apart by view id.
        sureButton.setOnClickListener(itemsOnClick);
        // 设置弹出窗体的View
        this.setContentView(this.contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // The confirm button is hidden because picking a row already completes the choice;
        // INVISIBLE keeps its space in the layout, unlike GONE.
        sureButton.setVisibility(View.INVISIBLE);
        titleText.setText(mContext.getString(R.string.choose_charge_oil_card));
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Types 0, 1, 4 and 5 list cars and any other value lists the string items.
                // getItem and getView repeat this same test, so the row count and the row content
                // stay in step.
                if (type == 0 || type == 1 || type == 4 || type == 5) {
                    return cars.size();
                } else {
                    return items.size();
                }
            }

            @Override
            public Object getItem(int position) {
                if (type == 0 || type == 1 || type == 4 || type == 5) {
                    return cars.get(position);
                } else {
                    return items.get(position);
                }
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.item_choosebankcardpopup, null);
                }
                TextView type_tv = (TextView) convertView.findViewById(R.id.item_choosebankcardpop_type_tv);

                TextView card_tv = (TextView) convertView.findViewById(R.id.item_choosebankcardpop_card_tv);

                // The row layout has a second text field; it is removed here so only the plate
                // label shows.
                card_tv.setVisibility(View.GONE);
                if(type==0||type==1||type==4||type==5){
                    type_tv.setText(cars.get(position).getLicensePlate());
                }else{
                    type_tv.setText(items.get(position));
                }


                // Rebinding the listener on each call keeps a recycled row pointing at its current
                // position.
                type_tv.setOnClickListener(new OilCardClickListener(position));

                return convertView;
            }

            class OilCardClickListener implements android.view.View.OnClickListener {
                private int position;

                public OilCardClickListener(int position) {
                    this.position = position;
                }

                @Override
                public void onClick(View view) {
                    // This listener is only attached to the label view, so the id check matches on
                    // every tap here; the car is passed on before the popup is dismissed.
                    switch (view.getId()) {
                        case R.id.item_choosebankcardpop_type_tv:
                            ((WallteNewActivity)mContext).openOilCharge(cars.get(position));
                            dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
