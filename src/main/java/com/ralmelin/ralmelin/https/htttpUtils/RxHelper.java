/*
 * Turns Retrofit observables of BaseResult into streams that callers subscribe to directly. Both
 * transformers run the request on the IO scheduler and deliver on the main thread, then branch on
 * status. Status 0 passes a value on, 500000 logs the user out and completes silently, and any
 * other code becomes an ApiException carrying the message and status. handleResult unwraps data,
 * while handleResult2 passes the whole envelope through.
 */
package com.ralmelin.ralmelin.https.htttpUtils;

import android.content.Intent;

import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.model.login.LoginActivity;
import com.ralmelin.ralmelin.service.UploadLocationService;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 用于对网络请求结果的预处理
 */

public class RxHelper {

    /**
     * 创建成功的数据
     */
    private static <T> Observable<T> createData(final T data) {

        // Emits data once and then completes; an exception thrown while emitting goes to onError
        // instead of escaping subscribe.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    emitter.onNext(data);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * 生成Transformer
     */
    public static <T> ObservableTransformer<BaseResult<T>, T> handleResult() {
        // subscribeOn(io) makes the network call off the main thread, and observeOn(main) makes
        // the flatMap below run on the main thread. The logout branch needs this because it
        // finishes activities, starts one and shows a toast.
        return (observable) -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResult<T> result) {

                        if (result!=null && result.status == BaseResult.RESULT_OK) {
                            // RxJava 2 does not allow null items, so a success with no payload is
                            // reported as an ApiException with status 0 and the server message.
                            if (result.data != null) {
                                return createData(result.data);
                            } else {
                                return Observable.error(new ApiException(result.message, result.status));
                            }
                        }else if(result!=null && result.status == BaseResult.ANOTHER_LOGIN){
                            // Forced logout on status 500000: stop UploadLocationService, close
                            // every activity and open login. It then clears the stored login flag,
                            // password and phone before showing the server message.
                            BaseApplication.getInstance().stopService(new Intent(BaseApplication.getInstance(), UploadLocationService.class));
                            BaseActivity.finishAll();
                            LoginActivity.start(BaseApplication.getInstance());
                            SPUtils.put(BaseApplication.getInstance(), "is_login", false);
                            SPUtils.remove(BaseApplication.getInstance(), "key_password");
                            SPUtils.remove(BaseApplication.getInstance(), "key_phone");
                            ToastUtil.showShortCenter(BaseApplication.getInstance(), result.message);
                            // Empty completes the stream with no item and no error, so the
                            // caller's onNext and onError handlers both stay silent.
                            return Observable.empty();
                        }else {
                            // Example: status 200101 ends here as ApiException(message, 200101),
                            // so the caller can branch on the code.
                            return Observable.error(new ApiException(result.message, result.status));
                        }

                    }
                });
    }

    /**
     * 生成Transformer
     */
    public static <T> ObservableTransformer<T, T> handleResult2() {
        return (observable) -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(T value) {
                        // T must be a BaseResult, or this cast throws ClassCastException, which
                        // flatMap turns into onError.
                        BaseResult result=(BaseResult)value;
                        if (result.status == BaseResult.RESULT_OK) {
                            // Emits the whole envelope, so a success whose data is null still
                            // reaches the caller with its status and message.
                            return createData(value);
                        }else if(result.status == BaseResult.ANOTHER_LOGIN){
                            BaseApplication.getInstance().stopService(new Intent(BaseApplication.getInstance(), UploadLocationService.class));
                            BaseActivity.finishAll();
                            LoginActivity.start(BaseApplication.getInstance());
                            SPUtils.put(BaseApplication.getInstance(), "is_login", false);
                            SPUtils.remove(BaseApplication.getInstance(), "key_password");
                            SPUtils.remove(BaseApplication.getInstance(), "key_phone");
                            ToastUtil.showShortCenter(BaseApplication.getInstance(), result.message);
                            return Observable.empty();
                        }else {
                            return Observable.error(new ApiException(result.message, result.status));
                        }


                    }
                });
    }
}
