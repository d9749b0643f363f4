/*
 * Static DBFlow query helpers for an accounting app. They cover chart-of-accounts lookups by
 * kodeAkun range, journal and ledger listings for one month or a whole year, faktur and product
 * lookups, stock adjustments, and aggregate balance checks. Each method builds a fresh Select or
 * SQLite query and returns model rows or custom result models; the class holds no state beyond a
 * log tag. Some methods build on others: getHutangPiutang calls getTotalJualBeli once per company,
 * getDetailFaktur calls getSingleProduk once per detail row, and getPersediaanAwalBalance combines
 * getListProduk with getPersediaanByTransaksi. Two methods write straight into a TextView, so
 * callers must run them on the thread that owns that view.
 */
package com.dradator.akuntansidagang.util;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.AsetTetapModel;
import com.dradator.akuntansidagang.model.AsetTetapModel_Table;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.COAModel_Table;
import com.dradator.akuntansidagang.model.DetailFakturModel;
import com.dradator.akuntansidagang.model.DetailFakturModel_Table;
import com.dradator.akuntansidagang.model.FakturModel;
import com.dradator.akuntansidagang.model.FakturModel_Table;
import com.dradator.akuntansidagang.model.HutangPiutangModel;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel_Table;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.model.JurnalModel_Table;
import com.dradator.akuntansidagang.model.LabaRugiModel;
import com.dradator.akuntansidagang.model.MerekModel;
import com.dradator.akuntansidagang.model.MerekModel_Table;
import com.dradator.akuntansidagang.model.PersediaanModel;
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.model.PerusahaanModel_Table;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.model.ProdukModel_Table;
import com.dradator.akuntansidagang.model.SaldoModel;
import com.dradator.akuntansidagang.model.SaldoPendukungHutangPiutangModel;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class DBHelper {


    /**
     * Log tag used by the Log.d calls in getInfoBalance and getPersediaanAwalBalance.
     */
    private static String TAG = DBHelper.class.getSimpleName();


    /**
     * SQL BETWEEN is inclusive, so both 12000 and 13000 are returned when they exist with tipeAkun
     * "a". Results are sorted by kodeAkun ascending.
     */
    public static List<COAModel> getListAsetCOA() {
        List<COAModel> coaList = new Select()
                .from(COAModel.class)
                .where(COAModel_Table.kodeAkun.between(12000).and(13000))
                .and(COAModel_Table.tipeAkun.eq("a"))
                .orderBy(COAModel_Table.kodeAkun, true)
                .queryList();
        return coaList;
    }

    /**
     * Returns every account with tipeAkun "a", ordered by kodeAkun ascending. It has no code
     * range, unlike the other COA list methods.
     */
    public static List<COAModel> getListAllCOA() {
        List<COAModel> coaList = new Select()
                .from(COAModel.class)
                .where(COAModel_Table.tipeAkun.eq("a"))
                .orderBy(COAModel_Table.kodeAkun, true)
                .queryList();
        return coaList;
    }

    /**
     * Chains a where, an and, and an or into one condition. The match depends on how DBFlow groups
     * those three clauses, so check the generated SQL before adding a further condition here.
     */
    public static List<COAModel> getListCOAKas() {
        List<COAModel> coaList = new Select()
                .from(COAModel.class)
                .where(COAModel_Table.tipeAkun.eq("a"))
                .and(COAModel_Table.kodeAkun.between(11000).and(11999))
                .or(COAModel_Table.kodeAkun.between(21000).and(21999))
                .orderBy(COAModel_Table.kodeAkun, true)
                .queryList();
        return coaList;
    }

    /**
     * awal and akhir are both inclusive bounds. If awal is greater than akhir, BETWEEN matches
     * nothing and the list comes back empty.
     */
    public static List<COAModel> getListCOABetween(int awal, int akhir) {
        List<COAModel> coaList = new Select()
                .from(COAModel.class)
                .where(COAModel_Table.tipeAkun.eq("a"))
                .and(COAModel_Table.kodeAkun.between(awal).and(akhir))
                .orderBy(COAModel_Table.kodeAkun, true)
                .queryList();
        return coaList;
    }

    /**
     * Like getListCOAKas, this mixes and with or. The 40000–50000 range and the 11000–11999 range
     * share one condition chain with the tipeAkun filter.
     */
    public static List<COAModel> getListCOAPendapatan() {
        List<COAModel> coaList = new Select()
                .from(COAModel.class)
                .where(COAModel_Table.tipeAkun.eq("a"))
                .and(COAModel_Table.kodeAkun.between(40000).and(50000))
                .or(COAModel_Table.kodeAkun.between(11000).and(11999))
                .orderBy(COAModel_Table.kodeAkun, true)
                .queryList();
        return coaList;
    }

    /**
     * Combines the 60000–70000 and 80000–90000 code ranges through the same and/or chain pattern
     * as the other COA list methods.
     */
    public static List<COAModel> getListCOABiaya() {
        List<COAModel> coaList = new Select()
                .from(COAModel.class)
                .where(COAModel_Table.tipeAkun.eq("a"))
                .and(COAModel_Table.kodeAkun.between(60000).and(70000))
                .or(COAModel_Table.kodeAkun.between(80000).and(90000))
                .orderBy(COAModel_Table.kodeAkun, true)
                .queryList();
        return coaList;
    }

    /**
     * Date bounds are built as text in year-month-day form and compared with BETWEEN on
     * tanggalJurnal. Rows are ordered by idJurnal ascending, which is insertion order rather than
     * date order.
     */
    public static List<JurnalModel> getListJurnalUmum(int bulan, int tahun) {
        List<JurnalModel> jurnalModelOK = new ArrayList<>();
        // Zero-pads the month. For example, bulan 3 gives "03", so the bounds become tahun-03-01
        // and tahun-03-31.
        String mm = String.format("%02d", bulan);
        // bulan 0 selects the whole year, from tahun-01-01 to tahun-12-31.
        if (bulan == 0) {
            jurnalModelOK = new Select()
                    .from(JurnalModel.class)
                    .where(JurnalModel_Table.tanggalJurnal.between(tahun + "" + "-01-01").and(tahun + "" + "-12-31"))
                    .orderBy(JurnalModel_Table.idJurnal, true)
                    .queryList();
        } else {
            // Day 31 is the upper bound for every month, whatever that month's length.
            jurnalModelOK = new Select()
                    .from(JurnalModel.class)
                    .where(JurnalModel_Table.tanggalJurnal.between(tahun + "" + "-" + mm + "-01").and(tahun + "" + "-" + mm + "-31"))
                    .orderBy(JurnalModel_Table.idJurnal, true)
                    .queryList();
        }
        return jurnalModelOK;
    }

    public static List<MerekModel> getListMerek() {
        List<MerekModel> merekModelList = new Select()
                .from(MerekModel.class)
                .orderBy(MerekModel_Table.namaMerek, true)
                .queryList();
        return merekModelList;
    }

    /**
     * Ordered by kodeAsetTetap descending.
     */
    public static List<AsetTetapModel> getListAsetTetap() {
        List<AsetTetapModel> asetTetaplList = new Select()
                .from(AsetTetapModel.class)
                .orderBy(AsetTetapModel_Table.kodeAsetTetap, false)
                .queryList();
        return asetTetaplList;
    }

    public static List<ProdukModel> getListProduk() {
        List<ProdukModel> produkList = new Select()
                .from(ProdukModel.class)
                .orderBy(ProdukModel_Table.merekProduk, true)
                .queryList();
        return produkList;
    }

    /**
     * key is wrapped in % wildcards and matched with LIKE against tipeProduk, merekProduk or
     * kodeProduk. A hit in any one of the three columns includes the product.
     */
    public static List<ProdukModel> getListProdukCari(String key) {
        List<ProdukModel> produkList = new Select()
                .from(ProdukModel.class)
                .where(ProdukModel_Table.tipeProduk.like("%" + key + "%"))
                .or(ProdukModel_Table.merekProduk.like("%" + key + "%"))
                .or(ProdukModel_Table.kodeProduk.like("%" + key + "%"))
                .orderBy(ProdukModel_Table.merekProduk, true)
                .queryList();
        return produkList;
    }

    /**
     * Companies are told apart only by the jenisPerusahaan text. This list uses "pemasok" and
     * sorts by kodePerusahaan ascending.
     */
    public static List<PerusahaanModel> getListPemasok() {
        List<PerusahaanModel> list = new Select()
                .from(PerusahaanModel.class)
                .where(PerusahaanModel_Table.jenisPerusahaan.eq("pemasok"))
                .orderBy(PerusahaanModel_Table.kodePerusahaan, true)
                .queryList();
        return list;
    }

    /**
     * Same lookup with "pelanggan", but sorted by kodePerusahaan descending.
     */
    public static List<PerusahaanModel> getListPelanggan() {
        List<PerusahaanModel> list = new Select()
                .from(PerusahaanModel.class)
                .where(PerusahaanModel_Table.jenisPerusahaan.eq("pelanggan"))
                .orderBy(PerusahaanModel_Table.kodePerusahaan, false)
                .queryList();
        return list;
    }

    /**
     * querySingle returns the first row of the ordered result. Ordering by name only matters if
     * more than one row shares idAsetTetap.
     */
    public static AsetTetapModel getSingleAsetTetap(int idAsetTetap) {
        AsetTetapModel asetTetap = new Select()
                .from(AsetTetapModel.class)
                .where(AsetTetapModel_Table.idAsetTetap.eq(idAsetTetap))
                .orderBy(AsetTetapModel_Table.namaAsetTetap, true)
                .querySingle();
        return asetTetap;
    }


    /**
     * Runs the same query as getSingleProdukByID; it is kept as an int overload next to the String
     * lookup further down.
     */
    public static ProdukModel getSingleProduk(int idProduk) {
        ProdukModel produkModel = new Select()
                .from(ProdukModel.class)
                .where(ProdukModel_Table.idProduk.eq(idProduk))
                .querySingle();
        return produkModel;
    }


    /**
     * Leaves out faktur rows whose transaksi is "returBeli" or "returJual", so only non-return
     * invoices for the company are listed, newest idFaktur first.
     */
    public static List<FakturModel> getListFaktur(String kodePerusahaan) {
        List<FakturModel> fakturModels = new Select()
                .from(FakturModel.class)
                .where(FakturModel_Table.kodePerusahaan.eq(kodePerusahaan))
                .and(FakturModel_Table.transaksi.notEq("returBeli"))
                .and(FakturModel_Table.transaksi.notEq("returJual"))
                .orderBy(FakturModel_Table.idFaktur, false)
                .queryList();
        return fakturModels;
    }


    /**
     * If several rows share noFaktur, the descending idFaktur order makes querySingle return the
     * one with the highest id.
     */
    public static FakturModel getFaktur(String noFaktur) {
        FakturModel fakturModel = new Select()
                .from(FakturModel.class)
                .where(FakturModel_Table.noFaktur.eq(noFaktur))
                .orderBy(FakturModel_Table.idFaktur, false)
                .querySingle();
        return fakturModel;
    }

    /**
     * Produces one product entry per detail row, in descending idDetailFaktur order. The same
     * product can therefore appear more than once in the list.
     */
    public static List<ProdukModel> getDetailFaktur(String kodeFaktur) {
        List<DetailFakturModel> detailFakturModels = new Select()
                .from(DetailFakturModel.class)
                .where(DetailFakturModel_Table.noFaktur.eq(kodeFaktur))
                .orderBy(DetailFakturModel_Table.idDetailFaktur, false)
                .queryList();
        List<ProdukModel> produkModels = new ArrayList<>();
        for (int i = 0; i < detailFakturModels.size(); i++) {
            // Which getSingleProduk overload runs depends on the declared type of getKodeProduk.
            ProdukModel produk = getSingleProduk(detailFakturModels.get(i).getKodeProduk());
            produkModels.add(produk);
        }
        return produkModels;
    }

    /**
     * Reduces the quantity on one faktur detail line by jumlah. A detail row must exist for the
     * kodeFaktur and kodeProduk pair, because the result is dereferenced without a check.
     */
    public static void updateKurangDetailProdukFaktur(String kodeFaktur, String kodeProduk, int jumlah) {
        DetailFakturModel detailFakturModel = new Select()
                .from(DetailFakturModel.class)
                .where(DetailFakturModel_Table.noFaktur.eq(kodeFaktur))
                .and(DetailFakturModel_Table.kodeProduk.eq(kodeProduk))
                .orderBy(DetailFakturModel_Table.idDetailFaktur, false)
                .querySingle();
        // Rewrites every field through updateDetailFakturModel, keeping id, noFaktur and
        // kodeProduk and only changing the quantity. For example, jumlah 10 reduced by 3 gives 7.
        detailFakturModel.updateDetailFakturModel(detailFakturModel.getIdDetailFaktur(), detailFakturModel.getNoFaktur(), detailFakturModel.getKodeProduk(), detailFakturModel.getJumlah() - jumlah);
        // save() writes the changed row back, since updateDetailFakturModel only alters the object
        // in memory here.
        detailFakturModel.save();
    }


    /**
     * Lookup by kodeProduk rather than id. It returns the first match if codes repeat.
     */
    public static ProdukModel getSingleProduk(String kodeProduk) {
        ProdukModel produkModel = new Select()
                .from(ProdukModel.class)
                .where(ProdukModel_Table.kodeProduk.eq(kodeProduk))
                .querySingle();
        return produkModel;
    }

    public static ProdukModel getSingleProdukByID(int idProduk) {
        ProdukModel produkModel = new Select()
                .from(ProdukModel.class)
                .where(ProdukModel_Table.idProduk.eq(idProduk))
                .querySingle();
        return produkModel;
    }


    /**
     * The company identity is read from the row with idIdentitas 1. The orderBy has no effect on a
     * single-id match.
     */
    public static IdentitasPerusahaanModel getIdentitasPerusahaan() {
        IdentitasPerusahaanModel identitasPerusahaanModel = new Select()
                .from(IdentitasPerusahaanModel.class)
                .where(IdentitasPerusahaanModel_Table.idIdentitas.eq(1))
                .orderBy(IdentitasPerusahaanModel_Table.idIdentitas, true)
                .querySingle();
        return identitasPerusahaanModel;
    }

    /**
     * Adds jumlah to the product's stock and stamps the current time through
     * Utils.getTimeStampNow. The product must exist for kodeProduk, or the dereference below
     * fails.
     */
    public static void updateTambahStock(String kodeProduk, int jumlah) {
        ProdukModel produkModel = new Select()
                .from(ProdukModel.class)
                .where(ProdukModel_Table.kodeProduk.eq(kodeProduk))
                .querySingle();
        // Passes every existing field back unchanged except stock and the timestamp. A new field
        // added to updateProdukModelData must be threaded through here and in updateKurangStock.
        produkModel.updateProdukModelData(produkModel.getIdProduk(), produkModel.getKodeProduk(), produkModel.getMerekProduk(), produkModel.getTipeProduk(), produkModel.getHargaBeli(), produkModel.getHargaJual(), produkModel.getHargaJualKredit(), produkModel.getStock() + jumlah, Utils.getTimeStampNow());
        produkModel.save();
    }

    /**
     * Mirror of updateTambahStock that subtracts jumlah. For example, stock 12 with jumlah 5 gives
     * 7.
     */
    public static void updateKurangStock(String kodeProduk, int jumlah) {
        ProdukModel produkModel = new Select()
                .from(ProdukModel.class)
                .where(ProdukModel_Table.kodeProduk.eq(kodeProduk))
                .querySingle();
        produkModel.updateProdukModelData(produkModel.getIdProduk(), produkModel.getKodeProduk(), produkModel.getMerekProduk(), produkModel.getTipeProduk(), produkModel.getHargaBeli(), produkModel.getHargaJual(), produkModel.getHargaJualKredit(), produkModel.getStock() - jumlah, Utils.getTimeStampNow());
        produkModel.save();
    }


    /**
     * General-ledger rows for one kodeAkun, using the same month and year bounds as
     * getListJurnalUmum.
     */
    public static List<JurnalModel> getListBukuBesarAkun(int bulan, int tahun, String kodeAkun) {
        List<JurnalModel> jurnalModelOK = new ArrayList<>();
        String mm = String.format("%02d", bulan);
        if (bulan == 0) { // artinya semua bulan
            jurnalModelOK = new Select()
                    .from(JurnalModel.class)
                    .where(JurnalModel_Table.kodeAkun.eq(kodeAkun))
                    .and(JurnalModel_Table.tanggalJurnal.between(tahun + "" + "-01-01").and(tahun + "" + "-12-31"))
                    .orderBy(JurnalModel_Table.idJurnal, true)
                    .queryList();
        } else {
            // For a single month the bounds are tahun-mm-01 to tahun-mm-31, with mm zero-padded.
            jurnalModelOK = new Select()
                    .from(JurnalModel.class)
                    .where(JurnalModel_Table.kodeAkun.eq(kodeAkun))
                    .and(JurnalModel_Table.tanggalJurnal.between(tahun + "" + "-" + mm + "-01").and(tahun + "" + "-" + mm + "-31"))
                    .orderBy(JurnalModel_Table.idJurnal, true)
                    .queryList();
        }

        return jurnalModelOK;
    }


    /**
     * kodeAkun arrives as text and is parsed to int for the lookup. Non-numeric input throws
     * NumberFormatException, and an unknown code leaves coaSingle null before getNamaAkun.
     */
    public static String getNamaAkun(String kodeAkun) {
        COAModel coaSingle = new Select().from(COAModel.class)
                .where(COAModel_Table.kodeAkun.eq(Integer.parseInt(kodeAkun)))
                .querySingle();
        return coaSingle.getNamaAkun();
    }

    /**
     * Same parse and lookup as getNamaAkun, but returns the account id.
     */
    public static int getIdAkun(String kodeAkun) {
        COAModel coaSingle = new Select().from(COAModel.class)
                .where(COAModel_Table.kodeAkun.eq(Integer.parseInt(kodeAkun)))
                .querySingle();
        return coaSingle.getIdAkun();
    }

    /**
     * Opening debit balance of the account matched by kodeAkun. The same parse and existence rules
     * as getNamaAkun apply.
     */
    public static double getSaldoAwalDebit(String kodeAkun) {
        COAModel coaSingle = new Select().from(COAModel.class)
                .where(COAModel_Table.kodeAkun.eq(Integer.parseInt(kodeAkun)))
                .querySingle();
        return coaSingle.getSaldoAwalDebit();
    }

    /**
     * Opening credit balance, looked up the same way as getSaldoAwalDebit.
     */
    public static double getSaldoAwalKredit(String kodeAkun) {
        COAModel coaSingle = new Select().from(COAModel.class)
                .where(COAModel_Table.kodeAkun.eq(Integer.parseInt(kodeAkun)))
                .querySingle();
        return coaSingle.getSaldoAwalKredit();
    }

    /**
     * One row per kodeAkun with its opening balances plus the summed nilaiDebit and nilaiKredit of
     * its journal lines. The LEFT OUTER join keeps accounts that have no journal lines at all. The
     * aliases saldoDebit and saldoKredit must match the SaldoModel fields that queryCustomList
     * fills.
     */
    public static List<SaldoModel> getSaldoModel() {
        List<SaldoModel> saldoModelList = SQLite.select(
                COAModel_Table.idAkun.withTable(),
                COAModel_Table.kodeAkun.withTable(),
                COAModel_Table.namaAkun.withTable(),
                COAModel_Table.saldoAwalDebit.withTable(),
                COAModel_Table.saldoAwalKredit.withTable(),
                Method.sum(JurnalModel_Table.nilaiDebit.withTable()).as("saldoDebit"),
                Method.sum(JurnalModel_Table.nilaiKredit.withTable()).as("saldoKredit"))
                .from(COAModel.class)
                .join(JurnalModel.class, Join.JoinType.LEFT_OUTER)
                .on(COAModel_Table.kodeAkun.withTable().eq(JurnalModel_Table.kodeAkun.withTable()))
                .groupBy(COAModel_Table.kodeAkun.withTable())
                .orderBy(COAModel_Table.kodeAkun.withTable(), true)
                .queryCustomList(SaldoModel.class);
        return saldoModelList;
    }


    /**
     * Same aggregation as getSaldoModel, restricted to kodeAkun between awal and akhir inclusive
     * before grouping.
     */
    public static List<SaldoModel> getSaldoNeracaRange(int awal, int akhir) {
        List<SaldoModel> saldoModelList = SQLite.select(
                COAModel_Table.idAkun.withTable(),
                COAModel_Table.kodeAkun.withTable(),
                COAModel_Table.namaAkun.withTable(),
                COAModel_Table.saldoAwalDebit.withTable(),
                COAModel_Table.saldoAwalKredit.withTable(),
                Method.sum(JurnalModel_Table.nilaiDebit.withTable()).as("saldoDebit"),
                Method.sum(JurnalModel_Table.nilaiKredit.withTable()).as("saldoKredit"))
                .from(COAModel.class)
                .join(JurnalModel.class, Join.JoinType.LEFT_OUTER)
                .on(COAModel_Table.kodeAkun.withTable().eq(JurnalModel_Table.kodeAkun.withTable()))
                .where(COAModel_Table.kodeAkun.withTable().between(awal).and(akhir))
                .groupBy(COAModel_Table.kodeAkun.withTable())
                .orderBy(COAModel_Table.kodeAkun.withTable(), true)
                .queryCustomList(SaldoModel.class);
        return saldoModelList;
    }

    /**
     * Sums debit and credit per account in the akunAwal to akunAkhir range for a year (bulan 0) or
     * a single month. Because the tanggalJurnal condition sits in WHERE on the joined table,
     * accounts with no journal lines in the period drop out despite the outer join.
     */
    public static List<LabaRugiModel> getLabaRugi(int bulan, int tahun, int akunAwal, int akunAkhir) {
        List<LabaRugiModel> labaRugiModels = new ArrayList<>();
        if (bulan == 0) {
            labaRugiModels = SQLite.select(
                    COAModel_Table.idAkun.withTable(),
                    COAModel_Table.kodeAkun.withTable(),
                    COAModel_Table.namaAkun.withTable(),
                    Method.sum(JurnalModel_Table.nilaiDebit.withTable()).as("saldoDebit"),
                    Method.sum(JurnalModel_Table.nilaiKredit.withTable()).as("saldoKredit"))
                    .from(COAModel.class)
                    .join(JurnalModel.class, Join.JoinType.LEFT_OUTER)
                    .on(COAModel_Table.kodeAkun.withTable().eq(JurnalModel_Table.kodeAkun.withTable()))
                    .where(COAModel_Table.kodeAkun.withTable().between(akunAwal).and(akunAkhir))
                    .and(JurnalModel_Table.tanggalJurnal.withTable().between(tahun + "" + "-01-01").and(tahun + "" + "-12-31"))
                    .groupBy(COAModel_Table.kodeAkun.withTable())
                    .orderBy(COAModel_Table.kodeAkun.withTable(), true)
                    .queryCustomList(LabaRugiModel.class);
        } else {
            // Month padding works as in getListJurnalUmum; for example, bulan 11 gives "11" and
            // bulan 4 gives "04".
            String bln = String.format("%02d", bulan);
            labaRugiModels = SQLite.select(
                    COAModel_Table.idAkun.withTable(),
                    COAModel_Table.kodeAkun.withTable(),
                    COAModel_Table.namaAkun.withTable(),
                    Method.sum(JurnalModel_Table.nilaiDebit.withTable()).as("saldoDebit"),
                    Method.sum(JurnalModel_Table.nilaiKredit.withTable()).as("saldoKredit"))
                    .from(COAModel.class)
                    .join(JurnalModel.class, Join.JoinType.LEFT_OUTER)
                    .on(COAModel_Table.kodeAkun.withTable().eq(JurnalModel_Table.kodeAkun.withTable()))
                    .where(COAModel_Table.kodeAkun.withTable().between(akunAwal).and(akunAkhir))
                    .and(JurnalModel_Table.tanggalJurnal.withTable().between(tahun + "" + "-" + bln + "-01").and(tahun + "" + "-" + bln + "-31"))
                    .groupBy(COAModel_Table.kodeAkun.withTable())
                    .orderBy(COAModel_Table.kodeAkun.withTable(), true)
                    .queryCustomList(LabaRugiModel.class);
        }

        return labaRugiModels;
    }

    /**
     * Totals kredit invoices for one company and transaksi type, then totals the matching returns.
     * Returns are not filtered by caraBayar.
     */
    public static SaldoPendukungHutangPiutangModel getTotalJualBeli(String kodePerusahaan, String jualBeli) {
        double totalSubJualBeli = 0, totalRetur = 0, totalPPN = 0, totalDiskon = 0;
        List<FakturModel> fakturList = new Select()
                .from(FakturModel.class)
                .where(FakturModel_Table.kodePerusahaan.eq(kodePerusahaan))
                .and(FakturModel_Table.caraBayar.eq("kredit"))
                .and(FakturModel_Table.transaksi.eq(jualBeli))
                .orderBy(FakturModel_Table.idFaktur, false)
                .queryList();
        // Accumulates subtotal, ppn and diskon over every kredit invoice. For example, two
        // invoices with subtotals 100 and 250 give totalSubJualBeli 350.
        for (int i = 0; i < fakturList.size(); i++) {
            totalSubJualBeli += fakturList.get(i).getSubtotal();
            totalPPN += fakturList.get(i).getPpn();
            totalDiskon += fakturList.get(i).getDiskon();
        }

        List<FakturModel> fakturListRetur;
        // Only the exact value "beli" selects returBeli; any other jualBeli value, including
        // "jual", reads returJual rows.
        if (jualBeli.equals("beli")) {
            fakturListRetur = new Select()
                    .from(FakturModel.class)
                    .where(FakturModel_Table.kodePerusahaan.eq(kodePerusahaan))
                    .and(FakturModel_Table.transaksi.eq("returBeli"))
                    .orderBy(FakturModel_Table.idFaktur, false)
                    .queryList();
        } else {
            fakturListRetur = new Select()
                    .from(FakturModel.class)
                    .where(FakturModel_Table.kodePerusahaan.eq(kodePerusahaan))
                    .and(FakturModel_Table.transaksi.eq("returJual"))
                    .orderBy(FakturModel_Table.idFaktur, false)
                    .queryList();
        }

        // Only the subtotal of each return is summed; return PPN and discount are not counted.
        for (int i = 0; i < fakturListRetur.size(); i++) {
            totalRetur += fakturListRetur.get(i).getSubtotal();
        }

        // Argument order is subtotal, retur, ppn, diskon, and it must match the
        // SaldoPendukungHutangPiutangModel constructor.
        SaldoPendukungHutangPiutangModel saldoPendukung = new SaldoPendukungHutangPiutangModel(totalSubJualBeli, totalRetur, totalPPN, totalDiskon);
        return saldoPendukung;
    }


    /**
     * For each company of jenisPerusahaan, sorted by kodePerusahaan descending, runs
     * getTotalJualBeli with jenisTransaksi. This costs two queries per company and builds one
     * HutangPiutangModel per company.
     */
    public static List<HutangPiutangModel> getHutangPiutang(String jenisPerusahaan, String jenisTransaksi) {
        List<PerusahaanModel> perusahaanList = new Select()
                .from(PerusahaanModel.class)
                .where(PerusahaanModel_Table.jenisPerusahaan.eq(jenisPerusahaan))
                .orderBy(PerusahaanModel_Table.kodePerusahaan, false)
                .queryList();

        List<HutangPiutangModel> hutangPiutangModelList = new ArrayList<>();
        for (int i = 0; i < perusahaanList.size(); i++) {
            SaldoPendukungHutangPiutangModel saldoPendukung = getTotalJualBeli(perusahaanList.get(i).getKodePerusahaan(), jenisTransaksi);
            HutangPiutangModel hutangPiutangModel = new HutangPiutangModel(
                    perusahaanList.get(i),
                    saldoPendukung.getPembelian(),
                    saldoPendukung.getRetur(),
                    saldoPendukung.getPpn(),
                    saldoPendukung.getDiskon(),
                    saldoPendukung.getDiskon());
            hutangPiutangModelList.add(hutangPiutangModel);
        }
        return hutangPiutangModelList;
    }

    /**
     * Journal lines posted to one account for one company, in idJurnal order, with no date limit.
     */
    public static List<JurnalModel> getDaftarHutang(String kodePerusahaan, String kodeAkun) {
        List<JurnalModel> jurnalModelOK = new ArrayList<>();
        jurnalModelOK = new Select()
                .from(JurnalModel.class)
                .where(JurnalModel_Table.kodeAkun.eq(kodeAkun))
                .and(JurnalModel_Table.kodePerusahaan.eq(kodePerusahaan))
                .orderBy(JurnalModel_Table.idJurnal, true)
                .queryList();
        return jurnalModelOK;
    }

    /**
     * Uses IN so that lines from either of two accounts for the company come back together,
     * ordered by idJurnal.
     */
    public static List<JurnalModel> getDaftarPiutang(String kodePerusahaan, String kodeAkunUM, String kodeAkunPiutang) {
        List<JurnalModel> jurnalModelOK = new ArrayList<>();
        jurnalModelOK = new Select()
                .from(JurnalModel.class)
                .where(JurnalModel_Table.kodeAkun.in(kodeAkunUM, kodeAkunPiutang))
                .and(JurnalModel_Table.kodePerusahaan.is(kodePerusahaan))
                .orderBy(JurnalModel_Table.idJurnal, true)
                .queryList();
        return jurnalModelOK;
    }

    /**
     * Sums saldoAwalDebit and saldoAwalKredit over the whole chart of accounts in a single row and
     * returns the debit total. The kredit sum is computed but not read here.
     */
    public static double cekTotalSaldoAwalDebit() {
        SaldoModel result = SQLite.select(
                Method.sum(COAModel_Table.saldoAwalDebit.withTable()).as("saldoDebit"),
                Method.sum(COAModel_Table.saldoAwalKredit.withTable()).as("saldoKredit"))
                .from(COAModel.class).queryCustomSingle(SaldoModel.class);
        return result.getSaldoDebit();
    }


    /**
     * Same aggregate query as cekTotalSaldoAwalDebit, returning the kredit total instead.
     */
    public static double cekTotalSaldoAwalKredit() {
        SaldoModel result = SQLite.select(
                Method.sum(COAModel_Table.saldoAwalDebit.withTable()).as("saldoDebit"),
                Method.sum(COAModel_Table.saldoAwalKredit.withTable()).as("saldoKredit"))
                .from(COAModel.class).queryCustomSingle(SaldoModel.class);
        return result.getSaldoKredit();
    }

    /**
     * Shows whether opening balances across all accounts balance.
     */
    public static void getInfoBalance(Context context, TextView tv) {
        SaldoModel result = SQLite.select(
                Method.sum(COAModel_Table.saldoAwalDebit.withTable()).as("saldoDebit"),
                Method.sum(COAModel_Table.saldoAwalKredit.withTable()).as("saldoKredit"))
                .from(COAModel.class).queryCustomSingle(SaldoModel.class);
        Log.d(TAG, "getInfoBalance: " + result.getSaldoDebit() + " " + result.getSaldoKredit());
        // For example, debit 1000 and kredit 1500 show "Lebih besar Kredit" with 500 formatted by
        // Utils.rupiahValue. Either imbalance uses primaryColor, and only exact equality reaches
        // the balanced branch with colorAccentNavView.
        if (result.getSaldoKredit() > result.getSaldoDebit()) {
            tv.setText("Lebih besar Kredit " + Utils.rupiahValue(result.getSaldoKredit() - result.getSaldoDebit()));
            tv.setTextColor(context.getResources().getColor(R.color.primaryColor));
        } else if (result.getSaldoKredit() < result.getSaldoDebit()) {
            tv.setText("Lebih besar Debit " + Utils.rupiahValue(result.getSaldoDebit() - result.getSaldoKredit()));
            tv.setTextColor(context.getResources().getColor(R.color.primaryColor));
        } else {
            tv.setText("Saldo Debit Kredit Seimbang");
            tv.setTextColor(context.getResources().getColor(R.color.colorAccentNavView));
        }
    }

    /**
     * Inner joins faktur to its detail lines and each line to its product, filtered by transaksi.
     * Detail lines whose product code has no ProdukModel row are dropped. Column names from the
     * joined tables must line up with PersediaanModel for queryCustomList to fill it.
     */
    public static List<PersediaanModel> getPersediaanByTransaksi(String transaksi) {

        List<PersediaanModel> persediaanList = SQLite.select()
                .from(FakturModel.class)
                .join(DetailFakturModel.class, Join.JoinType.INNER)
                .on(FakturModel_Table.noFaktur.withTable().eq(DetailFakturModel_Table.noFaktur.withTable()))
                .join(ProdukModel.class, Join.JoinType.INNER)
                .on(ProdukModel_Table.kodeProduk.withTable().eq(DetailFakturModel_Table.kodeProduk.withTable()))
                .where(FakturModel_Table.transaksi.eq(transaksi))
                .queryCustomList(PersediaanModel.class);
        return persediaanList;
    }

    /**
     * Checks that the opening inventory account plus purchases minus sales equals the current
     * stock value. It writes the result to the TextView.
     */
    public static void getPersediaanAwalBalance(Context context, TextView tv) {

        double nilaiPersediaan = 0.00, nilaiTransaksiKeluar = 0.00, nilaiTransaksiMasuk = 0.00;

        // Reads account 11500 as the inventory account. If that row is missing, result is null and
        // the saldo reads below fail.
        COAModel result = SQLite.select()
                .from(COAModel.class)
                .where(COAModel_Table.kodeAkun.eq(11500))
                .querySingle();

        List<ProdukModel> produkModels = getListProduk();
        List<PersediaanModel> persediaanKeluar = getPersediaanByTransaksi("jual");
        List<PersediaanModel> persediaanMasuk = getPersediaanByTransaksi("beli");

        // Purchases and sales are both valued as jumlah times hargaBeli, so sales are measured at
        // cost, not at the selling price.
        for (int i = 0; i < persediaanMasuk.size(); i++) {
            nilaiTransaksiMasuk += (persediaanMasuk.get(i).getJumlah() * persediaanMasuk.get(i).getHargaBeli());
        }

        for (int i = 0; i < persediaanKeluar.size(); i++) {
            nilaiTransaksiKeluar += (persediaanKeluar.get(i).getJumlah() * persediaanKeluar.get(i).getHargaBeli());
        }


        for (int i = 0; i < produkModels.size(); i++) {
            nilaiPersediaan += (produkModels.get(i).getHargaBeli() * produkModels.get(i).getStock());
        }

        // For example, saldo awal debit 500 and kredit 0, with 300 bought and 200 sold, gives a
        // flow of 600. A stock value of 600 then reads as balanced, while 550 shows a difference
        // of 50.
        Double persediaanFlow = (result.getSaldoAwalDebit() - result.getSaldoAwalKredit() + nilaiTransaksiMasuk - nilaiTransaksiKeluar);

        // The boxed Double is unboxed and compared exactly, so any nonzero difference, however
        // small, takes the else branch.
        if (persediaanFlow == nilaiPersediaan) {
            tv.setText("Saldo Persediaan Seimbang");
            tv.setTextColor(context.getResources().getColor(R.color.colorAccentNavView));
        } else {

            // Recomputes the same expression as persediaanFlow minus nilaiPersediaan. A positive
            // result means the flow exceeds the value of stock on hand.
            tv.setText("Selisih sebesar " + Utils.rupiahValue(result.getSaldoAwalDebit() - result.getSaldoAwalKredit() + nilaiTransaksiMasuk - nilaiTransaksiKeluar - nilaiPersediaan));
            tv.setTextColor(context.getResources().getColor(R.color.primaryColor));
        }

        Log.d(TAG, "getPersediaanAwalBalance: Nilai Transaksi Keluar " + nilaiTransaksiKeluar);
        Log.d(TAG, "getPersediaanAwalBalance: Nilai Transaksi Masuk " + nilaiTransaksiMasuk);
        Log.d(TAG, "getPersediaanAwalBalance: Nilai Persediaan " + nilaiPersediaan);
        Log.d(TAG, "getPersediaanAwalBalance: Saldo Awal D " + result.getSaldoAwalDebit() + " K " + result.getSaldoAwalKredit());


    }


    /**
     * Per-account opening balance sums for kodeAkun 9999 through 39999. The aliases make the
     * columns match the SaldoModel fields, and grouping by kodeAkun gives one row per code.
     */
    public static List<SaldoModel> getNeracaSaldoAwal() {
        List<SaldoModel> result = SQLite.select(
                COAModel_Table.idAkun.withTable().as("idAkun"),
                COAModel_Table.kodeAkun.withTable().as("kodeAkun"),
                COAModel_Table.namaAkun.withTable().as("namaAkun"),
                Method.sum(COAModel_Table.saldoAwalDebit.withTable()).as("saldoDebit"),
                Method.sum(COAModel_Table.saldoAwalKredit.withTable()).as("saldoKredit")
        )
                .from(COAModel.class)
                .where(COAModel_Table.kodeAkun.between(9999).and(39999))
                .groupBy(COAModel_Table.kodeAkun)
                .queryCustomList(SaldoModel.class);
        return result;
    }


}
