package com.dradator.akuntansidagang.adapter;

import android.app.Activity;

import com.dradator.akuntansidagang.model.AsetTetapModel;

import java.util.List;

/**
 * Spinner adapter over the caller's list of fixed assets. Each row shows "kode - nama"; the
 * caller reads only the selected position, so rows carry no tag.
 */
public class AsetTetapSpinnerAdapter extends ListSpinnerAdapter<AsetTetapModel> {

    public AsetTetapSpinnerAdapter(Activity context, List<AsetTetapModel> list) {
        super(context, list);
    }

    @Override
    String getText(AsetTetapModel item) {
        return item.getKodeAsetTetap() + " - " + item.getNamaAsetTetap();
    }

    @Override
    Object getTag(AsetTetapModel item) {
        return null;
    }
}
