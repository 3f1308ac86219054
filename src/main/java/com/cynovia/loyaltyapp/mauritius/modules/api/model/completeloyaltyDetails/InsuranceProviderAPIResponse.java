/*
 * Pairs an insurance provider response with a list of strings so both travel as one value; both
 * fields are mutable through setters.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails;

import java.util.List;

public class InsuranceProviderAPIResponse {
    List<String> insuranceList;
    InsuranceProviderResponse insuranceProviderResponse;

    /**
     * The response comes first and the list second, the reverse of the field order.
     */
    public InsuranceProviderAPIResponse(InsuranceProviderResponse insuranceProviderResponse, List<String> insuranceList) {
        this.insuranceProviderResponse = insuranceProviderResponse;
        this.insuranceList = insuranceList;
    }

    public List<String> getInsuranceList() {
        return insuranceList;
    }

    public InsuranceProviderResponse getInsuranceProviderResponse() {
        return insuranceProviderResponse;
    }

    public void setInsuranceList(List<String> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public void setInsuranceProviderResponse(InsuranceProviderResponse insuranceProviderResponse) {
        this.insuranceProviderResponse = insuranceProviderResponse;
    }
}
