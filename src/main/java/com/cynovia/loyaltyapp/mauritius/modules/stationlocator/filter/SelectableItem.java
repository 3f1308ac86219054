/*
 * Base for list rows that carry a selection flag, with subclasses reporting the flag through
 * isSelected.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter;

public abstract class SelectableItem {
    protected boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public abstract boolean isSelected();
}
