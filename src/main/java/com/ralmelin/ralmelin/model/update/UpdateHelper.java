/*
 * Checks for a newer build. It reads the installed versionCode and sends it as the "version"
 * parameter to RxService.BASE_URL plus "version/versionUpdates" through UpdateHttpClient, then
 * compares the server's value with the local one in the callback. A newer server version stores
 * new_version true in SPUtils and fills the returned object; otherwise new_version is stored as
 * false. showUpdateDialog then builds an AlertDialog whose cancel option and back-key handling
 * depend on the boolean from updateBean.e().
 */
package com.ralmelin.ralmelin.model.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.vector.update_app.a_2;
import com.vector.update_app.d;
import com.vector.update_app.e;
import com.vector.update_app.f;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 升级
 */
public class UpdateHelper {
    /**
     * 检查版本
     * @param context 上下文
     */
    public static void checkUpdate(Context context){
        // Stays 0 when the package lookup fails, so any positive server version then counts as
        // newer.
        long longVersion = 0;
        try {
            PackageInfo packageInfo= context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            longVersion= packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A final copy is needed because the anonymous callback below reads it.
        final long localVersion = longVersion;
        Map<String, String> params = new HashMap<>();
        params.put("version",longVersion+"");
        // context is cast to Activity, so passing any other Context throws ClassCastException
        // here.
        e updateManager = new e.a_2()
                .a((Activity) context)
                .a(new UpdateHttpClient())
                .c(RxService.BASE_URL +"version/versionUpdates")//更新服务器请求的地址
                .a(true)
                .a(params)//设置请求更新接口的请求参数
                .l();
        updateManager.a(new f() {
            @Override
            /**
             * 解析后台返回的版本更新数据
             * @param jsonUpdate 后台返回的更新数据
             * @return 下载和安装所需要的参数
             */
            protected d a(a_2 jsonUpdate) {
                d updateBean=new d();
                //检查是否需要更新
                if (localVersion < Long.valueOf(jsonUpdate.d())) {
                    SPUtils.put(context,"new_version",true);
                    updateBean.b("Yes")
                            .c(jsonUpdate.b())
                            .d(jsonUpdate.e()).e(jsonUpdate.c())
                            .f(jsonUpdate.a())
                            .b("0".equals(jsonUpdate.f()));
                }else {
                    SPUtils.put(context,"new_version",false);
                }
                return updateBean;
            }

            /**
             * 自定义UI显示更新提示
             * @param updateBean  下载和安装所需要的参数
             * @param updateManager 外部进行下载和安装
             */
            @Override
            public void a(d updateBean, e updateManager) {
                showUpdateDialog(context,updateBean,updateManager);
            }

            @Override
            public void a(String s) {
            }

            @Override
            public void a() {
            }

            @Override
            public void b() {
            }
        });
    }


    /**
     * content joins the two strings, and each is added only when non-empty, so if both are empty
     * the dialog has only a title and a button.
     */
    private static void showUpdateDialog(final Context context, d updateBean, e updateManager){
        String msg = updateBean.k();
        String size = updateBean.h();
        String content = "";
        if (!TextUtils.isEmpty(msg)){
            content="新版本大小："+msg + "\n\n";
        }
        if (!TextUtils.isEmpty(size)){
            content+=size;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(String.format("是否升级到%s版本？", updateBean.f()))
                .setMessage(content)
                .setCancelable(!updateBean.e())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // updateManager.c() runs before the dialog is dismissed.
                        updateManager.c();
                        dialog.dismiss();
                    }
                });
        if (!updateBean.e()) {
            builder.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }else{
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // A repeat count of 0 limits this to the initial press, so auto-repeat events
                    // from a held key are ignored.
                    if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0){
                        BaseActivity.finishAll();
                    }
                    return false;
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
