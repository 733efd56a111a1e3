/*
 * Feeds a ViewPager with page views built by the caller and binds each page to its order when the
 * pager instantiates it. The page views are reused objects kept in the caller's list:
 * instantiateItem adds the view for a position and destroyItem removes that same view. Object
 * identity is therefore what isViewFromObject compares.
 */
package com.ralmelin.ralmelin.model.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderStatusActivity;

import java.util.List;

/**
 * Pages of the home screen's current-order pager. Page i is an item_current_order view filled from
 * order i, so both lists must be equally long. Tapping a page opens the order's status screen.
 */
public class OrderPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<View> pages;
    private final List<OrderDetail> orders;

    public OrderPagerAdapter(Context context, List<View> pages, List<OrderDetail> orders) {
        this.context = context;
        this.pages = pages;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // The page count follows pages alone; orders is read by the same index in instantiateItem.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object instantiateItem returns is the page view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // Rebinding on every instantiate keeps the texts and the click target current when a page
        // returns after destroyItem.
        bindOrder(page, orders.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position rather than by the passed object; both refer to the same
        // view.
        container.removeView(pages.get(position));
    }

    private void bindOrder(View page, final OrderDetail order) {
        TextView tvGoods = (TextView) page.findViewById(R.id.tv_goods);
        TextView carPlateNo = (TextView) page.findViewById(R.id.car_plate_no);
        TextView tvLoadaddress = (TextView) page.findViewById(R.id.tv_loadaddress);
        TextView tvUnloadaddress = (TextView) page.findViewById(R.id.tv_unloadaddress);
        TextView tvTime = (TextView) page.findViewById(R.id.tv_time);
        // Same texts as the order list rows: name/quantity/service mode, address + detail, and
        // pick-up~arrival time.
        StringBuilder goods = new StringBuilder();
        goods.append(order.getGoodsName()).append("/");
        // The quantity text depends on the price unit (吨, 公斤 or 立方); any other unit omits the
        // quantity and its slash, leaving name/mode.
        if ("吨".equals(order.getGoodsPriceUnit())) {
            goods.append(context.getString(R.string.n_t, order.getNumberRobOrder())).append("/");
        } else if ("公斤".equals(order.getGoodsPriceUnit())) {
            goods.append(context.getString(R.string.n_kg, order.getNumberRobOrder())).append("/");
        } else if ("立方".equals(order.getGoodsPriceUnit())) {
            goods.append(context.getString(R.string.n_m3, order.getNumberRobOrder())).append("/");
        }
        goods.append(order.getDemandServiceMode());
        tvGoods.setText(goods.toString());
        carPlateNo.setText(order.getCarNo());
        // String concatenation turns a null part into the text "null".
        tvLoadaddress.setText(order.getLoadAddress() + order.getLoadDetailAddress());
        tvUnloadaddress.setText(order.getUnloadingAddress() + order.getUnloadingDetailAddress());
        tvTime.setText(order.getGoodsPikeTime() + "~" + order.getGoodsArriveTime());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderStatusActivity.class);
                // The tapped page's order travels under the "order_detail" key.
                intent.putExtra("order_detail", order);
                context.startActivity(intent);
            }
        });
    }
}
