/*
 * Gson fills the professions list from the reply. The getter never returns null, and create, as
 * the Instantiator factory, starts the list empty.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.professions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;

/**
 * The "data" part of the professions reply: the professions offered on the profile forms.
 * ProfessionAPIResponse.getData creates one through Instantiator when the reply has no data.
 */
public class Data implements Instantiator.Factory<Data> {

    @SerializedName("professions")
    private List<Profession> professions;

    public List<Profession> getProfessions() {
        // When the key was missing it returns a new empty list each time, so anything added to
        // that list is lost. Otherwise it returns the live list.
        return professions == null ? new ArrayList<>(0) : professions;
    }

    @Override
    public Data create() {
        professions = new ArrayList<>(0);
        return this;
    }
}
