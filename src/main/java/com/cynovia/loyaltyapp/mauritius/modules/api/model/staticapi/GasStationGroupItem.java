package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

/**
 * An entry of the static data's "gasStationGroup" list. No caller reads a member of it, so it holds
 * none.
 */
public class GasStationGroupItem {
}
