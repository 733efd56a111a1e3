/*
 * Supplies the two network operations required by b_2. The first passes url to com.e.a.a_2.a with
 * a c_2 handler built from savePath and fileName, whose overrides relay its events and the final
 * File to the b_3 callback. The second sends the "version" entry of params through
 * LoginApi.checkUpdate and hands either the parsed result or the string "异常" to the a_2 callback.
 * Each request result disposes the shared subscription.
 */
package com.ralmelin.ralmelin.model.update;

import io.reactivex.functions.Consumer;

import com.e.a.c.c_2;
import com.e.a.i.d;
import com.ralmelin.ralmelin.https.api.LoginApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CheckUpdateParamas;
import com.vector.update_app.a_2;
import com.vector.update_app.b_2;

import java.io.File;
import java.util.Map;

/**
 * description：第三方App更新库的网络请求实现类
 */

public class UpdateHttpClient implements b_2 {

    /**
     * Overwritten by each update check and disposed by whichever callback fires first; the null
     * checks cover the case where the field has not been assigned yet.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    public void a(String url, String savePath, String fileName, b_2.b_3 callback) {

        com.e.a.a_2.a(url)
                .a(new c_2(savePath, fileName) {
                    @Override
                    public void a(com.e.a.j.a.c_2<File, ? extends com.e.a.j.a.c_2> request) {
                        super.a(request);
                        callback.a();
                    }

                    @Override
                    public void b(com.e.a.i.c_2 progress) {
                        super.b(progress);
                        // The two progress fields are passed to the callback unchanged.
                        callback.a(progress.f, progress.g);
                    }

                    @Override
                    public void b(d<File> response) {
                        super.b(response);
                        // Error events reach the callback as the fixed string "异常", with no
                        // details from the response.
                        callback.a("异常");
                    }

                    @Override
                    public void c(d<File> response) {
                        callback.a(response.a());
                    }
                });
    }

    @Override
    public void a(String url, Map<String, String> params, b_2.a_2 callback) {
        // Only params.get("version") is read, so a missing key passes null to CheckUpdateParamas.
        disposable = RxService.createApi(LoginApi.class)
                .checkUpdate(new CheckUpdateParamas(params.get("version")))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<com.vector.update_app.a_2>() {
                    @Override
                    public void accept(com.vector.update_app.a_2 jsonUpdate) throws Exception {
                        // The callback runs before the subscription is disposed.
                        callback.a(jsonUpdate);
                        if(disposable!=null){
                            disposable.dispose();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.a("异常");
                        if(disposable!=null){
                            disposable.dispose();
                        }
                    }
                });
    }
}
