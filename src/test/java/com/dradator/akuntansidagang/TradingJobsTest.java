/*
 * Runs sales, purchases and a purchase return through MainActivity's journal screens and checks
 * the result three ways: the invoice header, its item lines, and each product's stock. It also
 * checks the journal entries filed under the invoice number. Before each test two products are
 * stored. Lines are filled through addItem and changeItem, and the header through save, each only
 * clicking, typing and picking as a user would. Expected journal strings read account,
 * debit/kredit, then relation code.
 */
package com.dradator.akuntansidagang;

import static com.dradator.akuntansidagang.UserSteps.click;
import static com.dradator.akuntansidagang.UserSteps.dialog;
import static com.dradator.akuntansidagang.UserSteps.dialogView;
import static com.dradator.akuntansidagang.UserSteps.menu;
import static com.dradator.akuntansidagang.UserSteps.row;
import static com.dradator.akuntansidagang.UserSteps.text;
import static com.dradator.akuntansidagang.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.dradator.akuntansidagang.model.DetailFakturModel;
import com.dradator.akuntansidagang.model.DetailFakturModel_Table;
import com.dradator.akuntansidagang.model.FakturModel;
import com.dradator.akuntansidagang.model.MerekModel;
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sales (cash, credit, with a discount), purchases and purchase returns, run from MainActivity. */
public class TradingJobsTest extends JobsTestBase {

    /**
     * Mouse BRG01 starts at stock 10 and Keyboard BRG02 at 5; the tests trace 40,000 and 80,000 on
     * purchase, 50,000 and 100,000 on a cash sale, and 55,000 for BRG01 on a credit sale.
     */
    @Before
    public void products() {
        new MerekModel("Logi").insert();
        new ProdukModel("BRG01", 1, "Mouse", 40000, 50000, 55000, 10, Utils.getTimeStampNow()).insert();
        new ProdukModel("BRG02", 1, "Keyboard", 80000, 100000, 110000, 5, Utils.getTimeStampNow()).insert();
    }

    private static void addItem(View form, String kodeProduk, String jumlah) {
        click(form, R.id.btn_tambah_barang);
        View item = dialogView();
        pick(item, R.id.spn_produk, kodeProduk);
        type(item, R.id.et_jumlah, jumlah);
        click(item, R.id.btn_proses);
    }

    /** Changes a line's product through its row's menu button and the Edit dialog. */
    private void changeItem(View form, int position, String kodeProduk) {
        // Positions count from 0, so 1 is the second line.
        menu(activity, row(form, position).findViewById(R.id.btn_menu), "Edit");
        pick(dialogView(), R.id.spn_produk, kodeProduk);
        click(dialogView(), R.id.btn_proses);
    }

    /** Fills the header of a sale or purchase and confirms its save dialog. */
    private static void save(View form, String relasi, String akun, String bukti) {
        // spn_pemasok holds the customer code on a sale and the supplier code on a purchase.
        pick(form, R.id.spn_pemasok, relasi);
        pick(form, R.id.spn_akun_kredit, akun);
        saveAs(form, bukti);
    }

    private static String invoice(String noFaktur) {
        FakturModel f = DBHelper.getFaktur(noFaktur);
        // %.0f prints the double amounts without decimals, so 220000.0 compares as '220000'.
        return String.format("%s %s %s %.0f %.0f %.0f %.0f", f.getTransaksi(), f.getCaraBayar(), f.getKodePerusahaan(),
                f.getSubtotal(), f.getPpn(), f.getDiskon(), f.getTotal());
    }

    private static List<String> invoiceLines(String noFaktur) {
        List<String> lines = new ArrayList<>();
        // Lines keep the order the query returns, with no sort applied.
        for (DetailFakturModel d : SQLite.select().from(DetailFakturModel.class)
                .where(DetailFakturModel_Table.noFaktur.eq(noFaktur)).queryList()) {
            lines.add(d.getKodeProduk() + " x" + d.getJumlah());
        }
        return lines;
    }

