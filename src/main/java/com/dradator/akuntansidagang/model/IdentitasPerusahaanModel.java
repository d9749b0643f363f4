package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The company identity, one row of the IdentitasPerusahaan table. The app reads it back as the row
 * with idIdentitas 1.
 */
public class IdentitasPerusahaanModel extends BaseModel {

    int idIdentitas;

    String namaPerusahaan;

    String alamat;

    String kota;

    String npwp;

    String noTelp;

    public IdentitasPerusahaanModel() {
    }

    /**
     * idIdentitas stays 0 until insert, which writes the assigned id back.
     */
    public IdentitasPerusahaanModel(String namaPerusahaan, String alamat, String kota, String npwp, String noTelp) {
        this.namaPerusahaan = namaPerusahaan;
        this.alamat = alamat;
        this.kota = kota;
        this.npwp = npwp;
        this.noTelp = noTelp;
    }

    /**
     * Sets the id as well, so a later save() updates the row with that id.
     */
    public void updateIdentitasPerusahaanModel(int idIdentitas, String namaPerusahaan, String alamat, String kota, String npwp, String noTelp) {
        this.idIdentitas = idIdentitas;
        this.namaPerusahaan = namaPerusahaan;
        this.alamat = alamat;
        this.kota = kota;
        this.npwp = npwp;
        this.noTelp = noTelp;
    }

    public int getIdIdentitas() {
        return idIdentitas;
    }

    public String getNamaPerusahaan() {
        return namaPerusahaan;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getKota() {
        return kota;
    }

    public String getNpwp() {
        return npwp;
    }

    public String getNoTelp() {
        return noTelp;
    }
}
