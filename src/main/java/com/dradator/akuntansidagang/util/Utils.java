/*
 * Static helpers shared across screens. They convert between doubles and Indonesian rupiah text,
 * turn EditText contents into numbers, and turn epoch-millisecond strings into dates. They also
 * copy the app database file to external storage, query asset accounts, and build styled TextView
 * cells for TableRow-based tables.
 */
package com.dradator.akuntansidagang.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.COAModel_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    public static String DB_FILEPATH = "/data/data/com.dradator.akuntansidagang/databases/DBAkunVer1.db";

    /**
     * A null amount is shown as zero. The digit pattern comes from the device's default currency
     * format, but the symbols are replaced with "Rp. ", ',' for decimals and '.' for grouping. A
     * fresh formatter is built on every call.
     */
    public static String rupiahValue(Double angka){

        if (angka == null){
            angka = 0.0;
        }

        DecimalFormat kursIndonesia = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols(new Locale("in", "ID"));
        formatRp.setCurrencySymbol("Rp. ");
        formatRp.setMonetaryDecimalSeparator(',');
        formatRp.setGroupingSeparator('.');
        kursIndonesia.setDecimalFormatSymbols(formatRp);
        return kursIndonesia.format(angka);
    }

    /**
     * Treats empty text as 0.0, otherwise parses the raw text as a double. Text such as "12,5" or
     * "Rp. 100" is not numeric here and makes parseDouble throw. The result is formatted the same
     * way as rupiahValue.
     */
    public static String rupiahFromEditText(EditText editText){

        Double angka;
        if (editText.getText() == null | editText.getText().toString().equals("")){
            angka = 0.0;
        }else {
            angka = Double.parseDouble(editText.getText().toString());
        }

        DecimalFormat kursIndonesia = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols(new Locale("in", "ID"));
        formatRp.setCurrencySymbol("Rp. ");
        formatRp.setMonetaryDecimalSeparator(',');
        formatRp.setGroupingSeparator('.');
        kursIndonesia.setDecimalFormatSymbols(formatRp);
        return kursIndonesia.format(angka);
    }

    /**
     * Produces plain digits for putting back into an input field: no symbol, no grouping and no
     * fraction. For example, 1234567.0 becomes "1234567". Fractions are rounded with
     * DecimalFormat's default half-even mode, so 1500.5 becomes "1500".
     */
    public static String rupiahEditText(Double angka){

        if (angka == null){
            angka = 0.0;
        }
        DecimalFormat df = new DecimalFormat("#####");

        return df.format(angka);
    }

    /**
     * Reverses the rupiah text format, and the order of the replacements matters. "Rp.
     * 1.250.000,50" becomes "1.250.000,50", then "1250000,50", then "1250000.50", giving
     * 1250000.5. The grouping dots must be removed before ',' turns into '.'. Accounting-style
     * "(500)" becomes "-500)" and then -500.0. Null input gives 0.0.
     */
    public static Double toDoubleFromRupiah(String angka){

        if (angka == null){
            angka = "0";
        }
        angka = angka.replace("Rp. ","");
        angka = angka.replace(".","");
        angka = angka.replace(",",".");
        angka = angka.replace("(","-");
        angka = angka.replace(")","");

        return Double.valueOf(angka);

    }

    /**
     * Empty text gives 0.0; anything else must be valid double text or Double.valueOf throws
     * NumberFormatException.
     */
    public static Double toDouble(EditText et){
        Double value;

        if (et.getText() == null | et.getText().toString().equals("")){
            value = 0.0;
        }else {
            value = Double.valueOf(et.getText().toString());
        }

        return value;
    }

    /**
     * Empty text gives 0. Decimals such as "1.5" or values beyond int range throw
     * NumberFormatException.
     */
    public static int toInteger(EditText et){
        int value;

        if (et.getText() == null | et.getText().toString().equals("")){
            value = 0;
        }else {
            value = Integer.parseInt(et.getText().toString());
        }

        return value;
    }


    /**
     * Returns epoch milliseconds as a decimal string, the form that setDateTime expects back.
     */
    public static String getTimeStampNow() {

        Long tsLong = System.currentTimeMillis();
        String ts = tsLong.toString();
        return ts;

    }

    /**
     * Null or empty input gives "None". Otherwise the string is parsed as epoch milliseconds, so
     * non-numeric text throws. The result is shown as day-month-year with dashes in the device's
     * time zone.
     */
    public static String setDateTime(String time) {

        String date;
        if (time == null || time.equals("")) {
            date = "None";
        } else {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(Long.parseLong(time));
            date = DateFormat.format("dd-MM-yyyy", cal).toString();
            return date;
        }
        return date;
    }



    /**
     * Copies the database file out of the app's database directory to the root of external storage
     * under the same name, replacing any earlier copy there. A toast reports whether the copy
     * succeeded.
     */
    public static void exportDB(Context context) {
        String sd = Environment.getExternalStorageDirectory().getAbsolutePath();

        String backupDBPath = "DBAkunVer1.db";
        File currentDB = context.getDatabasePath("DBAkunVer1.db");
        File backupDB = new File(sd, backupDBPath);
        // Both channels are closed on leaving the try, also when opening or copying fails.
        try (FileChannel source = new FileInputStream(currentDB).getChannel();
             FileChannel destination = new FileOutputStream(backupDB).getChannel()) {
            // Copies the whole file in one transfer, from offset 0 up to the size of the source.
            destination.transferFrom(source, 0, source.size());
            Toast.makeText(context, "DB Exported!", Toast.LENGTH_LONG).show();


        } catch(IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "DB Export Failed!", Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context con, String message){
        Toast.makeText(con, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns accounts whose code lies in the inclusive SQL BETWEEN range 12000 to 13000 and whose
     * type is "a", sorted by code in ascending order. The result is an empty list if none match.
     */
    public static List<COAModel> getListAset(){

        List<COAModel> coaList;
        coaList = new Select().from(COAModel.class)
                .where(COAModel_Table.kodeAkun.between(12000).and(13000))
                .and(COAModel_Table.tipeAkun.eq("a"))
                .orderBy(COAModel_Table.kodeAkun,true)
                .queryList();

        return coaList;
    }

    public static BigDecimal doubleToBigDecimal(double d){
        // DECIMAL64 rounds to 16 significant digits, so 0.1 becomes 0.1000000000000000 instead of
        // the long exact binary expansion of the double.
        BigDecimal b = new BigDecimal(d, MathContext.DECIMAL64);
        return b;
    }

    /**
     * Expects slashes, as in "31/12/2020", unlike the dashed form that setDateTime produces. Text
     * that does not match throws ParseException. This is an instance method, unlike the rest of
     * the class.
     */
    public  Date ubahTanggal(String tanggal) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date resolutionDateParsed = df.parse(tanggal);
        return resolutionDateParsed;
    }

    /**
     * Builds a table cell that fills its row, with the shared row background, black text and 20/10
     * px padding. The three helpers below change only the text size, width cap or colour.
     */
    public static TextView insertTextView(String text, Context context) {
        TextView label = new TextView(context);

        label.setText(text);
        label.setPadding(20, 10, 20, 10);
        label.setBackgroundResource(R.drawable.bg_row);
        label.setTextColor(Color.BLACK);
        label.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT));

        return label;
    }

    /**
     * Smaller secondary-coloured text, capped at 400 px wide so that long descriptions wrap.
     */
    public static TextView insertTVKeterangan(String text, Context context) {
        TextView label = new TextView(context);

        label.setText(text);
        label.setTextSize(12);
        label.setMaxWidth(400);
        label.setPadding(20, 10, 20, 10);
        label.setBackgroundResource(R.drawable.bg_row);
        label.setTextColor(context.getResources().getColor(R.color.colorTextSecondary));
        label.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT));

        return label;
    }

    /**
     * Same as a description cell but at default size and in the accent colour, for total rows.
     */
    public static TextView insertTVFooter(String text, Context context) {
        TextView label = new TextView(context);

        label.setText(text);
        label.setMaxWidth(400);
        label.setPadding(20, 10, 20, 10);
        label.setBackgroundResource(R.drawable.bg_row);
        label.setTextColor(context.getResources().getColor(R.color.colorAccentNavView));
        label.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT));

        return label;
    }

    /**
     * An empty spacer cell with no background, used to pad a row out to the full column count.
     */
    public static TextView insertTVNone(Context context) {
        TextView label = new TextView(context);

        label.setText("");
        label.setMaxWidth(400);
        label.setPadding(20, 10, 20, 10);
        label.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT));

        return label;
    }

    /**
     * Does nothing if no view has focus, because hiding needs that view's window token.
     */
    public static void hideKeyboard(Activity context){
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
