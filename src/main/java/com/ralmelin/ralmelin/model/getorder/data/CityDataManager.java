/*
 * Reads the raw city_list resource as UTF-8 into City objects, sorts them by pinyin and answers
 * searches over that list. init must run before getAllCities or searchCity return anything. Each
 * init call clears and reloads the list, and it uses the context passed to it rather than the
 * stored one.
 */
package com.ralmelin.ralmelin.model.getorder.data;

import android.content.Context;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.model.citypicker.bean.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Loads the city list from res/raw/city_list.txt (one "name,pinyin" a line), sorted by pinyin,
 * and searches it by name or pinyin.
 */
public class CityDataManager {
    private Context context;
    private List<City> cities = new ArrayList<>();

    public CityDataManager(Context context) {
        this.context = context;
    }

    public void init(Context context) {
        cities.clear();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.city_list), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines with exactly one comma are kept, so "北京,beijing" gives a city while a
                // blank line or "a,b,c" is dropped; the two parts are not trimmed individually.
                String[] parts = line.trim().split(",");
                if (parts.length == 2) {
                    // Pinyin is lower-cased so that sorting and prefix search compare one case.
                    cities.add(new City(parts[0], parts[1].toLowerCase(Locale.US)));
                }
            }
        } catch (IOException e) {
            // A read failure keeps the lines already added, and those are still sorted below.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City c1, City c2) {
                return c1.getPinyin().compareTo(c2.getPinyin());
            }
        });
    }

    /**
     * Returns the live list rather than a copy; init clears and refills this same instance.
     */
    public List<City> getAllCities() {
        return cities;
    }

    public List<City> searchCity(String keyword) {
        // The keyword is trimmed and lower-cased; names match by substring and pinyin by prefix.
        // For example, "bei" finds "beijing", and an empty keyword matches every city.
        String key = keyword.trim().toLowerCase(Locale.US);
        List<City> result = new ArrayList<>();
        for (City city : cities) {
            if (city.getName().contains(key) || city.getPinyin().startsWith(key)) {
                result.add(city);
            }
        }
        return result;
    }
}
