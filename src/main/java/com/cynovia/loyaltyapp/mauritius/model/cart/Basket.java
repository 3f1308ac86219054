/*
 * Holds one catalog item as a cart line. The constructor starts quantity at 1 and copies the
 * item's id and final value from the CatalogEntity. After that, quantity and finalValue are
 * changed only through their setters, apart from the entity.
 */
package com.cynovia.loyaltyapp.mauritius.model.cart;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;

public class Basket {

    private int quantity;
    private double finalValue;
    private CatalogEntity catalogEntity;
    private boolean flagged;
    private String catalogId;

    public Basket(boolean flagged, CatalogEntity catalogEntity) {
        this.quantity = 1;
        this.catalogEntity = catalogEntity;
        this.flagged = flagged;
        this.catalogId = catalogEntity.getIdCatalog();
        this.setFinalValue(catalogEntity.getFinalValueDouble());
    }

    public CatalogEntity getCatalogEntity() {
        return catalogEntity;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getQuantityAsString() {
        return String.valueOf(quantity);
    }

    public double getFinalValue() {
        return finalValue;
    }

    /**
     * The cast drops the fraction toward zero, so 12.9 gives 12 and -0.5 gives 0.
     */
    public int getFinalValueAsInt() {
        return (int) finalValue;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setFinalValue(double finalValue) {
        this.finalValue = finalValue;
    }
}
