/*
 * Abstract value type that carries the client's app info and platform type. builder() hands out a
 * ClientInfoImpl.Builder, whose setters return the builder for chaining and whose build() produces
 * the instance.
 */
package unnamed;

public abstract class ClientInfo {
    public static ClientInfo.Builder builder() {
        return new ClientInfoImpl.Builder();
    }

    public abstract AppInfo getAppInfo();

    public abstract PlatformType getPlatformType();

    public abstract static class Builder {
        public abstract ClientInfo.Builder setAppInfo(AppInfo appInfo);

        public abstract ClientInfo.Builder setPlatformType(PlatformType platformType);

        public abstract ClientInfo build();
    }

    /**
     * Each platform constant carries a fixed int code: 0 for UNKNOWN and 23 for ANDROID_FIREBASE.
     */
    public static enum PlatformType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        private final int value;

        private PlatformType(int value) {
            this.value = value;
        }
    }
}
