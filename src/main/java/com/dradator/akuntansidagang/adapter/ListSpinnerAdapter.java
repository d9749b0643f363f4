package com.dradator.akuntansidagang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;

import java.util.List;

/**
 * Spinner adapter over the caller's list, in its order, as PerusahaanSpinnerAdapter does it: each
 * row is item_spinner with the item's text in tv, and carries the item's tag, the value callers
 * read back from the selected view.
 */
abstract class ListSpinnerAdapter<T> extends BaseAdapter {

    private Activity context;
    protected List<T> list;

    ListSpinnerAdapter(Activity context, List<T> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so no state carries
        // over between positions.
        T cur_obj = list.get(position);
        View row = context.getLayoutInflater().inflate(R.layout.item_spinner, parent, false);

        TextView tv = (TextView)row.findViewById(R.id.tv);

        tv.setText(getText(cur_obj));

        row.setTag(getTag(cur_obj));

        return row;
    }

    abstract String getText(T item);

    /** The row's tag; null where callers read only the position. */
    abstract Object getTag(T item);
}
