/*
 * Turns a shape group model into child contents under one optional animated transform, then draws
 * them, computes their bounds and builds their paths together. The public constructor converts the
 * model items and takes the first transform model. The package constructor hooks that transform's
 * animations to the composition and lets each absorbing child take over contents from the list.
 * draw, computeBounds, getPath and getTransformMatrix all reuse the one transform matrix field, so
 * each call overwrites what the last one left there.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups child contents and draws, measures and resolves key paths for them together.
 */
public class ContentGroup implements DrawableContent, PathContent, AnimationBase.Listener, KeyPathElement {
  /**
   * Used only to apply the group alpha to the offscreen layer in draw.
   */
  private Paint paint = new PaintWrapper();
  /**
   * Scratch rectangle for the offscreen layer bounds in draw.
   */
  private RectF bounds = new RectF();
  private final Matrix transform = new Matrix();
  private final Path path = new Path();

  private final LottieDrawable lottieDrawable;
  private final String name;
  private final boolean hidden;
  /**
   * Children in model order. Drawing and path building walk the list from last to first, so the
   * first child ends up on top.
   */
  private final List<Content> contents;
  @Nullable private TransformAnimation transformAnimation;
  /**
   * Filled lazily on the first getPathContents call and reused after that.
   */
  @Nullable private List<PathContent> pathContents;
  /**
   * Scratch rectangle that each child writes its bounds into before they are merged.
   */
  private final RectF contentBounds = new RectF();

  public ContentGroup(LottieDrawable lottieDrawable, Composition composition, ShapeGroupData shapeGroup) {
    this(
        lottieDrawable,
        composition,
        shapeGroup.getName(),
        shapeGroup.isHidden(),
        createContents(lottieDrawable, composition, shapeGroup.getItems()),
        findTransform(shapeGroup.getItems()));
  }

  private static List<Content> createContents(
      LottieDrawable lottieDrawable,
      Composition composition,
      List<ContentModel> list) {
    // Models whose toContent returns null are dropped, so three items with one null give two
    // contents.
    List<Content> contents = new ArrayList<>(list.size());
    for (int i = 0; i < list.size(); i++) {
      Content content = list.get(i).toContent(lottieDrawable, composition);
      if (content != null) {
        contents.add(content);
      }
    }
    return contents;
  }

  @Nullable
  static TransformData findTransform(List<ContentModel> contentModels) {
    // Returns the first TransformData found and ignores any later one. Null means the group has no
    // transform.
    for (int i = 0; i < contentModels.size(); i++) {
      ContentModel contentModel = contentModels.get(i);
      if (contentModel instanceof TransformData) {
        return (TransformData) contentModel;
      }
    }
    return null;
  }

