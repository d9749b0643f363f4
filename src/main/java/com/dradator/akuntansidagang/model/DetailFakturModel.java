/*
 * Plain record for one line of the DetailFaktur table, pairing a noFaktur with a kodeProduk and a
 * jumlah. DetailFakturModel_Adapter moves it between objects and database rows. idDetailFaktur is
 * the auto-incremented key and stays 0 until an insert writes the generated id back.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DetailFakturModel extends BaseModel {
    public int idDetailFaktur;
    public String noFaktur;
    public String kodeProduk;
    public int jumlah;

    public DetailFakturModel() {

    }

    public void updateDetailFakturModel(int idDetailFaktur, String noFaktur, String kodeProduk, int jumlah) {
        this.idDetailFaktur = idDetailFaktur;
        this.noFaktur = noFaktur;
        this.kodeProduk = kodeProduk;
        this.jumlah = jumlah;
    }

    /**
     * Leaves idDetailFaktur at 0, which the adapter's exists treats as not yet stored.
     */
    public DetailFakturModel(String noFaktur, String kodeProduk, int jumlah) {
        this.noFaktur = noFaktur;
        this.kodeProduk = kodeProduk;
        this.jumlah = jumlah;
    }

    public int getIdDetailFaktur() {
        return idDetailFaktur;
    }

    public void setIdDetailFaktur(int idDetailFaktur) {
        this.idDetailFaktur = idDetailFaktur;
    }

    public String getNoFaktur() {
        return noFaktur;
    }

    public void setNoFaktur(String noFaktur) {
        this.noFaktur = noFaktur;
    }

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
    }

    public int getJumlah() {
        return jumlah;
    }

    public void setJumlah(int jumlah) {
        this.jumlah = jumlah;
    }
}
