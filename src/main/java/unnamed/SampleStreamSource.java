/*
 * Source that accepts settings, reports type and readiness, and exposes a sample queue.
 */
package unnamed;

public interface SampleStreamSource extends SourceBase {
    SampleStreamSource withSettings(SourceSettings settings);

    SourceType getType();

    boolean isReady();

    SampleQueue getSampleQueue();
}
