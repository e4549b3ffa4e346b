package com.zalmevio.client.base;

import android.os.Bundle;

import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * Activity with an optional title bar taken from subscribeBus in onCreate; bar clicks go to the
 * empty hooks below.
 */
public abstract class BaseTitleActivity<T, E extends BasePresenter<T>> extends BaseActivity<T, E> {
    //rightIcon
    protected void setRightIcon(int icon) {
        // Needs onCreate to have run and subscribeBus to have returned a layout.
        titleLayout.setIconRight(icon);
    }

    //leftText
    protected void setLeftText(String leftText) {
        titleLayout.setLeftText(leftText);
    }

    //rightIconSecond
    protected void setRightSecondIcon(int icon) {
        titleLayout.setIconRightSecond(icon);
    }

    //titleCenterImg
    protected void setTitleCenterImage(int rsId) {
        titleLayout.setTitleCenterImg(rsId);
    }

    //leftIcon
    protected void setLeftIconVisible(int visible) {
        titleLayout.setLeftIconDisplay(visible);
    }

    //leftTextSecond
    protected void showKickedDialog(String leftTextSecond) {
        // Only sets the second left text on the bar; no dialog is shown here.
        titleLayout.setLeftTextSecond(leftTextSecond);
    }

    /**
     * Null until onCreate, and stays null when subscribeBus returns null; the setters here then
     * throw NullPointerException.
     */
    private GenericTitleLayout titleLayout;

    // 子类提供标题栏，可为 null
    protected abstract GenericTitleLayout subscribeBus();

    /**
     * Empty hooks; subclasses override the ones for the clicks they want.
     */
    protected void onTitleClick2() {
    } //title

    protected void onLeftSecondTextClick2() {
    }

    protected void handleLogout() {
    }

    protected void showConnectedDialog() {

    }

    protected void showModifyMileDialog() {
    }


    public void setRightIconVisible(int visible) {
        titleLayout.setRightIconDisplay(visible);
    }

    protected void setTitleCenter(String s) {
        titleLayout.setTitleCenter(s);
    }

    protected void setRightText(String s) {
        titleLayout.setTextRight(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, after super.onCreate, so the subclass must be able to build its bar by then.
        titleLayout = subscribeBus();
        //给标题的监听
        if (titleLayout != null) {
            // Without a bar no listener is set. Right first icon goes to showModifyMileDialog,
            // right text to handleLogout, and right second icon to showConnectedDialog.
            titleLayout.setOnTitleClickListener(new GenericTitleLayout.OnTitleClickListener() {
                @Override
                public void onBackClick() {
                    BaseTitleActivity.this.onBackPressed();
                }

                @Override
                public void onRightFirstIconClick() {
                    BaseTitleActivity.this.showModifyMileDialog();
                }

                @Override
                public void onRightTextClick() {
                    BaseTitleActivity.this.handleLogout();
                }

                @Override
                public void onRightSecondIconClick() {
                    BaseTitleActivity.this.showConnectedDialog();
                }

                @Override
                public void onTitleClick() {
                    BaseTitleActivity.this.onTitleClick2();
                }

                @Override
                public void onLeftSecondTextClick() {
                    BaseTitleActivity.this.onLeftSecondTextClick2();
                }

            });
        }

    }

}
