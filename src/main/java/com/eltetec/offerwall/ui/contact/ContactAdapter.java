/*
 * Turns a list of strings into ListView rows, one row per entry. Each new row is inflated from a
 * layout resolved by name, and its text view is found by name and cached in a holder on the row's
 * tag. Recycled rows reuse that holder instead of searching again.
 */
package com.eltetec.offerwall.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltetec.offerwall.ui.list.ResourceViews;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {

    private static final String TAG = "b";
    private final Context context;
    private final ArrayList<String> items;
    private final LayoutInflater inflater;

    public ContactAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position.
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ContactViewHolder holder;
        View result = convertView;
        if (convertView == null) {

            holder = new ContactViewHolder();

            result = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_target_item", "layout", context.getPackageName()), parent, false);
            holder.setTextView((TextView)ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_target_item", "id", result));

            result.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        // A null entry skips setText, so a recycled row keeps the text it showed before.
        if(items.get(position) != null){

            holder.getTextView().setText(items.get(position));

        }

        return result;
    }

    private class ContactViewHolder{

        private TextView textView;

        public TextView getTextView() {
            return textView;
        }

        public TextView setTextView(TextView textView) {
            this.textView = textView;
            return textView;
        }
    }

}
