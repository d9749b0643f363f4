package com.dradator.akuntansidagang.adapter;

import android.app.Activity;

import com.dradator.akuntansidagang.model.FakturModel;

import java.util.List;

/**
 * Spinner adapter over the caller's list of invoices. Each row shows the invoice number and
 * carries it as its tag.
 */
public class NoBuktiSpinnerAdapter extends ListSpinnerAdapter<FakturModel> {

    public NoBuktiSpinnerAdapter(Activity context, List<FakturModel> list) {
        super(context, list);
    }

    @Override
    String getText(FakturModel item) {
        return item.getNoFaktur();
    }

    @Override
    Object getTag(FakturModel item) {
        return item.getNoFaktur();
    }
}
