/*
 * Holds four monetary amounts as public doubles that can be read directly or through the matching
 * getters and setters. There is no validation or derived value.
 */
package com.dradator.akuntansidagang.model;

public class SaldoPendukungHutangPiutangModel {

    public double pembelian;
    public double retur;
    public double ppn;
    public double diskon;

    /**
     * Leaves all four amounts at 0.0.
     */
    public SaldoPendukungHutangPiutangModel() {
    }

    public SaldoPendukungHutangPiutangModel(double pembelian, double retur, double ppn, double diskon) {
        this.pembelian = pembelian;
        this.retur = retur;
        this.ppn = ppn;
        this.diskon = diskon;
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


}
