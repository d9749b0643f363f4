/*
 * Holds the fields of one journal entry as a DBFlow BaseModel: the journal id, company code, date,
 * invoice number, account code, description, journal code, debit and credit amounts, and a
 * timestamp. The date and timestamp are plain strings, so their format is whatever callers supply.
 * getNamaAkun reads the account name from the COAModel table on each call, linking the entry's
 * string account code to an integer account code.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class JurnalModel extends BaseModel {

	public int idJurnal;

	public String kodePerusahaan;

	public String tanggalJurnal;

	public String noFaktur;

	public String kodeAkun;

	public String keteranganTransaksi;

	public String kodeJurnal;

	public double nilaiDebit;

	public double nilaiKredit;

	public String timestamp;

	/**
	 * Leaves every field at its default: idJurnal 0, both amounts 0.0, and all strings null.
	 */
	public JurnalModel() {
	}

	/**
	 * Replaces all ten fields, including idJurnal, by going through the setters; unlike the
	 * nine-argument constructor it also sets the id.
	 */
	public void updateJurnalModel(
			int id, String tanggalJurnal, String noFaktur,
			String kodeAkun, String keteranganTransaksi, String kodeJurnal,
			double nilaiDebit, double nilaiKredit, String kodePerusahaan, String timestamp) {
		setIdJurnal(id);
		setTanggalJurnal(tanggalJurnal);
		setNoFaktur(noFaktur);
		setKodeAkun(kodeAkun);
		setKeteranganTransaksi(keteranganTransaksi);
		setKodeJurnal(kodeJurnal);
		setNilaiDebit(nilaiDebit);
		setNilaiKredit(nilaiKredit);
		setKodePerusahaan(kodePerusahaan);
		setTimestamp(timestamp);
	}

	/**
	 * Takes every field except the id, so idJurnal stays 0 until it is assigned.
	 */
	public JurnalModel(String tanggalJurnal, String noFaktur,
					   String kodeAkun, String keteranganTransaksi, String kodeJurnal,
					   double nilaiDebit, double nilaiKredit, String kodePerusahaan, String timestamp) {
		this.tanggalJurnal = tanggalJurnal;
		this.noFaktur = noFaktur;
		this.kodeAkun = kodeAkun;
		this.keteranganTransaksi = keteranganTransaksi;
		this.kodeJurnal = kodeJurnal;
		this.nilaiDebit = nilaiDebit;
		this.nilaiKredit = nilaiKredit;
		this.kodePerusahaan = kodePerusahaan;
		this.timestamp = timestamp;
	}

	public int getIdJurnal() {
		return idJurnal;
	}

	public String getKodePerusahaan() {

		return kodePerusahaan;
	}

	public void setKodePerusahaan(String kodePerusahaan) {

		this.kodePerusahaan = kodePerusahaan;
	}

	public void setIdJurnal(int idJurnal) {
		this.idJurnal = idJurnal;
	}

	public String getTanggalJurnal() {
		return tanggalJurnal;
	}

	public void setTanggalJurnal(String tanggalJurnal) {
		this.tanggalJurnal = tanggalJurnal;
	}

	public String getNoFaktur() {
		return noFaktur;
	}

	public void setNoFaktur(String noFaktur) {
		this.noFaktur = noFaktur;
	}

	public String getKodeAkun() {
		return kodeAkun;
	}

	public void setKodeAkun(String kodeAkun) {
		this.kodeAkun = kodeAkun;
	}

	public String getKeteranganTransaksi() {
		return keteranganTransaksi;
	}

	public void setKeteranganTransaksi(String keteranganTransaksi) {
		this.keteranganTransaksi = keteranganTransaksi;
	}

	public String getKodeJurnal() {
		return kodeJurnal;
	}

	public void setKodeJurnal(String kodeJurnal) {
		this.kodeJurnal = kodeJurnal;
	}

	public double getNilaiDebit() {
		return nilaiDebit;
	}

	public void setNilaiDebit(double nilaiDebit) {
		this.nilaiDebit = nilaiDebit;
	}

	public double getNilaiKredit() {
		return nilaiKredit;
	}

	public void setNilaiKredit(double nilaiKredit) {
		this.nilaiKredit = nilaiKredit;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Runs a database query on every call; kodeAkun must parse as an int, so a null or non-numeric
	 * code throws NumberFormatException, and a code such as "1101" is compared as the number 1101
	 * against COAModel.kodeAkun. A matching COAModel row is expected to exist, because the result
	 * is dereferenced directly.
	 */
	public String getNamaAkun(){
		COAModel coaSingle = new Select().from(COAModel.class).where(COAModel_Table.kodeAkun.eq(Integer.parseInt(kodeAkun))).querySingle();
		return coaSingle.getNamaAkun();
	}
}
