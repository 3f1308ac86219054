/*
 * Result for professions that holds either a list of professions or, through BaseResponse, an
 * error title and description.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model.professions;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Accessors(prefix = "")
@NoArgsConstructor
public class ProfessionResponse extends BaseResponse {
    /**
     * The field is package-private, so classes in this package can read it directly as well as
     * through the getter.
     */
    List<Profession> professionList;

    public ProfessionResponse(List<Profession> professionList) {
        this.professionList = professionList;
    }

    /**
     * Error form of the result, in which professionList stays null.
     */
    public ProfessionResponse(String title, String description) {
        super(title, description);
    }
}
