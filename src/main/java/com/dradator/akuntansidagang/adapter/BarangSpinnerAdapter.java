package com.dradator.akuntansidagang.adapter;

import android.app.Activity;

import com.dradator.akuntansidagang.model.ProdukModel;

import java.util.List;

/**
 * Spinner adapter over the caller's list of products. Each row shows "kode - tipe" and carries
 * the product id as its tag. The list may hold null (DBHelper.getDetailFaktur adds one for a
 * product that no longer exists): that row is blank and its id is 0, which no product has.
 */
public class BarangSpinnerAdapter extends ListSpinnerAdapter<ProdukModel> {

    public BarangSpinnerAdapter(Activity context, List<ProdukModel> list) {
        super(context, list);
    }

    @Override
    String getText(ProdukModel item) {
        return item == null ? "" : item.getKodeProduk() + " - " + item.getTipeProduk();
    }

    @Override
    Object getTag(ProdukModel item) {
        return item == null ? 0 : item.getIdProduk();
    }

    public int getIdProduk(int position){
        return (int) getTag(list.get(position));
    }
}
