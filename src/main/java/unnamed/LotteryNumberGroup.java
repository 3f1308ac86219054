/*
 * Holds a period, a creation date and the numbers of one lottery group, filled through the setters
 * and the numbers list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lottery numbers of one period that were created on the same day.
 */
public class LotteryNumberGroup {

    private String period;
    private String creationDate;
    private final List<String> numbers = new ArrayList<>();

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Returns the field itself, so numbers are added through this list. It is never null but may
     * be empty.
     */
    public List<String> getNumbers() {
        return numbers;
    }
}
