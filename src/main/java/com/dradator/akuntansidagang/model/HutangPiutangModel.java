/*
 * Holds per-company amounts next to a PerusahaanModel and derives a closing balance from them.
 * Unlike FakturModel it does not extend BaseModel, so it has no table or adapter.
 */
package com.dradator.akuntansidagang.model;

public class HutangPiutangModel {
    public PerusahaanModel perusahaanModel;
    public double pembelian;
    public double retur;
    public double ppn;
    public double diskon;
    public double pembayaran;
    public double saldoAkhir;

    public HutangPiutangModel() {
        super();
    }

    /**
     * perusahaanModel is accepted as given; if it is null, getSaldoAkhir throws
     * NullPointerException.
     */
    public HutangPiutangModel(PerusahaanModel perusahaanModel, double pembelian, double retur, double ppn, double diskon, double pembayaran) {
        this.perusahaanModel = perusahaanModel;
        this.pembelian = pembelian;
        this.retur = retur;
        this.ppn = ppn;
        this.diskon = diskon;
        this.pembayaran = pembayaran;
    }

    public PerusahaanModel getPerusahaanModel() {
        return perusahaanModel;
    }

    public void setPerusahaanModel(PerusahaanModel perusahaanModel) {
        this.perusahaanModel = perusahaanModel;
    }

    public double getPembelian() {
        return pembelian;
    }

    public void setPembelian(double pembelian) {
        this.pembelian = pembelian;
    }

    public double getRetur() {
        return retur;
    }

    public void setRetur(double retur) {
        this.retur = retur;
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

    public double getPembayaran() {
        return pembayaran;
    }

    public void setPembayaran(double pembayaran) {
        this.pembayaran = pembayaran;
    }

    /**
     * Computed on each call as the company's getSaldoAwal plus pembelian and ppn, minus diskon,
     * pembayaran and retur. For example, saldoAwal 1000, pembelian 500, diskon 50, ppn 45,
     * pembayaran 300 and retur 100 give 1000 + 500 - 50 + 45 - 300 - 100 = 1095.
     */
    public double getSaldoAkhir() {
        double total = this.perusahaanModel.getSaldoAwal() + this.pembelian - this.diskon + this.ppn - this.pembayaran - this.retur;
        return total;
    }

}
