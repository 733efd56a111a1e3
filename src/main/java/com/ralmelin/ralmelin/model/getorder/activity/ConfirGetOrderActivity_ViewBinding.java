/*
 * Connects each annotated view field of ConfirGetOrderActivity to the view with the matching id in
 * the given source view, and clears those fields again on unbind. The constructor fills every
 * field, and unbind is valid only once per binding.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class ConfirGetOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity so unbind can reach its fields; it becomes null after unbind, which
     * marks the binding as spent.
     */
    private ConfirGetOrderActivity activity;

    /**
     * Each lookup searches source by resource id and casts the result to the declared widget type.
     */
    public ConfirGetOrderActivity_ViewBinding(ConfirGetOrderActivity confirGetOrderActivity, View source) {
        activity = confirGetOrderActivity;
        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing from the layout or the view has another type, so a layout change fails here
        // rather than later.
        confirGetOrderActivity.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        confirGetOrderActivity.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        confirGetOrderActivity.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        confirGetOrderActivity.goodsInof = Utils.findRequiredViewAsType(source, R.id.goods_inof, "field 'goodsInof'", TextView.class);
        confirGetOrderActivity.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        confirGetOrderActivity.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
        confirGetOrderActivity.transportationTime = Utils.findRequiredViewAsType(source, R.id.transportation_time, "field 'transportationTime'", TextView.class);
        confirGetOrderActivity.carNeedType = Utils.findRequiredViewAsType(source, R.id.car_need_type, "field 'carNeedType'", TextView.class);
        confirGetOrderActivity.marginPrice = Utils.findRequiredViewAsType(source, R.id.margin_price, "field 'marginPrice'", TextView.class);
        confirGetOrderActivity.consignerName = Utils.findRequiredViewAsType(source, R.id.consigner_name, "field 'consignerName'", TextView.class);
        confirGetOrderActivity.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
        confirGetOrderActivity.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", TextView.class);
        confirGetOrderActivity.shippingAddress = Utils.findRequiredViewAsType(source, R.id.shipping_address, "field 'shippingAddress'", TextView.class);
        confirGetOrderActivity.joinandroborderDetermineTv = Utils.findRequiredViewAsType(source, R.id.joinandroborder_determine_tv, "field 'joinandroborderDetermineTv'", Button.class);
        confirGetOrderActivity.marginLayout = Utils.findRequiredViewAsType(source, R.id.margin_layout, "field 'marginLayout'", FrameLayout.class);
        confirGetOrderActivity.oilConsumption = Utils.findRequiredViewAsType(source, R.id.oil_consumption, "field 'oilConsumption'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirGetOrderActivity confirGetOrderActivity = activity;
        // A second unbind throws, because the reference was cleared on the first call.
        if (confirGetOrderActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the activity reference and every view field lets the views be garbage collected
        // once the activity drops this binder.
        activity = null;
        confirGetOrderActivity.titleBack = null;
        confirGetOrderActivity.titleContext = null;
        confirGetOrderActivity.titleRightIv = null;
        confirGetOrderActivity.goodsInof = null;
        confirGetOrderActivity.goodsPrice = null;
        confirGetOrderActivity.serviceType = null;
        confirGetOrderActivity.transportationTime = null;
        confirGetOrderActivity.carNeedType = null;
        confirGetOrderActivity.marginPrice = null;
        confirGetOrderActivity.consignerName = null;
        confirGetOrderActivity.deliveryAddress = null;
        confirGetOrderActivity.consigneeName = null;
        confirGetOrderActivity.shippingAddress = null;
        confirGetOrderActivity.joinandroborderDetermineTv = null;
        confirGetOrderActivity.marginLayout = null;
        confirGetOrderActivity.oilConsumption = null;
    }
}
