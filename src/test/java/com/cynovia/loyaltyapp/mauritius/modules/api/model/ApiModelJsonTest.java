/*
 * Parses a JSON lottery-history reply with Retrofit's GsonConverterFactory. It checks that the
 * top-level code comes through as 200 and that the nested customerLotteryHistory array lands in
 * the list returned by getVivocustomerlotteryhistory.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model;

import static org.junit.Assert.assertEquals;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryHistoryApiResponse;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.converter.gson.GsonConverterFactory;

/** Reads a lottery-history reply through the Gson converter the app's Retrofit client uses. */
public class ApiModelJsonTest {

    @Test
    public void keyDifferingFromFieldNameLandsInField() throws Exception {
        String json = "{\"status\":\"OK\",\"message\":\"done\",\"code\":200,\"data\":{\"result\":"
                + "{\"countryCode\":\"MU\",\"customerLotteryHistory\":[{\"activePeriod\":\"2024-05\"}]}}}";
        LotteryHistoryApiResponse reply = (LotteryHistoryApiResponse) GsonConverterFactory.create()
                .responseBodyConverter(LotteryHistoryApiResponse.class, new java.lang.annotation.Annotation[0], null)
                .convert(ResponseBody.create(MediaType.get("application/json"), json));

        assertEquals(200, reply.getCode());
        assertEquals("2024-05", reply.getData().getResult().getVivocustomerlotteryhistory().get(0).getActivePeriod());
    }
}
