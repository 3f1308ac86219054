/*
 * Holds one catalog line of a supplier order as a Room table row that kotlinx.serialization can
 * also encode and decode.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Quantity and point cost are kept as strings, and idCatalog alone is the primary key, so one
 * catalog item maps to one row.
 */
@Entity
@Serializable
data class CatalogSupplierOrder(
    @PrimaryKey val idCatalog: String,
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
