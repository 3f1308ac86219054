/*
 * Reads one mask object from animation JSON into a Mask. The mode, path, opacity and inversion
 * keys are read in whatever order they appear, and any other key is skipped. The reader must be
 * positioned at the object's start and is left after its end. A value that is absent keeps its
 * default: null for mode, path and opacity, and false for inversion.
 */
package unnamed;

import java.io.EOFException;

class MaskParser {
    static Mask parse(JsonReader reader, LottieComposition composition) throws EOFException, JsonReadException {
        PathKeyframeAnimation maskPath = null;
        PagedIntegerSource opacity = null;
        Mask.MaskMode maskMode = null;
        boolean inverted = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String nm = reader.nextName();
            // 65535 marks an unmatched key, which falls to the default branch and skips the value
            // so the reader stays aligned.
            char keyIndex = 65535;
            // Keys are matched by hash code and then confirmed with equals, so a name whose hash
            // collides still maps to no key.
            switch (nm.hashCode()) {
                case 111:
                    if (nm.equals("o")) {
                        keyIndex = 2;
                        break;
                    }
                    break;
                case 3588:
                    if (nm.equals("pt")) {
                        keyIndex = 1;
                        break;
                    }
                    break;
                case 104433:
                    if (nm.equals("inv")) {
                        keyIndex = 3;
                        break;
                    }
                    break;
                case 3357091:
                    if (nm.equals("mode")) {
                        keyIndex = 0;
                        break;
                    }
                    break;
            }
            switch (keyIndex) {
                case 0:
                    // Mode letters map to add, intersect, none and subtract; any other letter logs
                    // a warning and falls back to add.
                    String modeName = reader.nextString();
                    char modeIndex = 65535;
                    switch (modeName.hashCode()) {
                        case 97:
                            if (modeName.equals("a")) {
                                modeIndex = 0;
                                break;
                            }
                            break;
                        case 105:
                            if (modeName.equals("i")) {
                                modeIndex = 1;
                                break;
                            }
                            break;
                        case 110:
                            if (modeName.equals("n")) {
                                modeIndex = 2;
                                break;
                            }
                            break;
                        case 115:
                            if (modeName.equals("s")) {
                                modeIndex = 3;
                                break;
                            }
                            break;
                    }
                    switch (modeIndex) {
                        case 0:
                            maskMode = Mask.MaskMode.MASK_MODE_ADD;
                            // continue moves straight to the next key of the outer loop, skipping
                            // the rest of the outer switch.
                            continue;
                        case 1:
                            // Intersect keeps its own mode, but a warning is recorded on the
                            // composition.
                            composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
                            maskMode = Mask.MaskMode.MASK_MODE_INTERSECT;
                            continue;
                        case 2:
                            maskMode = Mask.MaskMode.MASK_MODE_NONE;
                            continue;
                        case 3:
                            maskMode = Mask.MaskMode.MASK_MODE_SUBTRACT;
                            continue;
                        default:
                            Logger2.warning("Unknown mask mode " + nm + ". Defaulting to Add.");
                            maskMode = Mask.MaskMode.MASK_MODE_ADD;
                            continue;
                    }
                case 1:
                    // The pt value is parsed into path keyframes through parseVisibility.
                    maskPath = KeyframeParser.parseVisibility(reader, composition);
                    break;
                case 2:
                    opacity = KeyframeParser.parseOpacity(reader, composition);
                    break;
                case 3:
                    inverted = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Mask(maskMode, maskPath, opacity, inverted);
    }
}
