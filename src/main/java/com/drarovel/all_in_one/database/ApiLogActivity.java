/*
 * Lists the stored API call log in a PlaceHolderView and filters it as the user types in the
 * search field. Each query runs on the io scheduler and its result is handed to setDataOnView on
 * the main thread. setDataOnView adds one HolderApiLogTable row per entry, and tapping a row opens
 * that entry in an ApiLogViewerDialog. A separate button shares the session's access token as
 * plain text.
 */
package com.drarovel.all_in_one.database;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.PlaceHolderView;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiLogActivity extends BaseActivity {
    SessionManager sessionManager;
    @Bind(R.id.root_view)
    LinearLayout rootView;
    @Bind(R.id.filter_btn)
    ImageView filterBtn;
    @Bind(R.id.placeholder)
    PlaceHolderView placeholder;
    @Bind(R.id.search_edt)
    EditText searchEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_log);
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens, even though the search field is on
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        sessionManager = new SessionManager(this);

        // Sends the stored access token through the system chooser; a null token is sent as the
        // text "null" because of the string concatenation.
        findViewById(R.id.rlShareToken).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "" + sessionManager.getAccessToken());
                share.setType("text/plain");
                Intent chooser = Intent.createChooser(share, null);
                startActivity(chooser);
            }
        });

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Each keystroke starts its own query for the current text; when that result arrives,
            // the list is cleared and refilled with the matches.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // fromCallable runs the query on the io scheduler, off the UI thread.
                Observable.fromCallable(() -> new AnalyticsDbManager().getApiLogs(charSequence+""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ApiLogTable>>() {
                            @Override
                            public void onCompleted() {
                            }

                            // A failed query is ignored and leaves the current rows as they are.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(List<ApiLogTable> result) {

                                try {
                                    // Clearing first keeps earlier rows from piling up under the
                                    // new results; if clearing throws, the new rows are still
                                    // added.
                                    placeholder.removeAllViews();
                                }catch (Exception e){

                                }

                                setDataOnView(result);


                            }
                        });

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Loads every entry once at start-up; no clearing is needed here because the list starts
        // empty.
        Observable .fromCallable(() -> new AnalyticsDbManager().getApiLogs())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<ApiLogTable>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<ApiLogTable> result) {
                setDataOnView(result);

            }
        });

    }

    /**
     * Emits the entries in list order and adds each row on the main thread, where views may be
     * changed; the row callback routes a tap to showApiDialog.
     */
    private void setDataOnView(List<ApiLogTable> result) {
        Observable.from(result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ApiLogTable>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable ex) {

                }

                @Override
                public void onNext(ApiLogTable apiLogTable) {
                    placeholder.addView(new HolderApiLogTable(apiLogTable, new HolderApiLogTable.OnApilog() {
                        @Override
                        public void OnLogClick(ApiLogTable apiLog) {
                            showApiDialog(apiLog);
                        }
                    }));
                }
            });
    }

    /**
     * Opens a new bottom sheet for the tapped entry under the fragment tag "api".
     */
    private void showApiDialog(ApiLogTable data) {
        ApiLogViewerDialog bottomSheet = ApiLogViewerDialog.getInstance(data);
        bottomSheet.show(getSupportFragmentManager(), "api");
    }

    /**
     * The View parameter lets a layout onClick attribute call this to close the screen.
     */
    public void onBackButtonClick(View view) {
        finish();
    }

}
