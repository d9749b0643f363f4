/*
 * Lists brands by name and handles their editing and deletion itself, with no outside listener.
 * Each row's menu button opens a popup with edit and delete items. Edit opens a dialog that
 * validates the new name, updates the model in place, saves it and refreshes that row. Delete asks
 * for confirmation, removes the stored record found by the brand's id, and then takes the entry
 * out of the shared list. The dialog callbacks use the position captured when the row was bound.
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
import com.dradator.akuntansidagang.model.MerekModel;
import com.dradator.akuntansidagang.model.MerekModel_Table;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class MerekAdapter extends RecyclerView.Adapter<MerekAdapter.ViewHolder> {
    private static final String TAG = "MerekAdapter";

    private Context con;
    /**
     * This field is static and shared by every instance, and each constructor call replaces it.
     * Edits and removals change the caller's list directly.
     */
    private static List<MerekModel> merekModelList;
    /**
     * A new helper is assigned to this field each time an edit dialog opens. The dialog's Update
     * button then uses it.
     */
    private ValidationHelper validation;

    public MerekAdapter(Context context, List<MerekModel> merekModelList) {
        this.merekModelList = merekModelList;
        con = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNamaMerek;
        ImageButton btnMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNamaMerek = (TextView) itemView.findViewById(R.id.tv_nama_merek);
            btnMenu = (ImageButton) itemView.findViewById(R.id.btn_menu);
        }
    }


    @Override
    public MerekAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_merek, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvNamaMerek.setText(merekModelList.get(position).getNamaMerek());
        // All of the menu and dialog logic runs inside this handler, which is created again on
        // every bind, so it always refers to the row's current position.
        holder.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == holder.btnMenu) {
                    // The popup is anchored to the tapped button. It inflates the same menu
                    // resource that the company adapter uses, which is handled by its edit and
                    // delete ids.
                    PopupMenu popup = new PopupMenu(con, v);
                    popup.inflate(R.menu.pop_coa_item);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.edit: {
                                    // Reuses the add-brand dialog layout, then retitles and
                                    // relabels it for editing. The second button acts as Cancel,
                                    // and it only dismisses the dialog.
                                    final Dialog dialog = new Dialog(con);
                                    dialog.setContentView(R.layout.dialog_tambah_merek);
                                    TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                                    final TextInputLayout textInputNamaMerek = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_merek);
                                    final EditText etNamaMerek = (EditText) dialog.findViewById(R.id.et_nama_merek);
                                    validation = new ValidationHelper(con);

                                    tvTitle.setText("Edit Merek");
                                    // Prefills the field with the current name so the user edits
                                    // it rather than retyping it.
                                    etNamaMerek.setText(merekModelList.get(position).getNamaMerek());

                                    Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                                    Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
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
                                            // If the name is empty, the helper shows the given
                                            // error on the input layout and the dialog stays open
                                            // with nothing changed.
                                            if (validation.isEditTextFilled(etNamaMerek, textInputNamaMerek, "Nama Merek harus diisi!")) {
                                                // Keeps the existing id and changes only the name.
                                                // save() then writes the model to the database, and
                                                // itemChangeAt redraws the row from the updated
                                                // object in the list.
                                                merekModelList.get(position).updateMerekModel(merekModelList.get(position).getIdMerek(), etNamaMerek.getText().toString());
                                                merekModelList.get(position).save();
                                                itemChangeAt(position);
                                                Utils.showToast(con, "Merek berhasil diupdate.");
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    dialog.show();

                                }
                                break;
                                case R.id.hapus: {
                                    AlertDialog myQuittingDialogBox =
                                            new AlertDialog.Builder(con)
                                                    .setTitle("Hapus Data Merek")
                                                    .setMessage("Apakah anda yakin akan menghapus data merek " + merekModelList.get(position).getNamaMerek() + " ?")
                                                    .setPositiveButton("Hapus", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // Loads the stored record by the brand's id and
                                                            // deletes it. This has to happen before removeAt,
                                                            // because the id is read from the list entry at this
                                                            // position.
                                                            MerekModel data = SQLite.select()
                                                                    .from(MerekModel.class)
                                                                    .where(MerekModel_Table.idMerek.eq(merekModelList.get(position).getIdMerek()))
                                                                    .querySingle();
                                                            data.delete();
                                                            // Updates the list and view only after the database
                                                            // delete, so the row disappears to match the stored
                                                            // data.
                                                            removeAt(position);
                                                            Utils.showToast(con, "Merek berhasil dihapus.");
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
                            // Returning true marks every menu click as handled, including ids that
                            // fall through to default.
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
        return merekModelList.size();
    }

    /**
     * After the removal, the range change rebinds the following rows. Their menu handlers then
     * capture their new positions for later edits and deletes.
     */
    public void removeAt(int position) {
        merekModelList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, merekModelList.size());
    }

    public void itemChangeAt(int position) {
        notifyItemChanged(position);
    }

}
