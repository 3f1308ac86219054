package com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers;

import java.io.Serializable;

/**
 * An entry of an offer's "files" list. No caller reads a member of it, so it holds none.
 */
public class File implements Serializable {
}
