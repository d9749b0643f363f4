/*
 * Binds each chart-of-accounts entry to a row showing its account code, account name, and opening
 * debit and credit balances in rupiah. Whenever a row is bound, both the row tap and the menu
 * button are wired to the single listener passed to the constructor. The adapter and the caller
 * share the same list. The caller reports list edits back through removeAt and itemChangeAt so
 * that RecyclerView refreshes only the rows affected.
 */
package com.dradator.akuntansidagang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.util.ItemClickSupport;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;

import java.util.List;

/**
 * Shows chart-of-accounts rows and forwards row and menu-button taps to the given listener. It
 * has no menu or dialog logic of its own.
 */
public class COAAdapter extends RecyclerView.Adapter<COAAdapter.ViewHolder> {
    private static final String TAG = "COAAdapter";

    private Context con;
    /**
     * The list is kept by reference, not copied, so removeAt also shrinks the caller's list.
     */
    private List<COAModel> coa;
    private final ItemClickSupport.OnItemClickListener listener;
    private ValidationHelper validation;

    public COAAdapter(Context context, List<COAModel> coa, ItemClickSupport.OnItemClickListener listener) {
        this.coa = coa;
        this.listener = listener;
        con = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKodeAkun, tvNamaAkun, tvSaldoDebit, tvSaldoKredit;
        ImageButton btnMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKodeAkun = (TextView) itemView.findViewById(R.id.tv_kode_akun);
            tvNamaAkun = (TextView) itemView.findViewById(R.id.tv_nama_akun);
            tvSaldoDebit = (TextView) itemView.findViewById(R.id.tv_saldo_debit);
            tvSaldoKredit = (TextView) itemView.findViewById(R.id.tv_saldo_kredit);
            btnMenu = (ImageButton) itemView.findViewById(R.id.btn_menu);
        }

        /**
         * Replaces the row's click handler each time the view is rebound, so a recycled view
         * always reports the model and position of its current entry. The model is the one
         * captured at bind time.
         */
        public void click(final COAModel model, final ImageButton btnMenu, final int position, final ItemClickSupport.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(model, btnMenu, position, listener);
                }
            });
        }
    }


    @Override
    public COAAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_coa, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvKodeAkun.setText(String.valueOf(coa.get(position).getKodeAkun()));
        holder.tvNamaAkun.setText(coa.get(position).getNamaAkun());
        holder.tvSaldoDebit.setText("Saldo Awal Debit " + Utils.rupiahValue(coa.get(position).getSaldoAwalDebit()));
        holder.tvSaldoKredit.setText("Saldo Awal Kredit " + Utils.rupiahValue(coa.get(position).getSaldoAwalKredit()));
        holder.click(coa.get(position), holder.btnMenu, position, listener);
        // Unlike the row tap, the menu tap reads the list again at click time, using the bound
        // position.
        holder.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(coa.get(position), holder.btnMenu, position, listener);
            }
        });
    }

    @Override
    public int getItemCount() {
        return coa.size();
    }

    /**
     * Deletes the entry from the shared list and animates its removal. Calling
     * notifyItemRangeChanged afterward rebinds the rows from that position onward, so their click
     * handlers capture their new positions. For example, with 5 items, removing position 2
     * notifies a removal at 2 and then a change starting at 2 for 4 items.
     */
    public void removeAt(int position) {
        coa.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, coa.size());
    }

    /**
     * For the caller to use after it edits the model at this position in place, so the row
     * re-reads its fields.
     */
    public void itemChangeAt(int position) {
        notifyItemChanged(position);
    }

}
