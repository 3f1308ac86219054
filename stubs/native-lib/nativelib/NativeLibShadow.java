package nativelib;

import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/) for the native library "native-lib", which is not in the tree: under Robolectric it
 * takes the place of SandboxLayerController's native methods (registered in robolectric.properties,
 * "shadows="). It loads no library and yields no key: each native method returns an empty string, so
 * SandboxLayerController's callers run and get empty keys (the local back end asks for none).
 */
@Implements(SandboxLayerController.class)
public class NativeLibShadow {

    /** The class's static block would load the library; there is none to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String getPushHdKE() {
        return "";
    }

    @Implementation
    protected String truipo89() {
        return "";
    }

    @Implementation
    protected String dobKeyProd() {
        return "";
    }

    @Implementation
    protected String tyqi12345() {
        return "";
    }

    @Implementation
    protected String xxxyy() {
        return "";
    }

    @Implementation
    protected String surveyKey() {
        return "";
    }

    @Implementation
    protected String wtf() {
        return "";
    }

    @Implementation
    protected String c$inKId() {
        return "";
    }

    @Implementation
    protected String kkshId() {
        return "";
    }

    @Implementation
    protected String mp$search$ky() {
        return "";
    }

    @Implementation
    protected String repoolId() {
        return "";
    }
}
