/*
 * Binds each purchase line to a row showing its product's type, its quantity and its rupiah
 * subtotal. The adapter holds no menu logic of its own. Both the row tap and the menu button pass
 * the line, the button and the position to the listener given at construction. The caller edits
 * the list and then calls removeAt or itemChangeAt so the view stays in step with it.
 */
package com.dradator.akuntansidagang.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.PembelianModel;
import com.dradator.akuntansidagang.util.ItemClickSupport;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;

import java.util.List;

/**
 * Lists purchase lines by product type, quantity and subtotal. Row and menu-button taps go to the
 * given listener.
 */
public class JualBeliAdapter extends RecyclerView.Adapter<JualBeliAdapter.ViewHolder> {
    private static final String TAG = "JualBeliAdapter";

    private Activity con;
    /**
     * This field is static, so every instance shares it. Building a new adapter replaces the list
     * that any older instance displays. The list is stored by reference, not copied.
     */
    private static List<PembelianModel> pembelianModelList;
    private final ItemClickSupport.OnItemClickListener listener;
    private ValidationHelper validation;

    public JualBeliAdapter(FragmentActivity context, List<PembelianModel> pembelianModelList, ItemClickSupport.OnItemClickListener listener) {
        this.pembelianModelList = pembelianModelList;
        con = context;
        this.listener = listener;
    }

    public interface OnItemClickListener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNamaProduk, tvJumlah, tvSubtotal;
        ImageButton btnMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNamaProduk = (TextView) itemView.findViewById(R.id.tv_nama_produk);
            tvJumlah = (TextView) itemView.findViewById(R.id.tv_jumlah_produk);
            tvSubtotal = (TextView) itemView.findViewById(R.id.tv_subtotal);
            btnMenu = (ImageButton) itemView.findViewById(R.id.btn_menu);
        }

        /**
         * Rebinding replaces the whole-row click handler, so a recycled view reports the line it
         * currently shows. That line is captured at bind time.
         */
        public void click(final PembelianModel model, final ImageButton btnMenu, final int position, final ItemClickSupport.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(model, btnMenu, position, listener);
                }
            });
        }
    }

    @Override
    public JualBeliAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_pembelian, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The product column shows the line's ProdukModel type. The quantity appears as a plain
        // integer string after its label.
        holder.tvNamaProduk.setText(pembelianModelList.get(position).getProdukModel().getTipeProduk());
        holder.tvJumlah.setText("Jumlah Barang " + String.valueOf(pembelianModelList.get(position).getJumlah()));
        holder.tvSubtotal.setText("Subtotal " + Utils.rupiahValue(pembelianModelList.get(position).getSubtotal()));
        holder.click(pembelianModelList.get(position), holder.btnMenu, position, listener);
        // The menu tap looks up the line at click time through the bound position, then passes the
        // same arguments as a row tap.
        holder.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(pembelianModelList.get(position), holder.btnMenu, position, listener);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. This lets the adapter be attached before any data
        // exists.
        return pembelianModelList == null ? 0 : pembelianModelList.size();
    }

    /**
     * Removes the line from the shared list and notifies the removal. The following range change
     * rebinds the rows after it, so their handlers pick up their shifted positions. For example,
     * with 3 lines, removing index 0 rebinds from 0 for a count of 2.
     */
    public void removeAt(int position) {
        pembelianModelList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, pembelianModelList.size());
    }

    public void itemChangeAt(int position) {
        notifyItemChanged(position);
    }

}
