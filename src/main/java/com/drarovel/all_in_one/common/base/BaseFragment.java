/*
 * Base for fragments that show a layout chosen by the subclass and show view model messages as
 * short toasts. onCreateView inflates the provideId layout and binds annotated views onto the
 * fragment. onViewCreated then hands that view to setupView, and onActivityCreated subscribes to
 * viewModel.message. viewModel has to be injected before the activity-created step.
 */
package com.drarovel.all_in_one.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BaseViewModel> extends Fragment {
    @Inject
    public T viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * viewModel must already be injected when this runs, because it is dereferenced directly. The
     * observer uses the fragment's view as its lifecycle owner, so a re-created view adds no second one.
     */
    protected void bindObserver() {
        viewModel.message.observe(getViewLifecycleOwner(), s ->
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; with true,
        // inflate would return container instead of the new view.
        View view = inflater.inflate(provideId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so getViewLifecycleOwner is already available to the
        // observer.
        bindObserver();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupView(view, savedInstanceState);
    }

    protected abstract void setupView(View view, Bundle savedInstanceState);

    protected abstract int provideId();
}
