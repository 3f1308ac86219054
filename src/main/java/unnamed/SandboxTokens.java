/*
 * Static accessors: two return fixed string literals, and getSandboxKey returns the result of
 * decryptMpSearchKy on the SandboxLayerController instance, asking for it again on every call.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;

public class SandboxTokens {
    public static String getFirstToken() {
        return "7GYvGr88DQQseVriL2lmVhczP32hPTjLYp0dQ5kThCOO6SNMiw";
    }

    public static String getSecondToken() {
        return "20210727150208 h=W?$aW)VO3%>NX-\\M|#Mk.0!},7f`6?Jr]?rp)2?d9@5Le.}wG[Y91i<cVjCmI\"CqD2@b?{27Cc8t>~vSsAzG)fW5+6_R5cV]RU/&*0/k@q.Ph38J->6Si{(PH 6T_80205172701202";
    }

    public static String getSandboxKey() {
        return SandboxLayerController.getInstance().decryptMpSearchKy();
    }

}
