package com.ralmelin.ralmelin.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ralmelin.ralmelin.R;

/**
 * Bubble over the home map's position marker: the marker title and its address snippet. The car
 * owner variant adds the "grab orders here" button; the driver variant shows only the address. A
 * tap on the bubble goes to the listener with position 0, the only marker on the map.
 */
public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private final Context context;
    private final boolean isDriver;
    private InfoWindowClickListener listener;

    public interface InfoWindowClickListener {
        void onInfoWindowClick(View view, int position);
    }

    public MapInfoWindowAdapter(Context context, boolean isDriver) {
        this.context = context;
        this.isDriver = isDriver;
    }

    public void setOnInfoWindowClickListener(InfoWindowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_info_window, null);
        ((TextView) view.findViewById(R.id.info_window_title)).setText(marker.getTitle());
        ((TextView) view.findViewById(R.id.info_window_address)).setText(marker.getSnippet());
        view.findViewById(R.id.info_window_grab).setVisibility(isDriver ? View.GONE : View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter that updateUserInfo builds for drivers gets no listener.
                if (listener != null) {
                    listener.onInfoWindowClick(v, 0);
                }
            }
        });
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow supplies the whole bubble, so AMap never asks for contents alone.
        return null;
    }
}
