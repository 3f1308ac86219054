/*
 * Plain Gson holder for one user record: eight fields, each filled from the JSON key in its
 * @SerializedName, with getters and setters that read and write the fields directly and add no
 * checks or defaults.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UsersItem {
	@SerializedName("codePax")
	private String codePax;

	@SerializedName("email")
	private String email;

	@SerializedName("firstname")
	private String firstname;

	/**
	 * Same JSON key as in TypesCatalogItem, but here the elements are GasStationGroupItem objects.
	 */
	@SerializedName("gasStationGroup")
	private List<GasStationGroupItem> gasStationGroup;

	@SerializedName("group")
	private List<GroupItem> group;

	@SerializedName("idUser")
	private String idUser;

	@SerializedName("lastname")
	private String lastname;

	@SerializedName("phoneNumber")
	private String phoneNumber;

	public String getCodePax(){
		return codePax;
	}

	public String getEmail(){
		return email;
	}

	public String getFirstname(){
		return firstname;
	}

	/**
	 * Both list getters return the stored reference, which is null when the JSON lacked the key,
	 * so a caller that iterates it has to check first.
	 */
	public List<GasStationGroupItem> getGasStationGroup(){
		return gasStationGroup;
	}

	public List<GroupItem> getGroup(){
		return group;
	}

	public String getIdUser(){
		return idUser;
	}

	public String getLastname(){
		return lastname;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public void setCodePax(String codePax){
		this.codePax = codePax;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFirstname(String firstname){
		this.firstname = firstname;
	}

	public void setGasStationGroup(List<GasStationGroupItem> gasStationGroup){
		this.gasStationGroup = gasStationGroup;
	}

	public void setGroup(List<GroupItem> group){
		this.group = group;
	}

	public void setIdUser(String idUser){
		this.idUser = idUser;
	}

	public void setLastname(String lastname){
		this.lastname = lastname;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

}
