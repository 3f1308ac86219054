package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory

import kotlinx.serialization.Serializable

/**
 * Decoding fails when idCatalog, quantityCatalog or catalogLabel is absent, since they have no
 * defaults.
 */
@Serializable
data class CatalogSupplierOrder(
    val idCatalog: String,
    var rowNumber: String?,
    var quantityCatalog: String,
    val catalogLabel: String,
    val catalogPointCost: String?,
    val catalogImage: String?,
    val voucherCode: String?,
    var idStatus: String?,
    var supplierOrderStatus: String?,
    val voucherExpirationDate: String?,
    val voucherCashinDate: String?
)
