/*
 * Holds one product with a quantity and a subtotal as a plain in-memory value with no persistence
 * base class; the subtotal is stored as given and is not computed from the quantity.
 */
package com.dradator.akuntansidagang.model;

public class PembelianModel {

    ProdukModel produkModel;
    int jumlah;
    double subtotal;

    /**
     * Replaces all three fields at once, the same as the constructor does, so an existing instance
     * can be reused.
     */
    public void updatePembelianModel(ProdukModel produkModel, int jumlah, double subtotal) {
        this.produkModel = produkModel;
        this.jumlah = jumlah;
        this.subtotal = subtotal;
    }

    public PembelianModel(ProdukModel produkModel, int jumlah, double subtotal) {
        this.produkModel = produkModel;
        this.jumlah = jumlah;
        this.subtotal = subtotal;
    }

    public ProdukModel getProdukModel() {
        return produkModel;
    }

    public void setProdukModel(ProdukModel produkModel) {
        this.produkModel = produkModel;
    }

    public int getJumlah() {
        return jumlah;
    }

    public void setJumlah(int jumlah) {
        this.jumlah = jumlah;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }
}
