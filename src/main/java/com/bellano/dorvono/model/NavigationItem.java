/*
 * Describes one menu entry with a title, an image resource id, a divider flag and an optional list
 * of child entries, so items can form a tree through childNavItems.
 */
package com.bellano.dorvono.model;

import java.util.ArrayList;
import java.util.List;

public class NavigationItem {
    private String title;
    private int imageResourceId;
    private List<NavigationItem> childNavItems;
    private boolean showDivider;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    /**
     * Returns null until setChildNavItems or addChildNavItem has supplied a list.
     */
    public List<NavigationItem> getChildNavItems() {
        return childNavItems;
    }

    public boolean showDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setChildNavItems(List<NavigationItem> childNavItems) {
        this.childNavItems = childNavItems;
    }

    /**
     * Creates an ArrayList on first use, so the first call on a fresh item yields a one-element
     * list. Repeated or null items are appended as given.
     */
    public void addChildNavItem(NavigationItem navItem) {
        if (childNavItems == null) {
            childNavItems = new ArrayList<>();
        }
        childNavItems.add(navItem);
    }

    public static class NavigationList extends ArrayList<NavigationItem> {
        public void add(String... values) {

            NavigationItem newItem = new NavigationItem();

        }
    }
}
