/*
 * Base screen class for the app's activities. On creation it builds a cancelable loading dialog,
 * adds itself to a shared static list and sets the stored token as a request header. On
 * destruction it leaves that list, and finishAll uses the list to close every registered activity.
 * It also hides the action bar on each resume, passes permission results to hosted fragments, and
 * offers helpers to show or hide the soft keyboard.
 */
package com.ralmelin.ralmelin.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.utils.ProgressUtils;
import com.ralmelin.ralmelin.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 界面基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Built in onCreate and public so subclasses can show and dismiss it.
     */
    public   Dialog progressDialog;

    public void showKeyboard(View editText, Context context ) {
        editText.requestFocus();
        // Focus is requested at once, but the keyboard request runs 300 ms later on a new
        // java.util.Timer background thread, not on the UI thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
        }, 300); //多久后弹出键盘
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses the window token of the currently focused view, and does nothing when no view has focus
     * or the service is unavailable.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Static list shared by all subclasses: onCreate adds to it, onDestroy removes from it and
     * finishAll reads it, so it holds strong references until removal.
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * 初始化window
     */
    private void initWindow() {
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        progressDialog=ProgressUtils.createLoadingDialog(this);
        progressDialog.setCancelable(true);
        progressDialog=ProgressUtils.createLoadingDialog(this);
        progressDialog.setCancelable(true);
        activities.add(this);
        // Set again on every activity creation from the value currently stored under "token", with
        // an empty string when nothing is stored.
        RxService.addHeader("token", (String) SPUtils.get(this, "token", ""));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activities.contains(this)) {
            activities.remove(this);
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * finish does not call onDestroy synchronously, so entries are removed later and the loop does
     * not change the list while iterating.
     */
    public static void finishAll(){
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        if (focus) {
            // initWindow has an empty body, so this call adds nothing beyond the superclass.
            initWindow();
        }
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every support fragment gets the same result, so each fragment must check requestCode to
        // tell whether the request was its own.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for(Fragment fragment : fragments){
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hidden on every resume, so a theme that supplies an action bar still shows screens
            // without it.
            actionBar.hide();
        }
    }


}
