// Stand-in for Material's calendar fragment as its selector toggle uses it (its selector state is private in Material 1.6.0): the shown selector, 1 day or 2 year.
package com.google.android.material.datepicker;

public class MaterialCalendarFragment {
    public int calendarSelector;

    /**
     * Only stores the value, while Material's setSelector also swaps the shown views.
     */
    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
