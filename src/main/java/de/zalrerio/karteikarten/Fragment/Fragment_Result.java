/*
 * Shows a pie chart of how many vocabulary entries of the chosen lesson sit in each learning box,
 * for the learning direction stored in preferences. onCreate reads direction, subject, database
 * name and lesson from the default preferences. onCreateView opens the database, counts box values
 * with one query, fills a PieDataSet and a PieData by writing their fields directly, including the
 * minimum and maximum values, and then sizes and styles the chart, its description and its legend.
 * onPause and onResume close and reopen the database, and onResume also writes subject and lesson
 * into the action bar title. onAttach must come first, because onCreate uses the stored activity.
 */
package de.zalrerio.karteikarten.Fragment;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.zalrerio.karteikarten.R;

import androidx.appcompat.app.AppCompatActivity;

import app.home.handlers.CountValueFormatter;

import java.util.ArrayList;

import androidx.preference.PreferenceManager;

import app.vocab.VocabularyDatabase;

public class Fragment_Result extends Fragment {
    /**
     * The preference-derived fields are read once in onCreate; later changes to the preferences
     * are not seen until the fragment is created again.
     */
    public SharedPreferences prefs;
    /**
     * The value "1", which is also the default, selects the BegriffBox column and the "Begriff ➔
     * Bedeutung" description; any other value selects BedeutungBox.
     */
    public String direction;
    public String subject;
    public String database;
    public String lesson;

    public AppCompatActivity activity;
    public AppCompatActivity context;

    /**
     * Created in onCreateView; onPause and onResume dereference it, so they depend on onCreateView
     * having run first.
     */
    public VocabularyDatabase dbHelper;

    public ArrayList<PieEntry> entries;
    /**
     * Holds the six slice colours, one per entry, and is handed to dataSet.colors.
     */
    public ArrayList colors;

    public PieDataSet dataSet;
    public PieData pieData;

    public PieChart pieChart;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();

