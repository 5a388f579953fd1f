package me.melnedor.base.fragments.shops;

/**
 * The commerces of a category that the dynamic menu names; built from the same bundle as
 * ShopsCategoriesListFragment.
 */
public class ShopsCategoriesDynamicListFragment extends ShopsCategoriesListFragment {
}
