/*
 * Gathers the lists from the static API response into one object: catalogs, categories,
 * civilities, languages, dialing codes, product families, products, statuses, users and others,
 * plus one countryCode string. Gson fills each field from the JSON key named in its annotation. A
 * key missing from the payload leaves its field null rather than holding an empty list, so callers
 * must check for null before iterating. Getters return the stored list itself and setters store
 * the reference passed in, so a change made through either is seen by every holder of that list.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Each list keeps its elements in payload order, duplicates included; nothing here sorts or
     * deduplicates them, or checks ids across lists, such as a catalog's idCategoryCatalog against
     * categoriesCatalog.
     */
    @SerializedName("catalogs")
    private List<CatalogsItem> catalogs;

    @SerializedName("categoriesCatalog")
    private List<CategoriesCatalogItem> categoriesCatalog;

    @SerializedName("civility")
    private List<CivilityItem> civility;

    /**
     * countryCode is a bare String rather than a list, so it holds a single value for the whole
     * response.
     */
    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("countryLanguage")
    private List<CountryLanguageItem> countryLanguage;

    @SerializedName("dialingCodeGroup")
    private List<DialingCodeGroupItem> dialingCodeGroup;

    @SerializedName("familyProducts")
    private List<FamilyProductsItem> familyProducts;

    /**
     * Gson reads each list's element type from the field's declared generic type, so changing
     * List<GasStationGroupItem> to a raw List would yield maps instead of typed items.
     */
    @SerializedName("gasStationGroup")
    private List<GasStationGroupItem> gasStationGroup;

    @SerializedName("group")
    private List<GroupItem> group;

    @SerializedName("language")
    private List<LanguageItem> language;

    @SerializedName("memberType")
    private List<MemberTypeItemDTO> memberType;

    @SerializedName("orderStatusGroup")
    private List<OrderStatusGroupItem> orderStatusGroup;

    @SerializedName("paramGroup")
    private List<ParamGroupItem> paramGroup;

    /**
     * products, familyProducts and subFamilyProducts are separate flat lists whose elements refer
     * to each other only through String ids, not nested objects, so rebuilding the hierarchy means
     * grouping by idFamilyProducts.
     */
    @SerializedName("products")
    private List<ProductsItem> products;

    @SerializedName("publicationStatusGroup")
    private List<PublicationStatusGroupItem> publicationStatusGroup;

    @SerializedName("subFamilyProducts")
    private List<SubFamilyProductsItem> subFamilyProducts;

    @SerializedName("typesCatalog")
    private List<TypesCatalogItem> typesCatalog;

    @SerializedName("users")
    private List<UsersItem> users;

    @SerializedName("vehiculeBrands")
    private List<VehiculeBrandsItem> vehiculeBrands;

    /**
     * Getters return the live list, which may be null; a caller that sorts or filters it in place
     * changes what every other reader of this Result sees.
     */
    public List<CatalogsItem> getCatalogs() {
        return this.catalogs;
    }

    public List<CategoriesCatalogItem> getCategoriesCatalog() {
        return this.categoriesCatalog;
    }

    public List<CivilityItem> getCivility() {
        return this.civility;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public List<CountryLanguageItem> getCountryLanguage() {
        return this.countryLanguage;
    }

    public List<DialingCodeGroupItem> getDialingCodeGroup() {
        return this.dialingCodeGroup;
    }

    public List<FamilyProductsItem> getFamilyProducts() {
        return this.familyProducts;
    }

    public List<GasStationGroupItem> getGasStationGroup() {
        return this.gasStationGroup;
    }

    public List<GroupItem> getGroup() {
        return this.group;
    }

    public List<LanguageItem> getLanguage() {
        return this.language;
    }

    public List<MemberTypeItemDTO> getMemberType() {
        return this.memberType;
    }

    public List<OrderStatusGroupItem> getOrderStatusGroup() {
        return this.orderStatusGroup;
    }

    public List<ParamGroupItem> getParamGroup() {
        return this.paramGroup;
    }

    public List<ProductsItem> getProducts() {
        return this.products;
    }

    public List<PublicationStatusGroupItem> getPublicationStatusGroup() {
        return this.publicationStatusGroup;
    }

    public List<SubFamilyProductsItem> getSubFamilyProducts() {
        return this.subFamilyProducts;
    }

    public List<TypesCatalogItem> getTypesCatalog() {
        return this.typesCatalog;
    }

    public List<UsersItem> getUsers() {
        return this.users;
    }

    public List<VehiculeBrandsItem> getVehiculeBrands() {
        return this.vehiculeBrands;
    }

    /**
     * Setters keep the caller's list reference without copying it, so later changes to that list
     * show through this object.
     */
    public void setCatalogs(List<CatalogsItem> catalogs) {
        this.catalogs = catalogs;
    }

    public void setCategoriesCatalog(List<CategoriesCatalogItem> categoriesCatalog) {
        this.categoriesCatalog = categoriesCatalog;
    }

    public void setCivility(List<CivilityItem> civility) {
        this.civility = civility;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryLanguage(List<CountryLanguageItem> countryLanguage) {
        this.countryLanguage = countryLanguage;
    }

    public void setDialingCodeGroup(List<DialingCodeGroupItem> dialingCodeGroup) {
        this.dialingCodeGroup = dialingCodeGroup;
    }

    public void setFamilyProducts(List<FamilyProductsItem> familyProducts) {
        this.familyProducts = familyProducts;
    }

    public void setGasStationGroup(List<GasStationGroupItem> gasStationGroup) {
        this.gasStationGroup = gasStationGroup;
    }

    public void setGroup(List<GroupItem> group) {
        this.group = group;
    }

    public void setLanguage(List<LanguageItem> language) {
        this.language = language;
    }

    public void setMemberType(List<MemberTypeItemDTO> memberType) {
        this.memberType = memberType;
    }

    public void setOrderStatusGroup(List<OrderStatusGroupItem> orderStatusGroup) {
        this.orderStatusGroup = orderStatusGroup;
    }

    public void setParamGroup(List<ParamGroupItem> paramGroup) {
        this.paramGroup = paramGroup;
    }

    public void setProducts(List<ProductsItem> products) {
        this.products = products;
    }

    public void setPublicationStatusGroup(List<PublicationStatusGroupItem> publicationStatusGroup) {
        this.publicationStatusGroup = publicationStatusGroup;
    }

    public void setSubFamilyProducts(List<SubFamilyProductsItem> subFamilyProducts) {
        this.subFamilyProducts = subFamilyProducts;
    }

    public void setTypesCatalog(List<TypesCatalogItem> typesCatalog) {
        this.typesCatalog = typesCatalog;
    }

    public void setUsers(List<UsersItem> users) {
        this.users = users;
    }

    public void setVehiculeBrands(List<VehiculeBrandsItem> vehiculeBrands) {
        this.vehiculeBrands = vehiculeBrands;
    }
}
