package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One row of the DataMerek table. ProdukModel.merekProduk holds its idMerek.
 */
public class MerekModel extends BaseModel {

    int idMerek;

    String namaMerek;

    public MerekModel() {
    }

    /**
     * idMerek stays 0 until insert, which writes the assigned id back.
     */
    public MerekModel(String namaMerek) {
        this.namaMerek = namaMerek;
    }

    /**
     * Sets the id as well, so a later save() updates the row with that id.
     */
    public void updateMerekModel(int idMerek, String namaMerek) {
        this.idMerek = idMerek;
        this.namaMerek = namaMerek;
    }

    public int getIdMerek() {
        return idMerek;
    }

    public String getNamaMerek() {
        return namaMerek;
    }
}
