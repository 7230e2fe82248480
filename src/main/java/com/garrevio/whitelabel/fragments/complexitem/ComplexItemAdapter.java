/*
 * Keeps a flat list of display rows for an item's options and drives a RecyclerView from it.
 * updateItem compares the options marked selected against the rows already shown, then inserts,
 * removes or rebinds blocks of rows with per-position notifications. It also stores item,
 * optionValues and lastItemId, which bindRow later reads when holders are bound. Each option owns
 * one contiguous block of rows, and blocks follow the order of item.options. The row types chosen
 * here decide the layout and holder that createRowHolder builds.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.OptionModel;
import com.youmesushi.app.R;

import timber.log.Timber;

import java.util.ArrayList;

/**
 * The rows list is the only source for getItemCount and getItemViewType, so every change to it is
 * paired with a notify call at the same position.
 */
final class ComplexItemAdapter extends RecyclerView.Adapter<ComplexItemViewHolder> {

    private final OptionListener listener;
    /**
     * Holds each displayed option as one run of adjacent rows, led by a NAME row for
     * multi-instance and grid options.
     */
    private final ArrayList<ComplexItemRow> rows = new ArrayList<>(10);

    private ItemModel item;
    /**
     * Selected value ids per option id, one entry per instance, where 0 means nothing has been
     * chosen for that instance.
     */
    private SparseArray<int[]> optionValues;
    /**
     * Item id from the previous updateItem call, starting at 0. A different id marks the item as
     * changed, and the value is passed to holders for per-size costs.
     */
    private int lastItemId;

