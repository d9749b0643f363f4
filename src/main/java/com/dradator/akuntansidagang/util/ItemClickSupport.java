package com.dradator.akuntansidagang.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.PembelianModel;
import com.dradator.akuntansidagang.model.ProdukModel;

/**
 * Holds the row-click listener the list adapters (COAAdapter, JualBeliAdapter, ProdukAdapter)
 * call back. Each adapter calls only the overload for its own model; callers leave the others
 * empty.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);

        void onClick(PembelianModel model, View btnMenu);

        void onClick(PembelianModel model, ImageButton btnMenu, int position, OnItemClickListener listener);

        void onClick(COAModel model, ImageButton btnMenu, int position, OnItemClickListener listener);

        void onClick(ProdukModel model, ImageButton btnMenu, int position, OnItemClickListener listener);
    }
}
