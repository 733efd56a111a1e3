/*
 * Stand-in for the Android data-binding runtime (android.databinding, not served): the mapper
 * contract that the app's DataBinderMapperImpl implements. DataBindingUtil asks it for the
 * binding class of an inflated layout.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** Returns the binding for a layout whose root is view, or null if the layout is not bound. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a layout with several root views (merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** Returns the layout id for a root tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);
}
