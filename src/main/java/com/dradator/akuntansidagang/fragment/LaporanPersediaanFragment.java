/*
 * Shows an inventory table of products with purchase price, stock and stock value, plus totals of
 * stock and value. For position 0 the product list is loaded in onCreate and drawn once when the
 * view is created. The search button then replaces the list with either the full list or a
 * filtered one for the typed text. displayTable only adds to the two total fields, so each caller
 * zeroes them before it runs.
 */
package com.dradator.akuntansidagang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;

import java.util.List;

public class LaporanPersediaanFragment extends Fragment {

    private static String TAG = "LaporanPersediaanFragment";
    private int posisi;

    Button btnCari;
    EditText etCari;
    TableLayout tableLayout;


    /**
     * Replaced whole on each search rather than edited, so displayTable draws exactly the current
     * result.
     */
    private List<ProdukModel> produkModels;
    /**
     * Running totals that displayTable only adds to. The search handler and onCreateView zero
     * them before each rebuild.
     */
    private double grandTotal;
    private int totalStok;


    public static LaporanPersediaanFragment newInstance(int pos){
        LaporanPersediaanFragment myFragment = new LaporanPersediaanFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);

        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        posisi = getArguments().getInt("pos", 0);


        // Position 0 is the only case that loads the product list here, and onCreateView then
        // draws from it.
        switch (posisi){
            case 0:
                    produkModels = DBHelper.getListProduk();
                    break;
            case 1:break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_laporan_persediaan, container, false);

        btnCari = (Button) rootView.findViewById(R.id.btn_cari);
        etCari = (EditText) rootView.findViewById(R.id.et_cari);

        tableLayout = (TableLayout) rootView.findViewById(R.id.table_hasil);

        btnCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                produkModels.clear();
                grandTotal = 0;
                totalStok = 0;

                // An empty search box reloads every product. Any other text, including spaces
                // alone, goes to the search query, because the text is not trimmed.
                if (etCari.getText().toString().equals("")){
                    produkModels = DBHelper.getListProduk();
                    displayTable();
                }else{
                    produkModels = DBHelper.getListProdukCari(etCari.getText().toString());
                    displayTable();
                }
            }
        });

        grandTotal = 0;
        totalStok = 0;
        displayTable();
        return  rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Clears the table, then appends a header, one row per product and a footer. Each row's value
     * is purchase price times stock; for example, 10,000 × 3 gives 30,000. That value is added to
     * grandTotal, and the stock count to totalStok. An empty list still produces the header and a
     * footer showing the totals as the caller left them, zero after a reset.
     */
    public void displayTable(){

        tableLayout.removeAllViews();
        TableRow trHeader = new TableRow(getActivity());
        trHeader.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trHeader.addView(Utils.insertTextView("Kode Produk", getActivity()));
        trHeader.addView(Utils.insertTextView("Tipe Produk", getActivity()));
        trHeader.addView(Utils.insertTextView("Harga Beli", getActivity()));
        trHeader.addView(Utils.insertTextView("Stok", getActivity()));
        trHeader.addView(Utils.insertTextView("Total Harga Beli", getActivity()));
        tableLayout.addView(trHeader, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i <produkModels.size() ; i++) {
            grandTotal+= produkModels.get(i).getHargaBeli() * produkModels.get(i).getStock();
            totalStok+= produkModels.get(i).getStock();
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTVKeterangan(produkModels.get(i).getKodeProduk(), getActivity()));
            tr.addView(Utils.insertTVKeterangan(produkModels.get(i).getTipeProduk(), getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(produkModels.get(i).getHargaBeli()), getActivity()));
            tr.addView(Utils.insertTVKeterangan(String.valueOf(produkModels.get(i).getStock()), getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(produkModels.get(i).getHargaBeli() * produkModels.get(i).getStock()), getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }

        // The footer has five cells to line up with the header: the two blank cells place the
        // stock total under Stok and the value total under Total Harga Beli.
        TableRow trFooter = new TableRow(getActivity());
        trFooter.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trFooter.addView(Utils.insertTVFooter("Total ", getActivity()));
        trFooter.addView(Utils.insertTVNone(getActivity()));
        trFooter.addView(Utils.insertTVNone(getActivity()));
        trFooter.addView(Utils.insertTVFooter(String.valueOf(totalStok), getActivity()));
        trFooter.addView(Utils.insertTVFooter(Utils.rupiahValue(grandTotal), getActivity()));
        tableLayout.addView(trFooter, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }
}
