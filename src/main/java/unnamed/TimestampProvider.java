/*
 * Supplies one long timestamp value per call through getTimestamp.
 */
package unnamed;

public interface TimestampProvider {
    long getTimestamp();
}
