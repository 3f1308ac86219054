/*
 * Adapts any non-null Comparator into a Guava Ordering that can be serialized, forwarding compare
 * to it. Equality, hash code and text all come from the wrapped comparator.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Comparator;

final class SerializableOrdering<T> extends Ordering<T> implements Serializable
{

    final Comparator<T> comparator;


    SerializableOrdering(Comparator<T> comparator)
    {
        // A null comparator fails here with a NullPointerException rather than at the first
        // compare.
        this.comparator = Preconditions.checkNotNull(comparator);
    }


    @Override
    public int compare(T left, T right)
    {
        return comparator.compare(left, right);
    }

    @Override
    public boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        if (object instanceof SerializableOrdering)
        {
            SerializableOrdering<?> that = (SerializableOrdering<?>) object;
            return this.comparator.equals(that.comparator);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return comparator.hashCode();
    }


    @Override
    public String toString()
    {
        return comparator.toString();
    }

}