    ComplexItemAdapter(OptionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the block of rows for option, found from its first row, or null when the option is
     * not shown. The block length follows the shapes updateItem builds: 1 for a single-instance
     * list option, instances + 1 for a multi-instance one (NAME plus one VALUE per instance), and
     * value count + 1 for a grid. For example, instances 3 found at position 4 yields the rows at
     * positions 4 through 7.
     */
    private ComplexItemRow[] findRows(OptionModel option) {
        final int count = this.rows.size();
        for (int i = 0; i < count; i++) {
            final ComplexItemRow row = this.rows.get(i);
            if (row.option == option) {
                final ComplexItemRow[] result;
                if (!option.displayAsGrid) {
                    if (option.instances == 1) {
                        result = new ComplexItemRow[option.instances];
                        result[0] = row;
                    } else {
                        result = new ComplexItemRow[option.instances + 1];
                        for (int j = 0; j < option.instances + 1; j++)
                            result[j] = rows.get(i + j);
                    }
                } else {
                    final int optionsCount = option.valuesById.size();
                    result = new ComplexItemRow[optionsCount + 1];
                    result[0] = row;
                    for (int j = 0; j < optionsCount; j++)
                        result[j + 1] = rows.get(i + j + 1);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Gives the position of option in item.options, compared by reference, and throws when the
     * option is not one of them.
     */
    private int indexOfOption(OptionModel option) {
        for (int i = 0; i < this.item.options.length; i++)
            if (this.item.options[i] == option)
                return i;
        throw new IllegalStateException("ItemOption not attached to Item");
    }

    /**
     * Finds where a new block for option should go so that blocks keep the order of item.options.
     * It returns the start of the first block whose option sits later in item.options, or the end
     * of the list. For options [A, B, C] with rows for A at 0-1 and for C from 2, inserting B
     * (index 1) stops at C, whose index 2 is greater, and returns 2.
     */
    private int findInsertIndex(OptionModel option) {
        final int count = this.rows.size();
        if (count > 0) {
            final int index = indexOfOption(option);
            // The first option always goes to the top.
            if (index == 0)
                return 0;

            OptionModel lastOption = null;
            for (int i = 0; i < count; i++) {
                final ComplexItemRow row = this.rows.get(i);
                // Looks up each block's position once, at its first row.
                if (row.option != lastOption) {
                    final int rowIndex = indexOfOption(row.option);
                    lastOption = row.option;
                    if (rowIndex > index)
                        return i;
                }
            }

            return count;
        } else {
            return 0;
        }
    }

    /**
     * Syncs rows with selectedOptions, keyed by option id, one option at a time in item order.
     * Each option is either selected but not shown, shown but deselected, or shown and still
     * selected. Items with no options, or with no optionValues, return early and leave the stored
     * state untouched.
     */
    public void updateItem(ItemModel item, int itemId, SparseArray<int[]> optionValues, SparseBooleanArray selectedOptions) {
        if (item.options == null || item.options.length == 0)
            return;

        if (optionValues == null) {
            Timber.w("item has options, but no option values have been created for it!");
            return;
        }

        this.item = item;
        this.optionValues = optionValues;

        // This must be compared before lastItemId is overwritten.
        boolean itemChanged = this.lastItemId != itemId;
        this.lastItemId = itemId;

        for (OptionModel option : item.options) {
            final boolean optionSelected = selectedOptions.get(option.id);
            final ComplexItemRow[] optionRows = this.findRows(option);
            if (optionRows == null && optionSelected) {
                // the option has been selected, but is not currently displayed
                final ComplexItemRow[] displayRows;

                if (!option.displayAsGrid) {
                    if (option.instances == 1) {
                        // the option has one instance, so just create a SINGLE row
                        displayRows = new ComplexItemRow[]{new ComplexItemRow(ComplexItemViewHolder.TYPE_SINGLE, option)};
                        // valuesById turns the first selected id into the value the row shows; a
                        // null result makes the holder show the placeholder.
                        displayRows[0].value = option.valuesById.get(optionValues.get(option.id)[0]);
                    } else {
                        // the option has multiple instances, so create a NAME row + one VALUE row per instance
                        displayRows = new ComplexItemRow[option.instances + 1];
                        displayRows[0] = new ComplexItemRow(ComplexItemViewHolder.TYPE_MULTI_NAME, option);
                        for (int i = 1; i < displayRows.length; i++) {
                            // The third argument is the instance number, which the holder reports
                            // back when the row is clicked.
                            displayRows[i] = new ComplexItemRow(ComplexItemViewHolder.TYPE_MULTI_VALUE, option, i - 1);
                            displayRows[i].value = option.valuesById.get(optionValues.get(option.id)[i - 1]);
                        }
                    }
                } else {
                    // the option is displayed in a grid, so set up a row for the NAME and a row for each individual value
                    displayRows = new ComplexItemRow[option.valuesById.size() + 1];
                    displayRows[0] = new ComplexItemRow(ComplexItemViewHolder.TYPE_MULTI_NAME, option);
                    // Mutually exclusive values get checkbox rows, and all others get adder rows.
                    int type = option.mutuallyExclusive ? ComplexItemViewHolder.TYPE_GRID_CHECKBOX : ComplexItemViewHolder.TYPE_GRID_ADDERS;
                    for (int i = 1; i < displayRows.length; i++) {
                        displayRows[i] = new ComplexItemRow(type, option);
                        // Grid rows list every value in valuesById order, not just the selected
                        // ones.
                        displayRows[i].value = option.valuesById.valueAt(i - 1);
                    }
                }

                // The insert position is found before any insert, so the block goes in as one run
                // starting here.
                final int insertIndex = this.findInsertIndex(option);
                for (int i = 0; i < displayRows.length; i++) {
                    this.rows.add(insertIndex + i, displayRows[i]);
                    this.notifyItemInserted(insertIndex + i);
                }

            } else if (optionRows != null && !optionSelected) {
                // the option has been deselected, so should be removed
                final int count = this.rows.size();
                for (int i = 0; i < count; i++) {
                    final ComplexItemRow row = this.rows.get(i);
                    if (row.option == option) {
                        // remove all of these from the list, and notify the adapter
                        for (int j = optionRows.length - 1; j >= 0; j--) {
                            this.rows.remove(i + j);
                            this.notifyItemRemoved(i + j);
                        }

                        break;
                    }
                }
            } else if (optionRows != null) {
                // only the value of the option has changed, so update rather than removing + adding

                final int[] values = optionValues.get(option.id);
                final int num = this.rows.size();
                // index ends as the block's first row position, so optionRows[i] sits at index +
                // i.
                int index = 0;
                for (int i = 0; i < num; i++) {
                    final ComplexItemRow row = this.rows.get(i);
                    if (row.option != option)
                        continue;
                    index = i;
                    break;
                }

                // we only update the views as-needed, if the value has actually changed
                if (!option.displayAsGrid) {
                    for (int i = 0; i < optionRows.length; i++) {
                        final int i2;
                        // Multi-instance blocks start with the NAME row, so row i maps to instance
                        // i - 1. With instances 3, row 2 reads values[1] and notifies position
                        // index + 2.
                        if (option.instances > 1) {
                            if (i == 0)
                                continue;
                            i2 = i - 1;
                        } else {
                            i2 = i;
                        }

                        final ComplexItemRow optionRow = optionRows[i];
                        final int selectedValue = values[i2];

                        // this condition below says:
                        //      user DID select a value for this instance...
                        if (selectedValue != 0) {
                            //  ...and either:
                            //      ...the row contains no value
                            //      ...OR the value previously selected is different
                            if (optionRow.value == null || optionRow.value.id != selectedValue) {
                                // start by setting the option row's value to the new value
                                optionRow.value = option.valuesById.get(selectedValue);
                                // then notify the adapter to rebind
                                this.notifyItemChanged(index + i);
                            } else if (itemChanged) {
                                //  ...the item itself has changed, so costs may be different
                                if (optionRow.value.extraSizeCostsBySizeId != null)
                                    this.notifyItemChanged(index + i);
                            }

                        } else if (optionRow.value != null) {
                            // unset the value of the option row, then notify the adapter
                            optionRow.value = null;
                            this.notifyItemChanged(index + i);
                        }
                    }
                } else if (itemChanged) {
                    // the item changed, so re-bind any grid values because they may display different info
                    for (int i = 1; i < optionRows.length; i++)
                        this.notifyItemChanged(index + i);
                }
            }
        }
    }

    /**
     * Maps each view type to its layout and holder, and any type other than the first four falls
     * through to the adders holder. Every holder gets the same listener.
     */
    public ComplexItemViewHolder createRowHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        if (viewType == ComplexItemViewHolder.TYPE_SINGLE) {
            view = inflater.inflate(R.layout.complex_item_single_view_holder, parent, false);
            return new SingleViewHolder(view, this.listener);
        } else if (viewType == ComplexItemViewHolder.TYPE_MULTI_NAME) {
            view = inflater.inflate(R.layout.complex_item_multi_name_holder, parent, false);
            return new NameViewHolder(view, this.listener);
        } else if (viewType == ComplexItemViewHolder.TYPE_MULTI_VALUE) {
            view = inflater.inflate(R.layout.complex_item_multi_value_holder, parent, false);
            return new ValueViewHolder(view, this.listener);
        } else if (viewType == ComplexItemViewHolder.TYPE_GRID_CHECKBOX) {
            view = inflater.inflate(R.layout.complex_item_grid_checkbox_vh, parent, false);
            return new GridCheckboxHolder(view, this.listener);
        } else {
            view = inflater.inflate(R.layout.complex_item_grid_adders_vh, parent, false);
            return new GridAddersHolder(view, this.listener);
        }
    }

    /**
     * Binds from the row and the option's selected-values array, then sets the dividers. A SINGLE
     * row shows its top divider only when a row above exists and is not SINGLE, so a run of SINGLE
     * rows has one divider at its start. NAME rows always show it, other rows never do, and bottom
     * dividers stay hidden.
     */
    public void bindRow(ComplexItemViewHolder holder, int index) {
        final ComplexItemRow row = this.rows.get(index);
        holder.bind(row, this.lastItemId, this.optionValues.get(row.option.id));

        if (row.type == ComplexItemViewHolder.TYPE_SINGLE) {
            holder.setDividersVisible(index > 0 && this.rows.get(index - 1).type != ComplexItemViewHolder.TYPE_SINGLE, false);
        } else if (row.type == ComplexItemViewHolder.TYPE_MULTI_NAME) {
            holder.setDividersVisible(true, false);
        } else {
            holder.setDividersVisible(false, false);
        }
    }

    /**
     * The row type doubles as the view type that createRowHolder switches on.
     */
    @Override
    public int getItemViewType(int position) {
        return this.rows.get(position).type;
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public ComplexItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createRowHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ComplexItemViewHolder holder, int position) {
        this.bindRow(holder, position);
    }
}
