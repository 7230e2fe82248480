/*
 * Turns an item's options into one flat list of ItemRow entries for a RecyclerView and keeps that
 * list matched to the selections. bindItem walks the item's options in order. For each option it
 * inserts a block of rows when the option becomes selected, at a place that keeps option order. It
 * removes the block when the option is no longer selected, and otherwise refreshes only the rows
 * whose value or selection mode changed, with one notify call per row. getItemViewType and
 * createOptionViewHolder then pick a holder kind per row, and bindOptionViewHolder hands each
 * holder the last selection mode and its option's value ids.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.OptionModel;
import com.youmesushi.app.R;

import java.util.ArrayList;

import timber.log.Timber;

final class ItemOptionsAdapter extends RecyclerView.Adapter<ItemOptionViewHolder> {
    /**
     * Passed to every holder this adapter creates, so all rows report to the same receiver.
     */
    private final ItemOptionListener listener;

    /**
     * Rows of all shown options, in item.options order; each option's rows form one contiguous
     * block, which the position arithmetic below relies on.
     */
    private final ArrayList<ItemRow> rows = new ArrayList<>(10);
    /**
     * Last item bound with options; indexOfOption searches its options array.
     */
    private ItemModel item;
    /**
     * Option id to selected value ids, one entry per instance; an id of 0 means no selection.
     */
    private SparseArray<int[]> optionValues;
    /**
     * Starts at 0, so a first bindItem with mode 0 counts as unchanged.
     */
    private int lastSelectionMode;

    ItemOptionsAdapter(ItemOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the block that starts at the option's first row (matched by reference), or null if
     * it has no rows. The size follows bindItem's layout: one row for a single-instance list, a
     * name row plus one per instance otherwise (3 instances give 4 rows), and for a grid a name
     * row plus one per value.
     */
    private ItemRow[] rowsForOption(OptionModel option) {
        int row = 0;
        final int len = rows.size();
        for (; row < len; row ++) {
            ItemRow iRow = rows.get(row);
            if (iRow.option == option) {
                ItemRow[] foundRows;

                if (!option.displayAsGrid) {

                    if (option.instances == 1) {
                        foundRows = new ItemRow[option.instances];
                        foundRows[0] = iRow;
                    } else {
                        foundRows = new ItemRow[1 + option.instances];

                        for (int i = 0; i < (1 + option.instances); i++) {
                            foundRows[i] = rows.get(row + i);
                        }
                    }

                } else {

                    // The value count must equal the count when the rows were added, as the block
                    // is read by position.
                    final int values = option.valuesById.size();
                    foundRows = new ItemRow[values + 1];
                    foundRows[0] = iRow;

                    for (int i = 0; i < values; i++) {
                        foundRows[1 + i] = rows.get(row + 1 + i);
                    }

                }

                return foundRows;
            }
        }

        return null;
    }

    /**
     * Reference search in item.options; throws when the option is not on the bound item, so item
     * must be set first.
     */
    private int indexOfOption(OptionModel option) {
        for (int i = 0; i < item.options.length; i ++) {
            if (item.options[i] == option) {
                return i;
            }
        }
        throw new IllegalStateException("ItemOption not attached to Item");
    }

    /**
     * Returns the first row whose option comes later in item.options, or the end. Example: options
     * [A, B, C], rows for A (1 row) then C (3 rows); inserting B gives target 1, row 0 is A (0),
     * row 1 is C (2 > 1), so B goes at 1.
     */
    private int insertionIndexFor(OptionModel option) {
        final int len = rows.size();
        if (len > 0) {
            int targetIndex = indexOfOption(option);
            if (targetIndex == 0) return 0;
            OptionModel last = null;
            for (int i = 0; i < len; i++) {
                ItemRow row = rows.get(i);
                // Only the first row of each block is checked, since blocks are contiguous.
                if (row.option != last) {
                    last = row.option;
                    if (indexOfOption(last) > targetIndex) {
                        return i;
                    }
                }
            }
            return len;
        } else {
            return 0;
        }
    }

    /**
     * An option id absent from selectedOptions reads as false, so its rows are removed. With no
     * options or no value ids the call changes nothing, not even the stored item or mode.
     */
    public void bindItem(ItemModel item, int selectionMode, SparseArray<int[]> optionValues, SparseBooleanArray selectedOptions) {

        if (item.options == null || item.options.length == 0) {
            return;
        }

        if (optionValues == null) {
            Timber.w("item has options, but no option values have been created for it!");
            return;
        }

        this.item = item;
        this.optionValues = optionValues;

        // Taken once before the loop, so every option sees the same answer in this call.
        final boolean selectionModeChanged = lastSelectionMode != selectionMode;
        lastSelectionMode = selectionMode;

        for (OptionModel option : item.options) {

            boolean optionIsSelected = selectedOptions.get(option.id);
            ItemRow[] optionRows = rowsForOption(option);

            // option isn't shown yet, but it *is* selected, add it to the adapter!
            if (optionRows == null && optionIsSelected) {

                final ItemRow[] newRows;

                if (! option.displayAsGrid) {

                    if (option.instances == 1) {
                        newRows = new ItemRow[] {
                            new ItemRow(0, option)
                        };

                        // A single-instance row shows the value whose id is the option's first
                        // value id.
                        newRows[0].selectedValue = option.valuesById.get(optionValues.get(option.id)[0]);
                    } else {
                        newRows = new ItemRow[1 + option.instances];
                        newRows[0] = new ItemRow(2, option);

                        for (int instance = 1; instance < newRows.length; instance++) {
                            newRows[instance] = new ItemRow(1, option, instance - 1);
                            // Row 0 is the name row; instance rows carry optionIndex from 0 and
                            // read the id at that index.
                            newRows[instance].selectedValue = option.valuesById.get(optionValues.get(option.id)[instance - 1]);
                        }
                    }

                } else {
                    final int count = option.valuesById.size();
                    newRows = new ItemRow[1 + count];
                    newRows[0] = new ItemRow(2, option);

                    // Mutually exclusive grids get view type 3, the others type 4.
                    final int instanceType = option.mutuallyExclusive ? 3 : 4;

                    for (int i = 0; i < count; i++) {
                        newRows[1 + i] = new ItemRow(instanceType, option);
                        // For a grid row, selectedValue is the value the row shows, in valuesById
                        // order, not a choice.
                        newRows[1 + i].selectedValue = option.valuesById.valueAt(i);
                    }
                }

                final int startPosition = insertionIndexFor(option);

                for (int i = 0; i < newRows.length; i++) {
                    rows.add(startPosition + i, newRows[i]);

                    // Notified row by row in order, so each reported position is already valid.
                    notifyItemInserted(startPosition + i);
                }

            } else if (optionRows != null && !optionIsSelected) {

                final int len = rows.size();
                for (int i = 0; i < len; i++) {
                    ItemRow iRow = rows.get(i);

                    if (iRow.option == option) {
                        // remove all the rows from the adapter
                        for (int j = optionRows.length - 1; j >= 0; j--) {
                            // Going from the block's last row backward keeps the lower positions i
                            // + j valid after each removal.
                            rows.remove(i + j);
                            notifyItemRemoved(i + j);
                        }
                        break;
                    }
                }


            } else if (optionRows != null) {

                int[] optionValuesSelectedIds = optionValues.get(option.id);

                // find the position of the option's first row in the adapter

                int offset = 0;
                {
                    final int count = rows.size();
                    for (int i = 0; i < count; i++) {
                        ItemRow row = rows.get(i);

                        if (row.option == option) {
                            offset = i;
                            break;
                        }
                    }
                }

                // if this option is *not* to be displayed as a grid, then we only need to
                // check whether the values selected are different to the values that
                // have been bound to the rows.
                if (!option.displayAsGrid) {

                    final int rowCount = optionRows.length;

                    for (int row = 0; row < rowCount; row++) {

                        final int valueId;

                        // need a way to choose from different "n" instances
                        if (option.instances > 1) {
                            // row 0 is the option's name row
                            if (row == 0) continue;
                            // otherwise, get the (n - 1)th instance id
                            valueId = optionValuesSelectedIds[row - 1];
                        } else {
                            // With one instance, only row 0 exists and reads the first id.
                            valueId = optionValuesSelectedIds[row];
                        }

                        ItemRow optionRow = optionRows[row];
                        int selectedId = valueId;

                        // if the value selected for this option-row is different to that chosen, we
                        // bind the new item or remove the selected value. 0 means there's no selection.
                        if (selectedId != 0) {

                            // A new or different id rebinds the row to that value and refreshes
                            // it.
                            if (optionRow.selectedValue == null || optionRow.selectedValue.id != selectedId) {
                                optionRow.selectedValue = option.valuesById.get(selectedId);
                                notifyItemChanged(offset + row);
                            } else {

                                if (optionRow.selectedValue != null) {

                                    // an unchanged value only needs a refresh when the selection mode
                                    // changed and the value has extra costs per size
                                    if (selectionModeChanged) {

                                        // Without per-size extra costs, an unchanged value is left
                                        // as is even when the mode changed.
                                        if (optionRow.selectedValue.extraSizeCostsBySizeId != null) {
                                            notifyItemChanged(offset + row);
                                        }

                                    }

                                }

                            }

                        } else if (optionRow.selectedValue != null) {
                            // An id of 0 clears a row that still shows a value.
                            optionRow.selectedValue = null;
                            notifyItemChanged(offset + row);
                        }
                    }

                } else {

                    // if the selection *mode* has changed, then we
                    // need to refresh the entire grid to reflect this.
                    if (selectionModeChanged) {
                        final int end = optionRows.length;
                        // Starts at 1 to skip the name row.
                        for (int row = 1; row < end; row++) {
                            notifyItemChanged(offset + row);
                        }
                    }

                }

            }

        }

    }

    @Override
    public int getItemViewType(int position) {
		return rows.get(position).viewType;
    }

    /**
     * View type 0 gives the single-instance holder, 2 the multi-instance name holder, 1 the
     * multi-instance value holder, 3 the grid checkbox holder, and any other value the grid adders
     * holder.
     */
    public ItemOptionViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        Log.d("FEO1", "onCreateViewHolder : " + viewType);

        if (viewType == 0) {
            View v = inflater.inflate(R.layout.yms_complex_item_single_view_holder, parent, false);
            return new SingleInstanceViewHolder(v, listener);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.yms_complex_item_multi_name_holder, parent, false);
            return new MultiInstanceNameHolder(v, listener);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.yms_complex_item_multi_value_holder, parent, false);
            return new MultiInstanceValueHolder(v, listener);
        } else if (viewType == 3) {
            View v = inflater.inflate(R.layout.yms_complex_item_grid_checkbox_vh, parent, false);
            return new GridCheckboxHolder(v, listener);
        } else {
            View v = inflater.inflate(R.layout.yms_complex_item_grid_adders_vh, parent, false);
            return new GridAddersHolder(v, listener);
        }
		
    }

    public void bindOptionViewHolder(ItemOptionViewHolder holder, int position) {
        ItemRow row = rows.get(position);
        // Holders get the mode saved by the last bindItem and the value ids of their row's option.
        holder.bind(row, lastSelectionMode, optionValues.get(row.option.id));

        if (row.viewType == 0) {
            if (position > 0) {
                int previousViewType = rows.get(position - 1).viewType;
            }
        } else {
            int viewType = row.viewType;
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public ItemOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    return createOptionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemOptionViewHolder holder, int position) {
	    bindOptionViewHolder(holder, position);
    }

}
