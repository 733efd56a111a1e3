/*
 * Shows the app name and the installed version. onCreate binds the views, sets the title and reads
 * this package's versionName from PackageManager. The only interactive view is the back button,
 * which finishes the activity.
 */
package com.ralmelin.ralmelin.model.settting.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;

/**
 * 关于我们: the app name and the installed version name.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        titleContext.setText("关于我们");
        try {
            // The app asks about its own package name. NameNotFoundException is a checked
            // exception, so it must be caught here; if it is thrown, tvVersion keeps whatever text
            // the layout gives it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        finish();
    }
}
