/*
 * Both ViewAttachListener callbacks do nothing, so view add and remove events are ignored.
 */
package unnamed;

import android.view.View;

public class ViewAttachCallback implements ViewAttachListener
{

    @Override
    public void onViewRemoved(View view)
    {
    }

    @Override
    public void onViewAdded(View view)
    {
    }
}
