package com.cynovia.loyaltyapp.mauritius.modules.api.model.push;

import lombok.Getter;
import lombok.experimental.Accessors;
import unnamed.xv2;

@Getter
@Accessors(prefix = "")
public class SetArnRequestBody {

    /**
     * Both fields are final and fixed at construction. arn is tagged with the key "pushnarn".
     */
    @xv2("pushnarn")
    private final String arn;
    @xv2("sub")
    private final String sub;

    public SetArnRequestBody(final String arn, final String sub) {
        this.arn = arn;
        this.sub = sub;
    }
}
