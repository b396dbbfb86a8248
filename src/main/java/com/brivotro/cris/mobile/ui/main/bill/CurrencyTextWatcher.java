/*
 * Reformats the bill amount field as the user types, treating all entered digits as a count of
 * cents. It strips the currency symbol, commas and dots, divides by 100 and formats the result
 * with the default locale's currency formatter without its symbol. It then writes the result to
 * both the fragment's amount string and its textAmount field.
 */
package com.brivotro.cris.mobile.ui.main.bill;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

class CurrencyTextWatcher implements TextWatcher {
    final PayBillFragment fragment;

    CurrencyTextWatcher(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if(!s.toString().isEmpty()){
            // The listener is removed before setText, because setText would otherwise re-enter
            // afterTextChanged and loop; it is added back at the end.
            fragment.textAmount.removeTextChangedListener(this);
            NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
            DecimalFormat decimalFormat = ((DecimalFormat) currencyFormatter);
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");
            decimalFormat.setDecimalFormatSymbols(symbols);
            // Example, in a locale grouping with commas and using a dot for decimals: the field
            // holds "12.34" and the user types 5, giving "12.345". Stripping leaves "12345", which
            // is 12345 / 100 = 123.45, shown as "123.45". A field stripped to nothing parses as 0
            // and shows as zero.
            String amountString = s.toString().replaceAll(String.format("[%s,.]", currencyFormatter.getCurrency().getSymbol()), "");
            double amountDouble = amountString.isEmpty() ? 0 : Double.parseDouble(amountString);
            String formattedString = currencyFormatter.format(amountDouble/100);
            String n = formattedString.replaceAll(currencyFormatter.getCurrency().getSymbol(), "");

            fragment.amount = n;
            fragment.textAmount.setText(fragment.amount);
            // Puts the cursor at the end so the next digit is appended after the reformatted text.
            fragment.textAmount.setSelection(fragment.amount.length());
            fragment.textAmount.addTextChangedListener(this);
        }
    }
}
