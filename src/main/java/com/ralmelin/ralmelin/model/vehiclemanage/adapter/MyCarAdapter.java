/*
 * Feeds a RecyclerView with one row per CarEntity, followed by a single footer row. Item count,
 * view type and binding all depend on the list size: positions below cars.size() are car rows
 * (type 1), and position cars.size() is the footer (type 2). onCreateViewHolder delegates to
 * createCarViewHolder, which inflates the car layout or the footer layout, and MyViewHolder wires
 * up the views that match that type. Car rows show the plate, an audit-status badge, the photo and
 * the driver, and they route clicks to detail and add-driver screens or to the
 * StatusClickListener. The isDriver flag is set when position 0 is bound and is read later by
 * other rows, the footer and the click handlers.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;

public class MyCarAdapter extends RecyclerView.Adapter {

    private android.content.Context context;
    private android.view.LayoutInflater inflater;
    /**
     * Held by reference, so every count, type and bind call reads the list's current size and
     * contents.
     */
    private java.util.List<com.ralmelin.ralmelin.https.model.response.CarEntity> cars;
    /**
     * Chooses between the spinning loading image and a hidden one in showLoadingState.
     */
    private boolean showLoading = false;
    /**
     * Overwritten on every car-row bind, so it holds the status of whichever row was bound last.
     */
    private String auditStatus;
    /**
     * Null until setStatusClickListener is called; clicks on rlSet do nothing while it is null.
     */
    private MyCarAdapter.StatusClickListener listener = null;
    /**
     * Copied from the first car when position 0 is bound; rows bound before that see the earlier
     * value.
     */
    private boolean isDriver = false;

    public MyCarAdapter(Context context, java.util.List<com.ralmelin.ralmelin.https.model.response.CarEntity> cars) {
        this.cars = cars;
        this.context = context;
        this.inflater = android.view.LayoutInflater.from(context);
    }

    class MyViewHolder extends  android.support.v7.widget.RecyclerView.ViewHolder {
        @butterknife.BindView(R.id.tv_plateno)
        android.widget.TextView tvPlateno;
        @butterknife.BindView(R.id.rl_set)
        android.widget.RelativeLayout rlSet;
        @butterknife.BindView(R.id.iv_status)
        android.widget.ImageView ivStatus;
        @butterknife.BindView(R.id.iv_carimage)
        android.widget.ImageView ivCarimage;
        @butterknife.BindView(R.id.tv_name)
        android.widget.TextView tvName;
        @butterknife.BindView(R.id.tv_phone)
        android.widget.TextView tvPhone;
        @butterknife.BindView(R.id.rl_driver)
        android.widget.RelativeLayout rlDriver;
        @butterknife.BindView(R.id.tv_adddriver)
        android.widget.TextView tvAdddriver;
        @butterknife.BindView(R.id.rl_adddriver)
        android.widget.RelativeLayout rlAdddriver;
        @butterknife.BindView(R.id.tv_edit)
        android.widget.TextView tvEdit;
        private android.widget.ImageView loadingAnim;
        private android.widget.TextView loadingText;

        public MyViewHolder(android.view.View itemView,int type) {
            super(itemView);
            switch (type){
                case 1:
                    ButterKnife.bind(this, itemView);
                    break;
                case 2:
                    this.loadingAnim = (android.widget.ImageView) itemView.findViewById(R.id.anim_loading);
                    this.loadingText = (android.widget.TextView) itemView.findViewById(R.id.tv_loading);
                    break;
            }

        }
    }

    /**
     * An empty list yields no rows at all, not even the footer; for example, 5 cars give 6 rows:
     * cars at 0–4 and the footer at 5.
     */
    @Override
    public int getItemCount() {
        if (cars.size()>0){
            return cars.size() + 1 ;
        }else{
            return 0;
        }

    }

    /**
     * Only the position equal to the list size is the footer; with 5 cars, position 5 returns 2
     * and positions 0–4 return 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == cars.size()) {
            return 2;
        }
        return 1;
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return createCarViewHolder(parent,viewType);
    }

    /**
     * The cast holds because createCarViewHolder returns a MyViewHolder for both view types.
     */
    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder= (MyViewHolder) holder;
        bindCarItem(viewHolder,position);
    }

    /**
     * Must receive a footer (type 2) holder, because loadingText and loadingAnim are null in car
     * holders. The LinearInterpolator keeps the rotation at a constant speed.
     */
    public void showLoadingState(MyCarAdapter.MyViewHolder holder) {
        if (isDriver){
            holder.loadingText.setVisibility(android.view.View.GONE);
        }
        if (showLoading){
            holder.loadingText.setText("");
            holder.loadingAnim.setVisibility(android.view.View.VISIBLE);
            android.view.animation.Animation anim = android.view.animation.AnimationUtils.loadAnimation(this.context, R.anim.anim_rotate);
            android.view.animation.LinearInterpolator lin = new android.view.animation.LinearInterpolator();
            anim.setInterpolator(lin);
            holder.loadingAnim.startAnimation(anim);
        }else{
            holder.loadingText.setText("");
            holder.loadingAnim.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Binding position 0 refreshes isDriver from the first car; for a driver, that row hides rlSet
     * and relabels tvEdit with the "look" string.
     */
    public void bindCarItem(final MyCarAdapter.MyViewHolder holder, final int position) {
        if (this.cars.size() <1){
            holder.itemView.setVisibility(android.view.View.GONE);
            return;
        }else if(position == 0){
            isDriver = this.cars.get(0).isDriver();
            if (isDriver){
                holder.rlSet.setVisibility(android.view.View.GONE);
                holder.tvEdit.setText(this.context.getString(R.string.look));
            }
        }
        if (this.cars.size() == position){
            // Footer row: only shown once the list holds more than nine cars
            if (this.cars.size()>9) {
                showLoadingState(holder);
                holder.itemView.setVisibility(android.view.View.VISIBLE);
            }else{
                // With ten or fewer cars, the footer keeps its inflated state; for example, 8 cars
                // leave position 8 untouched, while 12 cars show the loading state at position 12.
                return;
            }
        }else{
            holder.tvPlateno.setText(this.cars.get(position).getLicensePlate());
            auditStatus = this.cars.get(position).getAuditStatus();
            // Audit status "1", "2" or "3" selects the badge image and the add-driver text colour;
            // only "2" uses the highlight colour. Any other value changes neither.
            if ("1".equals(auditStatus)){
                // need_background serves as both the placeholder and the error image, so it shows
                // while the badge loads or if loading fails.
                com.bumptech.glide.Glide.with(this.context).load(R.mipmap.attestationing).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.need_background) .error(R.mipmap.need_background)).into(holder.ivStatus);
                holder.tvAdddriver.setTextColor(context.getResources().getColor(R.color.color_cc));
            }else if ("2".equals(auditStatus)){
                com.bumptech.glide.Glide.with(this.context).load(R.mipmap.attestationsuccess).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.need_background) .error(R.mipmap.need_background)).into(holder.ivStatus);
                holder.tvAdddriver.setTextColor(context.getResources().getColor(R.color.color_46CDDE));
            }else if ("3".equals(auditStatus)){
                com.bumptech.glide.Glide.with(this.context).load(R.mipmap.attestationfail).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.need_background) .error(R.mipmap.need_background)).into(holder.ivStatus);
                holder.tvAdddriver.setTextColor(context.getResources().getColor(R.color.color_cc));
            }
            // The truck icon stands in while the vehicle photo loads, or when it cannot be loaded.
            com.bumptech.glide.Glide.with(this.context).load(this.cars.get(position).getVehiclePhoto()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.truck).error(R.mipmap.truck)).into(holder.ivCarimage);

            // TextUtils.isEmpty treats null as empty, so a missing driver name shows the
            // add-driver block instead of the driver block.
            if (!TextUtils.isEmpty(cars.get(position).getDriverName())){
                holder.tvName.setText(cars.get(position).getDriverName());
                holder.tvPhone.setText(cars.get(position).getDriversMobileNumber());
                holder.rlAdddriver.setVisibility(android.view.View.GONE);
                holder.rlDriver.setVisibility(android.view.View.VISIBLE);
            }else{
                holder.rlAdddriver.setVisibility(android.view.View.VISIBLE);
                holder.rlDriver.setVisibility(android.view.View.GONE);
            }
            // The click handlers capture the position from this bind and read cars again at click
            // time.
            holder.tvEdit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    android.content.Intent intent  = new android.content.Intent(context, com.ralmelin.ralmelin.model.vehiclemanage.activity.DriverDetailActivity.class);
                    // "is_driver" is added only when true, so the receiver sees no extra for
                    // non-drivers.
                    intent.putExtra("car_id",cars.get(position).getId());
                    if (isDriver){
                        intent.putExtra("is_driver",true);
                    }
                    context.startActivity(intent);
                }
            });
            holder.rlAdddriver.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Only a car whose audit status is "2" opens the add-driver screen; other
                    // statuses ignore the click. getAuditStatus must be non-null here.
                    if (cars.get(position).getAuditStatus().equals("2")){
                        android.content.Intent intent  = new android.content.Intent(context, com.ralmelin.ralmelin.model.vehiclemanage.activity.AddDriverActivity.class);
                        intent.putExtra("car_id",cars.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });
            holder.rlSet.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // The numeric index passed to the listener is the audit status, 1–3, alongside
                    // the plate, id and failure reason; other statuses send nothing.
                    if (listener!=null){
                        if (cars.get(position).getAuditStatus().equals("1")){
                            listener.onStatusClick(v,1,cars.get(position).getLicensePlate(),cars.get(position).getId(),cars.get(position).getFailureWhy());
                        }else if (cars.get(position).getAuditStatus().equals("2")){
                            listener.onStatusClick(v,2,cars.get(position).getLicensePlate(),cars.get(position).getId(),cars.get(position).getFailureWhy());
                        }else if (cars.get(position).getAuditStatus().equals("3")){
                            listener.onStatusClick(v,3,cars.get(position).getLicensePlate(),cars.get(position).getId(),cars.get(position).getFailureWhy());
                        }
                    }

                }
            });
        }
    }

    public void setStatusClickListener(MyCarAdapter.StatusClickListener listener){
        this.listener = listener;
    }
    public interface StatusClickListener {
        /**
         * index carries the audit status and message carries the licence plate, as bindCarItem
         * calls it.
         */
        void onStatusClick(android.view.View v, int index, String message, String carId, String failure);
    }

    /**
     * Any viewType other than 1 or 2 returns null, but getItemViewType produces only those two
     * values.
     */
    public  MyCarAdapter.MyViewHolder createCarViewHolder(android.view.ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                android.view.View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycar, parent, false);
                return new MyCarAdapter.MyViewHolder(view,1);
            case 2:
                android.view.View loadmoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_footer, parent, false);
                return new MyCarAdapter.MyViewHolder(loadmoreView,2);
            default:
        }
        return null;
    }
}
