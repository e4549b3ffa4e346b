/*
 * A dialog showing an image, a title and a close button; close notifies the optional Callback and
 * then dismisses. init looks up the views during construction, so setTitle and setImage can be
 * called as soon as the dialog exists.
 */
package com.zalmevio.client.views.dialog;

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

    private void init(){
        View view = View.inflate(context, R.layout.dialog_help, null);
        help_iv = (ImageView) view.findViewById(R.id.help_iv);
        help_title = (TextView) view.findViewById(R.id.help_title);
        help_close = (TextView) view.findViewById(R.id.help_close);
        help_close.setOnClickListener(this);
        setContentView(view);
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    /**
     * With a String argument this overload is chosen over Dialog's setTitle(CharSequence), so it
     * sets the title text in the layout, not the window title.
     */
    public void setTitle(String title){
        help_title.setText(title);
    }

    /**
     * Takes a drawable resource id.
     */
    public void setImage(int res){
        help_iv.setImageResource(res);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.help_close:
                // The callback runs before dismiss, while the dialog is still showing.
                if(callback != null){
                    callback.onClose();
                }
                dismiss();
                break;
        }
    }

    public interface Callback{
        void onClose();
    }
}
