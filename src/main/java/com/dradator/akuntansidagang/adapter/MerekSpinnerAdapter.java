package com.dradator.akuntansidagang.adapter;

import android.app.Activity;

import com.dradator.akuntansidagang.model.MerekModel;

import java.util.List;

/**
 * Spinner adapter over the caller's list of brands. Each row shows the brand name and carries the
 * brand id as its tag.
 */
public class MerekSpinnerAdapter extends ListSpinnerAdapter<MerekModel> {

    public MerekSpinnerAdapter(Activity context, List<MerekModel> list) {
        super(context, list);
    }

    @Override
    String getText(MerekModel item) {
        return item.getNamaMerek();
    }

    @Override
    Object getTag(MerekModel item) {
        return item.getIdMerek();
    }

    /**
     * The brand's id as text: products store the brand by id, and ProdukAdapter.getIndex compares
     * it with String.valueOf(getMerekProduk()).
     */
    public String getIdMerek(int position){
        return String.valueOf(list.get(position).getIdMerek());
    }
}
