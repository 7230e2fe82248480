/*
 * Renders one status group of driver orders inside a sectioned RecyclerView adapter: a coloured
 * header row with a title, and one row per order showing address, delivery time and a status
 * colour. The section's status string chooses the wording of the time column. Pending sections
 * count down to the estimate, and processed sections show the lead time after processing. When
 * created with animate set, one shared colour animator pulses the background of every row holder
 * the section created; each row restarts it on attach, and it is cancelled when the last attached
 * row detaches. Row taps go to the OrderClickListener together with the section and the adapter
 * position.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.facebook.shimmer.Shimmer;
import com.garrevio.whitelabel.DateFormatter;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

public class OrderSection extends StatelessSection {
    /**
     * Matched by substring in onBindItemViewHolder, so it decides the time wording for every row
     * of the section.
     */
    private String status;
    private String headerText;
    private boolean animate;
    private int backgroundColor;
    private int highlightColor;
    /**
     * Every holder created by getItemViewHolder. Entries are never removed, and both the animator
     * tick and the detach check walk the whole list.
     */
    private List<OrderViewHolder> holders;
    /**
     * Set from outside through setOrders and may be null, in which case the section reports zero
     * rows.
     */
    private List<DriverOrder> orders;
    private OrderClickListener clickListener;
    private final ValueAnimator animator;

    /**
     * Applied only to enRoute rows: alpha sweeps between full and 0.7 over 1800 ms.
     */
    private final Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(1.0f)
            .setHighlightAlpha(0.7f)
            .setDuration(1800)
            .build();

    public OrderSection(String status,
                        String headerText,
                        int backgroundColor,
                        int highlightColor,
                        boolean animate,
                        OrderClickListener clickListener
    ) {
        super(new SectionParameters.Builder(R.layout.yms_driver_order_item).headerResourceId(R.layout.yms_driver_header_item).build());

        this.headerText = headerText;
        this.status = status;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        this.animate = animate;
        this.holders = new ArrayList<>();
        this.clickListener = clickListener;

        // The pulse runs between 70% and 130% of the highlight colour's HSV value, reversing each
        // second without end, and starts at once before any row exists. For example, a value of
        // 0.5 pulses between 0.35 and 0.65.
        if (this.animate) {
            int initColor = scaleBrightness(this.highlightColor, 0.7f);
            int finalColor = scaleBrightness(this.highlightColor, 1.3f);

            this.animator = ValueAnimator.ofObject(new ArgbEvaluator(), initColor, finalColor);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(animation -> onHighlightTick(animation));
            animator.start();
        } else {
            animator = null;
        }
    }

    /**
     * Pushes the current animated colour onto each tracked holder's data container, so all rows in
     * the section pulse in step.
     */
    private void onHighlightTick(ValueAnimator animation) {
        for (OrderViewHolder holder : holders) {
            if (holder != null) {
                holder.getDataContainer().setBackgroundColor((int) animation.getAnimatedValue());
            }
        }
    }

    public String getStatus() {
        return status;
    }

    public List<DriverOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<DriverOrder> orders) {
        this.orders = orders;
    }

    @Override
    public int getContentItemsTotal() {
        if (orders != null) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        OrderViewHolder holder = new OrderViewHolder(view);
        // Registering the holder here is what lets the animator reach it. With an animator, each
        // row restarts it on attach in case a detach had cancelled it.
        holders.add(holder);
        if (animator != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!animator.isStarted()) {
                        animator.start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stopAnimatorIfDetached(v);
                }
            });
        }
        return holder;
    }

    /**
     * Cancels only when no other tracked row is still attached; the leaving view is skipped so
     * that it cannot keep the animator running. For example, with two rows on screen and one
     * scrolled off, the other is still attached and the pulse continues.
     */
    private void stopAnimatorIfDetached(View leaving) {
        for (OrderViewHolder holder : holders) {
            if (holder != null && holder.itemView != leaving && ViewCompat.isAttachedToWindow(holder.itemView)) {
                return;
            }
        }
        animator.cancel();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        final OrderViewHolder holder = (OrderViewHolder) rawHolder;

        final DriverOrder order = getOrders().get(position);

        // The background colour follows the order's own status, whatever section holds it.
        applyStatusColor(order, holder.getShimmerContainer());

        boolean isShimmering = order.status.equals("enRoute");
        // Non-enRoute rows get null, so a recycled row is reset rather than keeping an earlier
        // order's shimmer.
        holder.getShimmerContainer().setShimmer(isShimmering ? shimmer : null);
        String address = "";
        if (order.addressLine1 != null && !order.addressLine1.isEmpty()) {
            address += order.addressLine1;
        }
        if (order.addressLine2 != null && !order.addressLine2.isEmpty()) {
            address += "\n" + order.addressLine2;
        }
        if (order.postcode != null && !order.postcode.isEmpty()) {
            address += "\n" + order.postcode;
        }
        holder.getAddressView().setText(address);

        DateTime estimatedDeliveryTime = new DateTime(order.estimatedDeliveryTime);

        // The clock format follows the app's 24-hour setting, and both formatters use the device
        // locale for text such as am/pm.
        String timeFormat = WhitelabelApp.is24HourFormat() ? "HH:mm" : "hh:mm a";
        DateTimeFormatter timeFmt = DateTimeFormat.forPattern(timeFormat).withLocale(Locale.getDefault());
        DateTimeFormatter dateFmt = DateTimeFormat.forPattern("dd/MM/yy").withLocale(Locale.getDefault());

        // Uses contains rather than equals, so any section status that includes the word takes
        // this branch.
        if (getStatus().contains("pending")) {


            DateTime now = new DateTime(ISODateTimeFormat.dateTime().print(new DateTime()));
            new LocalDateTime(AppUtils.now().getMillis(), DateTimeZone.UTC);

            if (DateUtils.isToday(estimatedDeliveryTime.getMillis())) {
                Log.v("devtesting", "it is today");
                // Today's orders due within the next hour show the estimate plus the minutes left.
                // For example, now 12:10 with an estimate of 12:40 gives 12:40 and 30 min.
                if (now.plusHours(1).isAfter(estimatedDeliveryTime) && now.isBefore(estimatedDeliveryTime)) {
                    //plot current +1 hour with how much time remains
                    Duration m = new Duration(now, estimatedDeliveryTime);
                    holder.getDeliveryTimeView().setText(
                            timeFmt.print(estimatedDeliveryTime) + "\n"
                                    + m.getStandardMinutes() + " min");
                } else {
                    DateTime estimatedTimeLocal = new DateTime(order.estimatedDeliveryTime);

                    Log.v("devtesting", "it more then hour");
                    Duration m = new Duration(now, estimatedDeliveryTime);

                    // Whole hours left, by integer division. For example, 150 minutes gives 2 and
                    // the text > 2 hrs. Fewer than 60 minutes, including estimates already past,
                    // gives 0 or less and falls back to time and date.
                    String hours = String.valueOf(Math.round(m.getStandardMinutes() / 60));

                    if (Integer.parseInt(hours) < 1) {
                        holder.getDeliveryTimeView().setText(
                                timeFmt.print(estimatedDeliveryTime) + "\n"
                                        + dateFmt.print(estimatedDeliveryTime));
                    } else {
                        holder.getDeliveryTimeView().setText(
                                timeFmt.print(estimatedTimeLocal)
                                        + "\n > " + hours
                                        + (m.getStandardMinutes() > 120 ? " hrs" : " hr"));
                    }
                }
            } else {
                // Orders estimated for any other day show clock time and date.
                holder.getDeliveryTimeView().setText(
                        timeFmt.print(estimatedDeliveryTime) + "\n" + dateFmt.print(estimatedDeliveryTime));
            }
        } else if (getStatus().contains("processed")) {
            DateTime processedEndTime = new DateTime(order.processedEndTime);

            // Shows the lead time from the end of processing to the estimate. For example,
            // processed at 12:00 with an estimate of 12:45 gives 45 mins, and 150 minutes gives >
            // 2 hrs. If processing ended at or after the estimate, time and date are shown
            // instead.
            if (processedEndTime.isBefore(estimatedDeliveryTime)) {
                Duration m = new Duration(processedEndTime, estimatedDeliveryTime);

                String deliveryTime;

                if (m.getStandardMinutes() <= 60) {
                    deliveryTime = m.getStandardMinutes() + " mins";
                } else {
                    deliveryTime = "> " + String.valueOf(m.getStandardMinutes() / 60) + (m.getStandardMinutes() > 120 ? " hrs" : " hr");
                }

                holder.getDeliveryTimeView().setText(
                        timeFmt.print(new DateTime(order.estimatedDeliveryTime))
                                + "\n" + deliveryTime
                );

            } else {
                holder.getDeliveryTimeView().setText(
                        timeFmt.print(estimatedDeliveryTime)
                                + "\n" + dateFmt.print(estimatedDeliveryTime));
            }
        } else {
            // Other section statuses fall back to the shared DateFormatter, with a line break as
            // the separator.
            holder.getDeliveryTimeView().setText(
                    DateFormatter.getInstance().formatDateTime(order.estimatedDeliveryTime, "\n"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read at click time, so it reflects moves made after binding.
                    // It may be -1 (no position) if the row has left the adapter.
                    clickListener.onOrderClicked(OrderSection.this, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Picks the colour resource by exact status, with accepted and enRoute sharing one colour. An
     * unknown status leaves the previous background, possibly from a recycled row.
     */
    private void applyStatusColor(DriverOrder order, View container) {
        switch (order.status) {
            case "pending":
                container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.ordersListItemPending));
                break;

            case "accepted":
                container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.ordersListItemAccepted));
                break;
            case "enRoute":
                container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.ordersListItemAccepted));
                break;
            case "unableToDeliver":
                container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.ordersListItemUnableToDeliver));
                break;
            case "processed":
                container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.ordersListItemProcessed));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // The header background is set once when the holder is created; the title is set on each
        // bind.
        view.setBackgroundColor(backgroundColor);

        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder rawHolder) {
        HeaderViewHolder holder = (HeaderViewHolder) rawHolder;
        holder.getHeaderTitle().setText(headerText);
    }


    /**
     * Multiplies the HSV value by the multiplier and returns an opaque colour, so the input alpha
     * is dropped. For example, a value of 0.5 times 0.7 gives 0.35.
     */
    public static int scaleBrightness(int color, float multiplier) {
        float[] hsvColor = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsvColor);
        hsvColor[2] *= multiplier;
        return Color.HSVToColor(hsvColor);

    }

}
