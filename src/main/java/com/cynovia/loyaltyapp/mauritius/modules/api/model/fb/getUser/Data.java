/*
 * Mutable holder for a user profile that Gson fills from JSON by matching each field's
 * SerializedName key, with setters for code that builds or alters one by hand. Every value,
 * birthdate and userid included, stays a raw String with no parsing or checks, and any field whose
 * key never arrives stays null.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.getUser;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * The JSON keys mix snake_case such as phone_number and preferred_username with camelCase
	 * facebookId, so each annotation must match the server's exact key; renaming the Java field
	 * alone changes nothing on the wire.
	 */
	@SerializedName("phone_number")
	private String phoneNumber;

	@SerializedName("facebookId")
	private String facebookId;

	@SerializedName("preferred_username")
	private String preferredUsername;

	@SerializedName("gender")
	private String gender;

	@SerializedName("sub")
	private String sub;

	@SerializedName("city")
	private String city;

	/**
	 * birthdate is kept as text in whatever format arrives, so callers must parse it themselves.
	 */
	@SerializedName("birthdate")
	private String birthdate;

	@SerializedName("status")
	private String status;

	@SerializedName("userid")
	private String userid;

	@SerializedName("email")
	private String email;

	@SerializedName("lastname")
	private String lastname;

	public String getBirthdate(){
		return birthdate;
	}

	public String getCity(){
		return city;
	}

	public String getEmail(){
		return email;
	}

	public String getFacebookId(){
		return facebookId;
	}

	public String getGender(){
		return gender;
	}

	public String getLastname(){
		return lastname;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public String getPreferredUsername(){
		return preferredUsername;
	}

	public String getStatus(){
		return status;
	}

	public String getSub(){
		return sub;
	}

	public String getUserid(){
		return userid;
	}

	public void setBirthdate(String birthdate){
		this.birthdate = birthdate;
	}

	public void setCity(String city){
		this.city = city;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFacebookId(String facebookId){
		this.facebookId = facebookId;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public void setLastname(String lastname){
		this.lastname = lastname;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public void setPreferredUsername(String preferredUsername){
		this.preferredUsername = preferredUsername;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setSub(String sub){
		this.sub = sub;
	}

	public void setUserid(String userid){
		this.userid = userid;
	}
}
