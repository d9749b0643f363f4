/*
 * Inserts rows straight through the models and checks the DBHelper report queries against sums
 * worked by hand. These are per-account journal totals for the balance and profit-loss reports,
 * the invoice-line and product join behind the inventory view, and the product search. Counts and
 * orders rest only on the rows each test inserts.
 */
package com.dradator.akuntansidagang;

import static org.junit.Assert.assertEquals;

import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.DetailFakturModel;
import com.dradator.akuntansidagang.model.FakturModel;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.model.LabaRugiModel;
import com.dradator.akuntansidagang.model.PersediaanModel;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.model.SaldoModel;
import com.dradator.akuntansidagang.util.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The database as the app uses it: the Application opens a fresh one for every test. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void saldoAndLabaRugiSumJournalLinesPerAccount() {
        new COAModel(11100, "a", "Kas", 1000, 0, "t").insert();
        new COAModel(11200, "a", "Bank", 500, 0, "t").insert();
        new COAModel(41000, "a", "Penjualan", 0, 0, "t").insert();
        // Kas gets 200 debit and 50 credit in March. Penjualan gets 150 credit in March and 300 in
        // April, so the month filter and the whole-year filter give different totals.
        jurnal("2024-03-05", "11100", 200, 0);
        jurnal("2024-03-20", "11100", 0, 50);
        jurnal("2024-03-10", "41000", 0, 150);
        jurnal("2024-04-02", "41000", 0, 300);

        // LEFT OUTER join: Bank has no journal line and still appears, with zero sums.
        List<SaldoModel> saldo = DBHelper.getSaldoNeracaRange(11000, 11999);
        // The range 11000 to 11999 takes both cash accounts and leaves Penjualan out; the test
        // expects Kas before Bank.
        assertEquals(2, saldo.size());
        assertSaldo(saldo.get(0), 11100, "Kas", 200, 50);
        // The opening balance comes back beside the journal sums, not added into them: it stays
        // 1000 while the debit sums to 200.
        assertEquals(1000, saldo.get(0).getSaldoAwalDebit(), 0);
        assertSaldo(saldo.get(1), 11200, "Bank", 0, 0);

        // A month filter drops the April line and the accounts with no line in March.
        List<LabaRugiModel> maret = DBHelper.getLabaRugi(3, 2024, 11000, 49999);
        assertEquals(2, maret.size());
        assertLabaRugi(maret.get(0), 11100, 200, 50);
        assertLabaRugi(maret.get(1), 41000, 0, 150);

        // Month 0 takes all of 2024, so Penjualan's credit is 150 + 300 = 450, and the range 40000
        // to 49999 keeps only that account.
        List<LabaRugiModel> setahun = DBHelper.getLabaRugi(0, 2024, 40000, 49999);
        assertEquals(1, setahun.size());
        assertLabaRugi(setahun.get(0), 41000, 0, 450);
    }

    @Test
    public void persediaanJoinsInvoiceLinesWithProducts() {
        new ProdukModel("P1", 1, "Laptop", 100, 150, 160, 10, "t").insert();
        new ProdukModel("P2", 1, "Mouse", 250, 300, 310, 10, "t").insert();
        new FakturModel("F1", "2024-03-01", "tunai", "C1", 950, 0, 0, 950, "jual").insert();
        new DetailFakturModel("F1", "P1", 2).insert();
        new DetailFakturModel("F1", "P2", 3).insert();

        // The detail lines name products by code, and the join matches on it, so each line comes
        // back with that product's hargaBeli.
        List<PersediaanModel> keluar = DBHelper.getPersediaanByTransaksi("jual");
        assertEquals(2, keluar.size());
        double nilai = 0;
        for (PersediaanModel p : keluar) {
            assertEquals("F1", p.noFaktur);
            assertEquals(p.kodeProduk.equals("P1") ? 2 : 3, p.getJumlah());
            // Stock value leaving through sales is quantity times purchase price per line: 2 × 100
            // + 3 × 250 = 950.
            nilai += p.getJumlah() * p.getHargaBeli();
        }
        assertEquals(2 * 100 + 3 * 250, nilai, 0);
        // The invoice is typed "jual", so asking for "beli" finds no lines.
        assertEquals(0, DBHelper.getPersediaanByTransaksi("beli").size());
    }

    @Test
    public void produkCariMatchesTipeMerekOrKode() {
        new ProdukModel("BRG-01", 7, "Laptop", 1, 1, 1, 1, "t").insert();
        new ProdukModel("X-02", 3, "Mouse", 1, 1, 1, 1, "t").insert();
        new ProdukModel("Z-03", 5, "Keyboard", 1, 1, 1, 1, "t").insert();

        assertEquals("[BRG-01]", kode(DBHelper.getListProdukCari("lap")));
        // The second constructor argument is the brand id, and the search matches it as text, so
        // "7" finds only BRG-01.
        assertEquals("[BRG-01]", kode(DBHelper.getListProdukCari("7")));
        assertEquals("[X-02]", kode(DBHelper.getListProdukCari("X-0")));
        // An empty key matches every product, and the expected order follows brand ids 3, 5, 7
        // rather than insertion order.
        assertEquals("[X-02, Z-03, BRG-01]", kode(DBHelper.getListProdukCari("")));
        // The key is bound as a value, so a quote in it is just a character to look for.
        assertEquals("[]", kode(DBHelper.getListProdukCari("it's")));
    }

    private static void jurnal(String tanggal, String kodeAkun, double debit, double kredit) {
        // Every journal line shares proof number F, code JU and company C1; only the date, account
        // and amounts vary between calls.
        new JurnalModel(tanggal, "F", kodeAkun, "ket", "JU", debit, kredit, "C1", "t").insert();
    }

    private static void assertSaldo(SaldoModel s, int kodeAkun, String namaAkun, double debit, double kredit) {
        assertEquals(kodeAkun, s.getKodeAkun());
        assertEquals(namaAkun, s.getNamaAkun());
        assertEquals(debit, s.getSaldoDebit(), 0);
        assertEquals(kredit, s.getSaldoKredit(), 0);
    }

    private static void assertLabaRugi(LabaRugiModel l, int kodeAkun, double debit, double kredit) {
        assertEquals(kodeAkun, l.getKodeAkun());
        assertEquals(debit, l.getSaldoDebit(), 0);
        assertEquals(kredit, l.getSaldoKredit(), 0);
    }

    /**
     * Lists the codes in result order as one string, so a single comparison checks both membership
     * and order, e.g. "[X-02]".
     */
    private static String kode(List<ProdukModel> produk) {
        List<String> kode = new ArrayList<>();
        for (ProdukModel p : produk) {
            kode.add(p.getKodeProduk());
        }
        return kode.toString();
    }
}
