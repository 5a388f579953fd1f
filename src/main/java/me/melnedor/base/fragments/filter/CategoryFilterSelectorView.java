/*
 * The interface through which the loaded categories reach the screen that lists them.
 */
package me.melnedor.base.fragments.filter;

import java.util.List;

import me.melnedor.base.model.CategorySelected;

public interface CategoryFilterSelectorView {
    void showCategories(List<CategorySelected> categories);
}
