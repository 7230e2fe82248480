/*
 * Feeds a RecyclerView from the cash-owed array of a DriverOrderStore and pads the list with
 * placeholder rows. reload() takes the store's array and redraws. Count, view type and binding all
 * read that array: view type 0 is a placeholder and type 1 is a named item. Row clicks go to the
 * constructor's listener.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.youmesushistyling.cache.CashOwedItem;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;
import com.youmesushi.app.R;

import java.util.Locale;

public class CashOwedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private DriverOrderStore summary;
  private CashOwedItemListener listener;
  private CashOwedItem[] items;

  public CashOwedListAdapter(DriverOrderStore summary, CashOwedItemListener listener) {
    this.summary = summary;
    this.listener = listener;
    // getItemId returns the position itself, so the stable id of a row is its index.
    setHasStableIds(true);
  }

  public void reload() {
    // Until the first reload() the array is null and every row is a placeholder.
    this.items = summary.cashOwed;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yms_cash_owed_item_vh, parent, false);
    if (viewType == 0) {
      return new PlaceholderViewHolder(view);
    } else {
      // The holder is given the array held at creation, but dispatchClick indexes the current
      // items.
      return new CashOwedViewHolder(view, listener, items);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewtype = getItemViewType(position);
    switch (viewtype) {
      case 0:
        ((PlaceholderViewHolder)holder).bindPlaceholder();
        break;
      case 1:
        ((CashOwedViewHolder)holder).bindItem(items[position]);
        break;
    }
  }

  /**
   * At least 30 rows always show. With 12 items the count is 12 + (30 - 12) = 30, with 45 items it
   * is 45, and with no array it is 30.
   */
  @Override
  public int getItemCount() {
    if (items == null) {
      return 30;
    } else {
      if (items.length > 30) {
        return items.length;
      } else {
        return items.length + (30 - items.length);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (items == null) {
      return 0;
    } else {
      // A row past the end of a short array, such as row 20 with 12 items, raises an array
      // out-of-bounds error. That error is an IndexOutOfBoundsException, so it is caught and the
      // row becomes a placeholder.
      try {
        // An item with a null or empty name is also drawn as a placeholder.
        if (items[position].name == null || items[position].name.length() <= 0) {
          return 0;
        } else {
          return 1;
        }
      } catch (IndexOutOfBoundsException ex) {
        return 0;
      }
    }
  }

  /**
   * Each position returns its own index as the id, whether or not items are loaded.
   */
  @Override
  public long getItemId(int position) {
    if (items != null) {
      return position;
    } else {
      return position;
    }
  }

  class CashOwedViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCash)
    TextView tvCash;

    CashOwedViewHolder(View itemView,
      CashOwedItemListener listener,
      CashOwedItem[] orders) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(v -> dispatchClick(items, listener, v));
    }

    private void dispatchClick(CashOwedItem[] orders, CashOwedItemListener listener, View v) {
      // A holder with no adapter position, for example while it is being removed, ignores the
      // click.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      listener.onOrderClicked(orders[getAdapterPosition()]);
    }

    public void bindItem(CashOwedItem item) {
      tvName.setText(item.name != null ? item.name : "N/A");
      // Cash above zero gets a pound sign and two decimals in UK format, so 12.5 becomes £12.50.
      // Zero or a negative amount shows N/A.
      String cashText = item.cash > 0 ? "£"+String.format(Locale.UK,"%.2f", item.cash) : "N/A";
      tvCash.setText(cashText);
    }
  }

  class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
      super(itemView);
      // The placeholder reuses the item layout. The name view is hidden but still takes its space,
      // and the cash view stays visible.
      itemView.findViewById(R.id.tvName).setVisibility(View.INVISIBLE);
      itemView.findViewById(R.id.tvCash).setVisibility(View.VISIBLE);
    }

    public void bindPlaceholder() {
    }
  }
}
