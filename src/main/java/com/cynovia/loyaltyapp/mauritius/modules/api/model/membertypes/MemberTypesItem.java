/*
 * One member type, mapped from JSON by Gson and to the Room table "member_types", keyed by
 * idMemberType. equals and hashCode use both fields, and toString shows only the label.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Objects;

import unnamed.Instantiator;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "member_types")
@Keep
public class MemberTypesItem implements Instantiator.Factory<MemberTypesItem>{

     /**
      * This is the only constructor. Its parameter names match the fields, which Room relies on to
      * build rows from the table.
      */
     public MemberTypesItem(String idMemberType, String labelMemberType) {
          this.idMemberType    = idMemberType;
          this.labelMemberType = labelMemberType;
     }

     public String getIdMemberType() {
          return idMemberType;
     }

     public void setIdMemberType(String idMemberType) {
          this.idMemberType = idMemberType;
     }

     public String getLabelMemberType() {
          return labelMemberType;
     }

     public void setLabelMemberType(String labelMemberType) {
          this.labelMemberType = labelMemberType;
     }

     @Override
     public String toString() {
          // Returns "" for a null or empty label, so displaying the item never shows "null".
          return TextUtils.isEmpty(labelMemberType)? "": labelMemberType;
     }

     @Override
     public MemberTypesItem create() {
          // Resets this same instance to an empty id and label and returns it, overwriting any
          // values already set.
          idMemberType    = "";
          labelMemberType = "";
          return this;
     }

     @Override
     public int hashCode() {
          // Hashes the same two fields that equals compares, so equal items hash alike.
          // Objects.hash accepts null values.
          return Objects.hash(idMemberType, labelMemberType);
     }

     @Override
     public boolean equals(Object o) {
          if (this == o){
               return true;
          }
          if (o != null && getClass() == o.getClass()){
               MemberTypesItem that = (MemberTypesItem) o;
               // The id is compared with equals on this side, relying on the @NonNull primary key.
               // The label goes through Objects.equals, so two null labels count as equal.
               return (idMemberType.equals(that.idMemberType) && Objects.equals(labelMemberType, that.labelMemberType));
          }
          return false;
     }

     /**
      * getName and getCode return the same fields as getLabelMemberType and getIdMemberType.
      */
     public String getName() {
          return labelMemberType;
     }

     public String getCode() {
          return idMemberType;
     }

     @SerializedName("idMemberType")
     @PrimaryKey
     @NonNull
     private String idMemberType;

     @SerializedName("labelMemberType")
     private String labelMemberType;
}
