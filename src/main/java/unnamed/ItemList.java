/*
 * A fixed-length list of Parcelable items that can itself travel through a Parcel. writeToParcel
 * writes a count and then each item, and the package-private Parcel constructor, reached through
 * CREATOR, reads them back in the same order. Equality and hash code follow the items element by
 * element.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class ItemList implements Parcelable {
    public interface Item extends Parcelable {
    }

    private final Item[] items;

    public ItemList(Item... items) {
        // A null varargs array becomes an empty list, so size and equality still work.
        this.items = items == null ? new Item[0] : items;
    }

    public ItemList(List<? extends Item> list) {
        if (list != null) {
            Item[] items = new Item[list.size()];
            this.items = items;
            // The array is sized to the list first, so toArray fills it in place and allocates
            // nothing more.
            list.toArray(items);
        } else {
            this.items = new Item[0];
        }
    }

    public Item get(int i) {
        return this.items[i];
    }

    public int size() {
        return this.items.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires exactly the same class, then compares the items pairwise with their own equals.
        return ItemList.class == obj.getClass() && Arrays.equals(this.items, ((ItemList) obj).items);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.items);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.items.length);
        for (Parcelable item : this.items) {
            // writeParcelable stores each item's class along with its data, so the reader can
            // rebuild item types that differ from one another.
            parcel.writeParcelable(item, 0);
        }
    }

    public static final Parcelable.Creator<ItemList> CREATOR = new Parcelable.Creator<ItemList>() {
        @Override
        public ItemList createFromParcel(Parcel parcel) {
            return new ItemList(parcel);
        }

        @Override
        public ItemList[] newArray(int i) {
            return new ItemList[i];
        }
    };

    ItemList(Parcel parcel) {
        this.items = new Item[parcel.readInt()];
        int i = 0;
        while (true) {
            Item[] itemArr = this.items;
            if (i < itemArr.length) {
                // Each item's class is resolved through the class loader that loaded Item.
                itemArr[i] = (Item) parcel.readParcelable(Item.class.getClassLoader());
                i++;
            } else {
                return;
            }
        }
    }
}
