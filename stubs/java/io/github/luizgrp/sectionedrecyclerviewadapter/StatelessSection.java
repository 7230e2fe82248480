package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Stand-in for the sectioned RecyclerView adapter's StatelessSection: a section always showing
 * its items.
 */
public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