    private static List<Integer> stock() {
        // Stock of BRG01 then BRG02.
        return Arrays.asList(DBHelper.getSingleProduk("BRG01").getStock(), DBHelper.getSingleProduk("BRG02").getStock());
    }

    @Test
    public void cashSaleOfTwoProductsWritesInvoiceLowersStockAndJournals() {
        View form = open(R.id.sub_jurnal_penjualan);
        click(form, R.id.btn_tambah_barang);
        click(dialogView(), R.id.btn_proses);
        assertError(dialogView(), R.id.text_input_jumlah, "Jumlah harus diisi!");
        dialog().dismiss();
        // BRG01 x2 then x1 makes two lines; changing the second to BRG02 gives 1 x 100,000. A
        // missing journal date then blocks the save, so FJ-1 is not stored yet.
        addItem(form, "BRG01", "2");
        addItem(form, "BRG01", "1");
        assertEquals("Subtotal Rp. 50.000,00", text(row(form, 1), R.id.tv_subtotal));
        changeItem(form, 1, "BRG02");
        assertEquals("Subtotal Rp. 100.000,00", text(row(form, 1), R.id.tv_subtotal));
        click(form, R.id.btn_proses);
        assertError(form, R.id.text_input_tanggal_jurnal, "Tanggal Jurnal harus diisi!");
        assertNull(DBHelper.getFaktur("FJ-1"));

        save(form, "P01", "11100", "FJ-1");

        // Subtotal 2 x 50,000 + 100,000 = 200,000, PPN 10% = 20,000, total 220,000; stock 10-2=8
        // and 5-1=4; cost 2 x 40,000 + 80,000 = 160,000 moves from 11500 to 51000.
        assertEquals("jual tunai P01 200000 20000 0 220000", invoice("FJ-1"));
        assertEquals(Arrays.asList("BRG01 x2", "BRG02 x1"), invoiceLines("FJ-1"));
        assertEquals(Arrays.asList(8, 4), stock());
        assertEquals(Arrays.asList("11100 220000/0 P01", "41000 0/200000 P01", "21400 0/20000 P01",
                "51000 160000/0 P01", "11500 0/160000 P01"), journal("FJ-1"));
    }

    @Test
    public void creditSaleStoresItsInvoiceAsKredit() {
        View form = open(R.id.sub_jurnal_penjualan);
        // rb_kredit makes a credit sale: BRG01 at 55,000 plus 5,500 PPN gives 60,500, booked
        // against account 11400.
        click(form, R.id.rb_kredit);
        addItem(form, "BRG01", "1");

        save(form, "P01", "11400", "FJ-2");

        assertEquals("jual kredit P01 55000 5500 0 60500", invoice("FJ-2"));
    }

    @Test
    public void saleWithDiscountWritesABalancedJournal() {
        View form = open(R.id.sub_jurnal_penjualan);
        addItem(form, "BRG02", "1");
        type(form, R.id.et_diskon, "5000");

        save(form, "P01", "11100", "FJ-3");

        // Cash 100,000 + 10,000 - 5,000 = 105,000, with the discount debited to 41100; each side
        // totals 190,000, which the loop sums from the debit/kredit part of each string.
        List<String> lines = journal("FJ-3");
        assertEquals(Arrays.asList("11100 105000/0 P01", "41100 5000/0 P01", "41000 0/100000 P01", "21400 0/10000 P01",
                "51000 80000/0 P01", "11500 0/80000 P01"), lines);
        double debit = 0, kredit = 0;
        for (String l : lines) {
            String[] dk = l.split(" ")[1].split("/");
            debit += Double.parseDouble(dk[0]);
            kredit += Double.parseDouble(dk[1]);
        }
        assertEquals(debit, kredit, 0.001);
    }

