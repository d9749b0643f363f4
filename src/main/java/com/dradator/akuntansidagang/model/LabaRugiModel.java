/*
 * Holds one result row of a query rather than a table row: an account's id, code and name, its
 * debit and credit balances, and a journal date. LabaRugiModel_QueryModelAdapter fills the public
 * fields from a cursor, and the getters and setters give the rest of the app plain access to them.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class LabaRugiModel extends BaseQueryModel {
    public int idAkun;
    /**
     * Stored as an int here, while the journal table keeps kodeAkun as TEXT. The adapter reads
     * this column with Cursor.getInt.
     */
    public int kodeAkun;
    public String namaAkun;
    public double saldoDebit;
    public double saldoKredit;
    public String tanggalJurnal;

    /**
     * The adapter's newInstance calls this no-argument constructor before loadFromCursor fills the
     * fields.
     */
    public LabaRugiModel() {
    }

    /**
     * Lets code build a result row by hand. The argument order follows the field order.
     */
    public LabaRugiModel(int idAkun, int kodeAkun, String namaAkun, double saldoDebit, double saldoKredit, String tanggalJurnal) {
        this.idAkun = idAkun;
        this.kodeAkun = kodeAkun;
        this.namaAkun = namaAkun;
        this.saldoDebit = saldoDebit;
        this.saldoKredit = saldoKredit;
        this.tanggalJurnal = tanggalJurnal;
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

    public String getTanggalJurnal() {
        return tanggalJurnal;
    }

    public void setTanggalJurnal(String tanggalJurnal) {
        this.tanggalJurnal = tanggalJurnal;
    }
}
