/*
 * Presents a LoyaltyModels object as an ImageInfo. Each getter reads the source's bounding box,
 * label, size or format at call time and caches nothing.
 */
package unnamed;

import android.graphics.Rect;

public final class ImageInfoAdapter implements ImageInfo
{

    private final LoyaltyModels source;

    public ImageInfoAdapter(final LoyaltyModels source)
    {
        this.source = source;
    }

    @Override
    public final Rect getBounds()
    {
        return source.getBoundingBox();
    }

    @Override
    public final String getLabel()
    {
        return source.label;
    }

    @Override
    public final int getSize()
    {
        return source.size;
    }

    @Override
    public final int getFormat()
    {
        return source.format;
    }
}
