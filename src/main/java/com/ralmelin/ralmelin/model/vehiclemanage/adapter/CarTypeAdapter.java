package com.ralmelin.ralmelin.model.vehiclemanage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.entity.CarInfoEntity;

import java.util.List;

/**
 * Grid tiles of vehicle types (or appeal categories) showing truck_name. The tile at
 * selectedPosition is highlighted; 100, or any index outside the list, highlights none.
 */
public class CarTypeAdapter extends BaseAdapter {

    private Context context;
    private List<CarInfoEntity.DataBean> carTypes;
    private int selectedPosition;

    public CarTypeAdapter(Context context, List<CarInfoEntity.DataBean> carTypes, int selectedPosition) {
        this.context = context;
        this.carTypes = carTypes;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Takes effect on the next notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return carTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return carTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_type, parent, false);
        }
        TextView typeName = (TextView) convertView.findViewById(R.id.tv_car_type);
        typeName.setText(carTypes.get(position).getTruck_name());
        // Tiles are recycled, so both states are set on every bind.
        if (position == selectedPosition) {
            typeName.setBackgroundResource(R.drawable.button_bg_bg);
            typeName.setTextColor(Color.WHITE);
        } else {
            typeName.setBackgroundResource(R.drawable.circle_gray_bg);
            typeName.setTextColor(Color.BLACK);
        }
        return convertView;
    }
}
