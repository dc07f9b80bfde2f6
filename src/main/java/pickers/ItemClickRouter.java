package pickers;

import T2.r_2;

import android.view.View;
import android.widget.AdapterView;

import l.D0;
import l.L_2;

/**
 * The kind value picks how owner is cast: 0 for ColorChooserDialog, 1 for r_2, anything else for
 * L_2. A kind that does not match the owner's real type fails with ClassCastException on the first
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
                // The adapter list holds boxed Integer colors, so the position maps straight to a
                // color value.
                dialog.selectedColor = (Integer) dialog.adapter.colors.get(position);

                // Update the adapter to highlight the new selection
                dialog.adapter.selectedColor = dialog.selectedColor;
                dialog.adapter.notifyDataSetChanged();

                break;
            }

            case 1: {
                r_2 popup = (r_2) owner;
                Object selectedItem;
                // A negative position carries no row, so the item is taken from the popup list's
                // current selection, or null while it is hidden.
                if (position < 0)
                {
                    D0 listPopup = popup.u;
                    selectedItem = !listPopup.O.isShowing() ? null : listPopup.s.getSelectedItem();
                }
                else
                {
                    selectedItem = popup.getAdapter().getItem(position);
                }
                r_2.a(popup, selectedItem);

                AdapterView.OnItemClickListener onItemClickListener = popup.getOnItemClickListener();
                D0 listPopup = popup.u;
                if (onItemClickListener != null)
                {
                    // When the popup is hidden, the fallbacks are -1 and Long.MIN_VALUE, which
                    // match AdapterView's invalid position and row id.
                    if (view == null || position < 0)
                    {
                        view = !listPopup.O.isShowing() ? null : listPopup.s.getSelectedView();
                        position = !listPopup.O.isShowing() ? -1 : listPopup.s.getSelectedItemPosition();
                        id = !listPopup.O.isShowing() ? Long.MIN_VALUE : listPopup.s.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(listPopup.s, view, position, id);
                }

                // The popup is dismissed even when no listener is set.
                listPopup.dismiss();

                break;
            }

            default: {
                L_2 popup = (L_2) owner;
                // Selection is set before the listener fires, and the click is only forwarded when
                // a listener exists.
                popup.V.setSelection(position);
                AdapterView listView = popup.V;
                if (listView.getOnItemClickListener() != null)
                {
                    listView.performItemClick(view, position, popup.S.getItemId(position));
                }
                popup.dismiss();

                break;
            }
        }
    }
}
