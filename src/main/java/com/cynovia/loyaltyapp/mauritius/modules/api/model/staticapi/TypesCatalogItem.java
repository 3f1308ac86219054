/*
 * Holds one catalog type entry as Gson reads it from JSON: a list of gas stations and four
 * strings, each bound to the JSON key in its @SerializedName, so renaming a Java field leaves the
 * wire format unchanged.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.GasStation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TypesCatalogItem{
	/**
	 * Elements are GasStation objects from the catalog package; when the key is absent the getter
	 * returns null, not an empty list.
	 */
	@SerializedName("gasStationGroup")
	private List<GasStation> gasStationGroup;

	@SerializedName("idTypeCatalog")
	private String idTypeCatalog;

	@SerializedName("labelType")
	private String labelType;

	/**
	 * reqValidation and withdrawal are kept as raw strings, so callers compare text, not booleans.
	 */
	@SerializedName("reqValidation")
	private String reqValidation;

	@SerializedName("withdrawal")
	private String withdrawal;

	public List<GasStation> getGasStationGroup(){
		return gasStationGroup;
	}

	public String getIdTypeCatalog(){
		return idTypeCatalog;
	}

	public String getLabelType(){
		return labelType;
	}

	public String getReqValidation(){
		return reqValidation;
	}

	public String getWithdrawal(){
		return withdrawal;
	}

	public void setGasStationGroup(List<GasStation> gasStationGroup){
		this.gasStationGroup = gasStationGroup;
	}

	public void setIdTypeCatalog(String idTypeCatalog){
		this.idTypeCatalog = idTypeCatalog;
	}

	public void setLabelType(String labelType){
		this.labelType = labelType;
	}

	public void setReqValidation(String reqValidation){
		this.reqValidation = reqValidation;
	}

	public void setWithdrawal(String withdrawal){
		this.withdrawal = withdrawal;
	}
}
