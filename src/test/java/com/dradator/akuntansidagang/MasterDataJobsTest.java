/*
 * Runs the master-data screens from a started MainActivity: brands, products with their inventory
 * report, fixed assets with depreciation schedules, and customers and suppliers. Tests needing
 * stored rows insert models directly before the screen that reads them is opened. Other data goes
 * in through each screen's add button and dialog, and rows change or go through the row menu's
 * Edit and Hapus entries, with confirm answering the delete prompt. Results are checked both on
 * screen and in the database through DBHelper or a direct query. Validation cases expect a field
 * error or a toast while the dialog stays open.
 */
package com.dradator.akuntansidagang;

import static com.dradator.akuntansidagang.UserSteps.click;
import static com.dradator.akuntansidagang.UserSteps.confirm;
import static com.dradator.akuntansidagang.UserSteps.dialog;
import static com.dradator.akuntansidagang.UserSteps.dialogView;
import static com.dradator.akuntansidagang.UserSteps.error;
import static com.dradator.akuntansidagang.UserSteps.idle;
import static com.dradator.akuntansidagang.UserSteps.menu;
import static com.dradator.akuntansidagang.UserSteps.open;
import static com.dradator.akuntansidagang.UserSteps.pick;
import static com.dradator.akuntansidagang.UserSteps.row;
import static com.dradator.akuntansidagang.UserSteps.rowCount;
import static com.dradator.akuntansidagang.UserSteps.rows;
import static com.dradator.akuntansidagang.UserSteps.startApp;
import static com.dradator.akuntansidagang.UserSteps.text;
import static com.dradator.akuntansidagang.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.dradator.akuntansidagang.model.AsetTetapModel;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.MerekModel;
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.model.PerusahaanModel_Table;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Brands, products, fixed assets, depreciation, customers and suppliers, run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MasterDataJobsTest {

    @Test
    public void brandsAreAddedEditedAndDeleted() {
        MainActivity app = startApp();
        View screen = open(app, R.id.sub_data_merek);
        // An empty name leaves the dialog open with the name error. btn_delete then closes it, and
        // the final count of one stored brand shows nothing was saved from it.
        addBrand(screen, "");
        assertEquals("Nama Merek Tetap harus diisi!", error(dialogView(), R.id.text_input_nama_merek));
        assertTrue(dialog().isShowing());
        click(dialogView(), R.id.btn_delete);
        addBrand(screen, "Yamaha");
        addBrand(screen, "Honda");

        // Row 1 holds Honda here, so editing it and then deleting row 0 leaves only the renamed
        // brand.
        menu(app, row(screen, 1).findViewById(R.id.btn_menu), "Edit");
        assertEquals("Honda", text(dialogView(), R.id.et_nama_merek));
        type(dialogView(), R.id.et_nama_merek, "Suzuki");
        click(dialogView(), R.id.btn_proses);
        menu(app, row(screen, 0).findViewById(R.id.btn_menu), "Hapus");
        confirm();

        assertEquals(1, rowCount(screen));
        assertEquals("Suzuki", text(row(screen, 0), R.id.tv_nama_merek));
        List<MerekModel> stored = DBHelper.getListMerek();
        assertEquals(1, stored.size());
        assertEquals("Suzuki", stored.get(0).getNamaMerek());
    }

    @Test
    public void productsAreAddedEditedSearchedAndDeletedAgainstTheInventoryAccount() {
        // The inventory account opens at 100.000 with no products yet, so the screen reports the
        // whole amount as a difference.
        new COAModel(11500, "a", "Persediaan", 100000, 0, "1").insert();
        new MerekModel("Honda").insert();
        MerekModel yamaha = new MerekModel("Yamaha");
        yamaha.insert();
        MainActivity app = startApp();
        View screen = open(app, R.id.sub_data_produk);
        assertEquals("Selisih sebesar Rp. 100.000,00", text(screen, R.id.tv_info_saldo_awal));

        click(screen, R.id.fab_tambah);
        View form = dialogView();
        click(form, R.id.btn_proses);
        assertEquals("Nama Produk Tetap harus diisi!", error(form, R.id.text_input_nama_produk));
        type(form, R.id.et_kode_produk, "YMH-01");
        type(form, R.id.et_nama_produk, "Mio Sporty");
        // Position 1 is Yamaha, the second brand inserted; the edit dialog later must preselect
        // the same position.
        pick(form, R.id.spn_merek_produk, 1);
        type(form, R.id.et_harga_beli, "20000");
        type(form, R.id.et_harga_jual, "25000");
        type(form, R.id.et_harga_jual_kredit, "27000");
        type(form, R.id.et_stock_awal, "5");
        // 5 units at the 20.000 buying price make 100.000, matching the account, so the balance
        // reads as even.
        click(form, R.id.btn_proses);
        assertFalse(dialog().isShowing());
        assertEquals("Saldo Persediaan Seimbang", text(screen, R.id.tv_info_saldo_awal));
        assertEquals("Yamaha", text(row(screen, 0), R.id.tv_merek_produk));

        menu(app, row(screen, 0).findViewById(R.id.btn_menu), "Edit");
        form = dialogView();
        assertEquals(1, ((Spinner) form.findViewById(R.id.spn_merek_produk)).getSelectedItemPosition());
        type(form, R.id.et_stock_awal, "4");
        // Stock 4 gives 80.000 against the account's 100.000, a 20.000 difference.
        click(form, R.id.btn_proses);
        assertEquals("Selisih sebesar Rp. 20.000,00", text(screen, R.id.tv_info_saldo_awal));
        ProdukModel stored = DBHelper.getSingleProduk("YMH-01");
        assertEquals(4, stored.getStock());
        // The product stores the brand's generated id, not its spinner position.
        assertEquals(yamaha.getIdMerek(), stored.getMerekProduk());

        // Inserted after startApp but before the report opens, so the report loads it alongside
        // YMH-01.
        new ProdukModel("HND-07", 1, "Beat Street", 15000, 18000, 19000, 2, "1").insert();
        View report = open(app, R.id.sub_bb_persediaan);
        // 'sporty' finds 'Mio Sporty' regardless of case, and 'HND' below finds a product by its
        // code.
        type(report, R.id.et_cari, "sporty");
        click(report, R.id.btn_cari);
        assertEquals("YMH-01", rows(report, R.id.table_hasil, 1).get(0).split(" \\| ")[0]);
        assertEquals(2, rows(report, R.id.table_hasil, 1).size()); // the product and the total line
        type(report, R.id.et_cari, "HND");
        click(report, R.id.btn_cari);
        assertEquals("HND-07", rows(report, R.id.table_hasil, 1).get(0).split(" \\| ")[0]);

        screen = open(app, R.id.sub_data_produk);
        // Reopened so the list holds both products, with YMH-01 at row 1; here the menu is raised
        // from the row itself.
        menu(app, row(screen, 1), "Hapus");
        confirm();
        assertEquals(null, DBHelper.getSingleProduk("YMH-01"));
        assertEquals(1, rowCount(screen));
    }

    @Test
    public void productDialogsAskForStockAndBrandAndListAProductWhoseBrandIsGone() {
        new COAModel(11500, "a", "Persediaan", 30000, 0, "1").insert();
        new ProdukModel("HND-07", 9, "Beat Street", 15000, 18000, 19000, 2, "1").insert(); // brand 9 was deleted
        MainActivity app = startApp();
        View screen = open(app, R.id.sub_data_produk);
        // A brand id with no stored brand shows an empty brand cell instead of breaking the list.
        assertEquals("", text(row(screen, 0), R.id.tv_merek_produk));

        menu(app, row(screen, 0), "Edit");
        View form = dialogView();
        // No brand exists, so once the stock check passes, the save stops at the brand toast.
        saveWithoutStockThenWithoutBrand(form);
        click(form, R.id.btn_delete);

        click(screen, R.id.fab_tambah);
        form = dialogView();
        type(form, R.id.et_kode_produk, "YMH-01");
        type(form, R.id.et_nama_produk, "Mio Sporty");
        type(form, R.id.et_harga_beli, "20000");
        type(form, R.id.et_harga_jual, "25000");
        type(form, R.id.et_harga_jual_kredit, "27000");
        saveWithoutStockThenWithoutBrand(form);
        // Neither refused save changed the stored product or added the new one.
        assertEquals(2, DBHelper.getSingleProduk("HND-07").getStock());
        assertEquals(null, DBHelper.getSingleProduk("YMH-01"));
    }

    @Test
    public void fixedAssetsAreAddedWithADateAndAccountThenEditedAndDeleted() {
        MainActivity app = startApp();
        View penyusutan = open(app, R.id.sub_data_penyusutan);
        // With no asset stored, calculating a straight-line schedule only raises a toast.
        click(penyusutan, R.id.rb_metode_garis_lurus);
        click(penyusutan, R.id.btn_hitung);
        assertEquals("Aset Tetap harus dipilih!", ShadowToast.getTextOfLatestToast());
        View screen = open(app, R.id.sub_data_aset_tetap);
        click(screen, R.id.fab_tambah);
        View form = dialogView();
        type(form, R.id.et_kode_aset_tetap, "AT-01");
        type(form, R.id.et_nama_aset_tetap, "Mobil Box");
        type(form, R.id.et_tgl_perolehan, "10/3/2024");
        type(form, R.id.et_harga_perolehan, "120000000");
        type(form, R.id.et_masa_manfaat, "8");
        click(form, R.id.btn_proses);
        // The COA has no account yet, so the account spinner is empty and the save is refused with
        // nothing stored.
        assertEquals("Akun Aset Tetap harus dipilih!", ShadowToast.getTextOfLatestToast());
        assertTrue(DBHelper.getListAsetTetap().isEmpty());
        click(form, R.id.btn_delete);

        new COAModel(12100, "a", "Peralatan", 0, 0, "1").insert();
        new COAModel(12200, "a", "Kendaraan", 0, 0, "1").insert();
        screen = open(app, R.id.sub_data_aset_tetap);
        click(screen, R.id.fab_tambah);
        form = dialogView();
        type(form, R.id.et_kode_aset_tetap, "AT-01");
        type(form, R.id.et_nama_aset_tetap, "Mobil Box");
        // Position 1 is 12200, the second code; the row later shows 12200 - Kendaraan.
        pick(form, R.id.spn_akun, 1);
        type(form, R.id.et_harga_perolehan, "120000000");
        type(form, R.id.et_masa_manfaat, "8");
        click(form, R.id.btn_proses);
        // The date was not typed this time, so the save stops at the date field.
        assertEquals("Tanggal Perolehan Aset Tetap harus diisi!", error(form, R.id.text_input_tanggal_perolehan));
        click(form, R.id.change_date_button);
        DatePickerDialog picker = (DatePickerDialog) app.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month is zero-based: 2 is March, written back as 10/3/2024 without zero padding.
        // idle lets the picked date reach the field before it is read.
        picker.onDayOfMonthSelected(2024, 2, 10);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        assertEquals("10/3/2024", text(form, R.id.et_tgl_perolehan));
        click(form, R.id.btn_proses);
        assertFalse(dialog().isShowing());
        assertEquals("12200 - Kendaraan", text(row(screen, 0), R.id.tv_kelompok_akun));

        menu(app, row(screen, 0).findViewById(R.id.btn_menu), "Edit");
        form = dialogView();
        assertEquals(1, ((Spinner) form.findViewById(R.id.spn_akun)).getSelectedItemPosition());
        // Only the residual value changes; the stored account, date and single row show the edit
        // updated the asset in place.
        type(form, R.id.et_nilai_sisa, "20000000");
        click(form, R.id.btn_proses);
        AsetTetapModel stored = DBHelper.getListAsetTetap().get(0);
        assertEquals(12200, stored.getIdAkun());
        assertEquals("10/3/2024", stored.getTanggalPerolehan());
        assertEquals(20000000, stored.getNilaiSisa(), 0);
        assertEquals(1, DBHelper.getListAsetTetap().size());

        menu(app, row(screen, 0).findViewById(R.id.btn_menu), "Hapus");
        confirm();
        assertTrue(DBHelper.getListAsetTetap().isEmpty());
        assertEquals(0, rowCount(screen));
    }

    @Test
    public void decliningBalanceScheduleEndsAtTheResidualValue() {
        new COAModel(12100, "a", "Peralatan", 0, 0, "1").insert();
        new AsetTetapModel("AT-01", "Rak", 12100, "20/5/2023", 5000000, 5, 0, "1").insert();
        new AsetTetapModel("AT-02", "Mesin", 12100, "1/7/2024", 16000000, 4, 1000000, "1").insert();
        View screen = open(startApp(), R.id.sub_data_penyusutan);
        pick(screen, R.id.spn_aset_tetap, 0); // AT-02: the list runs by code, descending
        click(screen, R.id.rb_saldo_menurun);
        click(screen, R.id.btn_hitung);
        // The 16.000.000 book value halves each full year (12.000.000, 6.000.000, 3.000.000,
        // 1.500.000). Six months in 2024 give 4.000.000. The last six months are capped at
        // 500.000, so the book value stops at the 1.000.000 residual, and the months add up to 48.
        assertEquals(Arrays.asList(
                "31/12/2024 | 6 | Rp. 4.000.000,00 | Rp. 12.000.000,00",
                "31/12/2025 | 12 | Rp. 6.000.000,00 | Rp. 6.000.000,00",
                "31/12/2026 | 12 | Rp. 3.000.000,00 | Rp. 3.000.000,00",
                "31/12/2027 | 12 | Rp. 1.500.000,00 | Rp. 1.500.000,00",
                "31/12/2028 | 6 | Rp. 500.000,00 | Rp. 1.000.000,00"), rows(screen, R.id.table_hasil, 1));
    }

    @Test
    public void straightLineBookValuesFallByEachRowsDepreciationFromCostToResidual() {
        new COAModel(12100, "a", "Peralatan", 0, 0, "1").insert();
        // Cost 12.000.000 and residual 2.000.000 over 5 years from March 2024.
        new AsetTetapModel("AT-01", "Mobil Box", 12100, "10/3/2024", 12000000, 5, 2000000, "1").insert();
        View screen = open(startApp(), R.id.sub_data_penyusutan);
        pick(screen, R.id.spn_aset_tetap, 0);
        click(screen, R.id.rb_metode_garis_lurus);
        click(screen, R.id.btn_hitung);

        List<String> rows = rows(screen, R.id.table_hasil, 1);
        assertEquals(6, rows.size());
        double nilaiBuku = 12000000;
        List<String> months = new ArrayList<>();
        // Starting from cost, each row's book value must equal the previous one less that row's
        // depreciation, within half a cent.
        for (String row : rows) {
            String[] cell = row.split(" \\| ");
            months.add(cell[1]);
            double after = Utils.toDoubleFromRupiah(cell[3]);
            assertEquals(row, nilaiBuku - Utils.toDoubleFromRupiah(cell[2]), after, 0.005);
            nilaiBuku = after;
        }
        // March through December is 10 months, then four full years, then 2 months. That makes 60
        // months for the 5-year life, ending exactly at the residual.
        assertEquals(Arrays.asList("10", "12", "12", "12", "12", "2"), months);
        assertEquals("Rp. 2.000.000,00", rows.get(5).split(" \\| ")[3]);
    }

    @Test
    public void customersAndSuppliersAreKeptApartAndAddedEditedDeleted() {
        MainActivity app = startApp();
        View pelanggan = open(app, R.id.sub_relasi_pelanggan);
        click(pelanggan, R.id.fab_tambah);
        type(dialogView(), R.id.et_nama_perusahaan, "Toko Sinar");
        click(dialogView(), R.id.btn_proses);
        // A name alone is not enough; the missing code leaves the dialog open.
        assertEquals("Kode Perusahaan harus diisi!", error(dialogView(), R.id.text_input_kode_perusahaan));
        assertTrue(dialog().isShowing());
        type(dialogView(), R.id.et_kode_perusahaan, "P01");
        type(dialogView(), R.id.et_alamat_perusahaan, "Jl. Pasar 2");
        click(dialogView(), R.id.btn_proses);
        addCompany(pelanggan, "P02", "Toko Salah", "250000");
        // '.' is not a number, so P03 is refused and its dialog is closed with btn_delete.
        addCompany(pelanggan, "P03", "Toko Titik", ".");
        assertEquals("Saldo Awal harus berupa angka!", error(dialogView(), R.id.text_input_saldo_awal));
        click(dialogView(), R.id.btn_delete);

        // Row 0 is P01. The same number check applies on edit; then a valid 0 and a new name are
        // saved, and row 1, P02, is deleted.
        menu(app, row(pelanggan, 0).findViewById(R.id.btn_menu), "Edit");
        type(dialogView(), R.id.et_saldo_awal, ".");
        click(dialogView(), R.id.btn_proses);
        assertEquals("Saldo Awal harus berupa angka!", error(dialogView(), R.id.text_input_saldo_awal));
        type(dialogView(), R.id.et_saldo_awal, "0");
        type(dialogView(), R.id.et_nama_perusahaan, "Toko Sinar Jaya");
        click(dialogView(), R.id.btn_proses);
        menu(app, row(pelanggan, 1).findViewById(R.id.btn_menu), "Hapus");
        confirm();
        assertEquals(1, rowCount(pelanggan));
        assertEquals("Toko Sinar Jaya", text(row(pelanggan, 0), R.id.tv_nama_perusahaan));

        View pemasok = open(app, R.id.sub_relasi_pemasok);
        // The supplier list starts empty although a customer exists, and adding a supplier leaves
        // the customer list at one row.
        assertEquals(0, rowCount(pemasok));
        addCompany(pemasok, "S01", "CV Sumber", "1000000");
        assertEquals(1, rowCount(pemasok));
        assertEquals(1, rowCount(open(app, R.id.sub_relasi_pelanggan)));

        assertEquals(Arrays.asList("P01 Toko Sinar Jaya pelanggan 0", "S01 CV Sumber pemasok 1000000"), companies());
    }

    /** Saves a product form with its stock cleared, then with a stock while no brand can be picked. */
    private static void saveWithoutStockThenWithoutBrand(View form) {
        // Clearing the stock first makes the stock check fire before the brand check.
        type(form, R.id.et_stock_awal, "");
        click(form, R.id.btn_proses);
        assertEquals("Stok Awal Produk Tetap harus diisi!", error(form, R.id.text_input_stock_awal));
        type(form, R.id.et_stock_awal, "3");
        click(form, R.id.btn_proses);
        assertEquals("Merek Produk harus dipilih!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
    }

    private static void addBrand(View screen, String nama) {
        // Opens the add dialog and saves one name; a rejected name leaves the dialog open for the
        // caller.
        click(screen, R.id.fab_tambah);
        type(dialogView(), R.id.et_nama_merek, nama);
        click(dialogView(), R.id.btn_proses);
    }

    private static void addCompany(View screen, String kode, String nama, String saldo) {
        // Fills every company field with a fixed address; a rejected balance leaves the dialog
        // open for the caller to close.
        click(screen, R.id.fab_tambah);
        View form = dialogView();
        type(form, R.id.et_kode_perusahaan, kode);
        type(form, R.id.et_nama_perusahaan, nama);
        type(form, R.id.et_alamat_perusahaan, "Jl. Gudang 3");
        type(form, R.id.et_saldo_awal, saldo);
        click(form, R.id.btn_proses);
    }

    private static List<String> companies() {
        // Reads every company straight from the table, ordered by code ascending. It formats code,
        // name, type and balance with no decimals, so the check does not depend on either screen's
        // order.
        List<String> all = new ArrayList<>();
        for (PerusahaanModel p : SQLite.select().from(PerusahaanModel.class)
                .orderBy(PerusahaanModel_Table.kodePerusahaan, true).queryList()) {
            all.add(String.format("%s %s %s %.0f", p.getKodePerusahaan(), p.getNamaPerusahaan(), p.getJenisPerusahaan(), p.getSaldoAwal()));
        }
        return all;
    }
}
