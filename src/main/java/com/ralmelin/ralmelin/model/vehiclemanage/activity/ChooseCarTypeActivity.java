/*
 * Screen where the user picks a vehicle type from a fixed 21-entry grid and confirms with next.
 * onCreate sets the layout, binds fields and runs initWindow, which fills the list, attaches the
 * adapter and reads an optional preselected index from the intent extra "select". A grid tap
 * records the position and enables next; next posts a CarTypeEvent built from either the tapped
 * entry or the preselected one, then closes. Back closes without posting.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.entity.CarInfoEntity;
import com.ralmelin.ralmelin.model.vehiclemanage.adapter.CarTypeAdapter;
import com.ralmelin.ralmelin.model.vehiclemanage.event.CarTypeEvent;
import com.ralmelin.ralmelin.popup.ConfirmPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ChooseCarTypeActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    /**
     * Set on the first grid tap and never cleared; from then on next uses selectedPosition instead
     * of initialSelect.
     */
    private boolean hasSelection;
    /**
     * Positions in this list are what the adapter, the "select" extra and the posted typeId all
     * refer to.
     */
    private List<CarInfoEntity.DataBean> carTypes = new ArrayList<>();
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private ConfirmPopup dialog;
    private View contentView;
    /**
     * selectedPosition only counts once hasSelection is true; initialSelect holds the extra's
     * value or 100.
     */
    private int selectedPosition, initialSelect;
    private CarTypeAdapter carTypeAdapter;

    /**
     * The pattern strips tabs, carriage returns, newlines and any run of whitespace, so
     * "车辆运输车\n(单排)" becomes "车辆运输车(单排)". Null gives an empty string instead of an exception.
     */
    public static String removeWhitespace(String text) {
        if (text == null)
            return "";
        return Pattern.compile("\t|\r|\n|\\s*")
                .matcher(text)
                .replaceAll("");
    }

    private void initHook() {
    }

    /**
     * Dismisses the dialog on either its confirm or cancel button, with no other action; other ids
     * are ignored.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_confirm:
                case R.id.button_cancel: {
                    ChooseCarTypeActivity.this.dialog.dismiss();
                    return;
                }
                default:
                    return;
            }
        }
    };

    public void initWindow() {
        String title = this.getString(R.string.choose_car_type);
        this.titleContext.setText(title);

        this.contentView = LayoutInflater.from(this).inflate(R.layout.activity_choosecartype, null);
        // 100 means no type was preselected
        this.initialSelect = this.getIntent().getIntExtra("select", 100);

        // Next starts disabled without a preselection and is enabled only by a grid tap; with one
        // it starts enabled and dark.
        if (this.initialSelect == 100) {
            this.tvNext.setEnabled(false);
        } else {
            this.tvNext.setEnabled(true);
            this.tvNext.setBackgroundResource(R.drawable.bg_black);
        }

        // Entries are shown in insertion order, so reordering them changes every index the
        // "select" extra and typeId refer to. The first sixteen are tagged van_vehicle and the
        // last five flat_vehicle.
        String vanVehicle = "van_vehicle";
        String flatVehicle = "flat_vehicle";
        this.carTypes.add(new CarInfoEntity.DataBean("H01", "普通货车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("H02", "厢式货车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("H04", "罐式货车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("Q00", "牵引车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("G01", "普通挂车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("G03", "罐式挂车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("G05", "集装箱挂车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("H09", "仓栅式货车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("H03", "封闭货车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("H05", "平板货车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("H06", "集装箱车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("H07", "自卸货车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("H08", "特殊结构货车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("Z00", "专项作业车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("G02", "厢式挂车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("G07", "仓栅式挂车", vanVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("G04", "平板挂车", flatVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("G06", "自卸挂车", flatVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("G09", "专项作挂车", flatVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("X91", "车辆运输车", flatVehicle));
        this.carTypes.add(new CarInfoEntity.DataBean("X92", "车辆运输车\n(单排)", flatVehicle));

        GridView gridView = this.gridView;
        // The grid's adapter gets this same list, so a position from onItemClick indexes carTypes
        // directly.
        CarTypeAdapter carTypeAdapter = new CarTypeAdapter(this, this.carTypes, this.initialSelect);
        this.carTypeAdapter = carTypeAdapter;
        gridView.setAdapter(this.carTypeAdapter);

        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped position to the adapter and refreshes the grid so it redraws
                // with the new selection.
                ChooseCarTypeActivity.this.carTypeAdapter.setSelectedPosition(position);
                ChooseCarTypeActivity.this.carTypeAdapter.notifyDataSetChanged();
                ChooseCarTypeActivity.this.selectedPosition = position;
                ChooseCarTypeActivity.this.hasSelection = true;
                ChooseCarTypeActivity.this.tvNext.setEnabled(true);
                ChooseCarTypeActivity.this.tvNext.setBackgroundResource(R.drawable.bg_black);
            }
        };
        this.gridView.setOnItemClickListener(onItemClickListener);
    }

    public void initExtra() {
        this.initHook();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout before binding and binding before initWindow, since initWindow reads the bound
        // views.
        setContentView(R.layout.activity_choosecartype);
        ButterKnife.bind(this);
        this.initWindow();
        this.initExtra();
    }

    @OnClick({R.id.title_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back: {
                this.finish();
                return;
            }
            case R.id.tv_next: {
                CarTypeEvent carTypeEvent;
                int position;
                // typeName is the cleaned display name and typeId the list index; typeCode and
                // remark come from the same entry. Tapping the last entry posts typeId 20 and a
                // name with its newline removed.
                if (this.hasSelection) {
                    carTypeEvent = new CarTypeEvent();
                    carTypeEvent.typeName = removeWhitespace(this.carTypes.get(this.selectedPosition).getTruck_name());
                    carTypeEvent.typeId = this.selectedPosition;
                    carTypeEvent.typeCode = this.carTypes.get(this.selectedPosition).getTruck_number();
                    carTypeEvent.remark = this.carTypes.get(this.selectedPosition).getCode();
                    EventBus.getDefault().post(carTypeEvent);
                } else {
                    position = this.initialSelect;
                    // With no tap and no preselection nothing is posted and the screen stays open;
                    // next is disabled in that state, so this guards the handler itself.
                    if (position == 100)
                        return;
                    carTypeEvent = new CarTypeEvent();
                    carTypeEvent.typeName = removeWhitespace(this.carTypes.get(position).getTruck_name());
                    carTypeEvent.typeId = this.initialSelect;
                    carTypeEvent.typeCode = this.carTypes.get(this.initialSelect).getTruck_number();
                    carTypeEvent.remark = this.carTypes.get(this.initialSelect).getCode();
                    EventBus.getDefault().post(carTypeEvent);
                }
                // Reached only after one of the two branches has posted an event.
                this.finish();
            }
        }
    }
}
