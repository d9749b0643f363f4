/*
 * Holds one product row with its codes, brand id, three prices and stock. ProdukModel_Adapter
 * reads and writes it, setting the package-private fields directly rather than through the
 * setters. Two update methods refresh an existing instance in place, and getNamaMerekProduk turns
 * the stored brand id into a name by querying MerekModel. The row id is filled by the adapter
 * after an insert or when loading from a cursor; while it is 0, the adapter's exists check reports
 * false.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ProdukModel extends BaseModel {

    int idProduk;

    String kodeProduk;

    /**
     * Holds the idMerek of a MerekModel row, not a name; getNamaMerekProduk resolves it.
     */
    int merekProduk;

    String tipeProduk;

    double hargaBeli;

    double hargaJual;

    double hargaJualKredit;

    int stock;

    String timestamp;

    /**
     * Needed by ProdukModel_Adapter.newInstance, which builds an empty instance that
     * loadFromCursor then fills.
     */
    public ProdukModel(){

    }

    public void updateProdukModelData(int idProduk, String kodeProduk, int merekProduk, String tipeProduk, double hargaBeli, double hargaJual, double hargaJualKredit, int stock, String timestamp) {
        this.idProduk = idProduk;
        this.kodeProduk = kodeProduk;
        this.merekProduk = merekProduk;
        this.tipeProduk = tipeProduk;
        this.hargaBeli = hargaBeli;
        this.hargaJual = hargaJual;
        this.hargaJualKredit = hargaJualKredit;
        this.stock = stock;
        this.timestamp = timestamp;
    }

    /**
     * Unlike updateProdukModelData, this leaves stock untouched, so a caller editing product
     * details keeps the current count; for example, stock 12 stays 12 whatever the other arguments
     * are.
     */
    public void updateProdukData(int idProduk, String kodeProduk, int merekProduk, String tipeProduk, double hargaBeli, double hargaJual, double hargaJualKredit, String timestamp) {
        this.idProduk = idProduk;
        this.kodeProduk = kodeProduk;
        this.merekProduk = merekProduk;
        this.tipeProduk = tipeProduk;
        this.hargaBeli = hargaBeli;
        this.hargaJual = hargaJual;
        this.hargaJualKredit = hargaJualKredit;
        this.timestamp = timestamp;
    }

    /**
     * Takes no id, so idProduk starts at 0 and the adapter's exists returns false without running
     * a query. The adapter's updateAutoIncrement is where a generated id is written into the
     * field.
     */
    public ProdukModel(String kodeProduk, int merekProduk, String tipeProduk, double hargaBeli, double hargaJual, double hargaJualKredit, int stock, String timestamp) {
        this.kodeProduk = kodeProduk;
        this.merekProduk = merekProduk;
        this.tipeProduk = tipeProduk;
        this.hargaBeli = hargaBeli;
        this.hargaJual = hargaJual;
        this.hargaJualKredit = hargaJualKredit;
        this.stock = stock;
        this.timestamp = timestamp;
    }

    public int getIdProduk() {
        return idProduk;
    }

    public void setIdProduk(int idProduk) {
        this.idProduk = idProduk;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public int getMerekProduk() {
        return merekProduk;
    }

    public void setMerekProduk(int merekProduk) {
        this.merekProduk = merekProduk;
    }

    public String getTipeProduk() {
        return tipeProduk;
    }

    public void setTipeProduk(String tipeProduk) {
        this.tipeProduk = tipeProduk;
    }

    public double getHargaBeli() {
        return hargaBeli;
    }

    public void setHargaBeli(double hargaBeli) {
        this.hargaBeli = hargaBeli;
    }

    public double getHargaJual() {
        return hargaJual;
    }

    public void setHargaJual(double hargaJual) {
        this.hargaJual = hargaJual;
    }

    public double getHargaJualKredit() {
        return hargaJualKredit;
    }

    public void setHargaJualKredit(double hargaJualKredit) {
        this.hargaJualKredit = hargaJualKredit;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Runs a database query on every call. With no MerekModel row whose idMerek equals
     * merekProduk (the brand was deleted) the name is empty.
     */
    public String getNamaMerekProduk() {
        MerekModel merek = new Select().from(MerekModel.class)
                .where(MerekModel_Table.idMerek.eq(merekProduk))
                .querySingle();
        return merek == null ? "" : merek.getNamaMerek();
    }
}
