package me.melnedor.base.model;

import com.zenrezo.core.domain.poko.catalog.Category2;

/**
 * A category in the category filter, with whether the user has ticked it.
 */
public class CategorySelected {
    public final Category2 category;
    public boolean selected;

    public CategorySelected(Category2 category, boolean selected) {
        this.category = category;
        this.selected = selected;
    }
}
