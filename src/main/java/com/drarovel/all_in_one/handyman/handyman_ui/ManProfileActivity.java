/*
 * Requests the provider's profile once when created, then fills in the name and places the photo
 * grid and reviews fragments, each built from profile.getData(). The call runs on an IO thread and
 * answers on the main thread, and its subscription sits in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.fragements.FragmentGridViewHandyMan;
import com.drarovel.all_in_one.handyman.fragements.FragmentReviewsHanyMan;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * A provider's profile (extra provider_id, in segment_id): the name, the photo grid and the reviews.
 */
public class ManProfileActivity extends BaseActivity {

    /**
     * Built from the Retrofit of ApiClientHandyMan.getInstance() when the activity object is
     * constructed, before onCreate runs.
     */
    HandyManApiService handyManApiService = ApiClientHandyMan.getInstance().getRetrofit().create(HandyManApiService.class);
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_profile);
        findViewById(R.id.back_arrow).setOnClickListener(view -> finish());
        SessionManager sessionManager = new SessionManager(this);
        HashMap<String, String> body = new HashMap<>();
        // A missing provider_id extra is sent as "0", while a missing segment_id is sent as the
        // text "null", because a null string is concatenated.
        body.put("provider_id", "" + getIntent().getIntExtra("provider_id", 0));
        body.put("segment_id", "" + getIntent().getStringExtra("segment_id"));
        // Access token and language are read from a new SessionManager on each create.
        disposables.add(handyManApiService.getProviderProfile(sessionManager.getAccessToken(), body, sessionManager.getLanguage())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelProviderProfile>() {
                    @Override
                    public void onSuccess(ModelProviderProfile profile) {
                        ((TextView) findViewById(R.id.provider_name_text)).setText(profile.getData().getFirst_name());
                        // replace drops whatever fragment each container held, so a second reply
                        // does not stack fragments, and commitAllowingStateLoss keeps a reply that
                        // arrives after state saving from throwing.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.gallery_container, new FragmentGridViewHandyMan().newInstance(profile.getData()))
                                .replace(R.id.reviews_container, new FragmentReviewsHanyMan().newInstance(profile.getData()))
                                .commitAllowingStateLoss();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels the pending request, so onSuccess never runs on a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
