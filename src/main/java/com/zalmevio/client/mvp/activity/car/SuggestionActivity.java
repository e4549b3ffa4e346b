/*
 * Shows maintenance suggestions for the fault list passed in the launching intent. onCreate reads
 * that extra and sets the title. loadSuggestions then shows a loading state and asks the presenter
 * to load data for the list. The presenter answers through showDataErrors, which fills the list,
 * or through onRequestFailed, which shows an error whose retry repeats the same request.
 */
package com.zalmevio.client.mvp.activity.car;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.DataErrorResponse;
import com.zalmevio.client.mvp.adapter.DataErrorAdapter;
import com.zalmevio.client.mvp.contract.DataErrorContract;
import com.zalmevio.client.mvp.presenter.ObdInfoPresenter;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.List;

/**
 * 保养建议
 */
public class SuggestionActivity extends BaseTitleActivity implements DataErrorContract.View2 {
    String eobdFaultList;
    @Bind(R.id.lv_data_error)
    ListView lv_data_error;
    @Bind(R.id.psl_suggestion)
    PageStatusLayout psl_suggestion;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    private List<DataErrorResponse.DataError> dataErrors;
    private DataErrorAdapter dataErrorAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_suggestion);
    }

    private void onPostInit() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // loadSuggestions casts presenter to ObdInfoPresenter, so any override of newPresenter
        // must keep returning that type.
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    private void initData() {
        setTitleCenter(getString(R.string.baoyangjianyi));
        // Null when the intent carries no such extra; the value goes to the presenter unchanged.
        eobdFaultList = getIntent().getStringExtra("eobdFaultList");
    }


    /**
     * 加载保养建议
     */
    private void loadSuggestions() {
        psl_suggestion.showLoading();
        ((ObdInfoPresenter) presenter).loadEobdInfo(eobdFaultList);
    }

    protected ObdInfoPresenter newPresenter() {
        return new ObdInfoPresenter();
    }


    @Override
    public void showDataErrors(List<DataErrorResponse.DataError> dataErrors) {
        psl_suggestion.showContent();
        lv_data_error.setVisibility(View.VISIBLE);
        this.dataErrors = dataErrors;
        // The adapter is replaced only for a non-empty list. A null or empty result leaves
        // whatever adapter the list view already had, which is none on the first call.
        if (this.dataErrors != null && this.dataErrors.size() > 0) {
            dataErrorAdapter = new DataErrorAdapter(this, this.dataErrors);
            lv_data_error.setAdapter(dataErrorAdapter);
        }
    }

    @Override
    public void onRequestFailed(String errorCode) {
        super.onRequestFailed(errorCode);
        // Retry reuses the eobdFaultList read in initData, so it repeats the identical request.
        psl_suggestion.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSuggestions();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        loadSuggestions();
        onPostInit();
    }
}
