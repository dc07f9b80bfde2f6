/*
 * Shows a preference dialog with a TimePicker. onCreate reads the stored "hour:minute" string, and
 * onBindDialogView splits it to set the picker in the device's 12 or 24 hour mode. A positive
 * close formats the picker's hour and minute as a two-digit string. It passes that string to the
 * change listener and stores it.
 */
package pickers;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import de.zalrerio.karteikarten.Preference.Pref_TimePickerDialog;

import java.util.Locale;

import androidx.preference.PreferenceDialogFragmentCompat;

import de.zalrerio.karteikarten.R;

/**
 * TimePickerDialog to pick the time
 */
public class TimePickerDialog extends PreferenceDialogFragmentCompat
{

    public TimePicker timePicker;
    public String time;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Load current value
        time = ((Pref_TimePickerDialog) getPreference()).time;
    }

    @Override
    public final void onBindDialogView(View view)
    {
        super.onBindDialogView(view);

        timePicker = view.findViewById(R.id.timepicker);
        // The stored time must contain a colon with integers on both sides. For example "7:05"
        // gives hour 7 and minute 5; text without a colon throws an index exception here.
        int hour = Integer.parseInt(time.split(":")[0]);
        int minute = Integer.parseInt(time.split(":")[1]);

        // This only changes how the picker displays hours; setHour still takes 0 to 23.
        boolean is24HourView = DateFormat.is24HourFormat(getContext());
        timePicker.setIs24HourView(is24HourView);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
    }

    @Override
    public final void onDialogClosed(boolean positiveResult)
    {
        if (positiveResult)
        {
            timePicker.clearFocus();
            // Hour 9 and minute 5 become "09:05", the same shape parsed when the dialog opens.
            String newValue = String.format(Locale.getDefault(), "%02d:%02d", this.timePicker.getHour(), this.timePicker.getMinute());

            ((Pref_TimePickerDialog) getPreference()).callChangeListener(newValue);
            ((Pref_TimePickerDialog) getPreference()).setTime(newValue);
        }
    }
}
