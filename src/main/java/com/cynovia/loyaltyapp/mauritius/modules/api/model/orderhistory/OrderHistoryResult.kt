/*
 * Pairs a country code with a list of decoded customer orders.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory

import kotlinx.serialization.Serializable

@Serializable
data class OrderHistoryResult(
    val countryCode: String,
    val customerOrderHistory: List<CustomerOrderHistory>,
)
