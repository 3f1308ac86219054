/*
 * Turns JSON keyframe data into typed animation objects for a LottieComposition. Each entry point
 * picks a value adapter and a scale and delegates to KeyframeListParser.parse through one of two
 * private helpers. It then wraps the resulting keyframe list in its own animation class.
 * KeyframeParseException and EOFException propagate to the caller unchanged.
 */
package unnamed;

import java.io.EOFException;
import java.util.List;

public class KeyframeParser {

    /**
     * Passes scale through to KeyframeListParser.parse. parseKeyframes is the same call with a
     * fixed scale of 1.
     */
    private static <T> List<Keyframe<T>> parseScaledKeyframes(
            JsonReader reader, float scale, LottieComposition composition, TypeAdapter<T> valueAdapter) throws KeyframeParseException, EOFException {
        return KeyframeListParser.parse(reader, composition, scale, valueAdapter);
    }

    private static <T> List<Keyframe<T>> parseKeyframes(
            JsonReader reader, LottieComposition composition, TypeAdapter<T> valueAdapter) throws KeyframeParseException, EOFException {
        return KeyframeListParser.parse(reader, composition, 1f, valueAdapter);
    }

    static TransformKeyframeAnimation parseTransform(
            JsonReader reader, LottieComposition composition) throws KeyframeParseException, EOFException {
        return new TransformKeyframeAnimation(parseKeyframes(reader, composition, ArgbColorAdapter.INSTANCE));
    }

    static ColorKeyframeAnimation parseColor(
            JsonReader reader, LottieComposition composition) throws KeyframeParseException, EOFException {
        return new ColorKeyframeAnimation(parseKeyframes(reader, composition, ColorAdapter.INSTANCE));
    }

    /**
     * Always takes the scaled branch of parseWithOption.
     */
    public static FloatKeyframeAnimation parseRotation(JsonReader reader, LottieComposition composition) throws KeyframeParseException, EOFException {
        return parseWithOption(reader, composition, true);
    }

    /**
     * pairs chooses the scale: CanvasUtils.getScale() when true, 1 when false. Values are read
     * with FloatReader in both cases.
     */
    public static FloatKeyframeAnimation parseWithOption(JsonReader reader, LottieComposition composition, boolean pairs) throws KeyframeParseException, EOFException {
        return new FloatKeyframeAnimation(parseScaledKeyframes(reader, pairs ? CanvasUtils.getScale() : 1f, composition, FloatReader.INSTANCE));
    }

    /**
     * Each call creates a fresh IndexedValueAdapter from indexedStyledTextSpan rather than sharing
     * an instance.
     */
    static IndexedKeyframeAnimation parseIndexed(
            JsonReader reader, LottieComposition composition, int indexedStyledTextSpan)
            throws KeyframeParseException, EOFException {
        return new IndexedKeyframeAnimation(parseKeyframes(reader, composition, new IndexedValueAdapter(indexedStyledTextSpan)));
    }

    static PagedIntegerSource parseOpacity(JsonReader reader, LottieComposition composition)
            throws EOFException, KeyframeParseException {
        return new PagedIntegerSource(parseKeyframes(reader, composition, IntegerAdapter.INSTANCE));
    }

    /**
     * Uses CanvasUtils.getScale(), as parseVisibility does, while the opacity, path, color and
     * indexed parsers pass a scale of 1.
     */
    static ScaleKeyframeAnimation parseScale(JsonReader reader, LottieComposition composition)
            throws EOFException, KeyframeParseException {
        return new ScaleKeyframeAnimation(parseScaledKeyframes(reader, CanvasUtils.getScale(), composition, ScaleAdapter.INSTANCE));
    }

    static ShapeKeyframeAnimation parsePath(JsonReader reader, LottieComposition composition)
            throws EOFException, KeyframeParseException {
        return new ShapeKeyframeAnimation(parseKeyframes(reader, composition, ShapeAdapter.INSTANCE));
    }

    static PathKeyframeAnimation parseVisibility(JsonReader reader, LottieComposition composition)
            throws EOFException, KeyframeParseException {
        return new PathKeyframeAnimation(parseScaledKeyframes(reader, CanvasUtils.getScale(), composition, VisibilityAdapter.INSTANCE));
    }
}
