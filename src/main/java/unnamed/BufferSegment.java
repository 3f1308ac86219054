package unnamed;

/**
 * One node of a circular doubly linked list of byte chunks of at most 8192 bytes, with readable
 * bytes in data[pos, limit). owner allows appending to data. shared means another segment uses the
 * same array, so its bytes must not move.
 */
final class BufferSegment {
    final byte[] data;
    boolean owner;
    BufferSegment next;

    boolean shared;

    int limit;
    BufferSegment prev;
    int pos;

    BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Fresh writable array, with pos and limit at 0.
     */
    BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
    * Moves this segment's data into the previous segment if it fits there,
    * then removes this segment from the deque and recycles it.
    */
    public final void compact() {
        // A segment that is its own prev is alone in the list and has nothing to merge into.
        if (this.prev == this) {
            throw new IllegalStateException();
        } else if (!this.prev.owner) {
            return; // Cannot compact: the previous segment isn't writable.
        } else {
            int byteCount = this.limit - this.pos;
            // For example, prev at pos 1000, limit 8000, not shared gives 192 + 1000 = 1192,
            // because writeTo can shift prev's bytes to the front.
            int availableByteCount = (8192 - this.prev.limit) + (this.prev.shared ? 0 : this.prev.pos);
            if (byteCount > availableByteCount) {
                return;
            }
            writeTo(this.prev, byteCount);
            pop();
            SegmentPool.recycle(this);
        }
    }

    /**
     * Removes this instance from a deque and returns its successor.
     * This returns <code>null</code> if the deque is now empty.
     *
     * @return a BufferSegment.
     */
    public final BufferSegment pop() {
        // Checked before unlinking: if this segment is its own successor, the list becomes empty.
        final BufferSegment segment = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        prev = null;
        next = null;
        return segment;
    }

    /**
     * Appends <code>segment</code> after this instance in the deque
     * and returns the inserted instance.
     *
     * @param segment
     *            A BufferSegment.
     * @return a BufferSegment.
     */
    public final BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = next;

        next.prev = segment;
        next = segment;

        return segment;
    }

    final BufferSegment sharedCopy() {
        // This segment is marked shared too, since both now use one array. The copy is not an
        // owner, so it never writes into that array.
        shared = true;
        return new BufferSegment(data, pos, limit, true, false);
    }

    /**
     * Splits the first <code>byteCount</code> readable bytes of this segment
     * off into a new segment, which is inserted before this one in the deque.
     * This requires: 0 &lt; <code>byteCount</code> &lt;= <code>limit - pos</code>.
     * 
     * @param byteCount
     *            the byte count of the prefix to split off. The prefix will be
     *            returned to the caller.
     * @return a BufferSegment.
     */
    public final BufferSegment split(int byteCount) {
        if (byteCount <= 0 || byteCount > limit - pos) {
            throw new IllegalArgumentException();
        }

        final BufferSegment prefix;

        // Large prefixes share this segment's data; small ones are copied into a pooled segment.
        if (byteCount >= 1024) {
            prefix = sharedCopy();
        } else {
            prefix = SegmentPool.take();
            System.arraycopy(data, pos, prefix.data, 0, byteCount);
        }

        // For example, split(300) on a segment at pos 100, limit 2000 leaves this segment at pos
        // 400.
        prefix.limit = prefix.pos + byteCount;
        pos += byteCount;
        prev.push(prefix);
        return prefix;
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        // For example, sink at pos 3000, limit 8000 with byteCount 2000 shifts to pos 0, limit
        // 5000, then writes up to limit 7000.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            if (sink.limit + byteCount - sink.pos > 8192) {
                throw new IllegalArgumentException();
            }
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }
    
    
}
