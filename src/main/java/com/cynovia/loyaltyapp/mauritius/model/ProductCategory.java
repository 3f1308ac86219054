/*
 * A Room entity with id as its primary key plus name and createdAt columns; Room reads and writes
 * the private fields through their getters and setters.
 */
package com.cynovia.loyaltyapp.mauritius.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A category of the rewards catalog, as sent by the categories endpoint and kept in the
 * categories table.
 */
@Entity(tableName = "categories")
public class ProductCategory {

    /**
     * Assigned from the data, not generated by Room, and 0 if never set.
     */
    @PrimaryKey
    private int id;

    private String name;

    private long createdAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
