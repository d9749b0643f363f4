/*
 * Binds product models to RecyclerView rows showing code, brand, type, stock and three prices
 * formatted as rupiah. A tap on the row and a tap on its menu button both call the same listener
 * with the product, the menu button, the position and the listener itself. The product list is
 * held in a static field, so the list passed to the most recently constructed adapter is the one
 * every instance reads and removes from.
 */
package com.dradator.akuntansidagang.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.ItemClickSupport;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;

import java.util.List;

public class ProdukAdapter extends RecyclerView.Adapter<ProdukAdapter.ViewHolder> {

    private Activity con;
    /**
     * Static, so it is shared by all instances and replaced by each constructor call.
     */
    private static List<ProdukModel> produkModelList;
    private ValidationHelper validation;
    MerekSpinnerAdapter spnAdapter;
    private final ItemClickSupport.OnItemClickListener listener;
    private static final String TAG = "ProdukAdapter";

    public ProdukAdapter(Activity context, List<ProdukModel> produkModelList, ItemClickSupport.OnItemClickListener listener) {
        this.produkModelList = produkModelList;
        this.con = context;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNamaProduk, tvKodeProduk, tvTipeProduk, tvMerekProduk, tvHargaBeli, tvHargaJual, tvHargaJualKredit,
                tvStock;
        ImageButton btnMenu;

        public ViewHolder(View itemView) {
            super(itemView);

            tvKodeProduk = (TextView)itemView.findViewById(R.id.tv_kode_produk);
            tvMerekProduk = (TextView)itemView.findViewById(R.id.tv_merek_produk);
            tvTipeProduk = (TextView)itemView.findViewById(R.id.tv_tipe_produk);
            tvHargaBeli = (TextView)itemView.findViewById(R.id.tv_harga_beli);
            tvHargaJual = (TextView)itemView.findViewById(R.id.tv_harga_jual);
            tvHargaJualKredit = (TextView)itemView.findViewById(R.id.tv_harga_jual_kredit);
            tvStock = (TextView)itemView.findViewById(R.id.tv_stock);
            btnMenu = (ImageButton)itemView.findViewById(R.id.btn_menu);

        }

        /**
         * Attaches the row click with the position captured at bind time, so that position stays
         * current only if the row is rebound after any removal above it.
         */
        public void click(final ProdukModel model, final ImageButton btnMenu,
                          final int position,
                          final ItemClickSupport.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(model, btnMenu, position, listener);
                }
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_produk, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvKodeProduk.setText(produkModelList.get(position).getKodeProduk());
        holder.tvMerekProduk.setText(produkModelList.get(position).getNamaMerekProduk());
        holder.tvTipeProduk.setText(produkModelList.get(position).getTipeProduk());
        holder.tvHargaBeli.setText("Harga Beli " + Utils.rupiahValue(produkModelList.get(position).getHargaBeli()));
        holder.tvHargaJual.setText("Harga Jual " + Utils.rupiahValue(produkModelList.get(position).getHargaJual()));
        holder.tvHargaJualKredit.setText("Harga Jual Kredit " + Utils.rupiahValue(produkModelList.get(position).getHargaJualKredit()));
        holder.tvStock.setText("Stock : " + produkModelList.get(position).getStock());

        spnAdapter = new MerekSpinnerAdapter(con, DBHelper.getListMerek());

        holder.click(produkModelList.get(position), holder.btnMenu, position, listener);

        // The menu button looks up the product at the captured position when it is tapped, so
        // removals must rebind the later rows to keep that index right.
        holder.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(produkModelList.get(position), holder.btnMenu, position, listener);
            }
        });
    }

    @Override
    public int getItemCount() {
        return produkModelList.size();
    }

    /**
     * Removes the product, animates its removal, and then rebinds the rows from that position on,
     * whose click handlers still hold the old positions. The new size is passed as the count:
     * removing index 2 of 5 items leaves 4, so the call is notifyItemRangeChanged(2, 4).
     */
    public void removeAt(int position) {
        produkModelList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, produkModelList.size());
    }

    /**
     * Returns the position of the first brand whose id equals myString, ignoring case, or 0 when
     * none matches, so no match looks the same as a match at the first entry. With ids "3" and "7"
     * and myString "7", the result is 1.
     */
    public int getIndex(MerekSpinnerAdapter spinner, String myString)
    {
        int index = 0;

        for (int i=0;i<spinner.getCount();i++){
            String kode = spinner.getIdMerek(i);
            if (kode.equalsIgnoreCase(myString)){
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Rebinds the row at position so it shows the current state of that list entry.
     */
    public void itemChangeAt(int position) {
        notifyItemChanged(position);
    }

}
