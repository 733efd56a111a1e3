/*
 * Binds the views of CityPickerActivity into its fields and routes clicks on the clear and confirm
 * buttons to onAction. unbind clears every bound field and detaches both click listeners. The
 * constructor fails when a required view id is missing from source, and unbind may run only once.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.model.citypicker.view.SideLetterBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
    private CityPickerActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the clear and confirm buttons.
     */
    private View view  ;
    private View view2;

    /**
     * Looks up every view by id in source and casts it to the field's type; the strings name the
     * field and method used in error messages.
     */
    public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
        this.target = target;

        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.etSearchCity = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'etSearchCity'", EditText.class);
        target.llScity = Utils.findRequiredViewAsType(source, R.id.ll_scity, "field 'llScity'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onAction'");
        target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", TextView.class);
        this.view = view ;
        // The debouncing listener passes a click to doClick and ignores quick repeat clicks, so
        // onAction receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        // The confirm button is bound the same way and reaches the same onAction, which tells the
        // two buttons apart by view id.
        View view2 = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onAction'");
        target.ivConfirm = Utils.castView(view2, R.id.iv_confirm, "field 'ivConfirm'", TextView.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        target.listviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'listviewAllCity'", ListView.class);
        target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
        target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
        target.listviewSearchResult = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'listviewSearchResult'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.inputlist = Utils.findRequiredViewAsType(source, R.id.inputlist, "field 'inputlist'", ListView.class);
    }

    /**
     * Nulls each bound field and removes both listeners. A second call throws because target is
     * already null.
     */
    @Override
    public void unbind() {
        CityPickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCityName = null;
        target.llCity = null;
        target.etSearchCity = null;
        target.llScity = null;
        target.etSearch = null;
        target.ivSearchClear = null;
        target.ivConfirm = null;
        target.listviewAllCity = null;
        target.tvLetterOverlay = null;
        target.sideLetterBar = null;
        target.listviewSearchResult = null;
        target.emptyView = null;
        target.inputlist = null;

        // Listeners are removed through the saved view references, since the target's button
        // fields were already cleared above.
        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
    }
}
