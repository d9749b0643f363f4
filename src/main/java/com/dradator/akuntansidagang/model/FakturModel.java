/*
 * Represents one invoice row of the DataFaktur table as a DBFlow BaseModel, so saving, updating,
 * deleting and loading go through FakturModel_Adapter, which reads and writes every field through
 * the getters and setters below. idFaktur is the auto-increment key: it stays 0 on a new object
 * until an insert stores the assigned id, and the adapter's exists() treats any id of 0 or below
 * as not yet saved. Text fields may be null and are stored as SQL NULL; the four amounts are
 * primitives, so an absent value reads back as 0.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class FakturModel extends BaseModel {
    public int idFaktur;

    public String noFaktur;

    public String tanggal;

    public String caraBayar;

    public String kodePerusahaan;

    public double subtotal;

    public double ppn;

    public double diskon;

    /**
     * Stored as given; nothing in this class derives total from subtotal, ppn and diskon, so
     * callers must keep the four amounts consistent.
     */
    public double total;

    public String transaksi;

    public FakturModel() {
        super();
    }

    /**
     * For a new invoice: idFaktur is left at 0, so a save inserts a row and the adapter writes the
     * assigned id back into the model.
     */
    public FakturModel(String noFaktur, String tanggal, String caraBayar, String kodePerusahaan, double subtotal, double ppn, double diskon, double total, String transaksi) {
        this.noFaktur = noFaktur;
        this.tanggal = tanggal;
        this.caraBayar = caraBayar;
        this.kodePerusahaan = kodePerusahaan;
        this.subtotal = subtotal;
        this.ppn = ppn;
        this.diskon = diskon;
        this.total = total;
        this.transaksi = transaksi;
    }

    /**
     * Overwrites every column including idFaktur, so a later update targets the row whose id is
     * passed. If the id matches no row, exists() reports false for this model.
     */
    public void updateFakturModel(int idFaktur, String noFaktur, String tanggal, String caraBayar, String kodePerusahaan, double subtotal, double ppn, double diskon, double total, String transaksi) {
        this.idFaktur = idFaktur;
        this.noFaktur = noFaktur;
        this.tanggal = tanggal;
        this.caraBayar = caraBayar;
        this.kodePerusahaan = kodePerusahaan;
        this.subtotal = subtotal;
        this.ppn = ppn;
        this.diskon = diskon;
        this.total = total;
        this.transaksi = transaksi;
    }

    public int getIdFaktur() {
        return idFaktur;
    }

    public void setIdFaktur(int idFaktur) {
        this.idFaktur = idFaktur;
    }

    public String getNoFaktur() {
        return noFaktur;
    }

    public void setNoFaktur(String noFaktur) {
        this.noFaktur = noFaktur;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getCaraBayar() {
        return caraBayar;
    }

    public void setCaraBayar(String caraBayar) {
        this.caraBayar = caraBayar;
    }

    public String getKodePerusahaan() {
        return kodePerusahaan;
    }

    public void setKodePerusahaan(String kodePerusahaan) {
        this.kodePerusahaan = kodePerusahaan;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getPpn() {
        return ppn;
    }

    public void setPpn(double ppn) {
        this.ppn = ppn;
    }

    public double getDiskon() {
        return diskon;
    }

    public void setDiskon(double diskon) {
        this.diskon = diskon;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getTransaksi() {
        return transaksi;
    }

    public void setTransaksi(String transaksi) {
        this.transaksi = transaksi;
    }
}
