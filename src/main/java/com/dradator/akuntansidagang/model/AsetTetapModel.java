/*
 * Holds one fixed-asset record: code, name, linked account id, acquisition date, acquisition
 * price, useful life, residual value and a timestamp. AsetTetapModel_Adapter reads and writes the
 * public fields directly, mapping each one to a column of the AsetTetap table. The fields can be
 * filled by the no-argument constructor plus setters, by the eight-value constructor, or all at
 * once by updateAsetTetapModel. getKodeNamaAkun is the only member that touches the database: it
 * runs a query on COAModel each time it is called.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class AsetTetapModel extends BaseModel {
    /**
     * Primary key. The eight-value constructor leaves it at 0. The adapter's updateAutoIncrement
     * writes the id that SQLite assigns after an insert.
     */
    public int idAsetTetap;

    public String kodeAsetTetap;

    public String namaAsetTetap;

    public int idAkun;

    /**
     * Kept as free text; no date format is checked here.
     */
    public String tanggalPerolehan;

    public double hargaPerolehan;

    public int masaManfaat;

    public double nilaiSisa;

    public String timestamp;

    /**
     * Overwrites every field, including the id. The id is what the adapter's primary condition
     * matches on, so this also changes which row the object refers to.
     */
    public void updateAsetTetapModel(int idAsetTetap, String kodeAsetTetap, String namaAsetTetap, int idAkun, String tanggalPerolehan, double hargaPerolehan, int masaManfaat, double nilaiSisa, String timestamp){
        this.idAsetTetap = idAsetTetap;
        this.kodeAsetTetap = kodeAsetTetap;
        this.namaAsetTetap = namaAsetTetap;
        this.idAkun = idAkun;
        this.tanggalPerolehan = tanggalPerolehan;
        this.hargaPerolehan = hargaPerolehan;
        this.masaManfaat = masaManfaat;
        this.nilaiSisa = nilaiSisa;
        this.timestamp = timestamp;
    }

    /**
     * Needed by the adapter's newInstance, which creates a blank model before a cursor row is
     * loaded into it.
     */
    public AsetTetapModel(){

    }

    /**
     * Leaves idAsetTetap at 0, and the adapter's exists check treats an id of 0 as a row that has
     * not been stored.
     */
    public AsetTetapModel(String kodeAsetTetap, String namaAsetTetap, int idAkun, String tanggalPerolehan, double hargaPerolehan, int masaManfaat, double nilaiSisa, String timestamp){
        this.kodeAsetTetap = kodeAsetTetap;
        this.namaAsetTetap = namaAsetTetap;
        this.idAkun = idAkun;
        this.tanggalPerolehan = tanggalPerolehan;
        this.hargaPerolehan = hargaPerolehan;
        this.masaManfaat = masaManfaat;
        this.nilaiSisa = nilaiSisa;
        this.timestamp = timestamp;
    }

    public int getIdAsetTetap() {
        return idAsetTetap;
    }

    public void setIdAsetTetap(int idAsetTetap) {
        this.idAsetTetap = idAsetTetap;
    }

    public String getKodeAsetTetap() {
        return kodeAsetTetap;
    }

    public void setKodeAsetTetap(String kodeAsetTetap) {
        this.kodeAsetTetap = kodeAsetTetap;
    }

    public String getNamaAsetTetap() {
        return namaAsetTetap;
    }

    public void setNamaAsetTetap(String namaAsetTetap) {
        this.namaAsetTetap = namaAsetTetap;
    }

    public int getIdAkun() {
        return idAkun;
    }

    public void setIdAkun(int idAkun) {
        this.idAkun = idAkun;
    }

    public String getTanggalPerolehan() {
        return tanggalPerolehan;
    }

    public void setTanggalPerolehan(String tanggalPerolehan) {
        this.tanggalPerolehan = tanggalPerolehan;
    }

    public double getHargaPerolehan() {
        return hargaPerolehan;
    }

    public void setHargaPerolehan(double hargaPerolehan) {
        this.hargaPerolehan = hargaPerolehan;
    }

    public int getMasaManfaat() {
        return masaManfaat;
    }

    public void setMasaManfaat(int masaManfaat) {
        this.masaManfaat = masaManfaat;
    }

    public double getNilaiSisa() {
        return nilaiSisa;
    }

    public void setNilaiSisa(double nilaiSisa) {
        this.nilaiSisa = nilaiSisa;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Selects the single COAModel row whose kodeAkun column equals this asset's idAkun. It joins
     * code and name with " - ", so code 111 with name Kas gives "111 - Kas".
     */
    public String getKodeNamaAkun(){
        //Get Akun
        COAModel COA = new Select().from(COAModel.class).where(COAModel_Table.kodeAkun.eq(idAkun)).querySingle();
        return COA.getKodeAkun()+" - "+COA.getNamaAkun();
    }
}
