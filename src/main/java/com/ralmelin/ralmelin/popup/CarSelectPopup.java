/*
 * Shows a bottom-animated, full-screen dimmed list for picking a vehicle, a vehicle type or a
 * length, chosen by the type argument. Types 0, 1, 4 and 5 list the given CarVo objects by licence
 * plate. Types 2 and 3 copy fixed type names or lengths into items. The anonymous adapter reads
 * cars or items depending on type, and each row's click handler decides per type whether to notify
 * the host activity and close. The close and confirm buttons go to the caller's listener, and the
 * blank area closes the popup.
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
import com.ralmelin.ralmelin.https.model.response.CarVo;
import com.ralmelin.ralmelin.model.getorder.activity.ConfirGetOrderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarSelectPopup extends PopupWindow {

    private View contentView;
    private Button closeButton,sureButton;
    private TextView titleTv;
    private ListView listView;
    private List<String> carLengths,carTypes;
    /**
     * Read by the adapter for types 0, 1, 4 and 5, so in those cases it must be non-null and each
     * entry must supply a licence plate.
     */
    List<CarVo> cars;
    /**
     * Backing list for types 2 and 3; it stays empty for the other types.
     */
    List<String> items = new ArrayList<>();

    public CarSelectPopup(final Activity activity, View.OnClickListener listener, final int type, List<CarVo> cars){
        super(activity);
        this.cars = cars;
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.selectcarpopupwindow, null);

        closeButton = contentView.findViewById(R.id.selectcarpopupwindow_close_btn);
        sureButton = contentView.findViewById(R.id.selectcarpopupwindow_sure_btn);
        titleTv = contentView.findViewById(R.id.selectcarpopupwindow_title_tv);
        listView = contentView.findViewById(R.id.selectcarpopupwindow_listview);

        // Tapping the blank area closes the popup directly, without calling the caller's listener.
        contentView.findViewById(R.id.blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both buttons share the caller's listener, which receives the clicked view and must tell
        // the two apart by id.
        closeButton.setOnClickListener(listener);
        sureButton.setOnClickListener(listener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // The title and confirm button depend on type. The confirm button becomes INVISIBLE, still
        // taking its space, for types 0, 1, 2, 3 and 5. Type 4 keeps it visible along with the
        // layout's default title.
        if (type==0){
            sureButton.setVisibility(View.INVISIBLE);
            titleTv.setText("运输车辆选择");
        }
        if (type==5){
            sureButton.setVisibility(View.INVISIBLE);
            titleTv.setText("选择车辆");
        }
        if (type==1){
            sureButton.setVisibility(View.INVISIBLE);
            titleTv.setText("运输车辆选择");
        }
         if (type==2){
            sureButton.setVisibility(View.INVISIBLE);
            titleTv.setText("车型选择");
            String[] strings = {"普通货车","厢式货车","罐式货车","牵引车","普通挂车"
                    ,"罐式挂车","集装箱挂车","仓栅式货车","封闭货车","平板货车",
                    "集装箱车","自卸货车","特殊结构货车","专项作业车","厢式挂车","仓栅式挂车","平板挂车",
                    "自卸挂车","专项作业挂车","车辆运输车","车辆运输车(单排)"};
            carTypes = Arrays.asList(strings);
            // In a new instance items is still empty at this point, so the else branch runs and
            // copies the list in.
            if (items.size() != 0) {
                items.clear();
            } else {
                items.addAll(carTypes);
            }
        }
        if (type==3){
            sureButton.setVisibility(View.INVISIBLE);
            titleTv.setText("车长选择");
            String[] strings = {"7.8米","8米","8.6米","9.6米","10米"
                    ,"11.5米","12米","12.5米","13米","13.5米","15米",
                    "16米","16.5米","17米","17.5米"};
            this.carLengths = Arrays.asList(strings);
            if (items.size() != 0) {
                items.clear();
            } else {
                items.addAll(carLengths);
            }
        }

        // getCount, getItem and getView all use the same test for type 0, 1, 4 or 5 to pick cars,
        // so the row count and row contents always come from one list. For example, type 3 gives
        // 15 rows from the lengths array.
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return (type==0||type==1||type==4||type==5)?cars.size():items.size();
            }

            @Override
            public Object getItem(int position) {
                return (type==0||type==1||type==4||type==5)?cars.get(position):items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused; only a missing row is inflated, from the shared
                // bank-card item layout.
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_choosebankcardpopup, null);
                }
                TextView cardTypeNameTv = (TextView) convertView.findViewById(R.id.item_choosebankcardpop_type_tv);
               TextView cardNumberTv = (TextView) convertView.findViewById(R.id.item_choosebankcardpop_card_tv);
               // The layout's second text view is always hidden, which leaves one label per row.
               cardNumberTv.setVisibility(View.GONE);
               cardTypeNameTv.setText((type==0||type==1||type==4||type==5)?cars.get(position).getLicensePlate():items.get(position));

                // A new listener is created on every bind and captures the current position, so a
                // recycled row never reports its old position.
                cardTypeNameTv.setOnClickListener(new CarItemClickListener(position));
                return convertView;
            }
            class CarItemClickListener implements View.OnClickListener {
                private int position;

                public CarItemClickListener(int position) {
                    this.position = position;
                }
                @Override
                public void onClick(View v) {
                    // Only taps on the label arrive here. Type 1 hands the chosen CarVo to the
                    // host, which must then be a ConfirGetOrderActivity. Types 0, 2, 3 and 4 just
                    // close the popup. Any other type, including 5, reaches default and returns
                    // without closing.
                    switch (v.getId()) {
                        case R.id.item_choosebankcardpop_type_tv:
                            switch (type){
                                case 0:
                                    break;
                                case 1:
                                    ((ConfirGetOrderActivity)activity).onCarSelected(cars.get(position));
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    break;
                                default:
                                    return;
                            }
                            dismiss();
                            break;
                    }
                }

            }
        });

    }
}
