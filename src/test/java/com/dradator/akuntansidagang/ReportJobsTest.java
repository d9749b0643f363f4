/*
 * Checks the reports against journal rows inserted directly, with accounts and a company identity
 * stored in setUp. j writes a debit and credit pair of one amount, jurnal writes a single line,
 * and creditSaleToC01 writes the six lines of one credit sale shared by several tests. open starts
 * a new MainActivity per report, so the report reads whatever was inserted before the call. Each
 * test then picks year, month, account or relation, searches or presses process. It compares the
 * table rows, cells joined by ' | ', or the balance labels with worked rupiah amounts.
 */
package com.dradator.akuntansidagang;

import static com.dradator.akuntansidagang.UserSteps.pick;
import static com.dradator.akuntansidagang.UserSteps.rows;
import static com.dradator.akuntansidagang.UserSteps.text;
import static com.dradator.akuntansidagang.UserSteps.type;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.COAModel_Table;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.model.MerekModel;
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The seven reports, each opened from MainActivity's drawer on rows saved the way the app's
 * screens save them (COA from CoaFragment, journals from the transaction screens: dates
 * yyyy-MM-dd, account codes as text, the relation's code on sales, purchases, receipts and
 * payments), then driven through its spinners, search or process button.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Before
    public void setUp() {
        new IdentitasPerusahaanModel("PT Maju Jaya", "Jl. Merdeka 1", "Bandung", "01", "022").insert();
        // Opening balances: debit 1.000.000 + 500.000 = credit 300.000 + 1.200.000.
        // Spinner order (ascending code): 11100=0, 11400=1, ...
        Object[][] coa = {{11100, "Kas", 1000000, 0}, {11400, "Piutang Usaha", 0, 0},
                {11500, "Persediaan", 500000, 0}, {21100, "Hutang Usaha", 0, 300000},
                {21300, "PPn Masukan", 0, 0}, {21400, "PPn Keluaran", 0, 0},
                {31100, "Modal", 0, 1200000}, {31200, "Laba Ditahan", 0, 0},
                {41000, "Penjualan", 0, 0}, {41100, "Diskon Penjualan", 0, 0},
                {51000, "Harga Pokok", 0, 0}, {61000, "Beban Gaji", 0, 0},
                {71000, "Pendapatan Bunga", 0, 0}, {81000, "Beban Bank", 0, 0}};
        // Each row is code, name, opening debit and opening credit.
        for (Object[] a : coa) {
            new COAModel((Integer) a[0], "a", (String) a[1], (Integer) a[2], (Integer) a[3], "1").insert();
        }
    }

    @Test
    public void generalJournalShowsTheChosenMonthOrTheWholeYearWithAccountNames() {
        j("2024-03-15", "KK-1", "Gaji Maret", "jkk", "", "61000", 50000, "11100");
        j("2024-04-15", "KK-3", "Gaji April", "jkk", "", "61000", 70000, "11100");
        // This 2023 line shares March with KK-1, so the year filter is checked separately from the
        // month filter.
        j("2023-03-15", "KK-0", "Gaji 2023", "jkk", "", "61000", 10000, "11100");
        View v = open(R.id.sub_bb_jurnal_umum);
        // These positions bring up March 2024. Each row shows date and description, then the
        // account as code - name, then debit and credit.
        pick(v, R.id.spn_tahun, 24);
        pick(v, R.id.spn_bulan, 3);
        List<String> maret = Arrays.asList(
                "2024-03-15\nGaji Maret | 61000 - Beban Gaji | Rp. 50.000,00 | Rp. 0,00",
                "2024-03-15\nGaji Maret | 11100 - Kas | Rp. 0,00 | Rp. 50.000,00");
        assertEquals(maret, rows(v, R.id.table_hasil, 1));

        pick(v, R.id.spn_bulan, 0); // "Semua Bulan": March and April 2024, not 2023
        List<String> all = new ArrayList<>(maret);
        all.add("2024-04-15\nGaji April | 61000 - Beban Gaji | Rp. 70.000,00 | Rp. 0,00");
        all.add("2024-04-15\nGaji April | 11100 - Kas | Rp. 0,00 | Rp. 70.000,00");
        // April's pair follows March's, in date order.
        assertEquals(all, rows(v, R.id.table_hasil, 1));
    }

    @Test
    public void ledgerShowsThePickedAccountInTheChosenMonth() {
        j("2024-03-10", "PJ-1", "Jual laptop", "ajj", "C01", "11400", 210000, "41000");
        j("2024-03-25", "KM-1", "Terima PJ-1", "jtk", "C01", "11100", 80000, "11400");
        j("2024-04-05", "KM-2", "Terima PJ-1", "jtk", "C01", "11100", 50000, "11400");
        // KM-2 falls in April and stays out of both views.
        View v = open(R.id.sub_bb_buku_besar);
        pick(v, R.id.spn_tahun, 24);
        pick(v, R.id.spn_bulan, 3);
        assertEquals(Arrays.asList("2024-03-25\nTerima PJ-1 | 11100 - Kas | Rp. 80.000,00 | Rp. 0,00"),
                rows(v, R.id.table_hasil, 1)); // the first account, 11100, until another is picked
        pick(v, R.id.spn_akun, 1); // 11400
        // Only lines on 11400 appear: the sale's debit and the receipt's credit.
        assertEquals(Arrays.asList(
                "2024-03-10\nJual laptop | 11400 - Piutang Usaha | Rp. 210.000,00 | Rp. 0,00",
                "2024-03-25\nTerima PJ-1 | 11400 - Piutang Usaha | Rp. 0,00 | Rp. 80.000,00"),
                rows(v, R.id.table_hasil, 1));
    }

    @Test
    public void payablesShowTheSuppliersLinesAndBalanceAfterPurchaseAndPayment() {
        // S01's purchase PB-2 must not show on S02's report.
        new PerusahaanModel("S01", "PT Sumber", "Bandung", "pemasok", 300000, "1").insert();
        new PerusahaanModel("S02", "CV Dua", "Bogor", "pemasok", 50000, "1").insert();
        // Purchase on credit from S02: 100.000 + PPn 10.000, as TransaksiJurnalPembelianFragment saves it.
        jurnal("2024-03-04", "PB-1", "Beli laptop", "ajb", "S02", "11500", 100000, 0);
        jurnal("2024-03-04", "PB-1", "Beli laptop", "ajb", "S02", "21300", 10000, 0);
        jurnal("2024-03-04", "PB-1", "Beli laptop", "ajb", "S02", "21100", 0, 110000);
        jurnal("2024-03-06", "PB-2", "Beli mouse", "ajb", "S01", "21100", 0, 55000);
        j("2024-03-20", "KK-2", "Bayar PB-1", "jbu", "S02", "21100", 40000, "11100");
        View v = open(R.id.sub_bb_hutang);
        pick(v, R.id.spn_kode_perusahaan, 1); // S02 (suppliers ascending)
        // Only S02's lines on 21100 appear; the 11500 and 21300 lines of the same purchase stay
        // out.
        assertEquals(Arrays.asList(
                "2024-03-04 | Beli laptop | Rp. 0,00 | Rp. 110.000,00",
                "2024-03-20 | Bayar PB-1 | Rp. 40.000,00 | Rp. 0,00"), rows(v, R.id.table_hasil, 1));
        assertEquals("Rp. 50.000,00", text(v, R.id.tv_saldo_awal));
        // 50.000 - 40.000 + 110.000
        assertEquals("Rp. 120.000,00", text(v, R.id.tv_saldo_akhir));
    }

    @Test
    public void receivablesShowTheCustomersLinesAndBalanceAfterCreditSaleAndReceipt() {
        new PerusahaanModel("C01", "Toko Satu", "Bandung", "pelanggan", 25000, "1").insert();
        new PerusahaanModel("C02", "Toko Dua", "Garut", "pelanggan", 0, "1").insert();
        creditSaleToC01();
        j("2024-03-25", "KM-1", "Terima PJ-1", "jtk", "C01", "11100", 80000, "11400");
        // C02's April sale, and the five other lines of PJ-1, stay off C01's report.
        j("2024-04-02", "PJ-2", "Jual mouse", "ajb", "C02", "11400", 33000, "41000");
        View v = open(R.id.sub_bb_piutang);
        pick(v, R.id.spn_kode_perusahaan, 1); // C01 (customers descending: C02, C01)
        assertEquals(Arrays.asList(
                "2024-03-10 | Jual laptop | Rp. 210.000,00 | Rp. 0,00",
                "2024-03-25 | Terima PJ-1 | Rp. 0,00 | Rp. 80.000,00"), rows(v, R.id.table_hasil, 1));
        assertEquals("Rp. 25.000,00", text(v, R.id.tv_saldo_awal));
        // 25.000 + 210.000 - 80.000
        assertEquals("Rp. 155.000,00", text(v, R.id.tv_saldo_akhir));
    }

    @Test
    public void inventoryShowsStockValuesAndTotalAndSearchNarrowsIt() {
        new MerekModel("Asus").insert();
        new MerekModel("Logitech").insert();
        new ProdukModel("P1", 1, "Laptop", 2500000, 3000000, 3200000, 4, "1").insert();
        new ProdukModel("P2", 2, "Mouse", 50000, 75000, 80000, 10, "1").insert();
        // Kept in a local, since the test needs this activity's fragment manager later.
        MainActivity app = Robolectric.setupActivity(MainActivity.class);
        View v = UserSteps.open(app, R.id.sub_bb_persediaan);
        // 4 x 2.500.000 = 10.000.000; 10 x 50.000 = 500.000
        List<String> all = Arrays.asList(
                "P1 | Laptop | Rp. 2.500.000,00 | 4 | Rp. 10.000.000,00",
                "P2 | Mouse | Rp. 50.000,00 | 10 | Rp. 500.000,00",
                "Total  |  |  | 14 | Rp. 10.500.000,00");
        assertEquals(all, rows(v, R.id.table_hasil, 1));

        // The screen's view built again for the same fragment, as a revisited pager page is.
        FragmentManager fm = app.getSupportFragmentManager();
        Fragment screen = fm.findFragmentById(R.id.content);
        // commitNow detaches and reattaches at once, so the view is rebuilt before the next line.
        // The table must come back with the same rows, neither empty nor doubled.
        fm.beginTransaction().detach(screen).commitNow();
        fm.beginTransaction().attach(screen).commitNow();
        v = screen.getView();
        assertEquals(all, rows(v, R.id.table_hasil, 1));

        // The filter keeps only the mouse row, and the total is recomputed to its 10 units and
        // 500.000.
        type(v, R.id.et_cari, "mou");
        v.findViewById(R.id.btn_cari).performClick();
        assertEquals(Arrays.asList(
                "P2 | Mouse | Rp. 50.000,00 | 10 | Rp. 500.000,00",
                "Total  |  |  | 10 | Rp. 500.000,00"), rows(v, R.id.table_hasil, 1));
    }

    @Test
    public void profitAndLossShowsTheBandsOfTheChosenMonth() {
        creditSaleToC01();
        j("2024-03-15", "KK-1", "Gaji Maret", "jkk", "", "61000", 50000, "11100");
        j("2024-03-28", "KM-3", "Bunga", "jtk", "", "11100", 5000, "71000");
        j("2024-03-31", "KK-4", "Biaya bank", "jkk", "", "81000", 2000, "11100");
        j("2024-04-15", "KK-3", "Gaji April", "jkk", "", "61000", 70000, "11100");
        j("2024-02-15", "KK-5", "Gaji Februari", "jkk", "", "61000", 30000, "11100");
        View v = open(R.id.sub_laporan_laba_rugi);
        pick(v, R.id.spn_tahun, 24);
        pick(v, R.id.spn_bulan, 3);
        // Revenue is 200.000 less the 10.000 discount, giving 190.000. Cost of goods comes only
        // from the sale's 120.000 on 51000.
        v.findViewById(R.id.btn_proses).performClick();
        assertEquals(Arrays.asList("Pendapatan",
                "Penjualan | Rp. 200.000,00",
                "Diskon Penjualan | -Rp. 10.000,00",
                "Total Pendapatan  | Rp. 190.000,00",
                "Harga Pokok Penjualan",
                "Harga Pokok | Rp. 120.000,00",
                "Total Harga Pokok Penjualan  | (Rp. 120.000,00)",
                "Laba Kotor | Rp. 70.000,00",             // 190.000 - 120.000
                "Beban-Beban",
                "Beban Gaji | Rp. 50.000,00",             // February and April left out
                "Total Beban  | (Rp. 50.000,00)",
                "Laba (Rugi) | Rp. 20.000,00",            // 70.000 - 50.000
                "Pendapatan Lainnya",
                "Pendapatan Bunga | Rp. 5.000,00",
                "Total Pendapatan Lain-lain  | Rp. 5.000,00",
                "Beban Lainnya",
                "Beban Bank | Rp. 2.000,00",
                "Total Beban Lain-lain  | (Rp. 2.000,00)",
                "Laba (Rugi) Komprehensive | Rp. 23.000,00"), // 20.000 + 5.000 - 2.000
                rows(v, R.id.table_hasil, 0));
    }

    @Test
    public void balanceSheetAddsJournalToOpeningBalancesAndBalancesOnTheLastEquityLine() {
        jurnal("2024-03-04", "PB-1", "Beli laptop", "ajb", "S02", "11500", 100000, 0);
        jurnal("2024-03-04", "PB-1", "Beli laptop", "ajb", "S02", "21300", 10000, 0);
        jurnal("2024-03-04", "PB-1", "Beli laptop", "ajb", "S02", "21100", 0, 110000);
        creditSaleToC01();
        j("2024-03-15", "KK-1", "Gaji Maret", "jkk", "", "61000", 50000, "11100");
        j("2024-03-20", "KK-2", "Bayar PB-1", "jbu", "S02", "21100", 40000, "11100");
        j("2024-03-25", "KM-1", "Terima PJ-1", "jtk", "C01", "11100", 80000, "11400");
        View v = open(R.id.sub_laporan_neraca);
        // Total assets: 990.000 + 130.000 + 480.000 = 1.600.000.
        v.findViewById(R.id.btn_proses).performClick();
        assertEquals(Arrays.asList(
                "11100 | Kas | Rp. 990.000,00",           // 1.000.000 - 50.000 - 40.000 + 80.000
                "11400 | Piutang Usaha | Rp. 130.000,00", // 210.000 - 80.000
                "11500 | Persediaan | Rp. 480.000,00",    // 500.000 + 100.000 - 120.000
                "Total  |  | Rp. 1.600.000,00"), rows(v, R.id.table_hasil_aktiva, 1));
        // PPn Masukan carries a 10.000 debit, so it shows negative. Liabilities total 370.000 -
        // 10.000 + 20.000 = 380.000.
        assertEquals(Arrays.asList(
                "21100 | Hutang Usaha | Rp. 370.000,00",  // 300.000 + 110.000 - 40.000
                "21300 | PPn Masukan | -Rp. 10.000,00",
                "21400 | PPn Keluaran | Rp. 20.000,00",
                "Total  |  | Rp. 380.000,00"), rows(v, R.id.table_hasil_pasiva, 1));
        assertEquals(Arrays.asList(
                "31100 | Modal | Rp. 1.200.000,00",
                "31200 | Laba Ditahan | Rp. 20.000,00",   // 1.600.000 - 1.200.000 - 380.000
                "Total  |  | Rp. 1.220.000,00"), rows(v, R.id.table_hasil_ekuitas, 1));

        // With no equity account the profit line stays, unlabelled.
        for (COAModel a : SQLite.select().from(COAModel.class).where(COAModel_Table.kodeAkun.between(30000).and(39999)).queryList()) {
            a.delete();
        }
        // Recomputed after removing every account coded 30000 to 39999, Modal's 1.200.000 opening
        // balance included. The line still equals assets less liabilities: 1.600.000 - 380.000 =
        // 1.220.000.
        v.findViewById(R.id.btn_proses).performClick();
        assertEquals(Arrays.asList(" |  | Rp. 1.220.000,00", "Total  |  | Rp. 1.220.000,00"),
                rows(v, R.id.table_hasil_ekuitas, 1));
    }

    /** Credit sale to C01 as TransaksiJurnalPenjualanFragment saves it: subtotal 200.000, PPn 10% 20.000, discount 10.000, cost 120.000. */
    private void creditSaleToC01() {
        // The receivable is subtotal plus PPn less discount: 200.000 + 20.000 - 10.000 = 210.000.
        // Debits of 210.000 + 10.000 + 120.000 equal credits of 200.000 + 20.000 + 120.000, both
        // 340.000. The first line gets a different code from the other five.
        String[] akun = {"11400", "41100", "41000", "21400", "51000", "11500"};
        double[][] dk = {{210000, 0}, {10000, 0}, {0, 200000}, {0, 20000}, {120000, 0}, {0, 120000}};
        for (int i = 0; i < akun.length; i++) {
            jurnal("2024-03-10", "PJ-1", "Jual laptop", i == 0 ? "ajb" : "ajj", "C01", akun[i], dk[i][0], dk[i][1]);
        }
    }

    /** One debit and one credit line of the same amount, as the cash and journal screens save them. */
    private void j(String tanggal, String bukti, String ket, String kode, String relasi, String debit, double nilai, String kredit) {
        // The debit line is written first, then the credit, with the same amount on both.
        jurnal(tanggal, bukti, ket, kode, relasi, debit, nilai, 0);
        jurnal(tanggal, bukti, ket, kode, relasi, kredit, 0, nilai);
    }

    private void jurnal(String tanggal, String bukti, String ket, String kode, String relasi, String akun, double d, double k) {
        // JurnalModel takes the account before the description, so the arguments are reordered
        // here.
        new JurnalModel(tanggal, bukti, akun, ket, kode, d, k, relasi, "1").insert();
    }

    /** Starts the app on the identity setUp stored and opens a drawer item. */
    private View open(int itemId) {
        // A new activity per call, so each report reads the rows inserted before it was opened.
        return UserSteps.open(Robolectric.setupActivity(MainActivity.class), itemId);
    }
}
