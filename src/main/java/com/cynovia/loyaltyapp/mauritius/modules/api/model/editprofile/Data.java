/*
 * Holds the city list of a reply; getCities never returns null, since a null field gives an empty
 * list and create() sets the field to an empty list.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile;

import java.util.ArrayList;
import java.util.List;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

public class Data implements Instantiator.Factory<Data>{

	@SerializedName("cities")
	private List<CityName> cities;

	public List<CityName> getCities(){
		// The empty list is new on each call and not stored, so adding to it leaves this object
		// unchanged.
		return cities == null ? new ArrayList<>(0) : cities;
	}

	public void setCities(List<CityName> cities){
		this.cities = cities;
	}


	@Override
	public Data create() {
		this.cities = new ArrayList<>(0);
		return this;
	}
}
