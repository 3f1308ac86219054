package com.cynovia.loyaltyapp.mauritius.modules.api.model.push;

/**
 * The "ResponseMetadata" part of the create-endpoint reply. No caller reads a member of it, so it
 * holds none.
 */
public class ResponseMetadata {
}
