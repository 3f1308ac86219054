/*
 * Holds three view id constants that the static initializer assigns once.
 */
package unnamed;

public final class ViewIds2
{

    public static final int firstViewId;
    public static final int secondViewId;
    public static final int thirdViewId;

    static
    {
        firstViewId = 2131362302;
        secondViewId = 2131362943;
        thirdViewId = 2131363241;
    }
}
