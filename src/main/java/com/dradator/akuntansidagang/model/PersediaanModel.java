package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

/**
 * One row of the faktur, detail and product join (DBHelper.getPersediaanByTransaksi), not a stored
 * table row. Each field is filled from the result column of the same name.
 */
public class PersediaanModel extends BaseQueryModel {

    public int idProduk;

    public String kodeProduk;

    public int merekProduk;

    public String tipeProduk;

    public double hargaBeli;

    public double hargaJual;

    public double hargaJualKredit;

    public int stock;

    public int idFaktur;

    public String noFaktur;

    public String tanggal;

    public String caraBayar;

    public String kodePerusahaan;

    public double subtotal;

    public double ppn;

    public double diskon;

    public double total;

    public String transaksi;

    /**
     * The quantity on the invoice line (DetailFaktur.jumlah).
     */
    public int jumlah;

    public PersediaanModel() {
    }

    public int getJumlah() {
        return jumlah;
    }

    public double getHargaBeli() {
        return hargaBeli;
    }
}
