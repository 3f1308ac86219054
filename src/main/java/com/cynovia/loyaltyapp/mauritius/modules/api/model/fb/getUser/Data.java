package com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.getUser;

import unnamed.xv2;

/**
 * Mutable holder of user fields. Every value, including birthdate and status, stays a raw String
 * with no parsing, and any field is null until set. The geofencing package has another class named
 * Data, so imports must pick the right package.
 */
public class Data{

	@xv2("phone_number")
	private String phoneNumber;

	@xv2("facebookId")
	private String facebookId;

	@xv2("preferred_username")
	private String preferredUsername;

	@xv2("gender")
	private String gender;

	@xv2("sub")
	private String sub;

	@xv2("city")
	private String city;

	@xv2("birthdate")
	private String birthdate;

	@xv2("status")
	private String status;

	@xv2("userid")
	private String userid;

	@xv2("email")
	private String email;

	@xv2("lastname")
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
