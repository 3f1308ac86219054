/*
 * Checks that LotteryHistoryViewModel.groupLotteryHistory turns the parsed history into one key
 * per period. Each key holds groups by creation day, newest day first. It also checks that
 * grouping the same data a second time does not duplicate anything.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryData;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

/**
 * The lottery screen's grouping: one period, its numbers newest day first, one group per day; a
 * second delivery of the same history (a new view) gives the same groups, not doubled ones.
 */
public class LotteryHistoryViewModelTest {

    /**
     * One period (March 2024) with three numbers: "111" on the 2nd, and "222" and "333" both on
     * the 9th. This gives two day groups, the 9th holding two numbers.
     */
    private static final String HISTORY = "{\"result\":{\"customerLotteryHistory\":[{"
            + "\"startDate\":\"2024-03-01\",\"endDate\":\"2024-03-31\",\"lotteryNumbers\":["
            + "{\"creationDate\":\"2024-03-02\",\"lotteryNumber\":\"111\"},"
            + "{\"creationDate\":\"2024-03-09\",\"lotteryNumber\":\"222\"},"
            + "{\"creationDate\":\"2024-03-09\",\"lotteryNumber\":\"333\"}]}]}}";

    @Test
    public void groupsNumbersByDayNewestFirst() {
        // Both constructor arguments are null; the grouping exercised here runs without them.
        LotteryHistoryViewModel viewModel = new LotteryHistoryViewModel(null, null);
        LotteryData data = new Gson().fromJson(HISTORY, LotteryData.class);

        // The first call's result is thrown away; only the second call is checked, which shows
        // that repeated grouping does not double the groups.
        viewModel.groupLotteryHistory(data);
        HashMap<String, List<LotteryNumberGroup>> groups = viewModel.groupLotteryHistory(data);

        assertEquals(1, viewModel.getKeys().size());
        List<LotteryNumberGroup> period = groups.get(viewModel.getKeys().get(0));
        assertEquals(2, period.size());
        // The 9th comes before the 2nd, so days are ordered newest first.
        assertEquals("2024-03-09", period.get(0).getCreationDate());
        assertEquals(2, period.get(0).getNumbers().size());
        assertEquals("111", period.get(1).getNumbers().get(0));
    }
}
