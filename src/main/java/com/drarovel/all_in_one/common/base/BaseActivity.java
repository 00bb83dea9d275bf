package com.drarovel.all_in_one.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import butterknife.ButterKnife;

import javax.inject.Inject;

/**
 * Base of the food and grocery screens. Subclasses are injected before onCreate, give their
 * layout in provideId, set up their views in setupView and observe their view model in
 * bindObserver.
 */
public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity {

    @Inject
    public T viewModel;

    @Inject
    Activity activity;

    @Inject
    public SessionManager sessionManager;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideId());
        ButterKnife.bind(this);
        setupView(savedInstanceState);
        bindObserver();
    }

    protected abstract int provideId();

    protected abstract void setupView(Bundle savedInstanceState);

    protected void bindObserver() {
        viewModel.message.observe(this, s -> Toast.makeText(this, s, Toast.LENGTH_SHORT).show());
    }

    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void hideDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