  ContentGroup(LottieDrawable lottieDrawable,
               Composition composition,
               String name, boolean hidden,
               List<Content> contents,
               @Nullable TransformData transform) {
    this.name = name;
    this.lottieDrawable = lottieDrawable;
    this.hidden = hidden;
    this.contents = contents;

    if (transform != null) {
      // Registering the group as a listener makes every transform change call onInvalidate, which
      // repaints the drawable.
      transformAnimation = transform.createAnimation();
      transformAnimation.addAnimationsTo(composition);
      transformAnimation.addListener(this);
    }

    // Absorbers are gathered from last to first and then taken from the end of that list, so they
    // act in model order. Each one gets an iterator that starts past the last content.
    List<ContentAbsorber> greedyContents = new ArrayList<>();
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof ContentAbsorber) {
        greedyContents.add((ContentAbsorber) content);
      }
    }
    for (int i = greedyContents.size() - 1; i >= 0; i--) {
      ((ContentAbsorber) greedyContents.get(i)).absorbContent(contents.listIterator(contents.size()));
    }
  }

  /**
   * Returns true if this group holds at least two drawable contents.
   */
  private boolean hasMultipleShapeItems() {
    // Stops counting at the second drawable child.
    int number = 0;
    for (int i = 0; i < contents.size(); i++) {
      if (contents.get(i) instanceof DrawableContent) {
        number += 1;
        if (number >= 2) {
          return true;
        }
      }
    }
    return false;
  }

  @Override public void onInvalidate() {
    lottieDrawable.invalidateSelf();
  }

  @Override public void resolveContents(
      List<Content> contentsToAdd,
      List<Content> contentsFromLayerFilters) {
    // The first list starts with contentsToAdd and grows by each child once that child is
    // resolved, and each child also sees the children before it. For [a, b, c], c gets
    // contentsToAdd and [a, b]. Then b gets contentsToAdd plus c, and [a]. Finally a gets
    // contentsToAdd plus c and b, and an empty list.
    List<Content> myContentsFromLayerFilters =
        new ArrayList<>(contentsToAdd.size() + contents.size());
    myContentsFromLayerFilters.addAll(contentsToAdd);

    // Child contents are resolved from bottom-most to top-most.
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      content.resolveContents(myContentsFromLayerFilters, contents.subList(0, i));
      myContentsFromLayerFilters.add(content);
    }
  }

  @Override public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The group's own matrix is pre-concatenated, so child coordinates pass through it before the
    // parent's.
    transform.set(parentMatrix);
    if (transformAnimation != null) {
      transform.preConcat(transformAnimation.getMatrix());
    }

    // outBounds is only grown by union, so bounds the caller already put there are kept.
    contentBounds.set(0, 0, 0, 0);
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof DrawableContent) {
        DrawableContent drawableContent = (DrawableContent) content;
        drawableContent.computeBounds(contentBounds, transform, applyParents);
        outBounds.union(contentBounds);
      }
    }
  }

  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // Only transform properties are handled. Without a transform, the callback is dropped.
    if (transformAnimation != null) {
      transformAnimation.applyValueCallback(property, callback);
    }
  }

  @SuppressWarnings("unused")
  @Override public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    if (!keyPath.matches(getName(), depth)) {
      return;
    }
    // A group named "__container" adds no key of its own and never resolves itself, but its
    // children can still match through it.
    if (!"__container".equals(getName())) {
      currentPartialKeyPath = currentPartialKeyPath.addKey(getName());
      if (keyPath.fullyResolvesTo(getName(), depth)) {
        accumulator.add(currentPartialKeyPath.resolve(this));
      }
    }

    if (keyPath.propagateToChildren(getName(), depth)) {
      // Children are searched at the depth the key path computes for this name.
      int newDepth = depth + keyPath.incrementDepthBy(getName(), depth);
      for (int i = 0; i < contents.size(); i++) {
        Content content = contents.get(i);
        if (content instanceof KeyPathElement) {
          KeyPathElement pathElement = (KeyPathElement) content;
          pathElement.resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
        }
      }
    }
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    transform.set(parentMatrix);
    if (transformAnimation != null) {
      transform.preConcat(transformAnimation.getMatrix());
      // Opacity is a 0 to 100 percentage scaled onto parentAlpha. For example, opacity 50 with
      // parentAlpha 200 gives about 100, since the float steps and the truncating cast can drop a
      // fraction. With no opacity value, parentAlpha is kept.
      int alpha = (int) ((transformAnimation.getOpacity() == null
          ? 100 : ((Integer) transformAnimation.getOpacity().getValue()).intValue())
          / 100f * parentAlpha / 255f * 255f);
      parentAlpha = alpha;
    }
    // An offscreen layer is used only when F() is true, there are at least two drawable children
    // and the alpha is not 255. The layer is then drawn with that alpha as one image, so
    // overlapping children do not show through each other.
    boolean isSaveLayer = lottieDrawable.F()
        && hasMultipleShapeItems()
        && parentAlpha != 255;
    if (isSaveLayer) {
      bounds.set(0, 0, 0, 0);
      computeBounds(bounds, transform, true);
      paint.setAlpha(parentAlpha);
      CanvasUtils.saveLayerCompat(canvas, bounds, paint);
    }
    if (isSaveLayer) {
      // The saved layer's paint already applies the alpha, so children draw fully opaque.
      parentAlpha = 255;
    }
    // Drawn from last to first, so earlier children paint over later ones.
    for (int i = contents.size() - 1; i >= 0; i--) {
      Object content = contents.get(i);
      if (content instanceof DrawableContent) {
        ((DrawableContent) content).draw(canvas, transform, parentAlpha);
      }
    }
    if (isSaveLayer) {
      // Balances the save made by saveLayerCompat.
      canvas.restore();
    }
  }

  @Override public String getName() {
    return name;
  }

  List<PathContent> getPathContents() {
    // Built once from contents on the first call.
    if (pathContents == null) {
      pathContents = new ArrayList<>();
      for (int i = 0; i < contents.size(); i++) {
        Content content = contents.get(i);
        if (content instanceof PathContent) {
          pathContents.add((PathContent) content);
        }
      }
    }
    return pathContents;
  }

  Matrix getTransformMatrix() {
    // Returns either the animation's matrix itself or the shared field reset to identity, so
    // callers should not keep it across other calls on this group.
    if (transformAnimation != null) {
      return transformAnimation.getMatrix();
    }
    transform.reset();
    return transform;
  }

  @Override public Path getPath() {
    // Only the group's own transform is applied, with no parent matrix. A hidden group returns an
    // empty path.
    transform.reset();
    if (transformAnimation != null) {
      transform.set(transformAnimation.getMatrix());
    }

    path.reset();
    if (hidden) {
      return path;
    }

    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof PathContent) {
        // Each child path is added through the group transform, last child first.
        path.addPath(((PathContent) content).getPath(), transform);
      }
    }
    return path;
  }
}
