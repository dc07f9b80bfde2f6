package app.home.handlers;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class CountValueFormatter extends ValueFormatter {

    /*
     * Diese Klasse formatiert Kartenanzahlen als Beschriftung von Diagrammwerten.
     */

    @Override
    public final String getFormattedValue(float value) {

        // Formatiere den Zahlenwert
        NumberFormat mStringFormat = new DecimalFormat("###,##0");

        // Beschriftung des Wertes
        String mDescription;

        // Exact comparisons work for whole card counts. A fraction such as 0.4 skips both checks
        // and shows "0 Karten".
        if (value == 0.0f) {
            // aktuell keine Karten in diesem Stapel
            mDescription = "";
        } else if (value == 1.0f) {
            // aktuell eine Karte in diesem Stapel
            mDescription = mStringFormat.format(value) + " Karte";
        } else {
            // aktuell mehr als eine Karte in diesem Stapel
            mDescription = mStringFormat.format(value) + " Karten";
        }

        // Gebe das Ergebnis zurück.
        return mDescription;
    }
}
