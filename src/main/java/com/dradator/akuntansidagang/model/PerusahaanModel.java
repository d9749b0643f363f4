/*
 * Holds one company record of the DataPerusahaan table: an auto-increment id, text fields, an
 * opening balance and a text timestamp. It extends BaseModel, and PerusahaanModel_Adapter reads
 * and writes the fields directly, which is why they are public and why the no-argument constructor
 * must stay.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PerusahaanModel extends BaseModel{


    /**
     * Stays 0 on a new object until an insert stores the database id through the adapter's
     * updateAutoIncrement. The adapter's exists check treats 0 as not yet saved.
     */
    public int idPerusahaan;

    public String kodePerusahaan;

    public String namaPerusahaan;

    public String alamatPerusahaan;

    public String jenisPerusahaan;

    public double saldoAwal;

    /**
     * Kept as a string; nothing here sets or checks its format.
     */
    public String timestamp;

    /**
     * Unlike the constructor, this also sets idPerusahaan, so passing the id of an existing row
     * makes a later save target that row.
     */
    public void updatePerusahaanModel(int idPerusahaan, String kodePerusahaan, String namaPerusahaan, String alamatPerusahaan, String jenisPerusahaan, double saldoAwal, String timestamp){
        this.idPerusahaan = idPerusahaan;
        this.kodePerusahaan = kodePerusahaan;
        this.namaPerusahaan = namaPerusahaan;
        this.alamatPerusahaan = alamatPerusahaan;
        this.jenisPerusahaan = jenisPerusahaan;
        this.saldoAwal = saldoAwal;
        this.timestamp = timestamp;
    }


    /**
     * Leaves idPerusahaan at 0, so the record is inserted as a new row and gets its id from the
     * database.
     */
    public PerusahaanModel(String kodePerusahaan, String namaPerusahaan, String alamatPerusahaan, String jenisPerusahaan, double saldoAwal, String timestamp) {
        this.kodePerusahaan = kodePerusahaan;
        this.namaPerusahaan = namaPerusahaan;
        this.alamatPerusahaan = alamatPerusahaan;
        this.jenisPerusahaan = jenisPerusahaan;
        this.saldoAwal = saldoAwal;
        this.timestamp = timestamp;
    }

    public PerusahaanModel() {
    }

    public double getSaldoAwal() {
        return saldoAwal;
    }

    public void setSaldoAwal(double saldoAwal) {
        this.saldoAwal = saldoAwal;
    }

    public int getIdPerusahaan() {
        return idPerusahaan;
    }

    public void setIdPerusahaan(int idPerusahaan) {
        this.idPerusahaan = idPerusahaan;
    }

    public String getKodePerusahaan() {
        return kodePerusahaan;
    }

    public void setKodePerusahaan(String kodePerusahaan) {
        this.kodePerusahaan = kodePerusahaan;
    }

    public String getNamaPerusahaan() {
        return namaPerusahaan;
    }

    public void setNamaPerusahaan(String namaPerusahaan) {
        this.namaPerusahaan = namaPerusahaan;
    }

    public String getAlamatPerusahaan() {
        return alamatPerusahaan;
    }

    public void setAlamatPerusahaan(String alamatPerusahaan) {
        this.alamatPerusahaan = alamatPerusahaan;
    }

    public String getJenisPerusahaan() {
        return jenisPerusahaan;
    }

    public void setJenisPerusahaan(String jenisPerusahaan) {
        this.jenisPerusahaan = jenisPerusahaan;
    }


    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
