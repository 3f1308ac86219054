/*
 * Callback for edit-profile selections: a toggle in MultiSelectAdapter and a brand tap in
 * BrandSelectAdapter.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;

import java.util.List;

import unnamed.MultiSelectItem;

interface SelectionListener {
    void onSelectionChanged(List<MultiSelectItem> selected);

    void onBrandSelected(VehiculeBrandsItem selected);
}
