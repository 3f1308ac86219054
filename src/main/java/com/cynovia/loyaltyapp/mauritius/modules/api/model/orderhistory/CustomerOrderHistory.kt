/*
 * Models one customer order decoded with kotlinx.serialization, keeping every scalar as a string
 * next to a nested list of catalog supplier orders.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory

import kotlinx.serialization.Serializable

/**
 * Only orderComment may be null, and the three var fields can be reassigned after decoding.
 */
@Serializable
data class CustomerOrderHistory(
    val rowNumber: String,
    val countDown: String,
    val codeCard: String,
    val idOrder: String,
    val vendorCode: String,
    var dateOfOrder: String,
    val hourOfOrder: String,
    val orderComment: String?,
    val orderPointCost: String,
    val supplierOrderPointCost: String,
    val idSupplierOrder: String,
    var supplierOrderStatus: String,
    val idStatus: String,
    val estimatedDelivery: String,
    var catalogSupplierOrder: List<CatalogSupplierOrder>,
)
