/*
 * Collects a timestamp, attributes, metadata, credentials and a byte payload through chained
 * setters, each returning the same builder. build() hands them to a64. Anything not set reaches
 * a64 as null, or as 0 for the timestamp.
 */
package unnamed;

public final class PayloadBuilder {
    private long timestamp;
    private r74 attributes;
    private ia4 metadata;
    private dv4 credentials;
    private byte[] payload;

    public final PayloadBuilder setTimestamp(long value) {
        this.timestamp = value;
        return this;
    }

    public final PayloadBuilder setAttributes(r74 value) {
        this.attributes = value;
        return this;
    }

    public final PayloadBuilder setMetadata(ia4 value) {
        this.metadata = value;
        return this;
    }

    public final PayloadBuilder setCredentials(dv4 value) {
        this.credentials = value;
        return this;
    }

    public final PayloadBuilder setPayload(byte[] value) {
        this.payload = value;
        return this;
    }

    public final a64 build() {
        // The constructor's argument order differs from the setters' order, so the two must be
        // kept in step when a64 changes.
        return new a64(payload, timestamp, metadata, credentials, attributes);
    }
}
