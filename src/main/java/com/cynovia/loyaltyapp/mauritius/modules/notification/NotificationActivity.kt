/*
 * Lists notifications and reacts to taps by showing a description, opening a quiz or game for a
 * result, or marking the item read. setupViews builds the ViewModel from a local-source repository
 * and observes its loading, list and resource streams; each list emission replaces the adapter.
 * handleAction records the tapped item's category in selectedCategory, and requestGameRewards
 * later sends that value, so a game reward uses the category of the last tapped item. Every
 * activity result reloads the notifications, and a network reconnect registers the list observer
 * again.
 */
package com.cynovia.loyaltyapp.mauritius.modules.notification

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsRequest
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsResponse
import com.cynovia.loyaltyapp.mauritius.modules.notification.game.GameActivity
import java.util.Objects
import unnamed.ActionHandler
import unnamed.BaseModel
import unnamed.DateFormatUtils
import unnamed.NetworkChangeListener
import unnamed.NotificationLocalSource
import unnamed.NotificationRepository
import unnamed.NotificationViewModel
import unnamed.Item
import unnamed.NotificationsBindingBase
import unnamed.NotificationsViewModel
import unnamed.SharedPrefsHelper

class NotificationActivity : ShellBaseActivity(), ActionHandler, NetworkChangeListener {

    val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var viewModel: NotificationViewModel? = null;

    private lateinit var binding: NotificationsBindingBase;
    private lateinit var recyclerView: RecyclerView;
    private lateinit var adapter: NotificationsViewModel;
    /**
     * Set from the last tapped notification with a non-null category, and sent with the reward
     * request.
     */
    private var selectedCategory: String = ""
    private var firstLoad: Boolean = false;
    private var currentNotification: Item? = null;
    /**
     * Holds the last emitted list; the cast in onNotificationsLoaded requires it to be an
     * ArrayList.
     */
    private lateinit var mList: ArrayList<BaseModel>;

    private fun requestGameRewards(points: String?) {
        // The success text is formatted before the request, with points inserted into
        // game_success_body1.
        val message = resources.getString(R.string.game_success_body1, points)
        val requestModel: GameRewardsRequest = GameRewardsRequest(
            "MUS",
            "APPIBM",
            points,
            selectedCategory,
            ShellApplication.getInstance().countryHolder.member.cardNumber
        )

        // Each call observes a new LiveData returned by fetchGameRewards, so every emission from
        // that request reaches onGameRewardResult.
        viewModel?.fetchGameRewards(requestModel)?.observe(this) { result ->
            onGameRewardResult(message,result)
        }
    }

    private fun onGameRewardResult(
        firstString: String,
        resource: Resource<*>
    ) {
        // The resource is bound first so the layout reflects the status before any dialog appears.
        binding.resource = resource
        when (resource.status) {
            Status.SUCCESS -> {
                showMessageWithBackbutton(firstString.toString(),
                    {
                        onRewardDismissed()
                    }
                )
            }

            Status.ERROR -> {
                // Title and description come from the response body and are both null when data is
                // null; LOADING and other statuses show nothing.
                showErrorMessage((resource.data as GameRewardsResponse?)?.title, (resource.data as GameRewardsResponse?)?.description)
            }
            else -> {
            }
        }
    }

    private fun onRewardDismissed() {
    }





    private fun setupViews() {
        val toolbar = binding.toolbar;
        val title  = binding.titleText;
        title.setText(R.string.notification_title);
        this.addNetworkListener(this);
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val model: NotificationLocalSource =
            NotificationLocalSource(this)
        val extStorageState = Environment.getExternalStorageState()

        val repository: NotificationRepository =
            NotificationRepository(model)

        // ViewModel setup
        viewModel = ViewModelProvider(
            this,
            repository
        )[NotificationViewModel::class.java]

        firstLoad = true;

        // Back arrow click
        binding.backButton.setOnClickListener { v ->
           onBackClicked(v)
        }

        // RecyclerView setup
        recyclerView = binding.notificationRecyclerView;
        recyclerView.setLayoutManager(LinearLayoutManager(this));
        // The emitted value is ignored; every emission binds a loading Resource.
        viewModel?.getLoading()?.observe(this) { isEmpty -> onEmptyStateChanged(isEmpty) }
        observeNotifications()
        viewModel?.notificationsResource?.observe(this) { result -> onErrorResource(result) }
    }

    private fun observeNotifications() {
        viewModel?.notifications?.observe(this) { result ->
            onNotificationsLoaded(result)
        }
    }

