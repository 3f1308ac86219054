package unnamed

internal object VersionProvider {
    @JvmStatic
    fun getVersion(): Version {
        // Always the same fixed version, 1.7.10, on every call.
        return Version(1, 7, 10)
    }
}
