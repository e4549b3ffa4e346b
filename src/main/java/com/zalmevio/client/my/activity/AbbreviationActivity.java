/*
 * Shows a grid of plate abbreviations fetched through IUserLogic and hands the tapped one back to
 * the calling screen. onCreate sets up the click listener, then starts the request. The result
 * arrives later as a state message: success fills the grid adapter, failure shows a toast. The
 * loaded list is shared between the message handler and the click listener, and onReload simply
 * repeats the request.
 */
package com.zalmevio.client.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.adapter.AbbreviationAdapter;
import com.zalmevio.client.my.bean.Abbreviation;
import com.zalmevio.client.my.bean.AbbreviationResponse;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class AbbreviationActivity extends BaseTitleActivity {

    @Bind(R.id.city_item_jc)
    GridView city_item_jc;
    IUserLogic mUserLogic;
    /**
     * The same list object is passed to the adapter, so a grid position indexes straight into it.
     */
    ArrayList<Abbreviation> list=null;
    private AbbreviationAdapter adapter;


    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what){
            case MessageStates.UserMessage.GET_PLATE_ABBREVIATION_FAIL:
                city_item_jc.setVisibility(View.VISIBLE);
                showToast((String) msg.obj);
                // This is the same status code that onNetWorkError sets. The grid stays visible
                // with whatever adapter it already had.
                setPageStatus(2);
                break;
            case MessageStates.UserMessage.GET_PLATE_ABBREVIATION_SUCCESS:
            setPageStatus(3);
            city_item_jc.setVisibility(View.VISIBLE);
            list= ((AbbreviationResponse)msg.obj).getData();
            // A null or empty data list leaves any earlier adapter in place and changes the status
            // from 3 to 1.
            if (list!=null&&list.size()>0){
                adapter=new AbbreviationAdapter(this,list);
                city_item_jc.setAdapter(adapter);
            }else{
                setPageStatus(1);
            }
            break;
        }
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    /**
     * 初始化数据
     */
    void initData(){
        // The reply is not returned here; it comes back to handleStateMessage as one of the
        // GET_PLATE_ABBREVIATION messages.
        mUserLogic.getPlateAbbreviation(this);
    }

    void initEvent(){
        city_item_jc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent=new Intent();
                    // Tapping position 0 returns the first abbreviation as the "city" extra. Items
                    // can only be clicked once the adapter was built from a non-empty list.
                    mIntent.putExtra("city", list.get(position).getAbbreviation());
                    setResult(0, mIntent);
                    finish();

            }
        });
    }

    @Override
  protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both calls go through city_item_jc or the logic object, so ButterKnife.bind in
        // getContentView and initLogics must already have filled those fields.
        initEvent();
        initData();
    }

    @Override
    protected View getContentView() {
        View rootView = View.inflate(this, R.layout.activity_abbrevition, null);
        ButterKnife.bind(this, rootView);
        setTitle(getString(R.string.fragment_car_cpgsd));

        return rootView;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onReload() {
        initData();
    }
}
