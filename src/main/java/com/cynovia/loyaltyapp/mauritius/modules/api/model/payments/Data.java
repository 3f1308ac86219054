/*
 * Gson model for the body of a payment token reply: service and version details, status, server
 * date, and a nested Answer that carries the form token. No field has @Expose, so a Gson set to
 * skip unexposed fields would leave them all null. The class only stores values, and the token is
 * read through getAnswer and then Answer.getFormToken.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.payments;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("version")
    private String version;
    @SerializedName("applicationProvider")
    private String applicationProvider;
    @SerializedName("applicationVersion")
    private String applicationVersion;
    /**
     * Typed as Object, so Gson fills it with its generic types: a map for a JSON object, a list, a
     * string, a Double, or null. The same holds for ticket.
     */
    @SerializedName("metadata")
    private Object metadata;
    @SerializedName("serverDate")
    private String serverDate;
    @SerializedName("status")
    private String status;
    @SerializedName("webService")
    private String webService;
    @SerializedName("ticket")
    private Object ticket;
    /**
     * The Java name type comes from the "_type" key, as in Answer.
     */
    @SerializedName("_type")
    private String type;
    /**
     * Null when the reply has no "answer" key. In that case getAnswer returns null, and calling
     * getFormToken on the result would throw a NullPointerException.
     */
    @SerializedName("answer")
    private Answer answer;

    public Answer getAnswer() {
        return answer;
    }

    public String getApplicationProvider() {
        return applicationProvider;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public Object getMetadata() {
        return metadata;
    }

    public String getServerDate() {
        return serverDate;
    }

    public String getStatus() {
        return status;
    }

    public Object getTicket() {
        return ticket;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getWebService() {
        return webService;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void setApplicationProvider(String applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTicket(Object ticket) {
        this.ticket = ticket;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWebService(String webService) {
        this.webService = webService;
    }
}
