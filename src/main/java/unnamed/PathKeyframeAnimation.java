/*
 * Keyframe animation that turns PathValue keyframes into android Path values by building a
 * PathKeyframes animation from its stored keyframe list.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimationBase<PathValue, Path> {
    public PathKeyframeAnimation(List<KeyframeEntry<PathValue>> list) {
        super(list);
    }

    @Override
    public AnimationBase<PathValue, Path> createAnimation() {
        return new PathKeyframes(keyframes);
    }
}
