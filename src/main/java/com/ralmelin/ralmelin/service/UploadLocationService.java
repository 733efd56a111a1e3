package com.ralmelin.ralmelin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;

import com.ralmelin.ralmelin.https.api.OrderApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.UploadLocationParamas;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.utils.LocationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * While the driver carries orders, reports the current position for each of them through
 * OrderApi.saveLocation: at once when started, then every 30 seconds, skipping a round without a
 * location fix. The server answers with the order; once it is finished or cancelled the order is
 * dropped, and the service stops when no order is left.
 */
public class UploadLocationService extends Service {

    private static final long INTERVAL = 30 * 1000;
    private static final String EXTRA_PARAMS = "upload_params";
    // Statuses after which an order no longer moves: finished (100, 101, 200), grab rejected (201)
    // and cancelled (203, 204, 206, 207, 208).
    private static final List<String> ENDED_STATUSES = Arrays.asList("100", "101", "200", "201", "203", "204", "206", "207", "208");

    // Orders reported, by child order number (UploadLocationParamas.orderNum).
    private static final Map<String, UploadLocationParamas> params = new LinkedHashMap<>();
    private static UploadLocationService instance;

    private final Handler handler = new Handler();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            if (params.isEmpty()) {
                stopSelf();
                return;
            }
            for (UploadLocationParamas param : new ArrayList<>(params.values())) {
                upload(param);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    /**
     * Adds the orders (an order already reported is replaced) and starts reporting.
     */
    public static void start(Context context, ArrayList<UploadLocationParamas> list) {
        Intent intent = new Intent(context, UploadLocationService.class);
        intent.putParcelableArrayListExtra(EXTRA_PARAMS, list);
        context.startService(intent);
    }

    /**
     * The order's status has changed: its position is reported at once, and the server's answer
     * decides whether it is still reported.
     */
    public static void updateOrder(String orderNumChild) {
        UploadLocationParamas param = params.get(orderNumChild);
        if (instance != null && param != null) {
            instance.upload(param);
        }
    }

    /**
     * Stops reporting the order; the service stops with the last one.
     */
    public static void removeParam(String orderNumChild) {
        params.remove(orderNumChild);
        if (instance != null && params.isEmpty()) {
            instance.stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LocationUtil.getInstance(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<UploadLocationParamas> list = intent == null ? null : intent.<UploadLocationParamas>getParcelableArrayListExtra(EXTRA_PARAMS);
        if (list != null) {
            for (UploadLocationParamas param : list) {
                params.put(param.getOrderNum(), param);
            }
        }
        handler.removeCallbacks(uploadTask);
        handler.post(uploadTask);
        return START_NOT_STICKY;
    }

    private void upload(final UploadLocationParamas param) {
        Location location = LocationUtil.getInstance(this).getLocation();
        if (location == null) {
            return;
        }
        param.setCurrentLatitude(location.getLatitude() + "");
        param.setCurrentLongitude(location.getLongitude() + "");
        disposables.add(RxService.createApi(OrderApi.class).saveLocation(param)
                .compose(RxHelper.<OrderDetail>handleResult())
                .subscribe(new Consumer<OrderDetail>() {
                    @Override
                    public void accept(OrderDetail order) {
                        if (ENDED_STATUSES.contains(order.getOrderStatus())) {
                            removeParam(param.getOrderNum());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed report is not retried; the next round sends a newer position.
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(uploadTask);
        disposables.dispose();
        params.clear();
        instance = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
