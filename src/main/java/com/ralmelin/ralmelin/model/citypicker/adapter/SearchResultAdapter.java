/*
 * Adapter for the search results. Each row is an inflated item_search_result_listview view, cast
 * straight to TextView and given the city name. changeData swaps the list reference and refreshes
 * without copying, so later changes to the passed list appear on the next redraw.
 */
package com.ralmelin.ralmelin.model.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.model.citypicker.bean.City;

import java.util.List;

/**
 * Rows of the cities found by a search; changeData replaces them.
 */
public class SearchResultAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> mCities;

    public SearchResultAdapter(Context context, List<City> cities) {
        this.mContext = context;
        this.mCities = cities;
    }

    public void changeData(List<City> cities) {
        this.mCities = cities;
        notifyDataSetChanged();
    }

    /**
     * Same as getItem: positions are plain list indexes with no header offset, unlike
     * CityListAdapter.
     */
    public City getCityAt(int position) {
        return mCities.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView asks for no items.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must itself be a TextView, because the row is cast directly on the
            // next line.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_listview, parent, false);
        }
        ((TextView) convertView).setText(mCities.get(position).getName());
        return convertView;
    }
}
