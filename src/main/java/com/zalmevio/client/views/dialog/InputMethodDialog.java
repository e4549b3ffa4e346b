/*
 * A full-width dialog at the bottom of the screen holding an on-screen numeric keypad. init builds
 * twelve key labels, lays them out in a three-column RecyclerView grid, and each key's click edits
 * a shared StringBuilder. After every tap the builder's text is copied into the EditText and the
 * cursor moves to its end.
 */
package com.zalmevio.client.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入法的dialog
 */
public class InputMethodDialog extends Dialog {
    @Bind(R.id.rv_input_method)
    protected RecyclerView rv_input_method;
    @Bind(R.id.et_test)
    protected EditText et_test;

    private final Context context;

    /**
     * Twelve labels in grid order: "1" to "9", an empty key, "0" and "<".
     */
    private List<String> numbers;
    /**
     * The text being typed, and the only source for et_test's contents: anything typed into the
     * field directly is replaced on the next key tap.
     */
    private StringBuilder sb;

    public InputMethodDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.layout_input_method, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        //修改属性----------------------------------
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//全屏宽度
        lp.x = 0;
        lp.y = -1000; // 新位置Y坐标
        //设置弹出位置
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        //-----------------------------------------

        sb = new StringBuilder();
        numbers = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            numbers.add(i + "");
        }
        // The empty key appends nothing, but tapping it still rewrites the field from sb.
        numbers.add("");
        numbers.add("0");
        numbers.add("<");
        // Three columns put the twelve labels into four rows: 1 2 3, 4 5 6, 7 8 9, then the empty
        // key, 0 and <.
        rv_input_method.setLayoutManager(new GridLayoutManager(context, 3));
        rv_input_method.setAdapter(new InputMethodAdapter());
    }

    class InputMethodAdapter extends RecyclerView.Adapter<InputMethodAdapter.InputViewHolder> {
        @Override
        public InputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each key is a plain centred TextView with 10dp padding on every side; the label is
            // set in onBindViewHolder.
            TextView tv_number = new TextView(context);
            tv_number.setGravity(Gravity.CENTER);
            int padding = DensityUtils.dip2px(context, 10.0F);
            tv_number.setPadding(padding, padding, padding, padding);
            return new InputViewHolder(tv_number);
        }

        @Override
        public void onBindViewHolder(InputViewHolder holder, int position) {
            holder.tv_number.setText(numbers.get(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 when numbers is null; init always fills the list before the adapter is
            // attached.
            return numbers != null ? numbers.size() : 0;
        }

        class InputViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_number;
            public InputViewHolder(View itemView) {
                super(itemView);
                tv_number = (TextView) itemView;

                tv_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "<" removes the last character, e.g. "125" becomes "12", and does
                        // nothing when sb is empty. Any other label is appended, e.g. "12" then
                        // "0" gives "120".
                        if (tv_number.getText().equals("<")) {
                            int length = sb.length();
                            if(length > 0) {
                                sb.deleteCharAt(length - 1);
                            }
                        } else {
                            sb.append(tv_number.getText().toString());
                        }
                        et_test.setText(sb.toString());
                        // Moving the cursor to sb.length() keeps it at the end after setText,
                        // which would otherwise reset it.
                        et_test.setSelection(sb.length());
                    }
                });
            }
        }
    }
}
