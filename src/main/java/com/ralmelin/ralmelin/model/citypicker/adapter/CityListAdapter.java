/*
 * Backs the city picker's ListView with one locate row followed by the cities, offset by one so
 * that list position i+1 shows mCities.get(i). updateLocateState changes what the locate row shows
 * and how a tap on it is routed, and getLetterPosition turns an index letter into a list position
 * to scroll to. Rows of the two view types are recycled separately. Each city row shows its letter
 * header only where the letter changes from the row above, which assumes mCities is already sorted
 * by pinyin.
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
import java.util.Locale;

/**
 * The city list: row 0 shows the located city (or the locating state), the other rows the cities
 * grouped by the first letter of their pinyin.
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * These are the states passed to updateLocateState; any value other than SUCCESS or FAILED
     * shows the locating text, and taps on the row do nothing.
     */
    public static final int LOCATING = 111;
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;

    /**
     * getViewTypeCount returns 2 to match these types, so the ListView never hands a locate row to
     * a city bind or the reverse.
     */
    private static final int TYPE_LOCATE = 0;
    private static final int TYPE_CITY = 1;

    private Context mContext;
    private LayoutInflater inflater;
    private List<City> mCities;
    /**
     * Starts as LOCATING, so row 0 reads as locating until updateLocateState is first called.
     */
    private int locateState = LOCATING;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<City> cities) {
        this.mContext = context;
        this.mCities = cities;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /**
     * Refreshes the whole list so row 0 redraws with the new state; the city text is shown only
     * when the state is SUCCESS.
     */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * Position of the first city filed under the letter, or under the next letter that has cities;
     * "#" is the locate row.
     */
    public int getLetterPosition(String letter) {
        // "#" always maps to row 0, the locate row, even though cities with empty pinyin are also
        // filed under "#".
        if ("#".equals(letter)) {
            return 0;
        }
        // Scans the cities in list order for the first letter not before the requested one.
        // Example: with letters A, A, B, D and the letter "C", index 3 ("D") is the first match
        // and the method returns 4.
        for (int i = 0; i < mCities.size(); i++) {
            if (getLetter(mCities.get(i)).compareTo(letter) >= 0) {
                // The +1 skips the locate row, turning a list index into a ListView position.
                return i + 1;
            }
        }
        // No city is at or after the letter, so the last row is returned.
        return getCount() - 1;
    }

    private String getLetter(City city) {
        String pinyin = city.getPinyin();
        // A missing or empty pinyin files the city under "#"; otherwise the first character is
        // upper-cased with Locale.US, so "beijing" gives "B".
        return pinyin == null || pinyin.length() == 0 ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.US);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOCATE : TYPE_CITY;
    }

    @Override
    public int getCount() {
        // A null list still yields the locate row alone.
        return mCities == null ? 1 : mCities.size() + 1;
    }

    @Override
    public City getItem(int position) {
        // Position 0 has no city, so callers get null for it.
        return position == 0 ? null : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_LOCATE) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_city_locate, parent, false);
            }
            TextView tvLocated = (TextView) convertView.findViewById(R.id.tv_located_city);
            switch (locateState) {
                case SUCCESS:
                    tvLocated.setText(locatedCity);
                    break;
                case FAILED:
                    tvLocated.setText("定位失败，点击重新定位");
                    break;
                default:
                    tvLocated.setText("正在定位...");
                    break;
            }
            // A new listener is set on every bind because recycled rows must act on the current
            // state; locateState is read when the tap happens, so a tap while LOCATING does
            // nothing.
            tvLocated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener == null) {
                        return;
                    }
                    if (locateState == FAILED) {
                        onCityClickListener.onLocateClick();
                    } else if (locateState == SUCCESS) {
                        onCityClickListener.onCityClick(locatedCity);
                    }
                }
            });
            return convertView;
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
        }
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_item_city_letter);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_city_name);
        final City city = getItem(position);
        String letter = getLetter(city);
        // The letter header shows only on the first city of each letter.
        boolean first = position == 1 || !letter.equals(getLetter(getItem(position - 1)));
        // position == 1 short-circuits before getItem(0), which is null and would make getLetter
        // throw. Example: for rows Anshan, Beijing, Baoding, the Beijing header shows and the
        // Baoding header is hidden.
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(letter);
        tvName.setText(city.getName());
        // The listener captures this row's city and is replaced each time the recycled row is
        // bound again.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city.getName());
                }
            }
        });
        return convertView;
    }

    /**
     * onCityClick receives a name from either row type; onLocateClick fires only from the locate
     * row in the FAILED state.
     */
    public interface OnCityClickListener {
        void onCityClick(String cityName);

        void onLocateClick();
    }
}
