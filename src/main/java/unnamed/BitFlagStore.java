package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BitFlagStore {
    private Map<String, Integer> flags = new HashMap<>();

    // Adds the given bits to the key's flags; returns true if none of them were set before.
    public boolean setFlag(String key, int flag) {
        Integer stored = this.flags.get(key);
        int current;
        if (stored != null) {
            current = stored;
        } else {
            current = 0;
        }

        // Example: with 0b0101 stored, flag 0b0010 stores 0b0111 and returns true. Flag 0b0110
        // overlaps and returns false. A flag of 0 never overlaps, so it always returns true.
        boolean alreadySet = (current & flag) != 0;
        this.flags.put(key, flag | current);
        return !alreadySet;
    }
}
