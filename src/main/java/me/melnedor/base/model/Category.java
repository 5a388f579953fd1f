package me.melnedor.base.model;

/**
 * A category as the category filter handles it: its id and how many subcategories it has (a
 * category with subcategories opens them instead of being selected).
 */
public class Category {
    private final long id;
    private final int childCount;

    public Category(long id, int childCount) {
        this.id = id;
        this.childCount = childCount;
    }

    public long getId() {
        return id;
    }

    public int getChildCount() {
        return childCount;
    }
}
