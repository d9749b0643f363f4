/*
 * Plain record for one account row of the COA table, read and written by COAModel_Adapter through
 * these getters and setters. Fields are public and unchecked, so any value is stored as given,
 * including null strings and negative balances. idAkun is the auto-incremented key. It stays 0
 * until a save writes the generated id back, and the adapter treats 0 as not yet stored.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class COAModel extends BaseModel {
    public int idAkun;

    public int kodeAkun;
    public String tipeAkun;
    public String namaAkun;
    public double saldoAwalDebit;
    public double saldoAwalKredit;
    public String timestamp;

    /**
     * No-argument constructor used by COAModel_Adapter.newInstance before loadFromCursor fills the
     * fields.
     */
    public COAModel() {

    }

    /**
     * Overwrites all seven fields at once, including idAkun. Passing the id of an existing row
     * makes this instance match that row in the adapter's exists and getPrimaryConditionClause.
     */
    public void updateCOAModel(int idAkun, int kodeAkun, String tipeAkun, String namaAkun, double saldoAwalDebit, double saldoAwalKredit, String timestamp) {
        this.idAkun = idAkun;
        this.kodeAkun = kodeAkun;
        this.tipeAkun = tipeAkun;
        this.namaAkun = namaAkun;
        this.saldoAwalDebit = saldoAwalDebit;
        this.saldoAwalKredit = saldoAwalKredit;
        this.timestamp = timestamp;
    }

    /**
     * Leaves idAkun at 0, so the new account counts as unsaved until an insert assigns its id.
     */
    public COAModel(int kodeAkun, String tipeAkun, String namaAkun, double saldoAwalDebit, double saldoAwalKredit, String timestamp) {
        this.kodeAkun = kodeAkun;
        this.tipeAkun = tipeAkun;
        this.namaAkun = namaAkun;
        this.saldoAwalDebit = saldoAwalDebit;
        this.saldoAwalKredit = saldoAwalKredit;
        this.timestamp = timestamp;
    }

    public int getIdAkun() {
        return idAkun;
    }

    public void setIdAkun(int idAkun) {
        this.idAkun = idAkun;
    }

    public String getTipeAkun() {
        return tipeAkun;
    }

    public void setTipeAkun(String tipeAkun) {
        this.tipeAkun = tipeAkun;
    }

    public int getKodeAkun() {
        return kodeAkun;
    }

    public void setKodeAkun(int kodeAkun) {
        this.kodeAkun = kodeAkun;
    }

    public String getNamaAkun() {
        return namaAkun;
    }

    public void setNamaAkun(String namaAkun) {
        this.namaAkun = namaAkun;
    }

    public double getSaldoAwalDebit() {
        return saldoAwalDebit;
    }

    public void setSaldoAwalDebit(double saldoAwalDebit) {
        this.saldoAwalDebit = saldoAwalDebit;
    }

    public double getSaldoAwalKredit() {
        return saldoAwalKredit;
    }

    public void setSaldoAwalKredit(double saldoAwalKredit) {
        this.saldoAwalKredit = saldoAwalKredit;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