    @Test
    public void purchaseOfTwoProductsWritesInvoiceRaisesStockAndJournals() {
        View form = open(R.id.sub_jurnal_pembelian);
        // A second line changed to BRG02 with quantity 2 costs 2 x 80,000 = 160,000; a missing
        // proof number then blocks the save.
        addItem(form, "BRG01", "3");
        addItem(form, "BRG01", "2");
        changeItem(form, 1, "BRG02");
        assertEquals("Subtotal Rp. 160.000,00", text(row(form, 1), R.id.tv_subtotal));
        click(form, R.id.rb_kredit);
        type(form, R.id.et_tgl_jurnal, "2024-03-05");
        click(form, R.id.btn_proses);
        assertError(form, R.id.text_input_nomor_bukti, "Bukti Transaksi / Kode Faktur harus diisi!");
        assertNull(DBHelper.getFaktur("FB-1"));

        save(form, "S01", "21100", "FB-1");

        // 3 x 40,000 + 160,000 = 280,000, PPN 28,000, total 308,000 on credit to 21100; stock
        // rises to 13 and 7.
        assertEquals("beli kredit S01 280000 28000 0 308000", invoice("FB-1"));
        assertEquals(Arrays.asList("BRG01 x3", "BRG02 x2"), invoiceLines("FB-1"));
        assertEquals(Arrays.asList(13, 7), stock());
        assertEquals(Arrays.asList("11500 280000/0 S01", "21300 28000/0 S01", "21100 0/308000 S01"), journal("FB-1"));

        // Saved again with no item lines, nothing of the last purchase is carried over.
        save(form, "S01", "21100", "FB-2");
        assertEquals(Arrays.asList("11500 0/0 S01", "21300 0/0 S01", "21100 0/0 S01"), journal("FB-2"));
    }

    @Test
    public void purchaseReturnOfOneItemJournalsAndLowersInvoiceLineAndStock() {
        // A purchase invoice as the purchase screen stores it.
        new FakturModel("FB-9", "2024-03-01", "kredit", "S01", 160000, 16000, 0, 176000, "beli").insert();
        new DetailFakturModel("FB-9", "BRG01", 1).insert();
        new DetailFakturModel("FB-9", "BRG02", 2).insert();
        new FakturModel("FB-8", "2024-03-02", "tunai", "S01", 0, 0, 0, 0, "beli").insert(); // no lines
        new PerusahaanModel("S02", "CV Baru", "Jl. Baru 1", "pemasok", 0.0, Utils.getTimeStampNow()).insert(); // no invoice

        View form = open(R.id.sub_jurnal_retur);
        pick(form, R.id.spn_relasi, "S01");
        pick(form, R.id.spn_no_bukti, "FB-9");
        pick(form, R.id.spn_produk_retur, "BRG02");
        type(form, R.id.et_tgl_jurnal, "2024-03-05");
        click(form, R.id.btn_proses);
        // A missing description blocks the save.
        assertError(form, R.id.text_input_keterangan, "Keterangan Jurnal harus diisi!");
        type(form, R.id.et_keterangan, "Retur rusak");

        // Neither an invoice without lines nor a supplier without invoices is saved with BRG02.
        pick(form, R.id.spn_no_bukti, "FB-8");
        click(form, R.id.btn_proses);
        // No dialog has appeared yet in this test, so dialog() returning null means the save
        // dialog never opened.
        assertNull("no save dialog", dialog());
        pick(form, R.id.spn_no_bukti, "FB-9");
        pick(form, R.id.spn_produk_retur, "BRG02");
        pick(form, R.id.spn_relasi, "S02");
        click(form, R.id.btn_proses);
        assertNull("no save dialog", dialog());

        pick(form, R.id.spn_relasi, "S01");
        pick(form, R.id.spn_no_bukti, "FB-9");
        pick(form, R.id.spn_produk_retur, "BRG02");
        click(form, R.id.btn_proses);
        // Returning one BRG02: 80,000 plus 8,000 PPN = 88,000 debited to 21100; the line drops
        // from 2 to 1 and BRG02 stock from 5 to 4.
        click(dialogView(), R.id.btn_ok);

        assertEquals(Arrays.asList("21100 88000/0 S01", "11500 0/80000 S01", "21300 0/8000 S01"), journal("FB-9"));
        assertEquals(Arrays.asList("BRG01 x1", "BRG02 x1"), invoiceLines("FB-9"));
        assertEquals(Arrays.asList(10, 4), stock());
    }
}
