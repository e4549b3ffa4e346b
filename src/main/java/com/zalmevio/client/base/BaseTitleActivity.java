/*
 * Gives screens a title bar whose clicks reach overridable hooks, in one of two ways. If a
 * screen's getContentView returns a view, initViews wraps it in a frame: a bar above a page status
 * layout that can show the content, an empty text or a failure view that reloads on a tap.
 * Otherwise a subclass can override getTitleBar to supply its own bar. onCreate stores whichever
 * bar getTitleBar returns in titleLayout and sets a click listener on it. Every bar setter writes
 * through that field, so each one needs a non-null bar.
 */
package com.zalmevio.client.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.PageStatusLayout;

import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * Activity with an optional title bar taken from getTitleBar in onCreate; bar clicks go to the
 * empty hooks below.
 */
public abstract class BaseTitleActivity<T, E extends BasePresenter<T>> extends BaseActivity<T, E> {
    //rightIcon
    protected void setRightIcon(int icon) {
        // Needs onCreate to have run and getTitleBar to have returned a layout.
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
    protected void setLeftSecondText(String leftTextSecond) {
        titleLayout.setLeftTextSecond(leftTextSecond);
    }

    /**
     * Null until onCreate, and stays null when getTitleBar returns null; the setters here then
     * throw NullPointerException.
     */
    private GenericTitleLayout titleLayout;

    // 子类提供标题栏，可为 null; an older screen gets the bar of its frame
    protected GenericTitleLayout getTitleBar() {
        // The default bar is the one initViews inflated, or null when getContentView gave no view;
        // override this to return another bar.
        return frameTitle;
    }

    protected void onTitleClick() {
    } //title

    protected void onLeftSecondTextClick() {
    }

    protected void onRightTextClick() {
    }

    protected void onRightSecondIconClick() {

    }

    protected void onRightFirstIconClick() {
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
        titleLayout = getTitleBar();
        //给标题的监听
        if (titleLayout != null) {
            // Without a bar no listener is set.
            titleLayout.setOnTitleClickListener(new GenericTitleLayout.OnTitleClickListener() {
                @Override
                public void onBackClick() {
                    // A custom bar's back arrow goes straight to onBackPressed, not to
                    // onLeftClick.
                    BaseTitleActivity.this.onBackPressed();
                }

                @Override
                public void onRightFirstIconClick() {
                    BaseTitleActivity.this.onRightFirstIconClick();
                }

                @Override
                public void onRightTextClick() {
                    BaseTitleActivity.this.onRightTextClick();
                }

                @Override
                public void onRightSecondIconClick() {
                    BaseTitleActivity.this.onRightSecondIconClick();
                }

                @Override
                public void onTitleClick() {
                    BaseTitleActivity.this.onTitleClick();
                }

                @Override
                public void onLeftSecondTextClick() {
                    BaseTitleActivity.this.onLeftSecondTextClick();
                }

            });
        }
        // This runs after the block above, so when getTitleBar returns frameTitle, both listeners
        // are set on the same bar and this one is set last.
        if (frameTitle != null) {
            frameTitle.setOnTitleClickListener(new GenericTitleLayout.OnTitleClickListener() {
                @Override
                public void onBackClick() {
                    // The frame bar's back arrow goes to onLeftClick, whose default calls close.
                    onLeftClick();
                }

                @Override
                public void onRightFirstIconClick() {
                    // For both the right icon and the right text, the shared onRightClick runs
                    // first and the specific hook runs after it.
                    onRightClick();
                    BaseTitleActivity.this.onRightFirstIconClick();
                }

                @Override
                public void onRightTextClick() {
                    onRightClick();
                    BaseTitleActivity.this.onRightTextClick();
                }

                @Override
                public void onRightSecondIconClick() {
                    // The second right icon is the help icon that setRightHelpIcon sets.
                    onRightHelpClick();
                    BaseTitleActivity.this.onRightSecondIconClick();
                }

                @Override
                public void onTitleClick() {
                    BaseTitleActivity.this.onTitleClick();
                }

                @Override
                public void onLeftSecondTextClick() {
                    // close runs before the hook, so the hook runs on a screen already asked to
                    // close.
                    close();
                    BaseTitleActivity.this.onLeftSecondTextClick();
                }
            });
            // Seeds the center text with the current activity title; onTitleChanged keeps it in
            // step later.
            frameTitle.setTitleCenter(String.valueOf(getTitle()));
        }
    }

    // The older screens' API: a title bar above the content of getContentView, whose page status
    // shows the content, an empty text, or a failure that reloads.
    private GenericTitleLayout frameTitle;
    private PageStatusLayout pageStatus;
    private String emptyText = "";

    /**
     * Return a view to use the frame. The default null keeps the screen's own layout and leaves no
     * frame bar and no page status.
     */
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {
        // The bar exists first: getContentView may already set its texts.
        View frame = View.inflate(this, R.layout.activity_base_title, null);
        titleLayout = frameTitle = (GenericTitleLayout) frame.findViewById(R.id.base_title);
        pageStatus = (PageStatusLayout) frame.findViewById(R.id.base_page_status);
        View content = getContentView();
        if (content != null) {
            // Inserted as the first child, ahead of any views the page status layout already
            // holds.
            pageStatus.addView(content, 0);
            setContentView(frame);
        } else {
            // Without content the inflated frame is dropped, so getTitleBar's default yields null
            // and setPageStatus has no page status to switch.
            titleLayout = frameTitle = null;
            pageStatus = null;
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Calling setTitle on the activity leads here, so a later title also reaches the frame
        // bar.
        super.onTitleChanged(title, color);
        if (frameTitle != null) {
            frameTitle.setTitleCenter(String.valueOf(title));
        }
    }

    public String getTitleName() {
        return String.valueOf(getTitle());
    }

    protected void onLeftClick() {
        close();
    }

    protected void onRightClick() {
    }

    protected void onRightHelpClick() {
    }

    /**
     * Called when the user taps the failure view that setPageStatus(2) shows.
     */
    protected void onReload() {
    }

    /** 1: empty, 2: failed (a tap reloads), 3: the content. */
    protected void setPageStatus(int status) {
        // Any status other than 1 or 2 shows the content, for example 0 or 3.
        if (status == 1) {
            pageStatus.showEmpty(emptyText);
        } else if (status == 2) {
            pageStatus.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReload();
                }
            });
        } else {
            pageStatus.showContent();
        }
    }

    /**
     * The text is only stored: it takes effect at the next setPageStatus(1), not on an empty view
     * already showing.
     */
    protected void setEmptyText(String text) {
        emptyText = text;
    }

    protected void setRightTitle(String s) {
        // Makes the right text view visible before setting its text, which setRightText does not
        // do.
        getRightTextView().setVisibility(View.VISIBLE);
        titleLayout.setTextRight(s);
    }

    protected void setRightHelpIcon(int icon) {
        // Makes the same call as setRightSecondIcon; on the frame bar, a tap on this icon goes to
        // onRightHelpClick.
        titleLayout.setIconRightSecond(icon);
    }

    public TextView getRightTextView() {
        return (TextView) titleLayout.findViewById(R.id.tv_title_right);
    }

    public View getRightView() {
        return getRightTextView();
    }

    /** A web page's bar: a second left text closes the page at once. */
    protected void setWebViewTitle() {
        // Sets only the label. The close on a tap comes from the frame listener, so on a bar other
        // than the frame bar the tap reaches only onLeftSecondTextClick.
        titleLayout.setLeftTextSecond("关闭");
    }

    protected void setCloseVisible(int visible) {
        titleLayout.setCloseVisible(visible);
    }

    protected void displayTop(int visibility) {
        titleLayout.setTitleVisibility(visibility);
    }

}
