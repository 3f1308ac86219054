/*
 * Turns a lottery-history result into per-period, per-day groups of lottery numbers, and passes
 * the generic-content and history LiveData through from the repository. groupLotteryHistory first
 * buckets every history entry's numbers under the key from persistRange, noting each key in keys
 * on first sight. It then sorts each bucket newest-first and splits it into LotteryNumberGroup
 * runs that share a creation date. The three collections are instance state shared across calls.
 * getKeys and the map returned by groupLotteryHistory are the fields themselves, so callers see
 * later updates.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.ShellLotteryGenericResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryData;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryHistoryResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryNumber;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.Vivocustomerlotteryhistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LotteryHistoryViewModel extends ViewModel {

    private LotteryRepository repository;
    private ShellApplication application;

    /**
     * Number lists per period key, rebuilt by each call to groupLotteryHistory (a new view asks
     * for the whole history again).
     */
    private HashMap<String, List<LotteryNumber>> numbersByKey = new HashMap<>();

    /**
     * Per period key, the day runs built for it. This map is returned as is, not copied.
     */
    private HashMap<String, List<LotteryNumberGroup>> groupsByKey = new HashMap<>();

    /**
     * Keys in the order they first appeared in the history list; HashMap iteration keeps no order,
     * so display order comes from here.
     */
    private ArrayList<String> keys = new ArrayList<>();

    public LotteryHistoryViewModel(LotteryRepository repo, ShellApplication application) {
        repository = repo;
        this.application = application;
    }

    // Only the formatted start date is used as the grouping key.
    private List<String> persistRange(String startDate, String endDate) {
        // Always returns exactly one key. Two entries that share a start date but have different
        // end dates therefore merge into a single bucket.
        List<String> keys = new ArrayList<>();
        String startDateLocalized = DateFormatUtils.getInstance().formatDate(startDate);
        String endDateLocalized = DateFormatUtils.getInstance().formatDate(endDate);
        String key = DateFormatUtils.getInstance().formatRange(startDate, endDate);
        keys.add(startDateLocalized);
        return keys;
    }

    // Newest creation date first.
    private static int compareByCreationDate(LotteryNumber o1, LotteryNumber o2) {
        Date date1 = DateFormatUtils.getInstance().parse(o1.getCreationDate(), "yyyy-MM-dd");
        Date date2 = DateFormatUtils.getInstance().parse(o2.getCreationDate(), "yyyy-MM-dd");
        // Equal days return 0; Collections.sort is stable, so numbers from the same day keep their
        // relative order from the history list.
        if (date1.after(date2)) {
            return -1;
        } else if (date1.before(date2)) {
            return 1;
        } else {
            return 0;
        }
    }

    public HashMap<String, List<LotteryNumberGroup>> groupLotteryHistory(LotteryData data) {

        // If any level is null, nothing is cleared and the previously built groupsByKey is
        // returned unchanged.
        if (data != null && data.getResult() != null &&
                data.getResult().getVivocustomerlotteryhistory() != null) {
            List<Vivocustomerlotteryhistory> history = data.getResult().getVivocustomerlotteryhistory();
            // Cleared so that buckets and key order reflect only this response.
            this.numbersByKey.clear();
            this.keys.clear();
            for (Vivocustomerlotteryhistory h : history) {
                if (h != null) {
                    List<String> keys = this.persistRange(h.getStartDate(), h.getEndDate());
                    for (String key : keys) {
                        if (this.numbersByKey.containsKey(key)) {
                            List<LotteryNumber> numberList = this.numbersByKey.get(key);
                            List<LotteryNumber> resourceData = this.numbersByKey.get(key);
                            resourceData.addAll(h.getLotteryNumbers());
                        } else {
                            // A key is added only the first time it is seen, so keys holds no
                            // duplicates and stays in step with numbersByKey.
                            this.keys.add(key);
                            List<LotteryNumber> list = new ArrayList<>();
                            // Numbers are copied into a new list, so the sort below reorders this
                            // list and not the entry's own.
                            list.addAll(h.getLotteryNumbers());
                            this.numbersByKey.put(key, list);
                        }
                    }
                }
            }


            for (String key: this.keys) {
                List<LotteryNumber> numbers = this.numbersByKey.get(key);
                // Sorts the bucket in place inside numbersByKey, newest day first.
                Collections.sort(numbers, (o1, o2) -> LotteryHistoryViewModel.compareByCreationDate(o1, o2));
                LotteryNumberGroup dateGroup = new LotteryNumberGroup();
                List<LotteryNumberGroup> groups = new ArrayList<>();
                List<String> numbersString = new ArrayList<>();
                // Splits the sorted bucket into runs that share a creation date. For example, days
                // [D2, D2, D1] give group A with the first two numbers and group B with the third.
                for (int index = 0; index < numbers.size(); index++) {
                    LotteryNumber number = numbers.get(index);
                    dateGroup.setPeriod(key);
                    // On the first number creationDate is still null, so no group is flushed.
                    // Dates are compared ignoring case.
                    if (null != dateGroup.getCreationDate() && !dateGroup.getCreationDate().equalsIgnoreCase(number.getCreationDate())) {
                        dateGroup.getNumbers().addAll(numbersString);
                        groups.add(dateGroup);
                        numbersString.clear();
                        dateGroup = new LotteryNumberGroup();
                        dateGroup.setPeriod(key);
                    }
                    dateGroup.setCreationDate(number.getCreationDate());
                    numbersString.add(number.getLotteryNumber());
                }
                // Flushes the last run. If the bucket is empty, the loop never runs, and a single
                // group on which setPeriod and setCreationDate were never called is stored.
                dateGroup.getNumbers().addAll(numbersString);
                groups.add(dateGroup);
                // Replaces any groups stored earlier under the same key.
                this.groupsByKey.put(key, groups);
            }
        }
        return this.groupsByKey;
    }

    public LiveData<Event<Resource<ShellLotteryGenericResponse>>> getGenericResponse() {
        return this.repository.getGenericContent();
    }

    public LiveData<Event<Resource<LotteryHistoryResponse>>> getLotteryHistory() {
        // Each call builds a fresh, empty LotteryRequest and returns whatever LiveData the
        // repository gives for it.
        return this.repository.getLotteryHistory(new LotteryRequest());
    }

    /**
     * Gives direct access to the field, which is rebuilt only when groupLotteryHistory gets
     * non-null data.
     */
    public ArrayList<String> getKeys() {
        return this.keys;
    }
}
