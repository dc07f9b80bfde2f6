/*
 * Shows app information: two version headings, each with a fixed list of change notes, and a list
 * of used libraries. Each list is shown in a ListView through StringListAdapter. After each
 * adapter is set, setListViewHeight measures every row and fixes that ListView's height to the
 * total, so the list takes exactly the height of its rows. The back button returns to the previous
 * navigation destination.
 */
package de.zalrerio.karteikarten.Fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.zalrerio.karteikarten.R;

import androidx.appcompat.app.AppCompatActivity;
import ui.StringListAdapter;

import androidx.navigation.Navigation;

public class Fragment_Info extends Fragment implements View.OnClickListener{
    public AppCompatActivity activity;
    /**
     * Set in onAttach; passed as the Context to each StringListAdapter.
     */
    public AppCompatActivity context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
        // The cast fails with ClassCastException if the host is not an AppCompatActivity.
        this.context = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("Fragment_Info", "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_info, container, false);

        // Button zurück
        Button button = view.findViewById(R.id.info_button_zurueck);
        button.setOnClickListener(this);

        // Versionsnummer anpassen
        TextView version = view.findViewById(R.id.info_version2);
        // Replaces whatever text the layout holds for this view.
        version.setText("Version 2.x");

        // Erweiterungen anzeigen
        ListView list = view.findViewById(R.id.info_list2);
        // Each string becomes one row of the version 2 list.
        String[] command = new String[]{
                "tägliche Erinnerungsmöglichkeit",
                "Import- und Export-Funktion verbessert",
                "Möglichkeit zum direkten Versenden der Lerndatei",
                "Korrektur bei der Hilfeanzeige",
                "Werbung deaktivierbar",
                "Integration von In-App-Kauf",
                "Anpassungen auf API-35"
        };
        StringListAdapter listAdapter = new StringListAdapter(context, command);
        list.setAdapter(listAdapter);
        // Must follow setAdapter, because the height is measured from the adapter's rows.
        setListViewHeight(list);

        // The version and list variables are reused for the version 1 block.
        version = view.findViewById(R.id.info_version1);
        version.setText("Version 1.x");
        list = view.findViewById(R.id.info_list1);
        command = new String[]{
                "Vorbereitung auf neue Version",
                "Umsetzung von Google-Vorgaben (insb. zur Deaktivierung der Werbung)",
                "Anpassung an neue Google-Anforderungen (Ausrichtung auf API-34)",
                "Umlaute jetzt bei Fach und Lektion möglich"
        };
        listAdapter = new StringListAdapter(context, command);
        list.setAdapter(listAdapter);
        setListViewHeight(list);

        // Verwendete Bibliotheken
        TextView infoText = view.findViewById(R.id.info_license_message);
        // The list variable is reused a third time, for the library names.
        list = view.findViewById(R.id.info_list_license);
        command = new String[]{
                "MPAndroidChart",
                "Java Excel API"
        };
        listAdapter = new StringListAdapter(context, command);
        list.setAdapter(listAdapter);
        // Sized like the two lists above, from its two rows.
        setListViewHeight(list);

        return view;
    }

    //region Interface OnClickListener: MenuItem onClick
    @Override
    public void onClick(View view) {
        Log.d("Fragment_Info", "onClick: ");
        switch (view.getId()){
            case R.id.info_button_zurueck:
                // navigateUp returns to whichever destination opened this screen.
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigateUp();
                break;
        }
    }
    //endregion

    //region Höhe der ListView berechnen

    public void setListViewHeight(ListView aListView){

        Log.d("Fragment_Info", "setTotalHeightListView: ");
        // The list must already have an adapter, since getCount and getView are called on it.
        Adapter aListAdapter = aListView.getAdapter();
        int totalHeight = 0;
        // Uses the full screen's metrics from Resources.getSystem, not those of this window.
        final DisplayMetrics aAllMetrics = Resources.getSystem().getDisplayMetrics();

        Log.d("Fragment_Info", "AllMetrics: "+aAllMetrics.toString());
        float f = getResources().getDimension(R.dimen.preference_padding);
        float screenMaxWidth = aAllMetrics.widthPixels;
        // The expression reduces to the screen width minus twice the padding: 1080 px with 32 px
        // padding gives 1016 px.
        float maxListViewWidth = ((screenMaxWidth - f * 2.0f) / screenMaxWidth) * screenMaxWidth;
        for (int i = 0; i < aListAdapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for measuring.
            View view = aListAdapter.getView(i, null, aListView);
            // AT_MOST caps the width so long text wraps; UNSPECIFIED lets each row report its full
            // wrapped height.
            view.measure(View.MeasureSpec.makeMeasureSpec((int)maxListViewWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int adjustedHeight = view.getMeasuredHeight();
            Log.d("Fragment_Info", "getTotalHeightofListView: Row"+i+": "+adjustedHeight);
            totalHeight += adjustedHeight;
        }
        ViewGroup.LayoutParams aLayoutParams = aListView.getLayoutParams();
        // Adds one divider between each pair of rows: rows of 50, 60 and 50 px with a 2 px divider
        // give 160 + 2 * 2 = 164 px. With no rows the result is minus one divider height.
        aLayoutParams.height = totalHeight + (aListView.getDividerHeight() * (aListAdapter.getCount() - 1));
        aListView.setLayoutParams(aLayoutParams);
        // requestLayout makes the new height take effect in the next layout pass.
        aListView.requestLayout();
    }
    //endregion
}
