/*
 * A RecyclerView adapter that lists fixed-asset records and gives each row a popup menu for
 * editing or deleting that record. Binding fills the row's text views from the model and attaches
 * the menu listener. Edit opens a dialog prefilled from the model, validates the inputs, writes
 * them back into the same model object, saves it and refreshes the row. Delete asks for
 * confirmation, loads the record by id with a DBFlow query, deletes it and removes it from the
 * list. The list is held in a static field, so all instances share it.
 */
package com.dradator.akuntansidagang.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.AsetTetapModel;
import com.dradator.akuntansidagang.model.AsetTetapModel_Table;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AsetTetapAdapter extends RecyclerView.Adapter<AsetTetapAdapter.ViewHolder>{
    /**
     * Static, so every adapter instance reads the same list, and constructing a new adapter
     * replaces it for all of them; the caller's list object itself is stored, so removeAt also
     * shrinks the caller's list.
     */
    static List<AsetTetapModel> asetTetapModel;
    Activity con;
    /**
     * Not set by the constructor: assigned on each bind, and the edit dialog reads it when opened,
     * so it gets whichever adapter the latest bind created.
     */
    COASpinnerAdapter spnAdapter;
    SimpleDateFormat sdf;
    ValidationHelper validation;
    public AsetTetapAdapter(Activity context, List<AsetTetapModel> asetTetapModel){
        AsetTetapAdapter.asetTetapModel = asetTetapModel;
        this.con = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_aset_tetap, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvKodeAsetTetap.setText(asetTetapModel.get(position).getKodeAsetTetap());
        holder.tvNamaAsetTetap.setText(asetTetapModel.get(position).getNamaAsetTetap());
        holder.tvKelompokAkun.setText(asetTetapModel.get(position).getKodeNamaAkun());
        holder.tvTglPerolehan.setText(asetTetapModel.get(position).getTanggalPerolehan());
        holder.tvHargaPerolehan.setText(Utils.rupiahValue(asetTetapModel.get(position).getHargaPerolehan()));
        // Built from a fresh DBHelper.getListAsetCOA() result; the spinner, getIndex and the save
        // path all depend on this list being in the same order.
        spnAdapter= new COASpinnerAdapter(con, DBHelper.getListAsetCOA());
        sdf = new SimpleDateFormat("yyyyMMdd");
        // The position captured here at bind time is used by every menu action below, and removeAt
        // triggers rebinds so later rows get their shifted positions.
        holder.btnMenu.setOnClickListener(v -> {
            if (v == holder.btnMenu) {
                PopupMenu popup = new PopupMenu(con,v);
                popup.inflate(R.menu.pop_perusahan_item);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit:{
                                Dialog dialog = new Dialog(con);
                                dialog.setContentView(R.layout.dialog_tambah_aset_tetap);
                                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                TextInputLayout textInputKodeAset = dialog.findViewById(R.id.text_input_kode_aset_tetap);
                                TextInputLayout textInputNamaAset = dialog.findViewById(R.id.text_input_nama_aset_tetap);
                                TextInputLayout textInputTanggal = dialog.findViewById(R.id.text_input_tanggal_perolehan);
                                TextInputLayout textInputHarga = dialog.findViewById(R.id.text_input_harga_perolehan);
                                TextInputLayout textInputNilaiSisa = dialog.findViewById(R.id.text_input_nilai_sisa);
                                TextInputLayout textInputMasaManfaat = dialog.findViewById(R.id.text_input_masa_manfaat);
                                EditText etKodeAset = dialog.findViewById(R.id.et_kode_aset_tetap);
                                EditText etNamaAset = dialog.findViewById(R.id.et_nama_aset_tetap);
                                EditText etHargaAset = dialog.findViewById(R.id.et_harga_perolehan);
                                EditText etTanggal = dialog.findViewById(R.id.et_tgl_perolehan);
                                EditText etNilaiSisa = dialog.findViewById(R.id.et_nilai_sisa);
                                EditText etMasaManfaat = dialog.findViewById(R.id.et_masa_manfaat);
                                Spinner spnKelAkun = (Spinner)dialog.findViewById(R.id.spn_akun);
                                spnKelAkun.setAdapter(spnAdapter);
                                validation = new ValidationHelper(con);
                                tvTitle.setText("Edit Aset Tetap");
                                etKodeAset.setText(asetTetapModel.get(position).getKodeAsetTetap());
                                etNamaAset.setText(asetTetapModel.get(position).getNamaAsetTetap());
                                etTanggal.setText(asetTetapModel.get(position).getTanggalPerolehan());
                                etHargaAset.setText(Utils.rupiahEditText(asetTetapModel.get(position).getHargaPerolehan()));
                                etNilaiSisa.setText(Utils.rupiahEditText(asetTetapModel.get(position).getNilaiSisa()));
                                etMasaManfaat.setText(String.valueOf(asetTetapModel.get(position).getMasaManfaat()));
                                // The stored account id is turned into a string so getIndex can
                                // compare it with each spinner entry's code; if nothing matches,
                                // the spinner falls back to the first entry.
                                String kodeAkun = String.valueOf(asetTetapModel.get(position).getIdAkun());
                                spnKelAkun.setSelection(getIndex(spnAdapter, kodeAkun));
                                // A one-element array lets the anonymous listener write a value
                                // that the save lambda later reads, since captured locals must be
                                // effectively final; it holds 0 until the spinner reports a
                                // selection.
                                int[] kodeAkunInsert = new int[1];
                                spnKelAkun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // This position parameter shadows the row position and is
                                        // the spinner index; it looks up the code in a new
                                        // DBHelper.getListAsetCOA() result.
                                        kodeAkunInsert[0] = DBHelper.getListAsetCOA().get(position).getKodeAkun();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });

                                Button btnProses, btnDelete;
                                ImageButton btnDate;
                                btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                                btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                                btnDate= (ImageButton) dialog.findViewById(R.id.change_date_button);
                                btnDelete.setText("Batal");
                                btnProses.setText("Update");
                                DatePickerDialog.OnDateSetListener dcl =  new DatePickerDialog.OnDateSetListener(){
                                    @Override
                                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth){
                                        // monthOfYear starts at 0, hence the +1, and parts are not
                                        // zero-padded: day 5 with monthOfYear 2 gives "5/3/"
                                        // followed by the year.
                                        String date = dayOfMonth + "/"+(monthOfYear + 1)+"/"+year;
                                        etTanggal.setText(date);
                                        Log.d("DATE SET", "onDateSet: "+ date);
                                    }
                                };
                                btnDate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calendar now = Calendar.getInstance();
                                        // The picker always opens at today's date, not at the date
                                        // already in the field.
                                        DatePickerDialog dpd = DatePickerDialog.newInstance(dcl,now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                                        // Shown through the Activity's framework fragment manager,
                                        // which is what this picker library's show call takes
                                        // here.
                                        dpd.show(con.getFragmentManager(), "Datepickerdialog");
                                    }
                                });
                                btnDelete.setOnClickListener(view -> {
                                    dialog.dismiss();
                                });
                                btnProses.setOnClickListener(view -> {
                                    // The checks are nested, so they stop at the first empty field
                                    // and only that field shows an error; nilai sisa is not among
                                    // the required fields.
                                    if (validation.isEditTextFilled(etKodeAset, textInputKodeAset, "Kode Aset Tetap harus diisi!")) {
                                        if (validation.isEditTextFilled(etNamaAset, textInputNamaAset, "Nama Aset Tetap harus diisi!")) {
                                            if (validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Perolehan Aset Tetap harus diisi!")) {
                                                if(validation.isEditTextFilled(etHargaAset, textInputHarga, "Harga Perolehan Aset Tetap harus diisi!")){
                                                    if(validation.isEditTextFilled(etMasaManfaat, textInputMasaManfaat, "Masa Manfaat Aset Tetap harus diisi!")) {
                                                        //SAVING DATA
                                                        asetTetapModel.get(position).updateAsetTetapModel(asetTetapModel.get(position).getIdAsetTetap(),etKodeAset.getText().toString(), etNamaAset.getText().toString(), kodeAkunInsert[0], etTanggal.getText().toString(),
                                                                Utils.toDouble(etHargaAset), Utils.toInteger(etMasaManfaat), Utils.toDouble(etNilaiSisa), Utils.getTimeStampNow());
                                                        asetTetapModel.get(position).save();
                                                        // Only this row is redrawn; the list object already
                                                        // holds the new values, so no reload is needed.
                                                        AsetTetapAdapter.this.itemChangeAt(position);
                                                        Utils.showToast(con, "Aset Tetap berhasil diupdate.");
                                                        dialog.dismiss();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                dialog.show();
                            } break;
                            case R.id.hapus:
                                AlertDialog myQuittingDialogBox =new AlertDialog.Builder(con)
                                        .setTitle("Hapus Data Pelangan")
                                        .setMessage("Apakah anda yakin akan menghapus data aset "+ asetTetapModel.get(position).getNamaAsetTetap() + " ?")
                                        .setPositiveButton("Hapus", (dialog, which) -> {
                                            // The record is loaded fresh by its id rather than
                                            // deleting the list object directly; querySingle
                                            // returns null when no row matches the id.
                                            AsetTetapModel data = SQLite.select().from(AsetTetapModel.class).where(AsetTetapModel_Table.idAsetTetap.eq(asetTetapModel.get(position).getIdAsetTetap())).querySingle();
                                            data.delete();
                                            // The row leaves the list only after the database
                                            // delete, so the screen follows what was removed from
                                            // storage.
                                            removeAt(position);
                                            Utils.showToast(con, "Aset Tetap berhasil dihapus.");
                                            dialog.dismiss();
                                        })
                                        .setNegativeButton("Batal", (dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .create();
                                myQuittingDialogBox.show();
                                break;
                            default:
                                break;
                        }
                        // Returning true marks the click as handled for every menu item, including
                        // ones that fall to default.
                        return true;
                    }
                });
                popup.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared static list, so any instance reports the size of the most recently
        // supplied list.
        return asetTetapModel.size();
    }

    /**
     * Finds the row's views once per holder so binding only sets text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKodeAsetTetap;
        TextView tvNamaAsetTetap;
        TextView tvKelompokAkun;
        TextView tvTglPerolehan;
        TextView tvHargaPerolehan;
        ImageButton btnMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            tvKodeAsetTetap = itemView.findViewById(R.id.tv_kode_aset_tetap);
            tvNamaAsetTetap = itemView.findViewById(R.id.tv_nama_aset_tetap);
            tvKelompokAkun = itemView.findViewById(R.id.tv_kelompok_akun);
            tvTglPerolehan = itemView.findViewById(R.id.tv_tgl_perolehan);
            tvHargaPerolehan = itemView.findViewById(R.id.tv_harga_perolehan);
            btnMenu = itemView.findViewById(R.id.btn_menu);
        }
    }
    /**
     * After removal, notifyItemRangeChanged rebinds the rows from position on so their listeners
     * capture their new positions; with 4 items and position 1, size becomes 3 and rebinding
     * starts at index 1.
     */
    public void removeAt(int position) {
        asetTetapModel.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, asetTetapModel.size());
    }
    /**
     * Linear scan comparing each entry's account code with myString, ignoring case; returns the
     * first match and 0 when there is no match or the spinner is empty, e.g. a code found at index
     * 3 returns 3.
     */
    final int getIndex(COASpinnerAdapter spinner, String myString){
        int index = 0;
        String kode = "";
        for (int i=0;i<spinner.getCount();i++){
            kode = spinner.getKodeAkun(i);
            if (kode.equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }
    /**
     * Lets the edit dialog's save handler refresh one row through the adapter reference without
     * rebinding the rest.
     */
    public void itemChangeAt(int position) {
        notifyItemChanged(position);
    }
}
