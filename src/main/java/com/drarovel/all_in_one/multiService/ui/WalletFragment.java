/*
 * Shows the user's wallet balance and transaction history as rows in a PlaceHolderView. It reloads
 * them on resume, on swipe-to-refresh, after a filter choice and after an add-money response. Each
 * load posts the current TRANSACTION_TYPE filter under the tag "WALLET_BALANCE". ApiManagerNew
 * reports back through onAPIRunningState, which drives the refresh spinner, and through
 * onFetchComplete, which rebuilds the list from a header holder plus one HolderRecentTransaction
 * per entry. When the response names a next page, a second request tagged "LOAD_MORE_TRANSACTION"
 * appends that page's rows. The inner holders share the fragment's session, filter state and
 * reload method.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.model.ModelWalletBalance;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.walletTransfer.WalletTransferActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

public class WalletFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    private static final String TAG = "WalletFragment";

    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout swiperefreshLayout;
    @Bind(R.id.root)
    LinearLayout root;

    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;

    ModelAddMoney modelAddMoney;
    ModelWalletBalance modelWalletBalance;
    /**
     * Filter value sent as "filter" with every wallet and next-page request; it keeps its value
     * across reloads until the filter dialog changes it.
     */
    private String TRANSACTION_TYPE = "3";

    /**
     * Reset to 9 at each fresh load and raised by 9 when a further page is requested, so a load
     * that triggers one next-page request leaves it at 18.
     */
    private int LOADING_FACTOR = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_wallet, container, false);
        ButterKnife.bind(this, rootView);

        apiManagerNew = new ApiManagerNew(this, getContext());
        sessionManager = new SessionManager(getContext());

        // Pull-to-refresh reruns the first-page load; failures are only logged, and the spinner
        // state is left to onAPIRunningState.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callAPI();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });
        return rootView;
    }

    /**
     * Starts a fresh load of the first page with the current filter and empties the list at once,
     * so old rows disappear while the request runs; the new rows arrive in onFetchComplete.
     */
    private void callAPI() throws Exception {
        LOADING_FACTOR = 9;
        HashMap<String, String> input = new HashMap<>();
        input.put("filter", "" + TRANSACTION_TYPE);
        apiManagerNew._post("WALLET_BALANCE",
                "https://backend.example/multi-service-v1/public/api/user/wallet/transaction", input, sessionManager);
        placeholder.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            callAPI();
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Override
    public void onAPIRunningState(int CURRENT_STATE, String Tag) {
        // State 0 shows the spinner; every other value hides it, so any non-zero state is treated
        // as finished.
        if (CURRENT_STATE == 0) {
            swiperefreshLayout.setRefreshing(true);
        } else {
            swiperefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFetchComplete(Object result, String Tag) {
        try {
            switch (Tag) {
                case "WALLET_BALANCE":
                    // Cleared again here so the list holds only this response's rows, with the
                    // header first.
                    placeholder.removeAllViews();
                    modelWalletBalance = SingletonGson.getInstance().fromJson(result + "", ModelWalletBalance.class);
                    // The boolean tells the header whether to show its recent-transactions
                    // section: true only when at least one entry came back.
                    placeholder.addView(new HolderTopWalletLayout(modelWalletBalance.getData().getWallet_balance(), modelWalletBalance.getData().getRecent_transactoin().size() > 0));
                    if (modelWalletBalance.getData().getRecent_transactoin().size() > 0) {
                        for (int i = 0; i < modelWalletBalance.getData().getRecent_transactoin().size(); i++) {
                            placeholder.addView(new HolderRecentTransaction(modelWalletBalance.getData().getRecent_transactoin().get(i), placeholder, modelWalletBalance.getNext_page_url() + ""));
                        }
                    }
                    // NEXT_PAGE must be non-null, because equals on null throws and the outer
                    // catch then only logs it after the first page is already shown; an empty
                    // string means there is no further page.
                    String NEXT_PAGE = modelWalletBalance.getNext_page_url();
                    if (!NEXT_PAGE.equals("")) {
                        try {
                            HashMap<String, String> input = new HashMap<>();
                            input.put("filter", "" + TRANSACTION_TYPE);
                            // The next-page request reuses the current filter so both pages match
                            // the same selection.
                            apiManagerNew._post("LOAD_MORE_TRANSACTION", NEXT_PAGE+"", input, sessionManager);
                            LOADING_FACTOR = LOADING_FACTOR + 9;
                        } catch (Exception e) {
                            DrarovelLog.logE(TAG, "Exception caught while calling API "+e.getMessage());
                        }
                    }
                    break;
                case "LOAD_MORE_TRANSACTION":
                    // This local shadows the field, so the first page's model stays in
                    // modelWalletBalance.
                    ModelWalletBalance modelWalletBalance = SingletonGson.getInstance().fromJson(result + "", ModelWalletBalance.class);
                    // Rows are appended after the existing ones without clearing, and no further
                    // page is requested here, so one load shows at most the first page and the
                    // page after it.
                    if (modelWalletBalance.getData().getRecent_transactoin().size() > 0) {
                        for (int i = 0; i < modelWalletBalance.getData().getRecent_transactoin().size(); i++) {
                            placeholder.addView(new HolderRecentTransaction(modelWalletBalance.getData().getRecent_transactoin().get(i), placeholder, modelWalletBalance.getNext_page_url() + ""));
                        }
                    }
                    break;
                case "ADD_MONEY_IN_WALLET":
                    // Shows the server's message, then reloads the balance and list with the
                    // current filter.
                    modelAddMoney = SingletonGson.getInstance().fromJson(result + "", ModelAddMoney.class);
                    Toast.makeText(getContext(), modelAddMoney.getMessage() + "", Toast.LENGTH_SHORT).show();
                    callAPI();
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API "+e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String msg, String Tag) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are examined; other result codes and request codes fall through
        // with no action.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // onResume reloads the list
                    break;
            }
        }
    }

    @Layout(R.layout.holder_wallet_top_layout)
    class HolderTopWalletLayout {

        private String mWalletBalance;
        private boolean showRecentTransaction;
        @com.sam.placer.annotations.View(R.id.promo_code_btn)
        TextView promoCodeBtn;
        @com.sam.placer.annotations.View(R.id.add_money_btn)
        TextView addMoneyBtn;
        @com.sam.placer.annotations.View(R.id.wallet_amount_text)
        TextView walletAmountText;
        @com.sam.placer.annotations.View(R.id.recent_layout_transaction)
        LinearLayout recent_layout;

        public HolderTopWalletLayout(String wallet_balance, boolean recent_transactoin) {
            this.mWalletBalance = wallet_balance;
            this.showRecentTransaction = recent_transactoin;
        }

        @SuppressLint("SetTextI18n")
        @Resolve
        private void setdata() {
            // The currency comes from the session's stored user details and prefixes the balance,
            // e.g. a currency of "USD" and a balance of "25.00" show "USD 25.00".
            walletAmountText.setText(sessionManager.getUserDetails().get("currency") + " " + mWalletBalance);
            if (showRecentTransaction) {
                recent_layout.setVisibility(View.VISIBLE);
            } else {
                recent_layout.setVisibility(View.GONE);
            }
        }

        @Click(R.id.add_money_btn)
        private void onAddMneyClick() {
            Intent add_money_intent = new Intent(getContext(), AddMoneyToWalletActivity.class);
            // Request code 100 is the one onActivityResult checks.
            startActivityForResult(add_money_intent, 100);
        }


        @Click(R.id.transfer_money_btn)
        private void onClickTransfer() {
            Intent transfer_intent = new Intent(getContext(), WalletTransferActivity.class);
            startActivity(transfer_intent);
        }

        @Click(R.id.promo_code_btn)
        private void onPromoCodeClick() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            LayoutInflater factory = getLayoutInflater();
            final View view = factory.inflate(R.layout.dialog_promo_code_layout, null);
            TextView apply_btn = view.findViewById(R.id.apply_btn);
            TextView red_text = view.findViewById(R.id.red_text);
            EditText edit_text = view.findViewById(R.id.edit_text);
            // Tapping apply makes red_text visible inside the dialog.
            apply_btn.setOnClickListener((View v) -> {
                red_text.setVisibility(View.VISIBLE);
            });
            builder.setView(view);
            builder.create();
            builder.show();
        }

        @Click(R.id.filter_btn)
        private void onFilterClick() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getResources().getString(R.string.filter_transactions) + "");
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_singlechoice);
            arrayAdapter.add(getString(R.string.all));
            arrayAdapter.add(getString(R.string.paid));
            arrayAdapter.add(getString(R.string.received));
            builder.setNegativeButton(getResources().getString(R.string.cancel) + "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The list order fixes the mapping: position 0 (all) gives "3", 1 (paid) gives
                    // "2" and 2 (received) gives "1"; any other position keeps the previous value.
                    switch (which) {
                        case 0:
                            TRANSACTION_TYPE = "3";
                            break;
                        case 1:
                            TRANSACTION_TYPE = "2";
                            break;
                        case 2:
                            TRANSACTION_TYPE = "1";
                            break;
                    }
                    try {
                        // Picking an entry reloads from the first page with the new filter, while
                        // Cancel only dismisses and keeps the current list.
                        callAPI();
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Layout(R.layout.holder_recent_transaction_layout)
    class HolderRecentTransaction {
        @com.sam.placer.annotations.View(R.id.payment_image)
        ImageView paymentImage;
        @com.sam.placer.annotations.View(R.id.payment_heading)
        TextView paymentHeading;
        @com.sam.placer.annotations.View(R.id.payment_date)
        TextView paymentDate;
        @com.sam.placer.annotations.View(R.id.payment_valur_txt)
        TextView paymentValurTxt;

        private ModelWalletBalance.DataBean.RecentTransactoinBean mData;
        private PlaceHolderView placeHolderView;
        private String NEXT_URL;
        /**
         * Filled in by the placeholder library with the row's position in the list.
         */
        @Position
        private int mPosition;

        public HolderRecentTransaction(ModelWalletBalance.DataBean.RecentTransactoinBean recentTransactoinBean, PlaceHolderView placeholder, String next_page_url) {
            this.mData = recentTransactoinBean;
            this.placeHolderView = placeholder;
            this.NEXT_URL = next_page_url;
        }

        @Resolve
        private void setdata() {
            paymentHeading.setText("" + mData.getTransaction_name());
            paymentDate.setText("" + mData.getDate());
            paymentValurTxt.setText(sessionManager.getUserDetails().get("currency") + " " + mData.getAmount());
            // value_color must be a hex colour without the leading '#', e.g. "FF0000" becomes
            // "#FF0000"; Color.parseColor throws IllegalArgumentException for anything it cannot
            // parse, including a null value turned into "#null".
            paymentValurTxt.setTextColor(Color.parseColor("#" + mData.getValue_color()));
            // Glide is tied to the fragment's lifecycle, so the image load is dropped when the
            // fragment goes away; a null icon becomes the string "null".
            Glide.with(WalletFragment.this).load(mData.getIcon() + "").into(paymentImage);
        }
    }
}
