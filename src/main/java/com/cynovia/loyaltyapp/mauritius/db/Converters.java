/*
 * Gives Room three pairs of static converters that turn each list type into a JSON string column
 * and back, through one shared Gson and one captured Type per element type. Null maps to a SQL
 * null in both directions, so an absent list stays absent after a round trip.
 */
package com.cynovia.loyaltyapp.mauritius.db;

import androidx.room.TypeConverter;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.GasStation;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.PointsHistoryItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.ServicesTypesItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores the list columns of member_profile and catalog_types_entity as JSON text.
 */
public class Converters {

    /**
     * A single Gson serves every converter; Gson instances are thread-safe, so Room may call these
     * methods from any worker thread.
     */
    private static final Gson GSON = new Gson();

    /**
     * The anonymous TypeToken subclass keeps the generic List element type that erasure would
     * otherwise lose; without it, fromJson would build a list of generic maps instead of
     * PointsHistoryItem objects.
     */
    private static final Type POINTS_HISTORY = new TypeToken<List<PointsHistoryItem>>() {}.getType();
    private static final Type SERVICES_TYPES = new TypeToken<List<ServicesTypesItem>>() {}.getType();
    private static final Type GAS_STATIONS = new TypeToken<List<GasStation>>() {}.getType();

    @TypeConverter
    public static String fromPointsHistory(List<PointsHistoryItem> list) {
        return list == null ? null : GSON.toJson(list, POINTS_HISTORY);
    }

    @TypeConverter
    public static List<PointsHistoryItem> toPointsHistory(String json) {
        // Malformed JSON in the column makes Gson throw JsonSyntaxException, which propagates out
        // of the Room read.
        return json == null ? null : GSON.fromJson(json, POINTS_HISTORY);
    }

    @TypeConverter
    public static String fromServicesTypes(List<ServicesTypesItem> list) {
        return list == null ? null : GSON.toJson(list, SERVICES_TYPES);
    }

    @TypeConverter
    public static List<ServicesTypesItem> toServicesTypes(String json) {
        return json == null ? null : GSON.fromJson(json, SERVICES_TYPES);
    }

    @TypeConverter
    public static String fromGasStations(List<GasStation> list) {
        return list == null ? null : GSON.toJson(list, GAS_STATIONS);
    }

    @TypeConverter
    public static List<GasStation> toGasStations(String json) {
        return json == null ? null : GSON.fromJson(json, GAS_STATIONS);
    }
}
