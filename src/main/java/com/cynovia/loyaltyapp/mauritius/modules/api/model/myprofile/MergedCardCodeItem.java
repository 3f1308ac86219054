/*
 * Gson holder for a card code together with a phone number and email, both typed as Object.
 * Whatever JSON value arrives, whether string, number, object or null, is therefore kept without
 * conversion.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class MergedCardCodeItem {

    @SerializedName("codeCard")
  private String codeCard;

    /**
     * Gson fills an Object field with its default mapping, such as String, Double or a map, so
     * callers must check the type.
     */
    @SerializedName("phoneNumber")
  private Object phoneNumber;

    @SerializedName("email")
  private Object email;

 public void setCodeCard(String codeCard){
  this.codeCard=codeCard;
 }
 public String getCodeCard(){
  return codeCard;
 }
 public void setPhoneNumber(Object phoneNumber){
  this.phoneNumber=phoneNumber;
 }
 public Object getPhoneNumber(){
  return phoneNumber;
 }
 public void setEmail(Object email){
  this.email=email;
 }
 public Object getEmail(){
  return email;
 }

}