        this.context = (AppCompatActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Fragment_Result", "onCreate: ");
        // activity is non-null here because onAttach runs before onCreate in the fragment
        // lifecycle.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        direction = prefs.getString("pref_direction", "1");
        // Subject, database and lesson default to empty strings. With an empty lesson, the query
        // below matches only rows whose Lektion is empty.
        subject = prefs.getString("Fach", "");

        database = prefs.getString("Datenbank", "");
        lesson = prefs.getString("Lektion", "");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        Log.d("Fragment_Result", "onCreateView: ");


        // The database name comes from preferences. It is opened here, closed in onPause() and
        // reopened in onResume().
        dbHelper = new VocabularyDatabase(activity, database);
        // Datenbankoperationen übermittelbar machen.
        dbHelper.openDatabase();

        // Formatierung des Diagramms
        CountValueFormatter formatter = new CountValueFormatter();

        // Inhalt für das PieChart
        if (direction.equals("1")) {

            // Anzahl der Vokabeln je Box (Begriff)
            int[] statisticArrayBegriff = {0, 0, 0, 0, 0, 0};
            // The lesson is bound as a query argument. All columns are returned, but only the box
            // column is read from each row.
            Cursor cursor = dbHelper.db.rawQuery("Select * from Vokabelliste where Lektion = ?", new String[]{lesson});
            // With no matching rows, moveToFirst returns false, the counts stay zero, and all six
            // entries still get added with value 0.
            if (cursor.moveToFirst()) {
                do {
                    int box = cursor.getInt(cursor.getColumnIndex("BegriffBox"));
                    // Box values outside 0..5 are skipped. For example, rows with boxes 0, 0, 3
                    // and 7 give the counts [2, 0, 0, 1, 0, 0], and the 7 is not counted anywhere.
                    if (box >= 0 && box < statisticArrayBegriff.length) {
                        statisticArrayBegriff[box]++;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Einträge für das PieChart
            entries = new ArrayList<PieEntry>();
            // Entries are added from the highest box down, so the slice and legend order is Box 5
            // … neu. Colours are taken by entry index, so PieChartColors_0 colours Box 5 and
            // PieChartColors_5 colours "neu".
            entries.add(new PieEntry(statisticArrayBegriff[5], "Box 5"));
            entries.add(new PieEntry(statisticArrayBegriff[4], "Box 4"));
            entries.add(new PieEntry(statisticArrayBegriff[3], "Box 3"));
            entries.add(new PieEntry(statisticArrayBegriff[2], "Box 2"));
            entries.add(new PieEntry(statisticArrayBegriff[1], "Box 1"));
            entries.add(new PieEntry(statisticArrayBegriff[0], "neu"));
        } else {

            // Anzahl der Vokabeln je Box (Bedeutung)
            int[] StatisticArrayBedeutung = {0, 0, 0, 0, 0, 0};
            Cursor cursor = dbHelper.db.rawQuery("Select * from Vokabelliste where Lektion = ?", new String[]{lesson});
            if (cursor.moveToFirst()) {
                do {
                    int box = cursor.getInt(cursor.getColumnIndex("BedeutungBox"));
                    // Same bounds check as the other direction, applied to the BedeutungBox
                    // column.
                    if (box >= 0 && box < StatisticArrayBedeutung.length) {
                        StatisticArrayBedeutung[box]++;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Einträge für das PieChart
            entries = new ArrayList<PieEntry>();
            entries.add(new PieEntry(StatisticArrayBedeutung[5], "Box 5"));
            entries.add(new PieEntry(StatisticArrayBedeutung[4], "Box 4"));
            entries.add(new PieEntry(StatisticArrayBedeutung[3], "Box 3"));
            entries.add(new PieEntry(StatisticArrayBedeutung[2], "Box 2"));
            entries.add(new PieEntry(StatisticArrayBedeutung[1], "Box 1"));
            entries.add(new PieEntry(StatisticArrayBedeutung[0], "neu"));
        }


        //create the data set
        dataSet = new PieDataSet();
        dataSet.colors = null;
        dataSet.valueColors = null;
        dataSet.label = "DataSet";
        dataSet.axisDependency = 1;
        dataSet.highlightEnabled = true;
        dataSet.form = 3;
        dataSet.formSize = Float.NaN;
        dataSet.formLineWidth = Float.NaN;
        dataSet.drawValues = true;
        dataSet.iconsOffset = new MPPointF(0);
        dataSet.valueTextSize = 17.0F;
        dataSet.visible = true;
        // These one-element lists are placeholders: colors is replaced by the six-colour list, and
        // valueColors is cleared and refilled with the theme colour.
        dataSet.colors = new ArrayList<>();
        dataSet.valueColors = new ArrayList<>();
        dataSet.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        dataSet.valueColors.add(Integer.valueOf(Color.BLACK));
        dataSet.label = "";
        // These start values make the first compared entry replace both maximum and minimum.
        dataSet.yMax = -Float.MAX_VALUE;
        dataSet.yMin = Float.MAX_VALUE;
        dataSet.xMax = -Float.MAX_VALUE;
        dataSet.xMin = Float.MAX_VALUE;
        dataSet.entries = entries;
        if (entries == null) {
            dataSet.entries = new ArrayList<>();
        }
        // Minimum und Maximum der Einträge bestimmen
        if (dataSet.entries != null && !dataSet.entries.isEmpty()) {
            dataSet.yMax = -Float.MAX_VALUE;
            dataSet.yMin = Float.MAX_VALUE;
            dataSet.xMax = -Float.MAX_VALUE;
            dataSet.xMin = Float.MAX_VALUE;
            // Only y bounds are compared, so xMin and xMax keep their start values. For example,
            // counts 5, 0, 2, 0, 0, 3 give yMin 0 and yMax 5.
            for (Object item : dataSet.entries) {
                PieEntry entry = (PieEntry) item;
                if (entry == null) {
                    continue;
                }
                float value = entry.value;
                if (value < dataSet.yMin) {
                    dataSet.yMin = value;
                }
                if (value > dataSet.yMax) {
                    dataSet.yMax = value;
                }
            }
        }
        // Replaced below by dp-converted values for the slice gap and selection shift.
        dataSet.sliceSpace = 0.0F;
        dataSet.selectionShift = 18.0F;
        dataSet.xValuePosition = 1;
        dataSet.yValuePosition = 1;
        dataSet.valueLineColor = Color.BLACK;
        dataSet.valueLineWidth = 1.0F;
        dataSet.valueLinePart1OffsetPercentage = 75.0F;
        dataSet.valueLinePart1Length = 0.3F;
        dataSet.valueLinePart2Length = 0.4F;
        dataSet.valueLineVariableLength = true;

        // add a lots of colors
        colors = new ArrayList<Integer>();
        // Six colours for six entries; ContextCompat resolves each colour resource for the current
        // theme.
        colors.add(ContextCompat.getColor(context, R.color.PieChartColors_0));
        colors.add(ContextCompat.getColor(context, R.color.PieChartColors_1));
        colors.add(ContextCompat.getColor(context, R.color.PieChartColors_2));
        colors.add(ContextCompat.getColor(context, R.color.PieChartColors_3));
        colors.add(ContextCompat.getColor(context, R.color.PieChartColors_4));
        colors.add(ContextCompat.getColor(context, R.color.PieChartColors_5));

        dataSet.colors = colors;
        dataSet.drawValues = true;
        // Textfarbe der Werte
        int valueTextColor = ContextCompat.getColor(context, R.color.black_light_mtrl_alpha);
        dataSet.valueColors.clear();
        dataSet.valueColors.add(Integer.valueOf(valueTextColor));
        // convertDpToPixel scales by display density; 12 dp is twice as many pixels on a screen
        // with density 2.0 as with 1.0.
        dataSet.valueTextSize = Utils.convertDpToPixel(12.0F);
        // Abstand der Segmente und Verschiebung bei Auswahl
        dataSet.sliceSpace = Utils.convertDpToPixel(2.0F);
        // A shift of 0 dp keeps a selected slice in place instead of pushing it outward.
        dataSet.selectionShift = Utils.convertDpToPixel(0.0F);

        // create pie data object and apply setting
        pieData = new PieData();
        pieData.yMax = -Float.MAX_VALUE;
        pieData.yMin = Float.MAX_VALUE;
        pieData.xMax = -Float.MAX_VALUE;
        pieData.xMin = Float.MAX_VALUE;
        pieData.leftAxisMax = -Float.MAX_VALUE;
        pieData.leftAxisMin = Float.MAX_VALUE;
        pieData.rightAxisMax = -Float.MAX_VALUE;
        pieData.rightAxisMin = Float.MAX_VALUE;
        // A raw list holding the single data set. The loops below cast each item back to
        // PieDataSet.
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        // The list holds a single data set, so the combined maximum and minimum equal that set's
        // yMax and yMin.
        pieData.dataSets = dataSets;
        pieData.yMax = -Float.MAX_VALUE;
        pieData.yMin = Float.MAX_VALUE;
        pieData.xMax = -Float.MAX_VALUE;
        pieData.xMin = Float.MAX_VALUE;
        // Gesamtes Minimum und Maximum über alle Datensätze
        for (Object item : dataSets) {
            PieDataSet set = (PieDataSet) item;
            float max = set.yMax;
            float min = set.yMin;
            if (pieData.yMax < max) {
                pieData.yMax = max;
            }
            if (pieData.yMin > min) {
                pieData.yMin = min;
            }
            if (pieData.xMax < set.xMax) {
                pieData.xMax = set.xMax;
            }
            if (pieData.xMin > set.xMin) {
                pieData.xMin = set.xMin;
            }
            if (set.axisDependency == 1) {
                if (pieData.leftAxisMax < max) {
                    pieData.leftAxisMax = max;
                }
                if (pieData.leftAxisMin > min) {
                    pieData.leftAxisMin = min;
                }
                continue;
            }
            if (pieData.rightAxisMax < max) {
                pieData.rightAxisMax = max;
            }
            if (pieData.rightAxisMin > min) {
                pieData.rightAxisMin = min;
            }
        }
        // The per-axis values from the loop above are reset and recomputed below for
        // axisDependency values 1 and 2. With the single set having axisDependency = 1,
        // leftAxisMax and leftAxisMin end as its maximum and minimum, while rightAxisMax and
        // rightAxisMin keep their start values.
        pieData.leftAxisMax = -Float.MAX_VALUE;
        pieData.leftAxisMin = Float.MAX_VALUE;
        pieData.rightAxisMax = -Float.MAX_VALUE;
        pieData.rightAxisMin = Float.MAX_VALUE;
        // Minimum und Maximum der Datensätze der ersten Achse
        PieDataSet firstLeft = null;
        // The first set with axisDependency 1 seeds the left-axis bounds, and the following loop
        // widens them over all such sets, including that first one again.
        for (Object item : dataSets) {
            PieDataSet set = (PieDataSet) item;
            if (set.axisDependency == 1) {
                firstLeft = set;
                break;
            }
        }
        if (firstLeft != null) {
            pieData.leftAxisMax = firstLeft.yMax;
            pieData.leftAxisMin = firstLeft.yMin;
            for (Object item : dataSets) {
                PieDataSet set = (PieDataSet) item;
                if (set.axisDependency == 1) {
                    if (set.yMin < pieData.leftAxisMin) {
                        pieData.leftAxisMin = set.yMin;
                    }
                    if (set.yMax > pieData.leftAxisMax) {
                        pieData.leftAxisMax = set.yMax;
                    }
                }
            }
        }
        // Minimum und Maximum der Datensätze der zweiten Achse
        PieDataSet firstRight = null;
        // The same seeding and widening is repeated for sets with axisDependency 2.
        for (Object item : dataSets) {
            PieDataSet set = (PieDataSet) item;
            if (set.axisDependency == 2) {
                firstRight = set;
                break;
            }
        }
        if (firstRight != null) {
            pieData.rightAxisMax = firstRight.yMax;
            pieData.rightAxisMin = firstRight.yMin;
            for (Object item : dataSets) {
                PieDataSet set = (PieDataSet) item;
                if (set.axisDependency == 2) {
                    if (set.yMin < pieData.rightAxisMin) {
                        pieData.rightAxisMin = set.yMin;
                    }
                    if (set.yMax > pieData.rightAxisMax) {
                        pieData.rightAxisMax = set.yMax;
                    }
                }
            }
        }

        // setting text size of the value
        for (Object item : pieData.dataSets) {
            ((PieDataSet) item).valueTextSize = Utils.convertDpToPixel(12.0F);
        }

        // Wert Format
        for (Object item : pieData.dataSets) {
            ((PieDataSet) item).valueFormatter = formatter;
        }

        // The view with id piechart must be a PieChart, or the cast throws ClassCastException.
        // setData hands over the prepared pieData.
        pieChart = (PieChart) view.findViewById(R.id.piechart);
        pieChart.setData(pieData);

        // Set the diagram format
        // Anpassen der Chart-Größe bei Änderung der Orientierung
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        final float canvasBorder = getResources().getDimension(R.dimen.canvas_border);
        ViewGroup.LayoutParams layoutParams = pieChart.getLayoutParams();
        final float myHeight = metrics.heightPixels;
        final float myWidth = metrics.widthPixels;
        // When height equals width, the else branch is taken and the chart becomes a square.
        if (myHeight > myWidth) {

            final float newWidth = (myWidth - canvasBorder * 2);
            layoutParams.width = (int) newWidth;
            layoutParams.height = (int) (newWidth * 0.8);
        } else {
            final float newHeight = (myHeight - canvasBorder * 2);
            layoutParams.height = (int) newHeight;
            layoutParams.width = (int) newHeight;
        }
        pieChart.setLayoutParams(layoutParams);

        // Slice labels are not drawn on the slices; the entry label colour set next only matters
        // if label drawing is turned on again.
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.black_light_mtrl_alpha));
        pieChart.setDrawHoleEnabled(false);
        pieChart.setRotationEnabled(true);
        // Beschreibung: Ausrichtung, Position, Farbe und Textgröße
        pieChart.getDescription().textAlign = Paint.Align.LEFT;
        Description description = pieChart.getDescription();
        MPPointF position = description.position;
        // If the description has no position yet, a new point is created; otherwise the existing
        // point is moved. In both cases it ends at (20, 50).
        if (position == null) {
            description.position = MPPointF.getInstance(20.0F, 50.0F);
        } else {
            position.x = 20.0F;
            position.y = 50.0F;
        }
        pieChart.getDescription().textColor = ContextCompat.getColor(context, R.color.color_text_white);
        pieChart.getDescription().textSize = Utils.convertDpToPixel(16.0F);
        // Uses the same direction test as the counting branch, so the description always matches
        // the box column that was counted.
        if (direction.equals("1")) {
            pieChart.getDescription().text = "Modus: Begriff ➔ Bedeutung";
        } else {
            pieChart.getDescription().text = "Modus: Bedeutung ➔ Begriff";
        }

        pieChart.setExtraLeftOffset(10.0F);
        pieChart.setExtraTopOffset(30.0F);
        pieChart.setExtraRightOffset(10.0F);
        pieChart.setExtraBottomOffset(0.0F);
        // invalidate only schedules a redraw, so the legend settings made below in this same pass
        // are still used for the next draw.
        pieChart.invalidate();

        // Format Legende
        Legend legend = pieChart.getLegend();
        legend.verticalAlignment = 2;
        legend.horizontalAlignment = 3;
        legend.orientation = 2;
        legend.form = 5;
        legend.formSize = 12.0F;
        legend.textSize = Utils.convertDpToPixel(12.0F);
        // Uses the same colour as the slice value text.
        legend.textColor = ContextCompat.getColor(context, R.color.black_light_mtrl_alpha);

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Datenbankoperationen abschließen.
        Log.d("Fragment_Result", "Die Datenbank wird geschlossen.");
        // Paired with openDatabase in onResume(). Without it the connection stays open while the
        // fragment is not shown.
        dbHelper.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Titel Action Bar
        Log.d("Fragment_Result", "onResume: Name Lernfach und Lektion wird in Titel geschrieben");
        // The host activity must have a support action bar. For subject "Englisch" and lesson
        // "Lektion 1", the title reads "Englisch, Lektion 1".
        activity.getSupportActionBar().setTitle(subject + ", " + lesson);

        // Datenbankoperationen beginnen.
        Log.d("Fragment_Result", "Die Datenbank wird geöffnet.");
        // Reopens the connection closed in onPause().
        dbHelper.openDatabase();
    }
}
