package com.zalmevio.client.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;

public abstract class BaseFragment<T, E extends BasePresenter<T>> extends Fragment {

    private View rootView;
    protected Activity activity;

    protected E presenter;

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract E createPresenter();

    /**
     * Runs after onCreateView, so views are bound and the presenter exists when initViews and
     * initData run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = createView(inflater, container);
        ButterKnife.bind(this, rootView);
        // Captured at view creation. Before that, activity is null.
        activity = getActivity();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.setData((T) this);
        }
        return rootView;
    }

    public void onRequestFailed(String className) {
        LogUtils.logError("fragment", "className:" + className);
        AppUtils.showShortToast(AppUtils.getStringRes(R.string.fail_to_connect));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter data is dropped in onDestroy, not in onDestroyView.
        if (presenter != null) {
            presenter.clearData();
        }
    }
}
