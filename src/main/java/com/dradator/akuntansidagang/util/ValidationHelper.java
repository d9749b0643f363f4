/*
 * Checks the contents of EditText fields and reports problems through the TextInputLayout that
 * wraps each one. Every check either sets the given error message and hides the soft keyboard,
 * then returns false, or clears the error and returns true. That lets callers combine several
 * checks and show every failing field at once.
 */
package com.dradator.akuntansidagang.util;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ValidationHelper {

    /**
     * Used only to obtain the input method service for hiding the keyboard.
     */
    private Context context;

    public ValidationHelper(Context context) {
        this.context = context;
    }

    /**
     * Whitespace-only text counts as empty because the value is trimmed first.
     */
    public Boolean isEditTextFilled(EditText editText, TextInputLayout textInputLayout, String message) {
        String value = editText.getText().toString().trim();
        if (value.isEmpty()) {
            textInputLayout.setError(message);
            hideKeyboardFrom(editText);
            return false;
        } else {
            // Disabling the error also removes the space the error text took up below the field.
            textInputLayout.setErrorEnabled(false);
            return true;
        }
    }

    public Boolean isEditTextEmail(EditText editText, TextInputLayout textInputLayout, String message) {
        String value = editText.getText().toString().trim();
        // An empty value fails before the email pattern is tried.
        if (value.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            textInputLayout.setError(message);
            hideKeyboardFrom(editText);
            return false;
        } else {
            textInputLayout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Accepts any text Double.parseDouble accepts, including surrounding spaces and exponent forms
     * such as "1e3". Empty text throws and so fails.
     */
    public Boolean isEditTextNumber(EditText editText, TextInputLayout textInputLayout, String message) {
        try {
            Double.parseDouble(editText.getText().toString());
            textInputLayout.setErrorEnabled(false);
            return true;
        } catch (NumberFormatException e) {
            textInputLayout.setError(message);
            hideKeyboardFrom(editText);
            return false;
        }
    }

    private void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // These flags only hide a keyboard that was not forced open explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
