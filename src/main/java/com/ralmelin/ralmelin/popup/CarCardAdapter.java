/*
 * Feeds a list of one-character strings into a grid owned by CarCardPopup, one text cell per
 * entry. Tapping a cell hands that string to the hosting AddCarActivity and then closes the popup,
 * so the adapter depends on both the popup and the activity it was built with.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.AddCarActivity;

class CarCardAdapter extends BaseAdapter {
    final CarCardPopup popup;
    final Activity activity;
    /**
     * Read directly by list position, and its length is the item count.
     */
    final String[] provinces;

    CarCardAdapter(CarCardPopup popup, Activity activity, String[] provinces) {
        this.popup = popup;
        this.activity = activity;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {

        return provinces.length;


    }

    @Override
    public Object getItem(int position) {

        return provinces[position];


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_birth_carcard, null);
        }
        TextView carcard = (TextView) convertView.findViewById(R.id.carcard);

        carcard.setText(provinces[position]);

        // A new listener is attached on every bind, so a recycled cell reports the position it
        // shows now, not the one it was first inflated for.
        carcard.setOnClickListener(new CarCardClickListener(position));

        return convertView;
    }

    /**
     * The activity given to the adapter must be an AddCarActivity, because onClick casts to it;
     * any other activity throws ClassCastException on the first tap.
     */
    class CarCardClickListener implements View.OnClickListener {
        private int position;

        public CarCardClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            ((AddCarActivity)activity).setProvince(provinces[position]);
            popup.dismiss();
        }
    }
}