    private fun onNotificationsLoaded(
        result: List<BaseModel?>
    ) {
        binding.resource = Resource.success(result)
        // The cast requires the emitted list to be an ArrayList, otherwise it throws.
        mList = result as ArrayList<BaseModel>
        setupAdapter(mList)
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onEmptyStateChanged(isEmpty: Boolean?) {
        binding.resource = Resource.loading<Any?>(null)
    }

    private fun onErrorResource(resource: Resource<*>) {
        // Wraps the incoming resource in a success Resource for the binding; a dialog follows only
        // when its status is ERROR.
        binding.resource = Resource.success<Resource<*>>(resource)
        if (resource.status == Status.ERROR) {
            showErrorMessage(getString(R.string.error), resource.message)
        }
    }

    private  fun setupAdapter(notificationList: List<BaseModel>) {
        // A new adapter is built for every list emission and replaces the one on the RecyclerView.
        adapter  = NotificationsViewModel(0, this)
        adapter.setItems(notificationList as ArrayList<BaseModel>);
        recyclerView.setAdapter(adapter);
        binding.adapter = adapter;
        // firstLoad is set in setupViews and not reset here, so onSetupComplete runs after every
        // list emission.
        if (firstLoad) {
            onSetupComplete();
        }
    }

    private fun onSetupComplete() {
    }

    fun showErrorMessage(titleText: String?, message: String?) {
        showMessageWithOKbutton(titleText, message, null)
    }

    override fun handleAction(v: View?, clickedObject: Any?, model: Any?) {

        // A null view means a non-click action, which only checks the item's id; an item without
        // an id does nothing.
        if (v == null) {
            val notification = clickedObject as Item;
            notification.id?.let {
                viewModel?.checkId(it)
            };
        } else {
            when (v.id) {
                R.id.txtView -> {
                    // Handle text view click
                    val notification = clickedObject as Item
                    if (notification.category != null) {
                        selectedCategory = notification.category!!
                    }

                    handleNotificationStatus(notification)
                    // The read flag is set only for status "0", after the dialog or launch for
                    // this item has already started.
                    if(notification.status != null && Objects.equals(notification.status, "0"))
                        notification.id?.let {
                            viewModel?.setReadFlag(it)
                        }
                }
            }
        }
    }




    /**
     * actionType "1" leads to quiz or game handling; "0" shows the description only for the listed
     * categories or the birthday type; anything else does nothing. With actionType "0", a null
     * category or type simply matches no branch.
     */
    private fun handleNotificationStatus(notification: Item?) {
        if (notification == null) return
        if (notification!!.actionType == "1") {
            handleQuizOrGame(notification)
        } else if (notification.actionType == "0" && notification.category == "Inactive_User") {
            showMessageWithOKbutton(
                notification.description,
                null
            )
        } else if (notification.actionType == "0" && notification.category == "InActive_Customers") {
            showMessageWithOKbutton(
                notification.description,
                null
            )
        } else if (notification.actionType == "0" && notification.type == "birthdayNotification") {
            showMessageWithOKbutton(
                notification.description,
                null
            )
        }
    }

    private fun openGame(notification: Item?) {
        val intent = Intent(
            this,
            GameActivity::class.java
        )
        intent.putExtra("gameCategory", notification?.category)
        intent.putExtra("gameUrl", notification?.gameUrl)
        intent.putExtra("notificationId", notification?.id)
        intent.putExtra("sub", notification?.subId)
        startActivityForResult(intent, 1002)
    }

    private fun handleQuizOrGame(notification: Item) {
        // openGame receives this copy rather than the item held by the adapter.
        currentNotification = notification.copyOf(notification);
        val quizStatus = notification.quizStatus
        // A quizStatus of 1 takes priority over every expiry check.
        if (quizStatus != null && quizStatus == 1) {
            showMessageWithOKbutton(getString(R.string.quiz_already_submitted), null)
            return
        } else if (notification.type == "gamification" && viewModel?.isExpired(
                notification,
                SharedPrefsHelper.getIntPref(
                    "gamification_expiry_time",
                    this
                )
            ) == true
        ) {
            showMessageWithOKbutton(getString(R.string.quiz_already_expired), null)
        } else if (notification.type == "dailyquiz" && viewModel?.isExpired(
                notification,
                SharedPrefsHelper.getIntPref(
                    "e_quiz_expiry_time",
                    this
                )
            ) == true
        ) {
            showMessageWithOKbutton(getString(R.string.quiz_already_expired), null)
        } else {
            // Only the Quiz and Scratch Card categories launch anything; other categories stop
            // here with no dialog.
            if (notification.category == "Quiz") {
                val intent =
                    Intent(this, QuizActivity::class.java)
                intent.putExtra("quiz_json", notification.description)
                intent.putExtra(
                    "quiz_time",
                    DateFormatUtils.getInstance().formatTime(notification.time)
                )
                intent.putExtra("quiz_id", notification.id)
                startActivityForResult(intent, 1003)
            } else if (notification.category == "Scratch Card") {
                openGame(currentNotification)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A game result requests rewards only when gameResult is true; the points arrive as a
        // string extra.
        if (requestCode === 1002 && data != null) {
            val result = data.getBooleanExtra("gameResult", false)
            val goBack = data.getBooleanExtra("game_back", false)
            if (result) {
                requestGameRewards(data.getStringExtra("game_points"));
            }
        } else if (requestCode === 1003 && data != null) {
            data.getBooleanExtra("quizResult", false)
        }

        // Runs after every result, including cancelled ones and other request codes.
        viewModel?.loadNotifications()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupViews, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        binding.handler = this;
        setupViews();
    }

    override fun onNetworkChange(connected: Boolean) {
        // On reconnect the list observer is registered again so the adapter is rebuilt from the
        // next emission.
        if (connected) {
            observeNotifications()
        }
    }

}
