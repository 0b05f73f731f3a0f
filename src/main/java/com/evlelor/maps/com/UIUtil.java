/*
 * Helpers for user feedback and layout inflation: Snackbars with coloured text, plain long Toasts,
 * and setting an Activity's layout from a generic Context.
 */
package com.evlelor.maps.com;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.dravilia.coc.layouts.link.R;

public class UIUtil {

    /**
     * Returns null for a null view, so callers chaining show() must cope with that.
     * showToastError's catch absorbs it, while showToastSuccess lets the exception escape.
     */
    private static Snackbar makeSnackBar(View view, String s, boolean longOrShort, int txtColor) {
        if (view == null) return null;
        final Snackbar snackbar;
        if (longOrShort) {
            snackbar = Snackbar.make(view, s, Snackbar.LENGTH_LONG);
        } else snackbar = Snackbar.make(view, s, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        // Looks up the message TextView inside the Snackbar's own view so that only the message
        // text is recoloured.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(txtColor);

        return snackbar;
    }

    public static void showToastSuccess(View view, String s, boolean longOrShort) {
        makeSnackBar(view, s, longOrShort, Color.YELLOW).show();
    }

    @SuppressWarnings("SameParameterValue")
    public static void showToastError(View view, String s, boolean longOrShort) {
        try {
            makeSnackBar(view, s, longOrShort, Color.RED).show();
        } catch (Exception ex) {
        } catch (OutOfMemoryError ex) {
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static boolean setContentView(Context con, int layoutResID) {
        try {
            // The cast throws ClassCastException when the Context is not an Activity, for example
            // an application context. That is reported to crash logging, and false is returned.
            Activity activity = (Activity) con;
            activity.setContentView(layoutResID);
            return true;
        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
        // Reached on any failure, including OutOfMemoryError, which is not reported.
        return false;
    }

    public static void showToast(Context con, String string) {
        Toast.makeText(con, string, Toast.LENGTH_LONG).show();
    }
}
