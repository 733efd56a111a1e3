/*
 * Shows system notices, mainly certification results, in a RecyclerView, one row per SystermMsgVo.
 * Each holder is inflated from item_systerm_message, and ButterKnife binds its fields.
 * onBindViewHolder passes the holder and its list entry to bindSystemMessage. That method maps the
 * status string to one of six layouts: personal, company or vehicle certification, each passed or
 * failed. It fills the labels and the failure reason, and sets a look-detail listener that opens
 * the matching screen with the extras that screen takes. Unknown statuses get a cleared row, and
 * every row gets a listener that opens the phone dialer.
 */
package com.ralmelin.ralmelin.model.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.SystermMsgVo;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationDetailsActivity;
import com.ralmelin.ralmelin.model.attestationperson.AttestationStatusActivity;
import com.ralmelin.ralmelin.model.attestationperson.PersonalAttestationDetailsActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.CarAttestationFailActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.CarDetailsActivity;
import com.ralmelin.ralmelin.utils.SPUtils;

import java.util.ArrayList;

/**
 * Has one view type, so each holder it creates and casts is a MyViewHolder.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference as given. Rows read it at bind time and never modify it.
     */
    private ArrayList<SystermMsgVo> systemMsgList;
    private Context context;

    /**
     * The activity is stored as a Context and used for string resources, for starting detail
     * screens, and for the SPUtils write made by failure rows.
     */
    public SystemMessageAdapter(FragmentActivity context, ArrayList<SystermMsgVo> systemMsgList) {
        this.systemMsgList = systemMsgList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (systemMsgList == null)
            return 0;
        // A null list shows no rows. Otherwise the size itself is returned; for example, 3 entries
        // give 3.
        return systemMsgList.size() > 0 ? systemMsgList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only MyViewHolder instances.
        bindViewHolder((MyViewHolder) holder, position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_activitymessagee_time_tv)
        TextView itemActivitymessageeTimeTv;
        @BindView(R.id.item_activitymessagee_type)
        TextView itemActivitymessageeType;
        @BindView(R.id.item_activitymessage_iv)
        ImageView itemActivitymessageIv;
        @BindView(R.id.version_note)
        TextView versionNote;
        @BindView(R.id.version_code)
        TextView versionCode;
        @BindView(R.id.version_layout)
        FrameLayout versionLayout;
        @BindView(R.id.item_activitymessagee_car)
        TextView itemActivitymessageeCar;
        @BindView(R.id.error_reason)
        TextView errorReason;
        @BindView(R.id.layout_certify_error)
        LinearLayout layoutCertifyError;
        @BindView(R.id.certify_type)
        TextView certifyType;
        @BindView(R.id.layout_certify_type)
        LinearLayout layoutCertifyType;
        @BindView(R.id.layout_service_phone)
        LinearLayout layoutServicePhone;
        @BindView(R.id.layout_remarkes)
        LinearLayout layoutRemarkes;
        @BindView(R.id.layout_certify)
        LinearLayout layoutCertify;
        @BindView(R.id.layout_systerm)
        LinearLayout layoutSysterm;
        @BindView(R.id.item_activitymessagee_v)
        View itemActivitymessageeV;
        @BindView(R.id.item_activitymessagee_details)
        TextView itemActivitymessageeDetails;
        @BindView(R.id.remarkes)
        TextView remarkes;
        @BindView(R.id.certify_or_carno)
        TextView certifyORCarNo;
        @BindView(R.id.item_activitymessagee_rl)
        RelativeLayout itemActivitymessageeRl;
        @BindView(R.id.look_detail)
        RelativeLayout look_detail;

        public MyViewHolder(View view, int viewType) {
            super(view);
            // Binding resolves every annotated id against the row, so an id missing from
            // item_systerm_message fails here rather than during bind.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position indexes systemMsgList directly and must be less than getItemCount.
     */
    public void bindViewHolder(MyViewHolder holder, final int position) {
        bindSystemMessage(holder, systemMsgList.get(position));
    }

    /**
     * Holders are recycled, so every branch below resets the failure block, both label texts, the
     * remarks text and the detail listener. Anything a branch skipped would keep the previous
     * row's value.
     */
    private void bindSystemMessage(MyViewHolder holder, final SystermMsgVo systemMsg) {
        // The title is set before either switch, so it shows for known and unknown statuses alike.
        holder.itemActivitymessageeType.setText(systemMsg.getTitle());
        // Two steps. First the server's statusType string is mapped to a local index, then the
        // index picks the layout. A status not listed leaves -1, which falls to the default case
        // in the second switch and clears the row.
        int messageCount = -1;
        // A switch on a String compares with equals, so a null statusType throws
        // NullPointerException here. For example, "7" maps to index 4, the vehicle-passed layout,
        // while an unlisted value such as "5" leaves the index at -1.
        switch (systemMsg.getStatusType()) {
            case "1": //个人认证通过
                messageCount = 0;
                break;
            case "2": // 个人认证失败
                messageCount = 1;
                break;
            case "3": // 企业认证通过
                messageCount = 2;
                break;
            case "4": // 企业认证失败
                messageCount = 3;
                break;
            case "7": // 通过认证
                messageCount = 4;
                break;
            case "8": // 未通过认证
                messageCount = 5;
                break;
        }
        // Each numbered case hides layoutSysterm and sets the failure block's visibility. It fills the
        // label pair certifyORCarNo and certifyType, then replaces the look_detail listener left
        // from the recycled holder's previous item.
        switch (messageCount) {
            // Personal certification passed. certifyORCarNo shows the certify_type label,
            // certifyType shows the certify_person value, and the failure block stays hidden.
            case 0: // 个人认证
                holder.layoutSysterm.setVisibility(View.GONE);
                holder.layoutCertifyError.setVisibility(View.GONE);
                holder.certifyType.setText(context.getString(R.string.certify_person));
                holder.certifyORCarNo.setText(context.getString(R.string.certify_type));
                holder.remarkes.setText(systemMsg.getRemarks());
                // No extras are passed, so nothing from this message reaches
                // PersonalAttestationDetailsActivity.
                holder.look_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, PersonalAttestationDetailsActivity.class));
                    }
                });
                break;
            // Personal certification failed. The labels are the same as in case 0, plus the
            // failure block with getCauseOfFailure as its reason.
            case 1: // 个人认证失败
                holder.layoutSysterm.setVisibility(View.GONE);
                holder.layoutCertifyError.setVisibility(View.VISIBLE);
                holder.errorReason.setText(systemMsg.getCauseOfFailure());
                holder.certifyORCarNo.setText(context.getString(R.string.certify_type));
                holder.certifyType.setText(context.getString(R.string.certify_person));
                holder.remarkes.setText(systemMsg.getRemarks());
                holder.look_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AttestationStatusActivity.class);
                        // The "atteatation_status" preference is written as "3" before
                        // startActivity, so it is already stored when AttestationStatusActivity
                        // starts. Here user_type is "1"; case 3 writes "4" with user_type "2"
                        // instead.
                        SPUtils.put(context, "atteatation_status", "3");
                        intent.putExtra("user_type", "1");
                        intent.putExtra("atteatation_error", systemMsg.getCauseOfFailure());
                        context.startActivity(intent);
                    }
                });
                break;
            // Company certification passed. It matches case 0 except that the value shown is
            // certify_company.
            case 2: // 企业信息认证成功
                holder.layoutSysterm.setVisibility(View.GONE);
                holder.layoutCertifyError.setVisibility(View.GONE);
                holder.certifyORCarNo.setText(context.getString(R.string.certify_type));
                holder.certifyType.setText(context.getString(R.string.certify_company));
                holder.remarkes.setText(systemMsg.getRemarks());
                holder.look_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in case 0, the details screen receives no extras.
                        context.startActivity(new Intent(context, AttestationDetailsActivity.class));
                    }
                });
                break;
            // Company certification failed. It mirrors case 1, with certify_company as the value.
            case 3: // 企业认证失败
                holder.layoutSysterm.setVisibility(View.GONE);
                holder.layoutCertifyError.setVisibility(View.VISIBLE);
                holder.errorReason.setText(systemMsg.getCauseOfFailure());
                holder.certifyType.setText(context.getString(R.string.certify_company));
                holder.certifyORCarNo.setText(context.getString(R.string.certify_type));
                holder.remarkes.setText(systemMsg.getRemarks());
                holder.look_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AttestationStatusActivity.class);
                        SPUtils.put(context, "atteatation_status", "4");
                        intent.putExtra("user_type", "2");
                        intent.putExtra("atteatation_error", systemMsg.getCauseOfFailure());
                        context.startActivity(intent);
                    }
                });
                break;
            // Vehicle certification passed. The roles switch here: certifyORCarNo holds the
            // car_plate_no label, and certifyType holds the plate from getCarNo.
            case 4: // 车辆信息认证通过
                holder.layoutSysterm.setVisibility(View.GONE);
                holder.layoutCertifyError.setVisibility(View.GONE);
                // The reason text is filled even though its block is hidden in this case.
                holder.errorReason.setText(systemMsg.getCauseOfFailure());
                holder.certifyType.setText(systemMsg.getCarNo());
                holder.remarkes.setText(systemMsg.getRemarks());
                holder.certifyORCarNo.setText(context.getString(R.string.car_plate_no));
                holder.look_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // car_id is the only extra; the plate itself is not passed.
                        Intent intent = new Intent(context, CarDetailsActivity.class);
                        intent.putExtra("car_id", systemMsg.getCarId());
                        context.startActivity(intent);
                    }
                });
                break;
            // Vehicle certification failed. It uses the same plate labels as case 4, with the
            // failure block shown.
            case 5: // 车辆未通过认证
                holder.layoutSysterm.setVisibility(View.GONE);
                holder.layoutCertifyError.setVisibility(View.VISIBLE);
                holder.errorReason.setText(systemMsg.getCauseOfFailure());
                holder.certifyType.setText(systemMsg.getCarNo());
                holder.certifyORCarNo.setText(context.getString(R.string.car_plate_no));
                holder.remarkes.setText(systemMsg.getRemarks());
                holder.look_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CarAttestationFailActivity.class);
                        // Carries the plate, the failure reason and the car id under "plant",
                        // "fail_reason" and "car_id", so any reader must use these exact key
                        // strings.
                        intent.putExtra("plant", systemMsg.getCarNo());
                        intent.putExtra("fail_reason", systemMsg.getCauseOfFailure());
                        intent.putExtra("car_id", systemMsg.getCarId());
                        context.startActivity(intent);
                    }
                });
                break;
            // Reached for index -1, which comes from an unlisted status. Passing null to
            // setOnClickListener removes any listener a recycled holder still carries, so a tap on
            // look_detail does nothing.
            default:
                holder.layoutCertifyError.setVisibility(View.GONE);
                holder.certifyORCarNo.setText("");
                holder.certifyType.setText("");
                holder.remarkes.setText(systemMsg.getRemarks());
                holder.look_detail.setOnClickListener(null);
                break;
        }

        // The time and the service-phone listener are set for every status, including ones no
        // numbered case above matched.
        holder.itemActivitymessageeTimeTv.setText(systemMsg.getCreateTime());

        // Replaced on each bind even though it does not depend on the message; every row dials the
        // same number.
        holder.layoutServicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is involved. The intent_phone_no string is parsed as the URI handed
                // to the dialer.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(context.getString(R.string.intent_phone_no))));
            }
        });
    }

    /**
     * Rows are inflated unattached because the RecyclerView attaches them itself, and every holder
     * gets viewType 1.
     */
    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_systerm_message, parent, false);
        return new MyViewHolder(view, 1);
    }
}
