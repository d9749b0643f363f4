package com.dradator.akuntansidagang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the app's screens: drawer, fields, spinners, dialogs, row menus, tables. */
final class UserSteps {
    private UserSteps() {
    }

    /** Launches MainActivity with a company identity stored, so no first-run wizard comes up. */
    static MainActivity startApp() {
        new IdentitasPerusahaanModel("PT Maju Jaya", "Jl. Merdeka 1", "Bandung", "01.234.567.8-901.000", "0221234567").insert();
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Chooses a drawer item and returns the screen it put in R.id.content. */
    static View open(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.main_drawer)).getMenu().performIdentifierAction(itemId, 0);
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String error(View root, int inputLayoutId) {
        return String.valueOf(((TextInputLayout) root.findViewById(inputLayoutId)).getError());
    }

    /**
     * Picks a spinner row as a finger does: the listener gets the laid-out row view
     * (Robolectric's setSelection(int) passes null).
     */
    static void pick(View root, int spinnerId, int position) {
        ((Spinner) root.findViewById(spinnerId)).setSelection(position, false);
        idle();
    }

    /** The row views the list on screen shows now. */
    static View row(View root, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Rows the list shows (a list screen with no rows may have no adapter yet). */
    static int rowCount(View root) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps the trigger that opens a row's popup menu, then the menu item with that title. */
    static void menu(Activity activity, View trigger, String title) {
        trigger.performClick();
        idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView items = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Presses the positive button of the confirmation now on screen. */
    static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Each table row from index from on, cells joined with " | ". */
    static List<String> rows(View root, int tableId, int from) {
        TableLayout table = (TableLayout) root.findViewById(tableId);
        List<String> rows = new ArrayList<>();
        for (int i = from; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            StringBuilder sb = new StringBuilder();
            for (int c = 0; c < row.getChildCount(); c++) {
                sb.append(c == 0 ? "" : " | ").append(((TextView) row.getChildAt(c)).getText());
            }
            rows.add(sb.toString());
        }
        return rows;
    }

    /** The first view of that type in the tree under view (view itself included), or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
