/*
 * Advances among states 0, 1 and 2, trying the next state and then the one after that. State 0 is
 * always allowed, state 1 needs bit 0 of memory, and state 2 needs bit 1.
 */
package unnamed;

public final class StateCycle {

    public static int nextState(int current, int memory) {
        for (int offset = 1; offset <= 2; offset++) {
            // Example: with current 0 and memory 2, state 1 is skipped and 2 is returned; with
            // memory 0 both candidates fail and current is kept.
            int candidate = (current + offset) % 3;
            if (isAllowed(candidate, memory)) {
                return candidate;
            }
        }
        return current;
    }

    public static boolean isAllowed(int state, int memory) {
        switch (state) {
            case 0:
                return true;
            case 1:
                return (memory & 1) != 0;
            case 2:
                return (memory & 2) != 0;
            default:
                return false;
        }
    }
}
