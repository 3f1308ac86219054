/*
 * Compares the inner ranges of two ListSnapshot lists, meaning the items between their leading and
 * trailing counts, and reports the changes to a ListUpdateCallback. calculateDiff wraps both inner
 * ranges in an adapter whose size and comparison methods add each list's offset before reading
 * items, and passes that adapter to g.b. dispatchUpdates reports any growth or shrinkage of the
 * trailing and leading regions itself. It then passes the result to diffResult.e, with positions
 * shifted by the new leading count. findNewPosition maps an old position to a new one through the
 * result, probing nearby positions and clamping when nothing maps.
 */
package unnamed;

class DiffUtilHelper {

    static <T> androidx.recyclerview.widget.g.c calculateDiff(final ListSnapshot<T> oldList, final ListSnapshot<T> newList, final androidx.recyclerview.widget.g.d<T> callback) {
        final int oldOffset = oldList.leadingCount();
        final int newOffset = newList.leadingCount();

        // The inner size leaves out both edge regions. For example, size 20 with leading 2 and
        // trailing 3 gives 15 comparable items.
        final int oldSize = oldList.size() - oldOffset - oldList.trailingCount();
        final int newSize = newList.size() - newOffset - newList.trailingCount();

        // The adapter treats every position it receives as relative to the inner range and adds
        // the list offsets itself.
        return androidx.recyclerview.widget.g.b(new androidx.recyclerview.widget.g.b() {
            @Override
            public int e() {
                return oldSize;
            }

            @Override
            public int d() {
                return newSize;
            }

            @Override
            public boolean b(int oldItemPosition, int newItemPosition) {
                // The old index is shifted by leadingCount and the new index by newList.offset().
                final T oldItem = oldList.get(oldItemPosition + oldOffset);
                final T newItem = newList.get(newItemPosition + newList.offset());
                // The same reference, including two nulls, counts as a match. A lone null never
                // matches, so callback only ever sees non-null pairs.
                if (oldItem == newItem) {
                    return true;
                }
                if (oldItem == null || newItem == null) {
                    return false;
                }
                return callback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean a(int oldItemPosition, int newItemPosition) {
                final T oldItem = oldList.get(oldItemPosition + oldOffset);
                final T newItem = newList.get(newItemPosition + newList.offset());
                if (oldItem == newItem) {
                    return true;
                }
                if (oldItem == null || newItem == null) {
                    return false;
                }
                return callback.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public Object c(int oldItemPosition, int newItemPosition) {
                final T oldItem = oldList.get(oldItemPosition + oldOffset);
                final T newItem = newList.get(newItemPosition + newList.offset());
                // Returns no payload when either side is null. Identical non-null items still go
                // to getChangePayload.
                if (oldItem == null || newItem == null) {
                    return null;
                }
                return callback.getChangePayload(oldItem, newItem);
            }
        }, true);
    }

    static <T> void dispatchUpdates(
            ListUpdateCallback updateCallback,
            ListSnapshot<T> oldList,
            ListSnapshot<T> newList,
            androidx.recyclerview.widget.g.c diffResult) {
        final int oldTrailing = oldList.trailingCount();
        final int newTrailing = newList.trailingCount();
        final int oldLeading = oldList.leadingCount();
        final int newLeading = newList.leadingCount();
        // With no edge regions on either side there is nothing to report or shift, so the result
        // is dispatched as is.
        if (oldTrailing == 0 && newTrailing == 0 && oldLeading == 0 && newLeading == 0) {
            diffResult.e(updateCallback);
            return;
        }
        // Trailing changes are reported first because they are placed relative to oldList.size(),
        // which is only the list end before any leading change shifts it. For example, size 20
        // with trailing going from 3 to 1 removes 2 items at 18.
        if (oldTrailing > newTrailing) {
            final int diff = oldTrailing - newTrailing;
            updateCallback.onRemoved(oldList.size() - diff, diff);
        } else if (oldTrailing < newTrailing) {
            updateCallback.onInserted(oldList.size(), newTrailing - oldTrailing);
        }
        // Leading growth or shrinkage is always reported at position 0, leaving the front region
        // with newLeading items.
        if (oldLeading > newLeading) {
            updateCallback.onRemoved(0, oldLeading - newLeading);
        } else if (oldLeading < newLeading) {
            updateCallback.onInserted(0, newLeading - oldLeading);
        }
        // Positions from the result are shifted past the newLeading front items.
        if (newLeading != 0) {
            diffResult.e(new OffsetUpdateCallback(newLeading, updateCallback));
        } else {
            diffResult.e(updateCallback);
        }
    }

    /**
     * Forwards every event to delegate with offset added to each position; counts and payloads
     * pass through unchanged.
     */
    private static class OffsetUpdateCallback implements ListUpdateCallback {
        private final int offset;
        private final ListUpdateCallback delegate;

        OffsetUpdateCallback(int offset, ListUpdateCallback delegate) {
            this.offset = offset;
            this.delegate = delegate;
        }

        @Override
        public void onInserted(int position, int count) {
            delegate.onInserted(position + offset, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            delegate.onRemoved(position + offset, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            delegate.onMoved(fromPosition + offset, toPosition + offset);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            delegate.onChanged(position + offset, count, payload);
        }
    }

    static int findNewPosition(
            androidx.recyclerview.widget.g.c diffResult,
            ListSnapshot oldList,
            ListSnapshot newList,
            int oldPosition) {
        final int oldListOffset = oldList.leadingCount();
        final int localPos = oldPosition - oldListOffset;
        final int oldListSize = oldList.size() - oldListOffset - oldList.trailingCount();
        // Old positions inside the leading or trailing regions skip the search and use the
        // fallback below.
        if (localPos < 0 || localPos >= oldListSize) {
            // out of bounds, fallback to linear translation
        } else {
            tryOffsets:
            for (int offset = 0; offset < 30; offset++) {
                int[] positions = new int[]{localPos + ((offset % 2 == 1 ? -1 : 1) * (offset / 2))};
                for (int pos : positions) {
                    // Candidates outside 0 to totalCount() are skipped. A result of -1 means no
                    // mapping, and the next candidate is tried.
                    if (pos >= 0 && pos < oldList.totalCount()) {
                        try {
                            int newPos = diffResult.b(pos);
                            if (newPos != -1) {
                                return newPos + newList.offset();
                            }
                        } catch (IndexOutOfBoundsException ignore) {
                            // An IndexOutOfBoundsException from diffResult ends the whole search
                            // and drops to the fallback.
                            break tryOffsets;
                        }
                    }
                }
            }
        }
        // The fallback keeps the old index, clamped into the new list. For example, 7 with a new
        // size of 5 gives 4, and an empty new list gives 0.
        return Math.max(0, Math.min(oldPosition, newList.size() - 1));
    }
}
