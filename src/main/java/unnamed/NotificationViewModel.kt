/*
 * Loads the member's notifications through the use case, filters and sorts them, and flattens them
 * into header rows and item rows for a screen to observe. The first read of notifications starts
 * the load, setReadFlag reloads after a successful mark, and load failures go to
 * notificationsResource instead of the list. Quiz answers and game rewards go through the same use
 * case, and every quiz outcome, good or bad, is posted to changeAttributeResult. All network work
 * runs in viewModelScope, so it stops when the view model is cleared.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.remote.NetworkResponse
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsRequest
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsResponse
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class NotificationViewModel(val useCase: NotificationUseCase?) : ViewModel() {
    /**
     * This is nullable, so every label below may be null, and the !! uses further down throw if
     * the today or yesterday label is missing.
     */
    val appContext: Context? = ShellApplication.getInstance().applicationContext
    val todayLabel = appContext?.getString(R.string.today)
    val yesterdayLabel = appContext?.getString(R.string.yesterday)
    private val othersLabel = appContext?.getString(R.string.Others)
    val oneDayLabel = appContext?.getString(R.string.one_day)

    private val loading = MutableLiveData<Boolean>()

    fun getLoading() = loading

    val notificationsResource = MediatorLiveData<Resource<NotificationResponse>>()


    private var groupedNotifications: HashMap<String, ArrayList<Item>> = HashMap()

    val changeAttributeResult = MutableLiveData<ChangeAttributeResponse>()
    /**
     * The message goes in twice, as the error text and inside a NotificationResponse whose other
     * fields are null; postValue lets this run off the main thread.
     */
    private fun postError(msg: String?) {
        notificationsResource.postValue(
            Resource.error(msg, NotificationResponse(null, null, msg))
        )
    }

    /**
     * Fetches the header's list or a new one, then stamps the item with the header as its group, a
     * display date built from its date and time, and the row layout, and appends it. A new list is
     * not put into the map, so callers must store the returned list under the same key.
     */
    private fun HashMap<String, ArrayList<Item>>.addToGroup(
        _header: String,
        item: Item
    ): ArrayList<Item> {
        val arrayList = this[_header] ?: arrayListOf()
        item.apply {
            group = _header
            displayDate = DateFormatUtils.getInstance().getDisplayDate("$date $time")
            layoutResource = R.layout.row_item_notification
        }
        arrayList.add(item)
        return arrayList
    }

    /**
     * A header row carries only the label as its title and the header layout, which is how it
     * differs from item rows.
     */
    private fun createHeaderItem(_header: String): Item = Item().apply {
        title = _header
        layoutResource = R.layout.item_notification_header
    }

    fun checkId(id: String) {
    }

    /**
     * Returns null when no use case was supplied.
     */
    fun fetchGameRewards(gameRewardsRequest: GameRewardsRequest): MediatorLiveData<Resource<GameRewardsResponse>>? {
        return useCase?.fetchGameRewards(gameRewardsRequest)
    }

    // The first access starts loading the notifications.
    private val notificationsLazy by lazy {
        // The load starts only on API N and above, where the stream-based sort used during the
        // load is available.
        MutableLiveData<List<Item>>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                loadNotifications()
            }
        }
    }

    /**
     * This is a read-only view of the same LiveData, so reading it for the first time triggers the
     * load.
     */
    val notifications: LiveData<List<Item>>
        get() = notificationsLazy

    fun isExpired(selectedData: Item, expiredTime: Int): Boolean =
        DateFormatUtils.getInstance().isExpired(selectedData.date, expiredTime)

    fun setGroupedNotifications(_groupedNotifications: HashMap<String, ArrayList<Item>>) {
        groupedNotifications = _groupedNotifications
    }

    fun loadNotifications() {
        // Dispatched rather than run at once: the first load starts inside the notifications' lazy
        // initializer, and a reply that came before the call suspended re-entered it, so the list
        // was posted to a LiveData that no screen observes.
        viewModelScope.launch(Dispatchers.Main) {
            var listing = arrayListOf<Item>()
            loading.postValue(true)
            // With a null useCase the response is null and falls through to the final else, which
            // posts the generic error.
            useCase?.getNotifications().also {
                if (it is NetworkResponse.Success) {
                    val data = it.body
                    if (data.code != 200) {
                        postError(appContext?.getString(R.string.somethingErrMsg))
                        // return@also leaves only this block, so an unexpected code posts an error
                        // and the list is not posted.
                        return@also
                    }
                    if (!data.data.isNullOrEmpty()) {
                        // Only notifications not older than the member's account are shown.
                        val validData = arrayListOf<Item>()
                        for (i in 0 until data.data!!.size) {
                            // With no current member, nothing is kept. Dates compare by day only:
                            // an item dated the member's creation day passes because after() is
                            // strict, while one from the day before is dropped.
                            val user = ShellApplication.getInstance().countryHolder.member
                            if (data.data!!.size > i && user != null) {
                                // parse throws if either date string does not begin in the
                                // yyyy-MM-dd form.
                                val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                                val date1 = simpleDateFormat.parse(user.creationDate)
                                val date2 = simpleDateFormat.parse(data.data!![i].date)
                                if (date1.after(date2)) {
                                } else {
                                    validData.add(data.data!![i])
                                }
                            }
                        }
                        // Newest first.
                        val sorted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Comparing second to first reverses the natural order, so items from
                            // days 3, 1 and 2 come out as 3, 2, 1.
                            validData.stream().sorted { first, second ->
                                DateFormatUtils.getInstance().parseDate(second.date)
                                    .compareTo(DateFormatUtils.getInstance().parseDate(first.date))
                            }.collect(Collectors.toList())
                        } else {
                            TODO("VERSION.SDK_INT < N")
                        }
                        val groupedItems = HashMap<String, ArrayList<Item>>()
                        // Keeps older header keys unique and in first-seen order, which, given the
                        // sort, runs from newest to oldest.
                        val dateGroups = LinkedHashSet<String>()
                        sorted?.forEach { item ->
                            when {
                                // Branches are tried in order, so a today item is never checked
                                // against yesterday, and anything older is grouped under its
                                // header key.
                                DateFormatUtils.getInstance().isSameDay(Calendar.getInstance().time, item.date) -> {
                                    item.displayDate =
                                        DateFormatUtils.getInstance().getDisplayDate("${item.date} ${item.time}")
                                    groupedItems[todayLabel!!] =
                                        groupedItems.addToGroup(todayLabel, item)
                                }
                                DateFormatUtils.getInstance().isSameDay(DateFormatUtils.getYesterday(), item.date) -> {
                                    item.displayDate = oneDayLabel
                                    groupedItems[yesterdayLabel!!] = groupedItems.addToGroup(yesterdayLabel, item)
                                }
                                else -> {
                                    val dateKey = DateFormatUtils.getInstance().getHeaderKey(item.date)
                                    dateGroups.add(dateKey)
                                    groupedItems[dateKey] = groupedItems.addToGroup(dateKey, item)
                                }
                            }
                        }
                        setGroupedNotifications(groupedItems)
                        // The list is built as today, then yesterday, then the older groups, each
                        // header followed by its items. For example, two items from today and one
                        // from three days ago give today header, item, item, date header, item.
                        if (groupedItems.containsKey(todayLabel)) {
                            listing.add(createHeaderItem(todayLabel!!))
                            groupedItems[todayLabel]?.let { listing.addAll(it) }
                        }
                        if (groupedItems.containsKey(yesterdayLabel)) {
                            listing.add(createHeaderItem(yesterdayLabel!!))
                            groupedItems[yesterdayLabel]?.let { listing.addAll(it) }
                        }
                        dateGroups.forEach {
                            if (groupedItems.containsKey(it)) {
                                listing.add(createHeaderItem(it))
                                groupedItems[it]?.let { items -> listing.addAll(items) }
                            }
                        }

                    }
                    // Reached only when the code is 200; missing or empty data posts an empty
                    // list.
                    notificationsLazy.postValue(listing)

                } else if (it is NetworkResponse.NetworkError) {
                    // ApiError shows the server's own message, while the other failures use string
                    // resources.
                    postError(appContext?.getString(R.string.network_error_description))
                } else if (it is NetworkResponse.ApiError) {
                    postError(it.body.message.toString())
                } else if (it is NetworkResponse.UnknownError) {
                    postError(appContext?.getString(R.string.somethingErrMsg))
                } else {
                    postError(appContext?.getString(R.string.somethingErrMsg))
                }
            }
        }
    }

    fun setReadFlag(id: String) {
        viewModelScope.launch {
            // Marks the notification with the flag value "1". Only a Success with statusCode 200
            // reloads the list, so any other result leaves the list unchanged and reports nothing.
            useCase?.setReadFlag(id, "1").also {
                if (it is NetworkResponse.Success) {
                    val data = it.body
                    if (data.statusCode == 200) {
                        loadNotifications()
                    }
                }
            }
        }
    }

    fun submitQuiz(id: String, answer: String) {
        viewModelScope.launch {
            useCase?.submitQuiz(id, answer).also {
                if (it is NetworkResponse.Success) {
                    changeAttributeResult.postValue(it.body)
                } else if (it is NetworkResponse.NetworkError) {
                    // Each failure becomes a ChangeAttributeResponse holding a message and 0, so
                    // observers receive one result per call.
                    changeAttributeResult.postValue(
                        ChangeAttributeResponse(appContext?.getString(R.string.network_error_description), 0)
                    )
                } else if (it is NetworkResponse.ApiError) {
                    changeAttributeResult.postValue(ChangeAttributeResponse(it.body.message.toString(), 0))
                } else {
                    changeAttributeResult.postValue(
                        ChangeAttributeResponse(appContext?.getString(R.string.somethingErrMsg), 0)
                    )
                }
            }
        }
    }


}
