/*
 * Opens a DatePickerDialog seeded from a TextView's text and, when a date is picked, writes it
 * back before passing the same values to the optional listener. show builds a fresh
 * DateSetListener on each call, so each dialog writes only to the view it was opened for.
 */
package com.bribeza.aiwalk.common;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date in a dialog and writes it as yyyy-MM-dd into a text view.
 */
public class DatePickerHelper {

    private final Context context;
    private final DatePickerDialog.OnDateSetListener listener;

    /**
     * listener, when not null, is told the picked date as well.
     */
    public DatePickerHelper(Context context, DatePickerDialog.OnDateSetListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Opens on the date the view shows, or on today when its text is not a yyyy-MM-dd date.
     */
    public void show(TextView target) {
        // Locale.US keeps the digits independent of the device language. The format is lenient by
        // default, so text such as 2020-13-01 rolls over and opens on January 2021. parse also
        // ignores any text that follows a valid date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(target.getText().toString()));
        } catch (ParseException e) {
            // keeps today
        }
        new DatePickerDialog(context, new DateSetListener(target, listener),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    static class DateSetListener implements DatePickerDialog.OnDateSetListener {
        final TextView target;
        final DatePickerDialog.OnDateSetListener listener;

        DateSetListener(TextView target, DatePickerDialog.OnDateSetListener listener) {
            this.target = target;
            this.listener = listener;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are 0-based, hence month + 1: year 2024, month 0, day 5 is written
            // as 2024-01-05.
            target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            if (listener != null) {
                // The listener gets the raw 0-based month, not the formatted text, and it runs
                // after the view has already been updated.
                listener.onDateSet(view, year, month, dayOfMonth);
            }
        }
    }
}
