package com.ralmelin.ralmelin.model.ordermanager.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Builds a tab fragment for a tab title; the title goes into the arguments under "tab_title".
 */
public class OrderStatusFragmentFactory {

    public static Fragment newInstance(String tabTitle) {
        Fragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putString("tab_title", tabTitle);
        fragment.setArguments(args);
        return fragment;
    }
}
