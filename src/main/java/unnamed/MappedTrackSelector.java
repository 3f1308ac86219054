/*
 * Maps each track group to one renderer and then asks a subclass to choose tracks for each
 * renderer. selectTracks scores every group against every renderer with findBestRenderer and
 * buckets the groups and their per-track support values by renderer. A last bucket holds groups
 * that no renderer scored above zero. The buckets go to createTrackSelections, after which
 * per-renderer disables and overrides are applied, enabled renderers are decided, and everything
 * is packed with a MappedTrackInfo into a TrackSelectorResult, where configureVideoAudioPair may
 * give one renderer pair a shared IntHolder.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.Arrays;
import java.util.Map;

public abstract class MappedTrackSelector extends TrackSelector {
    /**
     * Absent indices read as false, so a renderer is disabled only after an explicit true.
     */
    private final SparseBooleanArray rendererDisabled = new SparseBooleanArray();
    /**
     * For each renderer, maps the exact group array that renderer received to its override. A key
     * mapped to null still counts as an override, one that selects nothing.
     */
    private final SparseArray<Map<TrackGroupArray, TrackOverride>> rendererOverrides = new SparseArray<>();
    /**
     * Set only through setInfo; selectTracks builds its own MappedTrackInfo and returns it in the
     * result without writing this field.
     */
    private MappedTrackInfo mappedTrackInfo;
    /**
     * Passed to configureVideoAudioPair as value; at 0 that method returns without touching the
     * holders.
     */
    private int adaptiveVideoAudio = 0;

    /**
     * A renderer is enabled when it is not disabled and either its g() returns 5 or it received a
     * selection, so a g() of 5 keeps it on even with a null selection.
     */
    private boolean[] getRendererEnabled(RendererCapabilities[] rendererCapabilities, TrackSelection[] trackSelections) {
        boolean[] rendererEnabled = new boolean[trackSelections.length];
        for (int i = 0; i < rendererEnabled.length; i++) {
            rendererEnabled[i] = !this.rendererDisabled.get(i) && (rendererCapabilities[i].g() == 5 || trackSelections[i] != null);
        }
        return rendererEnabled;
    }

    /**
     * Returns the index of the renderer with the highest masked score over all tracks of the
     * group, or rendererCapabilities.length when none scores above 0. The strict > keeps the
     * earlier renderer on ties, and a score of exactly 4 that beats the best so far returns at
     * once. Example with two renderers: scores 3 and 3 give 0, scores 3 and 4 give 1, and 0 for
     * both gives 2, the unmapped bucket.
     */
    private static int findBestRenderer(RendererCapabilities[] rendererCapabilities, TrackGroup trackGroup) throws ExoPlaybackException {
        // The renderer count doubles as the no-renderer result.
        int length = rendererCapabilities.length;
        int bestSupport = 0;
        for (int i = 0; i < rendererCapabilities.length; i++) {
            RendererCapabilities rendererCapability = rendererCapabilities[i];
            for (int trackIndex = 0; trackIndex < trackGroup.a; trackIndex++) {
                int support = rendererCapability.c(trackGroup.a(trackIndex)) & 7;
                if (support > bestSupport) {
                    if (support == 4) {
                        return i;
                    }
                    length = i;
                    bestSupport = support;
                }
            }
        }
        return length;
    }

    private static int[] getFormatSupport(RendererCapabilities rendererCapabilities, TrackGroup trackGroup) throws ExoPlaybackException {
        // Keeps the full c() value for each track, unlike findBestRenderer, which masks it with 7.
        int[] formatSupport = new int[trackGroup.a];
        for (int i = 0; i < trackGroup.a; i++) {
            formatSupport[i] = rendererCapabilities.c(trackGroup.a(i));
        }
        return formatSupport;
    }

    private static int[] getRendererMixedSupport(RendererCapabilities[] rendererCapabilities) {
        int[] mixedMimeTypeAdaptationSupport = new int[rendererCapabilities.length];
        for (int i = 0; i < mixedMimeTypeAdaptationSupport.length; i++) {
            mixedMimeTypeAdaptationSupport[i] = rendererCapabilities[i].m();
        }
        return mixedMimeTypeAdaptationSupport;
    }

    private static void configureVideoAudioPair(RendererCapabilities[] rendererCapabilities, TrackGroupArray[] rendererTrackGroups, int[][][] formatSupport, IntHolder[] intHolders, TrackSelection[] trackSelections, int value) {
        // Zero disables pairing and leaves the holders as selectTracks set them.
        if (value == 0) {
            return;
        }
        boolean singlePair = true;
        int audioRenderer = -1;
        int videoRenderer = -1;
        // A renderer counts only if its g() is 1 or 2, it has a non-null selection, and
        // isFullySupported passes. A second counted renderer with the same g() value stops the
        // scan, because pairing needs exactly one of each.
        for (int i = 0; i < rendererCapabilities.length; i++) {
            int trackType = rendererCapabilities[i].g();
            TrackSelection trackSelection = trackSelections[i];
            if ((trackType == 1 || trackType == 2) && trackSelection != null && isFullySupported(formatSupport[i], rendererTrackGroups[i], trackSelection)) {
                if (trackType == 1) {
                    if (audioRenderer != -1) {
                        singlePair = false;
                        break;
                    }
                    audioRenderer = i;
                } else {
                    if (videoRenderer != -1) {
                        singlePair = false;
                        break;
                    }
                    videoRenderer = i;
                }
            }
        }
        // Both renderers receive the same IntHolder instance, which replaces their ZERO entries.
        // If either kind has two candidates or none, nothing changes.
        if (singlePair & (audioRenderer != -1 && videoRenderer != -1)) {
            IntHolder intHolder = new IntHolder(value);
            intHolders[audioRenderer] = intHolder;
            intHolders[videoRenderer] = intHolder;
        }
    }

    /**
     * Finds the row for the selection through trackGroupArray.b and requires bit 32 in the support
     * value of every entry e(i) selects; one missing bit returns false. A selection of length 0
     * passes.
     */
    private static boolean isFullySupported(int[][] formatSupport, TrackGroupArray trackGroupArray, TrackSelection trackSelection) {
        if (trackSelection == null) {
            return false;
        }
        int groupIndex = trackGroupArray.b(trackSelection.a());
        for (int i = 0; i < trackSelection.length(); i++) {
            if ((formatSupport[groupIndex][trackSelection.e(i)] & 32) != 32) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setInfo(Object info) {
        this.mappedTrackInfo = (MappedTrackInfo) info;
    }

    @Override
    public final TrackSelectorResult selectTracks(RendererCapabilities[] rendererCapabilities, TrackGroupArray trackGroupArray) throws ExoPlaybackException {
        // Each array has one extra row at index rendererCapabilities.length, which is the bucket
        // for groups no renderer scored above 0.
        int[] groupCounts = new int[rendererCapabilities.length + 1];
        TrackGroup[][] groupsByRenderer = new TrackGroup[rendererCapabilities.length + 1][];
        int[][][] formatSupport = new int[rendererCapabilities.length + 1][][];
        // Each row starts at the full group count because one renderer might receive every group;
        // the rows are trimmed to their real size below.
        for (int i = 0; i < groupsByRenderer.length; i++) {
            groupsByRenderer[i] = new TrackGroup[trackGroupArray.a];
            formatSupport[i] = new int[trackGroupArray.a][];
        }
        int[] rendererMixedSupport = getRendererMixedSupport(rendererCapabilities);
        for (int i = 0; i < trackGroupArray.a; i++) {
            TrackGroup group = trackGroupArray.a(i);
            int rendererIndex = findBestRenderer(rendererCapabilities, group);
            // Unmapped groups get an all-zero support array of the group's size instead of
            // querying a renderer.
            int[] groupFormatSupport = rendererIndex == rendererCapabilities.length ? new int[group.a] : getFormatSupport(rendererCapabilities[rendererIndex], group);
            // groupCounts is both the next free position in a renderer's row and, after the loop,
            // that row's size.
            int groupCount = groupCounts[rendererIndex];
            groupsByRenderer[rendererIndex][groupCount] = group;
            formatSupport[rendererIndex][groupCount] = groupFormatSupport;
            groupCounts[rendererIndex] = groupCount + 1;
        }
        TrackGroupArray[] rendererTrackGroups = new TrackGroupArray[rendererCapabilities.length];
        int[] rendererTypes = new int[rendererCapabilities.length];
        // Arrays.copyOf trims each renderer's rows to the count actually filled, so the subclass
        // sees no null padding.
        for (int i = 0; i < rendererCapabilities.length; i++) {
            int groupCount = groupCounts[i];
            rendererTrackGroups[i] = new TrackGroupArray(Arrays.copyOf(groupsByRenderer[i], groupCount));
            formatSupport[i] = Arrays.copyOf(formatSupport[i], groupCount);
            rendererTypes[i] = rendererCapabilities[i].g();
        }
        TrackGroupArray unmappedTrackGroups = new TrackGroupArray(Arrays.copyOf(groupsByRenderer[rendererCapabilities.length], groupCounts[rendererCapabilities.length]));
        // The subclass returns one selection per renderer. The loop below may overwrite entries,
        // so its choices for disabled or overridden renderers do not reach the result.
        TrackSelection[] trackSelections = createTrackSelections(rendererCapabilities, rendererTrackGroups, formatSupport);
        for (int i = 0; i < rendererCapabilities.length; i++) {
            if (this.rendererDisabled.get(i)) {
                trackSelections[i] = null;
            } else {
                TrackGroupArray rendererGroups = rendererTrackGroups[i];
                // An override applies only when hasOverride finds this renderer's group array as a
                // key; otherwise the subclass choice stands.
                if (hasOverride(i, rendererGroups)) {
                    TrackOverride trackOverride = this.rendererOverrides.get(i).get(rendererGroups);
                    trackSelections[i] = trackOverride == null ? null : trackOverride.createTrackSelection(rendererGroups);
                }
            }
        }
        // Computed after disables and overrides, so a null selection set there can turn a renderer
        // off.
        boolean[] rendererEnabled = getRendererEnabled(rendererCapabilities, trackSelections);
        TrackSelectionArray trackSelectionArray = new TrackSelectionArray(trackSelections);
        MappedTrackInfo mappedTrackInfo = new MappedTrackInfo(rendererTypes, rendererTrackGroups, rendererMixedSupport, formatSupport, unmappedTrackGroups);
        IntHolder[] intHolders = new IntHolder[rendererCapabilities.length];
        for (int i = 0; i < rendererCapabilities.length; i++) {
            // Enabled renderers start with the shared ZERO holder and disabled ones with null;
            // configureVideoAudioPair may replace two of these entries.
            intHolders[i] = rendererEnabled[i] ? IntHolder.ZERO : null;
        }
        configureVideoAudioPair(rendererCapabilities, rendererTrackGroups, formatSupport, intHolders, trackSelections, this.adaptiveVideoAudio);
        return new TrackSelectorResult(trackGroupArray, rendererEnabled, trackSelectionArray, mappedTrackInfo, intHolders);
    }

    /**
     * False when no map exists for the index; a key present with a null value still returns true.
     */
    public final boolean hasOverride(int rendererIndex, TrackGroupArray trackGroupArray) {
        Map<TrackGroupArray, TrackOverride> map = this.rendererOverrides.get(rendererIndex);
        return map != null && map.containsKey(trackGroupArray);
    }

    /**
     * Subclasses must return an array of length rendererCapabilities.length, because selectTracks
     * indexes it by renderer.
     */
    protected abstract TrackSelection[] createTrackSelections(RendererCapabilities[] rendererCapabilities, TrackGroupArray[] rendererTrackGroups, int[][][] formatSupport);

    /**
     * All fields are public and mutable; factory must be non-null before createTrackSelection
     * runs, and groupIndex selects a group from whichever array is passed in.
     */
    public static final class TrackOverride {
        public TrackSelection.Factory factory;
        public int groupIndex;
        public int[] trackIndices;

        public TrackSelection createTrackSelection(TrackGroupArray trackGroupArray) {
            return this.factory.a(trackGroupArray.a(this.groupIndex), this.trackIndices);
        }
    }

    public static final class MappedTrackInfo {
        public final int rendererCount;
        private final int[][][] formatSupport;
        private final int[] rendererMixedSupport;
        private final TrackGroupArray[] rendererTrackGroups;
        private final int[] rendererTypes;
        private final TrackGroupArray unmappedTrackGroups;

        /**
         * Stores the arrays it is given without copying them, so later changes by the caller show
         * through.
         */
        MappedTrackInfo(int[] rendererTypes, TrackGroupArray[] rendererTrackGroups, int[] rendererMixedSupport, int[][][] formatSupport, TrackGroupArray unmappedTrackGroups) {
            this.rendererTypes = rendererTypes;
            this.rendererTrackGroups = rendererTrackGroups;
            this.formatSupport = formatSupport;
            this.rendererMixedSupport = rendererMixedSupport;
            this.unmappedTrackGroups = unmappedTrackGroups;
            // One group array per renderer, as built in selectTracks, so this equals the renderer
            // count.
            this.rendererCount = rendererTrackGroups.length;
        }
    }
}
