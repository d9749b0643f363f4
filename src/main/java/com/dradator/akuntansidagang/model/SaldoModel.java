/*
 * Holds one row of a query result: an account id, code and name, plus four double amounts. It is
 * filled from query columns through the BaseQueryModel base rather than saved to a table of its
 * own. Its fields are public and are also reachable through plain getters and setters.
 * SaldoModel_QueryModel names the same seven fields for use in queries.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class SaldoModel extends BaseQueryModel {

    public int idAkun;

    public int kodeAkun;

    public String namaAkun;

    public double saldoAwalDebit;

    public double saldoAwalKredit;

    public double saldoDebit;

    public double saldoKredit;

    /**
     * The empty constructor lets the query layer create an instance before setting its fields from
     * a result row.
     */
    public SaldoModel(){

    }

    /**
     * Arguments go straight into the fields with no checks, so negative or NaN amounts are stored
     * as given.
     */
    public SaldoModel(int idAkun, int kodeAkun, String namaAkun, double saldoAwalDebit, double saldoAwalKredit, double saldoDebit, double saldoKredit) {
        this.idAkun = idAkun;
        this.kodeAkun = kodeAkun;
        this.namaAkun = namaAkun;
        this.saldoAwalDebit = saldoAwalDebit;
        this.saldoAwalKredit = saldoAwalKredit;
        this.saldoDebit = saldoDebit;
        this.saldoKredit = saldoKredit;
    }

    public int getIdAkun() {
        return idAkun;
    }

    public void setIdAkun(int idAkun) {
        this.idAkun = idAkun;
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

    public double getSaldoDebit() {
        return saldoDebit;
    }

    public void setSaldoDebit(double saldoDebit) {
        this.saldoDebit = saldoDebit;
    }

    public double getSaldoKredit() {
        return saldoKredit;
    }

    public void setSaldoKredit(double saldoKredit) {
        this.saldoKredit = saldoKredit;
    }

}
