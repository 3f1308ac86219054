/*
 * Room stores each city name as one row of the cities table; the name is set once by the
 * constructor and has no setter.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city name kept in the cities table; the id is given by the database on insert.
 */
@Entity(tableName = "cities")
public class CityName {

    /**
     * While id is 0, Room's autoGenerate treats it as unset and assigns the next key on insert;
     * setId lets Room write that key back.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String city;

    public CityName(String city) {
        this.city = city;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }
}
