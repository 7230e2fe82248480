package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the sectioned RecyclerView adapter (io.github.luizgrp.sectionedrecyclerviewadapter):
 * the sections follow one another in the order they were added, each as its header (if any) and
 * then its items. Every section gets two view types of its own, header and item, so its view
 * holders are made and bound by that section alone.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Map<String, Section> sections = new LinkedHashMap<>();
    private final Map<Section, Integer> viewTypes = new HashMap<>();
    private final Map<Integer, Section> sectionsByViewType = new HashMap<>();
    private int nextViewType = 0;

    /** Adds the section under a new key, which it returns. */
    public String addSection(Section section) {
        String key = UUID.randomUUID().toString();
        sections.put(key, section);
        viewTypes.put(section, nextViewType);
        sectionsByViewType.put(nextViewType, section);
        nextViewType += 2;
        return key;
    }

    public void removeAllSections() {
        sections.clear();
        viewTypes.clear();
        sectionsByViewType.clear();
    }

    /** A copy: changing it leaves the adapter's sections as they are. */
    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += rows(section);
        }
        return count;
    }

    /** The section's item index for an adapter position; the header, if any, is not an item. */
    public int getPositionInSection(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int rows = rows(section);
            if (position < start + rows) {
                return position - start - (section.hasHeader() ? 1 : 0);
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int rows = rows(section);
            if (position < start + rows) {
                boolean header = section.hasHeader() && position == start;
                return viewTypes.get(section) + (header ? 0 : 1);
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sectionsByViewType.get(viewType - viewType % 2);
        boolean header = viewType % 2 == 0;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sectionsByViewType.get(holder.getItemViewType() - holder.getItemViewType() % 2);
        if (holder.getItemViewType() % 2 == 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, getPositionInSection(position));
        }
    }

    private static int rows(Section section) {
        return section.getContentItemsTotal() + (section.hasHeader() ? 1 : 0);
    }
}
