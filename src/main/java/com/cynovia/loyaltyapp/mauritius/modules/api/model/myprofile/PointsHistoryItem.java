package com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one points history entry, holding its date, note and points movement exactly as
 * the API sends them.
 */
public class PointsHistoryItem {

    @SerializedName("dateOfHistory")
    private String dateOfHistory;

    @SerializedName("noteOfHistory")
    private String noteOfHistory;

    /**
     * The movement is kept as text rather than a number, so callers must parse it themselves,
     * including any sign.
     */
    @SerializedName("pointsMovement")
    private String pointsMovement;

    public void setDateOfHistory(String dateOfHistory) {
        this.dateOfHistory = dateOfHistory;
    }

    public String getDateOfHistory() {
        return dateOfHistory;
    }

    public void setNoteOfHistory(String noteOfHistory) {
        this.noteOfHistory = noteOfHistory;
    }

    public String getNoteOfHistory() {
        return noteOfHistory;
    }

    public void setPointsMovement(String pointsMovement) {
        this.pointsMovement = pointsMovement;
    }

    public String getPointsMovement() {
        return pointsMovement;
    }

}
