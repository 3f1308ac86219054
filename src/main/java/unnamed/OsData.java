/*
 * Immutable value holding an operating system's release string, code name and rooted flag, exposed
 * through the SessionInfo.OsInfo getters. The constructor rejects null strings, so equals and
 * hashCode can call methods on both strings without null checks.
 */
package unnamed;

final class OsData extends SessionInfo.OsInfo {
    private final String osRelease;
    private final String osCodeName;
    private final boolean isRooted;

    /**
     * Checks run in argument order, so a null release is reported even when the code name is also
     * null.
     */
    OsData(String osRelease, String osCodeName, boolean isRooted) {
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.isRooted = isRooted;
    }

    @Override // unnamed.SessionInfo.OsInfo
    public boolean isRooted() {
        return this.isRooted;
    }

    @Override // unnamed.SessionInfo.OsInfo
    public String getOsCodeName() {
        return this.osCodeName;
    }

    @Override // unnamed.SessionInfo.OsInfo
    public String getOsRelease() {
        return this.osRelease;
    }

    @Override
    public String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.isRooted + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds against any OsInfo implementation, compared through its getters, not only
        // against other OsData objects.
        if (!(obj instanceof SessionInfo.OsInfo)) {
            return false;
        }
        SessionInfo.OsInfo other = (SessionInfo.OsInfo) obj;
        if (!this.osRelease.equals(other.getOsRelease()) || !this.osCodeName.equals(other.getOsCodeName()) || this.isRooted != other.isRooted()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each step XORs in one field and multiplies by 1000003; the flag contributes 1231 for
        // true or 1237 for false, the same values Boolean.hashCode gives.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }
}
