/*
 * Abstract base for the app's support fragments; onCreate only calls the superclass.
 */
package com.ralmelin.ralmelin.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class  BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
