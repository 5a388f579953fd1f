/*
 * Loads the catalog categories through CoreWrapper, wraps each one as not selected, and hands the
 * list to a CategoryFilterSelectorView. Loading starts inside the constructor, so the view must be
 * ready to receive showCategories before the presenter is built.
 */
package me.melnedor.base.fragments.filter;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Category2;

import java.util.ArrayList;

import kotlin.Unit;

import me.melnedor.base.model.CategorySelected;

public class CategoryFilterSelectorPresenter
{
	private CategoryFilterSelectorView view;
	private CoreWrapper coreWrapper;

	public CategoryFilterSelectorPresenter(CategoryFilterSelectorView view,
			CoreWrapper coreWrapper)
	{
		this.view = view;
		this.coreWrapper = coreWrapper;

		loadCategories();

	}

	/**
	 * Each call builds its own list. A repeated load shows a new list instead of appending to the
	 * previous one.
	 */
	public void loadCategories()
	{
		final ArrayList<CategorySelected> categoriesSelected = new ArrayList<>();
		coreWrapper.loadCategories(categories -> {
			for (Category2 category : categories)
			{
				// Every category starts unselected, in the order the load returned them.
				CategorySelected selected = new CategorySelected(category, false);
				categoriesSelected.add(selected);
			}

			view.showCategories(categoriesSelected);
			return Unit.INSTANCE;
		});
	}
}
