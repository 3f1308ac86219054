package unnamed;

import java.util.Comparator;

/**
 * Orders items by rank, higher ranks first, then by name.
 *
 * <ol>
 *   <li>Placeholders.
 *   <li>Scoped items.
 *   <li>Methods without an owner, then methods with an owner.
 *   <li>Constructors without an owner, then constructors with an owner.
 *   <li>Classes.
 *   <li>Packages.
 *   <li>Everything else.
 * </ol>
 */
public class ItemOrderComparator implements Comparator<SortableItem> {

    public static final ItemOrderComparator INSTANCE = new ItemOrderComparator();

    private ItemOrderComparator() {}

    private static final int PACKAGE_RANK = 1;
    private static final int CLASS_RANK = 2;
    /**
     * Items without an owner get the higher number, so they sort before the owned ones.
     */
    private static final int TOP_CONSTRUCTOR_RANK = 4;
    private static final int CONSTRUCTOR_RANK = 3;
    private static final int TOP_METHOD_RANK = 6;
    private static final int METHOD_RANK = 5;
    private static final int SCOPED_ITEM_RANK = 7;
    private static final int PLACEHOLDER_RANK = 8;

    /**
     * Compare two items based on their rank and name.
     *
     * @return the comparison result if it is not zero; null if both rank and name are equal.
     */
    private static Integer compareByRankAndName(SortableItem one, SortableItem other) {
        int rankOne = getRank(one);
        int rankOther = getRank(other);
        if (rankOne != rankOther) {
            // Subtracting in reverse gives descending rank. Ranks stay within 0..8, so this cannot
            // overflow; for example, placeholder 8 against class 2 gives 2 - 8 = -6, so the
            // placeholder comes first.
            return rankOther - rankOne;
        }

        // Only placeholders have rank 8, so when ranks are equal and one item is a placeholder,
        // both are.
        if (ItemUtils.isPlaceholder(one) && ItemUtils.isPlaceholder(other)) {
            // two placeholders are considered equal regardless of their names
            return 0;
        }

        // getName must be non-null for every item that is not a placeholder.
        int nameOrder = one.getName().compareTo(other.getName());
        if (nameOrder != 0) {
            return nameOrder;
        }
        return null;
    }

    private static int getRank(SortableItem item) {
        if (ItemUtils.isPlaceholder(item)) {
            return PLACEHOLDER_RANK;
        } else if (item instanceof ScopedItem) {
            return SCOPED_ITEM_RANK;
        } else if (item instanceof MethodItem) {
            if (((MethodItem) item).getOwner() == null) {
                return TOP_METHOD_RANK;
            } else {
                return METHOD_RANK;
            }
        } else if (item instanceof ConstructorItem) {
            if (((ConstructorItem) item).getOwner() == null) {
                return TOP_CONSTRUCTOR_RANK;
            } else {
                return CONSTRUCTOR_RANK;
            }
        } else if (item instanceof ClassItem) {
            return CLASS_RANK;
        } else if (item instanceof PackageItem) {
            return PACKAGE_RANK;
        } else {
            // Unknown kinds get rank 0 and sort after everything else.
            return 0;
        }
    }

    @Override
    public int compare(SortableItem one, SortableItem other) {
        Integer compareByRankAndNameResult = compareByRankAndName(one, other);
        // A null result means equal rank and name, which maps to 0.
        return compareByRankAndNameResult != null ? compareByRankAndNameResult : 0;
    }
}
