/*
 * Base for fragments, built alongside BaseActivity. Newer fragments return their layout from
 * createView and a presenter from createPresenter; older ones override onCreateView and
 * handleStateMessage. onCreate hooks the handler into MessageCenter, onCreateView binds the views
 * and attaches the presenter, and onActivityCreated runs initViews and then initData. onDestroy
 * undoes the handler and the presenter.
 */
package com.zalmevio.client.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.lib.message.MessageCenter;

public abstract class BaseFragment<T, E extends BasePresenter<T>> extends Fragment {

    private View rootView;
    /**
     * Captured in onCreateView, so it is null before the view is made.
     */
    protected Activity activity;

    protected E presenter;

    // The older fragments make their views in onCreateView and have no presenter.
    protected void initData() {
    }

    protected void initViews() {
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected E createPresenter() {
        return null;
    }

    // The older fragments' API: the logics that the activity registered answer to this handler.
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleStateMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLogics runs before the handler is added and before any view exists; no logics are
        // registered here.
        initLogics();
        MessageCenter.getInstance().addHandler(handler);
    }

    protected void initLogics() {
    }

    protected void handleStateMessage(Message msg) {
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void goTo(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void goTo(Class<?> cls, Bundle bundle) {
        goTo(getActivity(), cls, bundle);
    }

    /**
     * The host activity must be a BaseActivity; any other host throws ClassCastException.
     */
    public void showTwoBtn(String title, String content, String left, String right,
                           com.zalmevio.client.views.dialog.TMBJDialog.Callback callback, boolean cancelable) {
        ((BaseActivity) getActivity()).showTwoBtn(title, content, left, right, callback, cancelable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so initViews and then initData can use
        // them.
        initViews();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // createView returns null by default; fragments that override onCreateView skip this path
        // altogether.
        rootView = createView(inflater, container);
        ButterKnife.bind(this, rootView);
        activity = getActivity();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((T) this);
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
        // The presenter stays attached across onDestroyView and is detached only here.
        MessageCenter.getInstance().removeHandler(handler);
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
