/*
 * Binds SelectCarPopup's data to list rows, reading the popup's package-visible cars and items
 * lists on each call so rows match their current contents. Types 0, 1, 4 and 5 show each car's
 * licence plate, and other types show the plain strings. A tap on a row may pass the chosen car to
 * the activity and then closes the popup.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.model.oilcard.BindingOilCardActivity;

class SelectCarAdapter extends BaseAdapter {

    final SelectCarPopup popup;
    final Activity activity;
    final int type;

    SelectCarAdapter(SelectCarPopup popup, Activity activity, int type) {
        this.popup = popup;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getCount() {

        // The same type test is repeated in getItem and getView; all three must agree, or the row
        // count and the data drawn for a row can diverge.
        if(type==0||type==1||type==4||type==5){
            return popup.cars.size();
        }else{
            return popup.items.size();
        }

    }

    @Override
    public Object getItem(int position) {

        if(type==0||type==1||type==4||type==5){
            return popup.cars.get(position);
        }else{
            return popup.items.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_choosebankcardpopup, null);
        }
        TextView type_tv = (TextView) convertView
                .findViewById(R.id.item_choosebankcardpop_type_tv);
        TextView card_tv = (TextView) convertView
                .findViewById(R.id.item_choosebankcardpop_card_tv);
        card_tv.setVisibility(View.GONE);
        if(type==0||type==1||type==4||type==5){
            type_tv.setText(popup.cars.get(position).getLicensePlate());
        }else{
            type_tv.setText(popup.items.get(position));
        }


        type_tv.setOnClickListener(new CarClickListener(position));

        return convertView;
    }


    class CarClickListener implements View.OnClickListener {
        private int position;

        public CarClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The outcome depends on type. Type 5 passes the car at this position to fillCar and
            // then dismisses. Types 0 to 4 dismiss without passing anything. Below 0 or above 5,
            // the break leaves the popup open.
            switch (view.getId()) {
                case R.id.item_choosebankcardpop_type_tv:
                    // For type 5 the activity must be a BindingOilCardActivity, or the cast throws
                    // ClassCastException.
                    if(type==5){
                        ((BindingOilCardActivity)activity).fillCar(popup.cars.get(position));
                    }else if(type<0||type>5){
                        // 未知类型不关闭弹窗
                        break;
                    }

                   popup.dismiss();

                    break;
                default:
                    break;
            }
        }
    }
}
