/*
 * Lists the user's oil cards and links to each card's details and to binding a new card. onCreate
 * binds the views and, in initWindow, attaches the adapter. Every onResume runs loadOilCards,
 * which refills the shared oilCards list and updates the empty view. The inner OilCardAdapter
 * reads that same list, so the activity changes the data and the adapter only displays it.
 */
package com.ralmelin.ralmelin.model.oilcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.OilCardApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.IdParamas;
import com.ralmelin.ralmelin.https.model.response.OilCardEntity;
import com.ralmelin.ralmelin.https.model.response.OilCardResult;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 我的油卡: the owner's bound oil cards (plate, card number, balance). A row opens
 * MyOilCardDetailsActivity with "oil_card_no"; tv_next opens BindingOilCardActivity.
 */
public class MyOilCardActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Created once and never replaced: loads clear and refill it, and the adapter reads it by
     * reference, so swapping the list object would leave the adapter showing stale rows.
     */
    private ArrayList<OilCardEntity> oilCards = new ArrayList<>();
    private OilCardAdapter adapter;
    /**
     * Holds only the most recent load's subscription, which onDestroy disposes.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card);
        ButterKnife.bind(this);
        // The adapter is attached here, before the first onResume, so the first load's
        // notifyDataSetChanged has an adapter to update.
        initWindow();
    }

    public void initWindow() {
        titleContext.setText("我的油卡");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilCardAdapter();
        recycle.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a card bound meanwhile shows on return.
        loadOilCards();
    }

    private void loadOilCards() {
        String userId = (String) SPUtils.get(this, "user_id", "");
        // The progress dialog is shown for every load, and each of the two consumers hides it
        // again through the static CustomProgress.dialog.
        CustomProgress.show(this, getString(R.string.data_loading), true);
        disposable = RxService.createApi(OilCardApi.class).getOilCardList(new IdParamas(userId))
                .compose(RxHelper.<OilCardResult>handleResult())
                .subscribe(new Consumer<OilCardResult>() {
                    @Override
                    public void accept(OilCardResult result) {
                        CustomProgress.dialog.hide();
                        // Clearing first makes each load replace the rows instead of appending to
                        // them; a null card list from the server leaves the list empty.
                        oilCards.clear();
                        if (result.getOilCards() != null) {
                            oilCards.addAll(result.getOilCards());
                        }
                        adapter.notifyDataSetChanged();
                        // For example, 0 cards shows rl_empty over the list, while 2 cards hides
                        // it.
                        rlEmpty.setVisibility(oilCards.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Failures other than ApiException give no toast and leave the previous
                        // rows and empty-view state as they were.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(MyOilCardActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    @OnClick({R.id.title_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_next:
                startActivity(new Intent(this, BindingOilCardActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * A non-static inner class, so it reads the activity's oilCards list and uses the activity as
     * the context for starting screens.
     */
    class OilCardAdapter extends RecyclerView.Adapter<OilCardAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_oil_card, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Final so the click listener captures this row's card; the listener is set again on
            // every bind, so a recycled holder opens the card it currently shows.
            final OilCardEntity oilCard = oilCards.get(position);
            holder.tvCarNo.setText(oilCard.getCarNo());
            holder.tvOilcardNo.setText(oilCard.getOilCardNo());
            holder.tvBalance.setText(oilCard.getBalance());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyOilCardActivity.this, MyOilCardDetailsActivity.class);
                    // The key must match the one MyOilCardDetailsActivity reads with
                    // getStringExtra.
                    intent.putExtra("oil_card_no", oilCard.getOilCardNo());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return oilCards.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvCarNo;
            TextView tvOilcardNo;
            TextView tvBalance;

            MyViewHolder(View view) {
                super(view);
                tvCarNo = (TextView) view.findViewById(R.id.tv_car_no);
                tvOilcardNo = (TextView) view.findViewById(R.id.tv_oilcard_no);
                tvBalance = (TextView) view.findViewById(R.id.tv_balance);
            }
        }
    }
}
