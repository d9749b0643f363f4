/*
 * Lists companies with their code, name, address and opening balance, and handles their editing
 * and deletion in place. Each row's menu button opens a popup. Edit shows a prefilled dialog that
 * checks the code, name and address in that order, then the balance. On success it updates and
 * saves the model and redraws the row. Delete asks for confirmation, removes the stored record
 * found by company id, and then removes the list entry. The adapter changes the list it was given
 * directly, and every callback uses the position captured when the row was bound.
 */
package com.dradator.akuntansidagang.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.model.PerusahaanModel_Table;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class PerusahaanAdapter extends RecyclerView.Adapter<PerusahaanAdapter.ViewHolder> {

    private Context con;
    /**
     * The list is held by reference, not copied. Removals and in-place updates made here are
     * visible to whoever supplied it.
     */
    private List<PerusahaanModel> perusahaanModel;
    private ValidationHelper validation;

    public PerusahaanAdapter(Context context, List<PerusahaanModel> perusahaanModel) {
        this.perusahaanModel = perusahaanModel;
        con = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKodePerusahaan, tvNamaPerusahaan, tvAlamatPerusahaan, tvSaldo;
        ImageButton btnMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKodePerusahaan = (TextView) itemView.findViewById(R.id.tv_kode_perusahaan);
            tvNamaPerusahaan = (TextView) itemView.findViewById(R.id.tv_nama_perusahaan);
            tvAlamatPerusahaan = (TextView) itemView.findViewById(R.id.tv_alamat_perusahaan);
            tvSaldo = (TextView) itemView.findViewById(R.id.tv_saldo);
            btnMenu = (ImageButton) itemView.findViewById(R.id.btn_menu);
        }
    }


    @Override
    public PerusahaanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_perusahaan, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvKodePerusahaan.setText(perusahaanModel.get(position).getKodePerusahaan());
        holder.tvNamaPerusahaan.setText(perusahaanModel.get(position).getNamaPerusahaan());
        holder.tvAlamatPerusahaan.setText(String.valueOf(perusahaanModel.get(position).getAlamatPerusahaan()));
        // The opening balance is a number formatted as rupiah by Utils, with a label in front of
        // it.
        holder.tvSaldo.setText("Saldo Awal " + Utils.rupiahValue(perusahaanModel.get(position).getSaldoAwal()));
        // The popup, both dialogs and all persistence live inside this handler, which is rebuilt
        // on every bind so that position matches the row shown.
        holder.btnMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == holder.btnMenu) {
                    PopupMenu popup = new PopupMenu(con, v);
                    popup.inflate(R.menu.pop_coa_item);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.edit: {
                                    // Reuses the add-company dialog layout for editing. Every text
                                    // field and its wrapping TextInputLayout are looked up so that
                                    // validation errors can appear on the right field.
                                    final Dialog dialog = new Dialog(con);
                                    dialog.setContentView(R.layout.dialog_tambah_perusahaan);
                                    TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                                    final TextInputLayout textInputKode = (TextInputLayout) dialog.findViewById(R.id.text_input_kode_perusahaan);
                                    final TextInputLayout textInputNama = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_perusahaan);
                                    final TextInputLayout textInputAlamat = (TextInputLayout) dialog.findViewById(R.id.text_input_alamat_perusahaan);
                                    final TextInputLayout textInputSaldoAwal = (TextInputLayout) dialog.findViewById(R.id.text_input_saldo_awal);
                                    final EditText etKode = (EditText) dialog.findViewById(R.id.et_kode_perusahaan);
                                    final EditText etNama = (EditText) dialog.findViewById(R.id.et_nama_perusahaan);
                                    final EditText etAlamat = (EditText) dialog.findViewById(R.id.et_alamat_perusahaan);
                                    final EditText etSaldoAwal = (EditText) dialog.findViewById(R.id.et_saldo_awal);
                                    // A new helper is stored in the shared field each time an edit
                                    // dialog opens, and the Update button reads it.
                                    validation = new ValidationHelper(con);

                                    tvTitle.setText("Edit Data Perusahaan");
                                    etNama.setText(perusahaanModel.get(position).getNamaPerusahaan());
                                    etKode.setText(perusahaanModel.get(position).getKodePerusahaan());
                                    etAlamat.setText(perusahaanModel.get(position).getAlamatPerusahaan());
                                    // The double balance is shown in Java's string form. For
                                    // example, 1500.0 appears as "1500.0", which
                                    // Double.parseDouble reads back as the same value if the field
                                    // is left unchanged.
                                    etSaldoAwal.setText(String.valueOf(perusahaanModel.get(position).getSaldoAwal()));

                                    Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                                    Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                                    // The button that adds a delete action in other layouts is
                                    // relabeled Batal here, and it only closes the dialog.
                                    btnDelete.setText("Batal");
                                    btnProses.setText("Update");
                                    btnDelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    btnProses.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The checks are nested, so only the first empty field
                                            // among code, name and address shows its error. The
                                            // balance is not examined until all three are filled,
                                            // and the dialog stays open on any failure.
                                            if (validation.isEditTextFilled(etKode, textInputKode, "Kode Perusahaan harus diisi!")) {
                                                if (validation.isEditTextFilled(etNama, textInputNama, "Nama Perusahaan harus diisi!")) {
                                                    if (validation.isEditTextFilled(etAlamat, textInputAlamat, "Alamat Perusahaan harus diisi!")) {
                                                        if (etSaldoAwal.getText().toString().equals("")) {
                                                            // An empty opening balance is stored as zero
                                                            perusahaanModel.get(position).updatePerusahaanModel(perusahaanModel.get(position).getIdPerusahaan(), etKode.getText().toString(), etNama.getText().toString(), etAlamat.getText().toString(), perusahaanModel.get(position).getJenisPerusahaan(), 0.0, Utils.getTimeStampNow());
                                                            // save() writes the updated model, and itemChangeAt
                                                            // then redraws this row from the same object held in
                                                            // the list.
                                                            perusahaanModel.get(position).save();
                                                            itemChangeAt(position);
                                                            Utils.showToast(con, "Data Perusahaan berhasil diupdate.");
                                                            dialog.dismiss();
                                                        } else if (validation.isEditTextNumber(etSaldoAwal, textInputSaldoAwal, "Saldo Awal harus berupa angka!")) {
                                                            // Non-empty text must parse as a double, or its
                                                            // error shows and nothing changes. Jenis is
                                                            // copied from the stored model because the
                                                            // dialog has no field for it, and the
                                                            // timestamp is reset to now on every update.
                                                            perusahaanModel.get(position).updatePerusahaanModel(perusahaanModel.get(position).getIdPerusahaan(), etKode.getText().toString(), etNama.getText().toString(), etAlamat.getText().toString(), perusahaanModel.get(position).getJenisPerusahaan(), Double.parseDouble(etSaldoAwal.getText().toString()), Utils.getTimeStampNow());
                                                            perusahaanModel.get(position).save();
                                                            itemChangeAt(position);
                                                            Utils.showToast(con, "Data Perusahaan berhasil diupdate.");
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    dialog.show();

                                }
                                break;
                                case R.id.hapus: {
                                    AlertDialog myQuittingDialogBox =
                                            new AlertDialog.Builder(con)
                                                    .setTitle("Hapus Data Perusahaan")
                                                    .setMessage("Apakah anda yakin akan menghapus data perusahaan " + perusahaanModel.get(position).getNamaPerusahaan() + " ?")
                                                    .setPositiveButton("Hapus", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // Loads the stored company by id and deletes it
                                                            // before calling removeAt. Running these in the
                                                            // other order would shift the list and read the id
                                                            // of the wrong entry.
                                                            PerusahaanModel data = SQLite.select()
                                                                    .from(PerusahaanModel.class)
                                                                    .where(PerusahaanModel_Table.idPerusahaan.eq(perusahaanModel.get(position).getIdPerusahaan()))
                                                                    .querySingle();
                                                            data.delete();
                                                            // Removes the entry only after the database delete,
                                                            // so the list matches what is stored.
                                                            removeAt(position);
                                                            Utils.showToast(con, "Data Perusahaan berhasil dihapus.");
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }

                                                    })
                                                    .create();
                                    myQuittingDialogBox.show();
                                }
                                break;
                                default:
                                    break;
                            }
                            // Returning true consumes every menu click, including ids that fall to
                            // default and do nothing.
                            return true;
                        }
                    });
                    popup.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return perusahaanModel.size();
    }


    /**
     * Removes the entry from the shared list and animates its removal. The range change rebinds
     * the rows from that point on, so their menu handlers refer to their new positions. For
     * example, with 4 companies, removing index 1 rebinds from 1 with a count of 3.
     */
    public void removeAt(int position) {
        perusahaanModel.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, perusahaanModel.size());
    }

    /**
     * Rebinds a single row after its model was edited and saved in place. The list itself is left
     * unchanged.
     */
    public void itemChangeAt(int position) {
        notifyItemChanged(position);
    }

}
