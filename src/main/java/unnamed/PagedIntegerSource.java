/*
 * An Integer keyframe animation. Each createDataSourceFactory call builds a new IntegerAnimation
 * from the inherited frames.
 */
package unnamed;

import java.util.List;

public class PagedIntegerSource extends KeyframeAnimationBase<Integer, Integer> {
  public PagedIntegerSource(List<ValueFrame<Integer>> list) {
    super(list);
  }

    @Override
    public AnimationBase<Integer, Integer> createDataSourceFactory() {
        return new IntegerAnimation(frames);
    }
}
