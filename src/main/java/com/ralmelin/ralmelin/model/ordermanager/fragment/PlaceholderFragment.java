/*
 * Fills a tab with one centered TextView reading "Fragment content". The view is built in code
 * from the container's context rather than inflated from a layout, and the fragment holds no
 * state.
 */
package com.ralmelin.ralmelin.model.ordermanager.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PlaceholderFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TextView tv = new TextView(container.getContext());
        tv.setText("Fragment content");
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
