/*
 * Shows Message rows with an icon, content text and creation date, where getWarnId picks both the
 * icon and a color for the content's leading part. Warn ids 1 to 4 map to icons ai_jc_3, ai_jc_2,
 * ai_jc_0 and ai_jc_4 and to green, yellow, red and blue; any other id leaves the icon blank and
 * the content empty. When the content contains 】, the text up to and including its first
 * occurrence is colored.
 */
package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.model.message.Message;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Message> mlist;

    public MessageAdapter(Context context, ArrayList<Message> list) {
        this.context = context;
        mlist = list;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here, so the constructor needs a non-null list.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the slot, not the message.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.message_message_ui_item, null);
            holder = new ViewHolder();
            holder.message_message_ui_item_iv = (ImageView) convertView
                    .findViewById(R.id.message_message_ui_item_iv);
            holder.message_content = (TextView) convertView.findViewById(R.id.message_content);
            holder.message_message_ui_item_tv_03 = (TextView) convertView
                    .findViewById(R.id.message_message_ui_item_tv_03);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String content = "";
        // Clearing the background first keeps a recycled row from showing the previous message's
        // icon when the warn id matches none of the four cases.
        holder.message_message_ui_item_iv.setBackgroundResource(0);
        if (mlist.get(position).getWarnId() == 1) {
            holder.message_message_ui_item_iv.setBackgroundResource(R.drawable.ai_jc_3);
            content = mlist.get(position).getContent();
        } else if (mlist.get(position).getWarnId() == 2) {
            holder.message_message_ui_item_iv.setBackgroundResource(R.drawable.ai_jc_2);
            content = mlist.get(position).getContent();
        } else if (mlist.get(position).getWarnId() == 3) {
            holder.message_message_ui_item_iv.setBackgroundResource(R.drawable.ai_jc_0);
            content = mlist.get(position).getContent();
        } else if (mlist.get(position).getWarnId() == 4) {
            holder.message_message_ui_item_iv.setBackgroundResource(R.drawable.ai_jc_4);
            content = mlist.get(position).getContent();
        }
        if(content.contains("】")){
    		// Example: for "【A】text", 】 sits at index 2, so a span from 0 to index+1 (3) colors
    		// "【A】" and "text" keeps the default color.
    		int index = content.indexOf("】");
    		SpannableStringBuilder  builder = new SpannableStringBuilder(content);
    		ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.red));
    		ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
    		ForegroundColorSpan greenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.green));
    		ForegroundColorSpan yellowSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow));
    		if(mlist.get(position).getWarnId()==1){
    			builder.setSpan(greenSpan,0,index+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    			
    		}else if(mlist.get(position).getWarnId()==2){
    			builder.setSpan(yellowSpan,0,index+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    		}else if(mlist.get(position).getWarnId()==3){
    			builder.setSpan(redSpan,0,index+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    		}else if(mlist.get(position).getWarnId()==4){
    			// Warn id 4 is colored only when the content is longer than four characters; "【A】"
    			// is three characters and stays uncolored.
    			if (null != builder && builder.toString().length() > 4) {
    				builder.setSpan(blueSpan,0,index+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    			}
    		}
    		holder.message_content.setText(builder);
    	}else{
    		// Without 】 the content is shown plain, which also covers the empty string left by an
    		// unmatched warn id.
    		holder.message_content.setText(content);
    	}
		
        // The creation date is shown as the stored string, without reformatting.
        holder.message_message_ui_item_tv_03.setText(mlist.get(position).getCreateDate());
        return convertView;
    }

    /**
     * Child views of one message row, cached in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView message_message_ui_item_iv;
        TextView message_content;
        TextView message_message_ui_item_tv_03;
    }
}
