/*
 * Exposes a fixed KotlinVersion of 1.7.10 through one static accessor.
 */
package unnamed

internal object VersionProvider {
    @JvmStatic
    fun getVersion(): KotlinVersion {
        return KotlinVersion(1, 7, 10)
    }
}
