/*
 * Hands back the picked date as three plain numbers.
 */
package unnamed;

/**
 * The date chosen in BaseActivity.showDatePicker; month is zero-based (March is 2).
 */
public interface DatePickerCallback {
    void onDateSelected(int year, int month, int dayOfMonth);
}
