/*
 * Shows whether each of three message categories has unread messages and opens the wallet and
 * system lists. onCreate inflates the layout, binds the views and sets the title. Each onResume
 * calls loadUnreadCounts, whose single request fills all three rows through showCategory. The
 * disposable field holds the most recent request, and onDestroy disposes that one before telling
 * other screens that the counts may have changed.
 */
package com.ralmelin.ralmelin.model.message.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.event.UnreadMessageEvent;
import com.ralmelin.ralmelin.https.api.MessageApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.SelectNewsCount;
import com.ralmelin.ralmelin.https.model.response.MessageUnReadResult;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心: one row per message category (order, wallet, system) with an unread dot and the time
 * of its latest message, from the same count request as the home badge. The wallet and system
 * rows open their lists. Leaving the screen posts UnreadMessageEvent so the home badge reloads.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.order_msg_point)
    TextView orderMsgPoint;
    @BindView(R.id.order_msg_time)
    TextView orderMsgTime;
    @BindView(R.id.wallet_msg_point)
    TextView walletMsgPoint;
    @BindView(R.id.wallet_msg_time)
    TextView walletMsgTime;
    @BindView(R.id.system_msg_point)
    TextView systemMsgPoint;
    @BindView(R.id.system_msg_time)
    TextView systemMsgTime;

    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // titleContext is null until this runs.
        ButterKnife.bind(this);
        titleContext.setText("消息中心");
    }

    @Override
    protected void onResume() {
        // Coming back from a list reloads the counts, since reading messages there changes them.
        super.onResume();
        loadUnreadCounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        // Posted on every destroy, whether the count request succeeded, failed or was still
        // running.
        EventBus.getDefault().post(new UnreadMessageEvent());
    }

    private void loadUnreadCounts() {
        // The cast assumes the value stored under "user_id" is a String, like the default.
        String userId = (String) SPUtils.get(this, "user_id", "");
        // Both consumers are given, so a failed request reaches the second one instead of RxJava's
        // global error handler.
        disposable = RxService.createApi(MessageApi.class)
                .selectNewsCount(new SelectNewsCount(userId))
                .compose(RxHelper.<MessageUnReadResult>handleResult())
                .subscribe(new Consumer<MessageUnReadResult>() {
                    @Override
                    public void accept(MessageUnReadResult result) {
                        // Each row is set on its own: for example, an order count of 0 hides the
                        // order dot while a wallet count of 2 still shows the wallet dot.
                        showCategory(orderMsgPoint, orderMsgTime, result.getOrderCount(), result.getOrderLatestNewsTime());
                        showCategory(walletMsgPoint, walletMsgTime, result.getWalletCount(), result.getWalletLatestNewsTime());
                        showCategory(systemMsgPoint, systemMsgTime, result.getSystemCount(), result.getSystemLatestNewsTime());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only ApiException failures show a toast; any other failure leaves the
                        // rows as the last load set them and shows nothing.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(MessageActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    private void showCategory(TextView point, TextView time, int unreadCount, String latestTime) {
        // Only whether the count is zero matters; 1 and 15 both just show the dot, and the number
        // itself is never displayed.
        point.setVisibility(unreadCount != 0 ? View.VISIBLE : View.GONE);
        // A missing time is shown as empty text rather than keeping the time from an earlier load.
        time.setText(latestTime == null ? "" : latestTime);
    }

    @OnClick({R.id.title_back, R.id.rl_wallet_msg, R.id.rl_system_msg})
    public void onViewClicked(View view) {
        // These are the only ids wired to this method by the binding, so the order row has no case
        // and opens nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_wallet_msg:
                startActivity(new Intent(this, WalletMessageActivity.class));
                break;
            case R.id.rl_system_msg:
                startActivity(new Intent(this, SystermMessageActivity.class));
                break;
        }
    }
}
