package com.dradator.akuntansidagang.adapter;

import android.app.Activity;

import com.dradator.akuntansidagang.model.COAModel;

import java.util.List;

/**
 * Spinner adapter over the caller's list of accounts. Each row shows "kode - nama" and carries
 * the account code, as a String, as its tag.
 */
public class COASpinnerAdapter extends ListSpinnerAdapter<COAModel> {

    public COASpinnerAdapter(Activity context, List<COAModel> list) {
        super(context, list);
    }

    @Override
    String getText(COAModel item) {
        return item.getKodeAkun() + " - " + item.getNamaAkun();
    }

    @Override
    Object getTag(COAModel item) {
        return String.valueOf(item.getKodeAkun());
    }

    public String getKodeAkun(int position){
        return String.valueOf(list.get(position).getKodeAkun());
    }
}
