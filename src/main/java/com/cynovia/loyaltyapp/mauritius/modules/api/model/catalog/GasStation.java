package com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog;

/**
 * An entry of a catalog type's gas station list, kept as JSON in catalog_types_entity. No caller
 * reads a member of it, so it holds none.
 */
public class GasStation {
}
