/*
 * Shows a help dialog with an image, a title and a close text. setImage and setTitle fill it after
 * construction, and a tap on close notifies an optional Callback before the dialog is dismissed.
 * init looks up the views by hand with findViewById rather than through a binder.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevio.client.R;

public class HelpDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView help_iv;
    private TextView help_title;
    private TextView help_close;
    private Callback callback;

    public HelpDialog(Context context) {
        super(context, R.style.TMBJDialog);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_help, null);
        help_iv = (ImageView) view.findViewById(R.id.help_iv);
        help_title = (TextView) view.findViewById(R.id.help_title);
        help_close = (TextView) view.findViewById(R.id.help_close);

        help_close.setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_close:
                // The callback runs before dismiss, and only if one was given through setCallback.
                if (callback != null) callback.onClose();
                dismiss();
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * resId must name a drawable resource.
     */
    public void setImage(int resId) {
        help_iv.setImageResource(resId);
    }

    /**
     * This String overload sets the text view in the layout, not the window title that
     * Dialog.setTitle(CharSequence) would set.
     */
    public void setTitle(String title) {
        help_title.setText(title);
    }

    public interface Callback {
        void onClose();
    }
}
