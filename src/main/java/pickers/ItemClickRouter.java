/*
 * Dispatches item clicks for three kinds of owner through one listener class. For the color dialog
 * it records the clicked color and refreshes the highlight. For the auto-complete popup it
 * resolves the chosen item, updates the text, forwards the click to the view's own listener and
 * closes the list. For the spinner dropdown it selects the position, fires the spinner's click and
 * closes the popup.
 */
package pickers;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.DropDownListPopup;
import androidx.appcompat.widget.SpinnerDropdownPopup;

import com.google.android.material.textfield.PopupAutoCompleteTextView;

/**
 * The kind value picks how owner is cast: 0 for ColorChooserDialog, 1 for PopupAutoCompleteTextView, anything else for
 * SpinnerDropdownPopup. A kind that does not match the owner's real type fails with ClassCastException on the first
 * click.
 */
public final class ItemClickRouter implements AdapterView.OnItemClickListener
{
    public final int kind;
    public final Object owner;

    public ItemClickRouter(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        switch (kind)
        {
            case 0: {
                ColorChooserDialog dialog = (ColorChooserDialog) owner;
                // The position indexes the adapter's color list, so it must lie within that list.
                dialog.selectedColor = (Integer) dialog.adapter.colors.get(position);

                // Update the adapter to highlight the new selection
                dialog.adapter.selectedColor = dialog.selectedColor;
                dialog.adapter.notifyDataSetChanged();

                break;
            }

            case 1: {
                PopupAutoCompleteTextView popup = (PopupAutoCompleteTextView) owner;
                Object selectedItem;
                // A negative position means the click carries no list position. The item then
                // comes from the dropdown's current selection, or is null when the popup is not
                // showing.
                if (position < 0)
                {
                    DropDownListPopup listPopup = popup.listPopup;
                    selectedItem = !listPopup.popup.isShowing() ? null : listPopup.dropDownList.getSelectedItem();
                }
                else
                {
                    selectedItem = popup.getAdapter().getItem(position);
                }
                PopupAutoCompleteTextView.updateText(popup, selectedItem);

                AdapterView.OnItemClickListener onItemClickListener = popup.getOnItemClickListener();
                DropDownListPopup listPopup = popup.listPopup;
                if (onItemClickListener != null)
                {
                    // Missing click data is taken from the dropdown's selection. When the popup is
                    // hidden, view is null, position is -1 and id is Long.MIN_VALUE.
                    if (view == null || position < 0)
                    {
                        view = !listPopup.popup.isShowing() ? null : listPopup.dropDownList.getSelectedView();
                        position = !listPopup.popup.isShowing() ? -1 : listPopup.dropDownList.getSelectedItemPosition();
                        id = !listPopup.popup.isShowing() ? Long.MIN_VALUE : listPopup.dropDownList.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(listPopup.dropDownList, view, position, id);
                }

                // The popup is dismissed whether or not a listener was set.
                listPopup.dismiss();

                break;
            }

            default: {
                SpinnerDropdownPopup popup = (SpinnerDropdownPopup) owner;
                // The selection is set before the click is performed, so the spinner already
                // reports the new position when its listener runs.
                popup.spinner.setSelection(position);
                AdapterView listView = popup.spinner;
                if (listView.getOnItemClickListener() != null)
                {
                    listView.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                // The dropdown is closed after each click, with or without a click listener.
                popup.dismiss();

                break;
            }
        }
    }
}
