/*
 * Shows the reminder settings screen: a tab indicator over a pager, where each page lists the
 * reminder rows of one type fetched through IUserLogic. Requests go out from the pager adapter and
 * from row listeners. Replies come back as messages to handleStateMessage, which fills the shared
 * notify_list and attaches a new NotifyListAdapter to whichever ListView lv_notify names at that
 * moment. Each row has message and sound switches and, when it carries a level, a panel that opens
 * a dialog to send a new level. A help panel grows or shrinks by animation on a tap or a vertical
 * swipe of the help images.
 */
package com.zalmevio.client.my.user.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.TXTwoModel;
import com.zalmevio.client.my.bean.TXTwoResult;
import com.zalmevio.client.my.bean.TwoResultBean;
import com.zalmevio.client.my.user.anim.ScaleInAnimation;
import com.zalmevio.client.my.user.anim.ScaleOutAnimation;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.views.LazyViewPager;
import com.zalmevio.client.views.TabIndicator;
import com.zalmevio.client.views.dialog.ResponseSettingDialog;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 提醒设置
 */
public class NotifySettingActivity extends BaseTitleActivity implements View.OnClickListener, View.OnTouchListener {

    @Bind(R.id.ti_nofity_setting)
    protected TabIndicator ti_notify_setting;
    @Bind(R.id.vp_nofity_setting)
    protected LazyViewPager vp_notify_setting;
    @Bind(R.id.ll_help)
    protected LinearLayout ll_help;
    @Bind(R.id.iv_close_help)
    protected ImageView iv_close_help;
    @Bind(R.id.iv_help)
    protected ImageView iv_help;
    /**
     * Tab titles from R.array.tabs_notify; their count is the page count and each entry is one
     * page title.
     */
    private String[] notify_arrs;
    private IUserLogic mUserLogic;
    /**
     * Groups from the last list reply; notify_list holds their rows flattened in order and is what
     * NotifyListAdapter reads.
     */
    private ArrayList<TXTwoResult> list;
    private ArrayList<TwoResultBean> notify_list;
    private NotifyListAdapter notifyListAdapter;
    private ListView lv_notify;
    /**
     * Screen size in pixels, passed to both scale animations.
     */
    private int displayWidth;
    private int displayHeight;
    /**
     * downY is taken on ACTION_DOWN and upY on release; actionUp compares the two to decide the
     * swipe direction.
     */
    private float downY;
    private float upY;
    /**
     * Request key "1", "2" or "3" of the page on screen, reused for every reload of the list.
     */
    private String type;
    /**
     * Last level parsed in getView or computed in the level dialog; the dialog opens at this value
     * and it is what updateSensLevel sends.
     */
    public int sensLevel;
    /**
     * Seek bar position after the last drag, or -1 while the open dialog has not been dragged.
     */
    private int progress;
    private ResponseSettingDialog settingDialog;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        // The loading dialog stays up after a failed change and after a saved level. Each of those
        // cases reloads the list, and the reload's own reply closes the dialog.
        switch (msg.what) {
            case MessageStates.UserMessage.TXSZ_OTHER_SUCCESS:
                dismissLoadingDialog();
                // A null reply closes the dialog but leaves the rows already shown.
                TXTwoModel txOneResult = (TXTwoModel) msg.obj;
                if (txOneResult != null) {
                    list = txOneResult.getData();
                    notify_list.clear();
                    // Groups are appended in reply order, so groups of 3 and 2 rows give 5 rows,
                    // the first group's rows first.
                    for (int i = 0; i < list.size(); i++) {
                        notify_list.addAll(list.get(i).getColumenBase());
                    }
                    // A fresh adapter is set on the current lv_notify, so the rows land on the
                    // page on screen even if another page made the request.
                    notifyListAdapter = new NotifyListAdapter();
                    lv_notify.setAdapter(notifyListAdapter);
                }
                break;
            case MessageStates.UserMessage.MODIFY_TXSZ_FAIL:
                // A rejected change reloads the current type, so the switches show the stored
                // settings again instead of the local toggle.
                mUserLogic.txszOther(type);
                break;
            case MessageStates.UserMessage.MODIFY_TXSZ_SUCCESS:
                dismissLoadingDialog();
                Base txszBase = (Base) msg.obj;
                showToast(txszBase.getMassage());
                break;
            case MessageStates.UserMessage.TXSZ_OTHER_FAIL:
                dismissLoadingDialog();
                showToast((String) msg.obj);
                break;
            case MessageStates.UserMessage.UPDATE_SENSLEVEL_FAIL:
                dismissLoadingDialog();
                showToast((String) msg.obj);
                break;
            case MessageStates.UserMessage.UPDATE_SENSLEVEL_SUCCESS:
                Base base = (Base) msg.obj;
                showToast(base.getMassage());
                // The level is saved, so the current type is reloaded to redraw its level icons.
                mUserLogic.txszOther(type);
                break;
        }
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because setting the pager adapter calls getCount,
        // which reads notify_arrs. initData also creates notify_list before any page can request
        // rows.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View v = View.inflate(this, R.layout.activity_notifysetting, null);
        // Fills the @Bind fields from the inflated layout; initData and initEvent use them after
        // this.
        ButterKnife.bind(this, v);
        setTitle("提醒设置");
        setRightTitle(getString(R.string.string_voice_setting));
        return v;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        goTo(this, VoiceSettingActivity.class, new Bundle());
    }

    /**
     * Each help image gets both listeners: onTouch handles vertical swipes and onClick handles
     * taps.
     */
    private void initEvent() {
        iv_help.setOnClickListener(this);
        iv_close_help.setOnClickListener(this);
        iv_help.setOnTouchListener(this);
        iv_close_help.setOnTouchListener(this);
    }

    private void initData() {
        displayWidth = DensityUtils.getDisplayWidth(this);
        displayHeight = DensityUtils.getDisplayHeight(this);
        notify_list = new ArrayList<TwoResultBean>();
        vp_notify_setting.setAdapter(new NotifyAdapter());
        ti_notify_setting.setViewPager(vp_notify_setting);
    }

    private void initView() {
        notify_arrs = getResources().getStringArray(R.array.tabs_notify);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                actionUp(motionEvent, view);

                break;
            // A cancelled gesture is handled like a release, so a swipe the parent takes over
            // still opens or closes the panel.
            case MotionEvent.ACTION_CANCEL:
                actionUp(motionEvent, view);
                break;
        }
        // Returning false leaves the event to the view, so a tap still reaches onClick.
        return false;
    }

    private void actionUp(MotionEvent motionEvent, View view) {
        upY = motionEvent.getRawY();
        // An upward swipe on the help image opens the help panel. A downward swipe closes it only
        // when the swipe starts on the close image. Equal positions do nothing, leaving a plain
        // tap to onClick.
        if (upY < downY && view.getId() == R.id.iv_help) {
            iv_help.setVisibility(View.GONE);
            playAnimation(new ScaleInAnimation(displayWidth, displayHeight));
        } else if (upY > downY) {
            if (view.getId() == R.id.iv_close_help) {
                iv_help.setVisibility(View.VISIBLE);
                playAnimation(new ScaleOutAnimation(displayWidth, displayHeight));
            }
        }
    }

    /**
     * Builds one page per tab title. Each page is an inflated list that requests its own rows when
     * built.
     */
    class NotifyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return notify_arrs.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = View.inflate(NotifySettingActivity.this, R.layout.layout_notify_setting, null);
            // type and lv_notify hold the page shown (see setPrimaryItem). List replies and reloads
            // in handleStateMessage use these fields. A position above 2 leaves type empty.
            type = "";
            lv_notify = (ListView) v.findViewById(R.id.lv_notify);
            // Positions 0, 1 and 2 give "1", "2" and "3", the same as position + 1 in
            // setPrimaryItem.
            switch (position) {
                case 0:
                    type = "1";
                    break;
                case 1:
                    type = "2";
                    break;
                case 2:
                    type = "3";
                    break;
            }
            // Every page built, including neighbours built ahead of display, sends a request and
            // shows the loading dialog.
            mUserLogic.txszOther(type);
            showLoadingDialog();
            container.addView(v);
            return v;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // A page built before is shown again: the shared list and type move to it and its
            // rows are fetched again.
            if (object != null && lv_notify != ((View) object).findViewById(R.id.lv_notify)) {
                lv_notify = (ListView) ((View) object).findViewById(R.id.lv_notify);
                type = String.valueOf(position + 1);
                mUserLogic.txszOther(type);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; type and lv_notify keep pointing at the page last made
            // primary.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return notify_arrs[position];
        }

    }

    /**
     * Shows notify_list as rows. Its switch and level listeners change the row's bean in place and
     * send it through IUserLogic.
     */
    class NotifyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives zero rows.
            return notify_list != null ? notify_list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(NotifySettingActivity.this, R.layout.item_notify_list, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_notify_content = (TextView) convertView.findViewById(R.id.tv_notify_content);
                viewHolder.cb_msg = (CheckBox) convertView.findViewById(R.id.cb_msg);
                viewHolder.cb_sound = (CheckBox) convertView.findViewById(R.id.cb_sound);
                viewHolder.fl_level = (FrameLayout) convertView.findViewById(R.id.fl_level);
                viewHolder.iv_level = (ImageView) convertView.findViewById(R.id.iv_level);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //设置数据
            final TwoResultBean twoResultBean = notify_list.get(position);
            viewHolder.tv_notify_content.setText(twoResultBean.getColumnName());
            final String state = twoResultBean.getState();
            final String soundState = twoResultBean.getSoundState();
            //是否含有感应等级,有的时候才显示这个框
            if (!TextUtils.isEmpty(twoResultBean.getSensLevel())) {
                viewHolder.fl_level.setVisibility(View.VISIBLE);
                // A value that is not a number makes parseInt throw NumberFormatException. Up to
                // 100 shows the low icon, 101 to 200 the middle icon, and above 200 the high icon;
                // for example, 150 shows middle.
                sensLevel = Integer.parseInt(twoResultBean.getSensLevel());
                if (sensLevel <= 100) {
                    viewHolder.iv_level.setBackgroundResource(R.mipmap.icon_low);
                } else if (sensLevel > 100 && sensLevel <= 200) {
                    viewHolder.iv_level.setBackgroundResource(R.mipmap.icon_middle);
                } else {
                    viewHolder.iv_level.setBackgroundResource(R.mipmap.icon_high);
                }
            } else {
                viewHolder.fl_level.setVisibility(View.GONE);
            }
            // Only "Y" checks the box; any other value, null included, unchecks it.
            if ("Y".equals(state)) {
                viewHolder.cb_msg.setChecked(true);
            } else {
                viewHolder.cb_msg.setChecked(false);
            }
            if ("Y".equals(soundState)) {
                viewHolder.cb_sound.setChecked(true);
            } else {
                viewHolder.cb_sound.setChecked(false);
            }
            // Listeners are set again on every bind, so a reused row acts on the bean it shows
            // now, not on the one it was built for.
            final ViewHolder finalHolder = viewHolder;
            viewHolder.cb_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingDialog();
                    // The box has already toggled when onClick runs, so isChecked is the new
                    // choice.
                    if (finalHolder.cb_msg.isChecked()) {
                        twoResultBean.setState("Y");
                    } else {
                        // Turning messages off also turns sound off. The sound change is sent
                        // first, then the alert change.
                        twoResultBean.setState("N");
                        if (finalHolder.cb_sound.isChecked()) {
                            twoResultBean.setSoundState("N");
                            mUserLogic.modifyVoiceAlert(twoResultBean);
                            finalHolder.cb_sound.setChecked(false);
                        }
                    }
                    mUserLogic.modifyAlertTXSZ(twoResultBean, 0);
                }
            });
            viewHolder.cb_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingDialog();
                    if (finalHolder.cb_sound.isChecked()) {
                        twoResultBean.setSoundState("Y");
                        // Turning sound on while messages are off turns messages on as well and
                        // sends that change before the sound change.
                        if (!finalHolder.cb_msg.isChecked()) {
                            finalHolder.cb_msg.setChecked(true);
                            twoResultBean.setState("Y");
                            mUserLogic.modifyAlertTXSZ(twoResultBean, 0);
                        }
                    } else {
                        twoResultBean.setSoundState("N");
                    }
                    mUserLogic.modifyVoiceAlert(twoResultBean);
                }
            });
            viewHolder.fl_level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is made per click, and progress is reset so an earlier dialog's
                    // drag is not reused.
                    settingDialog = new ResponseSettingDialog(NotifySettingActivity.this);
                    progress = -1;
                    settingDialog.setOnLevelChangeListener(new ResponseSettingDialog.OnLevelChangeListener() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // progress changes only when a drag ends. Confirming without dragging
                            // leaves it at -1, so the level the dialog opened with is sent.
                            progress = seekBar.getProgress();
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }
                    });
                    settingDialog.setCallBack(new ResponseSettingDialog.Callback() {
                        @Override
                        public void onRightClick() {
                            if (progress < 0) {
                                // No drag happened, so sensLevel keeps the level shown.
                            } else if (progress <= 33) {
                                // The seek bar's three bands map to levels 20–100, 100–200 and
                                // 200–500. For example, progress 20 gives 20 + 80·20/33 ≈ 68;
                                // progress 50 gives 100 + 17·100/33 ≈ 151; progress 80 gives 200 +
                                // 14·300/34 ≈ 323; progress 100 gives 500.
                                sensLevel = (int) (20 + 80 * (progress / 33f));
                            } else if (progress > 33 && progress <= 66) {
                                sensLevel = (int) (100 + (progress - 33) * 100 / 33f);
                            } else {
                                sensLevel = (int) (200 + (progress - 66) * 300 / (100 - 66f));
                            }
                            showLoadingDialog();
                            // Only the level is sent, as text. Its success message reloads the
                            // list, which closes the loading dialog.
                            mUserLogic.updateSensLevel(sensLevel + "");
                            settingDialog.dismiss();
                        }

                        @Override
                        public void onLeftClick() {
                            settingDialog.dismiss();
                        }
                    });
                    // The dialog opens at the shared sensLevel field.
                    settingDialog.setSensLevelProgress(sensLevel);
                    settingDialog.show();
                }
            });
            return convertView;
        }
    }

    /**
     * Holds a row's subviews and is stored as the row's tag for reuse.
     */
    static class ViewHolder {

        public TextView tv_notify_content;
        public CheckBox cb_msg;
        public CheckBox cb_sound;
        public FrameLayout fl_level;
        public ImageView iv_level;

    }

    /**
     * 启动动画
     */
    public void playAnimation(final Animation anim) {
        // Both directions last 500 ms. ScaleInAnimation shows the panel when it starts, so it is
        // visible while it grows. ScaleOutAnimation hides it only at the end, so the shrink can be
        // seen.
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (anim instanceof ScaleInAnimation) {
                    ll_help.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (anim instanceof ScaleOutAnimation) {
                    ll_help.setVisibility(View.INVISIBLE);
                }
            }
        });
        ll_help.startAnimation(anim);
    }

    @Override
    public void onClick(View view) {
        // A tap on the help image grows the panel and hides that image. A tap on the close image
        // shrinks the panel and brings the help image back.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_help:
                // 这里执行放大动画
                iv_help.setVisibility(View.GONE);
                playAnimation(new ScaleInAnimation(displayWidth, displayHeight));
                break;
            case R.id.iv_close_help:
                // 这里执行缩小动画
                iv_help.setVisibility(View.VISIBLE);
                playAnimation(new ScaleOutAnimation(displayWidth, displayHeight));
                break;
        }
    }
}
