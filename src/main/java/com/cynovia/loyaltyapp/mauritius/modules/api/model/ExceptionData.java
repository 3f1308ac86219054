/*
 * Holds three strings that describe an error, named source, sqlcode and sqlerrm, each with a
 * getter and a setter.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model;

import android.text.TextUtils;

public class ExceptionData {

    private String source;
    private String sqlcode;
    private String sqlerrm;

    public String getSource() {
        return source;
    }

    /**
     * Returns an empty string when sqlcode is null or empty, so callers can compare or concatenate
     * it without a null check. The other two getters return their raw values, which may be null.
     */
    public String getSqlcode() {
        if(TextUtils.isEmpty(sqlcode)) {
            return "";
        }
        return sqlcode;
    }

    public String getSqlerrm() {
        return sqlerrm;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSqlcode(String sqlcode) {
        this.sqlcode = sqlcode;
    }

    public void setSqlerrm(String sqlerrm) {
        this.sqlerrm = sqlerrm;
    }
}
