/*
 * Adapts a list of company models for a Spinner. Each row shows the company code and name joined
 * by a dash, and helper methods return the code or the id at a position as text.
 */
package com.dradator.akuntansidagang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.PerusahaanModel;

import java.util.List;

public class PerusahaanSpinnerAdapter extends BaseAdapter {

    private Activity context;
    private List<PerusahaanModel> list;

    public PerusahaanSpinnerAdapter(Activity context, List<PerusahaanModel> list) {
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
        // Every row reports id 0, so callers pick a company by position through getKodePerusahaan
        // or getIdPerusahaan.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PerusahaanModel cur_obj = list.get(position);
        // A new row is inflated on every call, and convertView is not reused.
        View row = context.getLayoutInflater().inflate(R.layout.item_spinner, parent, false);

        TextView tv = (TextView)row.findViewById(R.id.tv);

        tv.setText(cur_obj.getKodePerusahaan() + " - " + cur_obj.getNamaPerusahaan());

        // The code is kept as the row's tag, so a caller holding only the view can read it back.
        row.setTag(cur_obj.getKodePerusahaan());

        return row;
    }

    public String getKodePerusahaan(int position){
        return String.valueOf(list.get(position).getKodePerusahaan());
    }

    public String getIdPerusahaan(int position){
        return String.valueOf(list.get(position).getIdPerusahaan());
    }
}
