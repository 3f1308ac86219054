/*
 * Shows one quiz question and its answers from a JSON extra as a selectable list, then submits the
 * chosen answer through the view model. onCreate reads the extras, builds a BaseModel row for each
 * answer with a sequential position, starts observing the view model, and fills the adapter.
 * onClick keeps track of one selected row and submits that row's first character. The observed
 * response shows a message, and its callback returns completion extras to the caller through
 * finishWithResult.
 */
package com.cynovia.loyaltyapp.mauritius.modules.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse
import unnamed.BaseModel
import androidx.lifecycle.Observer
import unnamed.ClickPresenter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import unnamed.LayoutQuizBinding
import unnamed.NotificationRepository
import unnamed.NotificationViewModel
import unnamed.NotificationViewModelFactory
import unnamed.NotificationsViewModel

/**
 * Activity responsible for displaying and submitting quiz questions dynamically
 */
class QuizActivity : ShellBaseActivity(), ClickPresenter {

    //region UI
    lateinit var binding: LayoutQuizBinding
    //endregion

    //region ViewModel
    private var viewModel: NotificationViewModel? = null
    //endregion

    //region Adapter
    private lateinit var adapter: NotificationsViewModel
    //endregion

    //region Storage
    private var selectedAnswer: BaseModel? = null
    private var quizTime: String = ""
    private var quizJson: String = ""
    private var quizId: String = ""
    /**
     * Answer rows are built once in onCreate from the JSON "answer" object and given to the
     * adapter; each row's position equals its index in this list, and onClick passes that position
     * to adapter.updateItem.
     */
    private val answers = ArrayList<BaseModel>()
    private var question: String = ""
    //endregion

    companion object {
        /**
         * Passed to setResult as the result code instead of a standard result constant, both on
         * completion and on back navigation.
         */
        const val QUIZ_RESULT_CODE = 1003
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_quiz)

        // Set view to layout handler
        binding.viewData = this

        // Setup toolbar
        val toolbar = binding.toolbar
        binding.subtitleView.setText(R.string.notification_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Initialize repository
        val repository = NotificationRepository(this)

        // Retrieve quiz data from Intent
        quizTime = intent.getStringExtra("quiz_time")!!
        // These extras, like quiz_time above, are asserted non-null, so starting the activity
        // without quiz_time, quiz_json or quiz_id throws a NullPointerException here.
        quizJson = intent.getStringExtra("quiz_json")!!
        quizId = intent.getStringExtra("quiz_id")!!

        // The cast requires the JSON root to be an object; the Question and answer keys are each
        // optional, and a missing key leaves the question blank or the list empty.
        val obj = JsonParser().parse(quizJson) as JsonObject
        if (obj.has("Question")) {
            question = obj.get("Question").asString
            binding.amountView.text = question
        }
        var index = 0
        if (obj.has("answer")) {
            val jobj = obj.get("answer") as JsonObject
            jobj.entrySet().stream().forEach { answer ->
                val item = BaseModel().apply {
                    // Positions follow the entry order of the answer object (0, 1, 2, and so on),
                    // so they match each row's index in answers.
                    position = index
                    index += 1
                    // Builds "key.value" with quotes removed from the JSON text; for example, key
                    // B with value "Paris" gives B.Paris.
                    data = "${answer.key}.${answer.value.toString().replace("\"", "", false)}"
                }
                answers.add(item)
            }
        }

        // Update title
        binding.title = quizTime

        // Setup ViewModel factory and observe result
        val factory = NotificationViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory).get(NotificationViewModel::class.java)
        // The observer is registered before the list is shown, so it is in place before any answer
        // can be submitted and the submitQuiz result reaches handleResponse.
        observeViewModel()

        // Handle back button click
        binding.iconView.setOnClickListener {
            onGoBackClicked(it)
        }

        // Populate RecyclerView from local list
        val mLayoutManager = LinearLayoutManager(this)
        adapter = NotificationsViewModel(R.layout.item_quiz_answer, this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        adapter.setItems(answers)
    }

    //region Networking
    private fun observeViewModel() {
        viewModel?.changeAttributeResult?.observe(this, Observer{ response ->
            // Map result to view
            handleResponse(response)
        })
    }
    //endregion

    //region Model
    private fun handleResponse(response: ChangeAttributeResponse) {
        // Setting success ends the loading state set before submitQuiz; non-empty data shows the
        // local quiz message, and empty or null data falls back to the server's message.
        binding.resource = Resource.success(response)

        // Map data
        val message = when (response.data?.isNotEmpty()) {
            true -> getString(R.string.quiz_message)
            else -> response.message
        }

        // Show result message
        showMessageWithCenterText(message){
            // The activity finishes as completed only when the message callback runs.
            finishAsCompleted()
        }
    }
    //endregion

    //region Functions
    private fun finishAsCompleted(){
        finishWithResult(quizCompleted = true, quizBack = false)
    }

    private fun onGoBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Both exit paths go through here: completion sends quizResult true and quiz_back false, and
     * back navigation sends the reverse.
     */
    private fun finishWithResult(quizCompleted: Boolean, quizBack: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("quizResult", quizCompleted)
        resultIntent.putExtra("quiz_back", quizBack)
        setResult(QUIZ_RESULT_CODE, resultIntent)
        finish()
    }
    //endregion

    //region Listeners
    override fun onClick(view: View?, data: Any?, extra: Any?) {
        when (view!!.id){
            R.id.answer -> {
                val item = data as BaseModel
                // Flips the tapped row, then flips the previously selected row if there is one,
                // and redraws both at their stored positions.
                item.isEnabled = !item.isEnabled!!
                selectedAnswer?.let {
                    // Disable previous selected item
                    it.isEnabled = !it.isEnabled!!
                    adapter.updateItem(it, it.position!!)
                }

                // Update view
                adapter.updateItem(item, item.position!!)
                selectedAnswer = item
            }

            R.id.btnGoBack -> {
                // While the button reads go_back, it finishes with no result extras; otherwise it
                // submits, and nothing happens until an answer is selected.
                if(binding.actionButton.text == getString(R.string.go_back)){
                    finish()
                } else {
                    when(selectedAnswer){
                        null -> {}

                        else -> {
                            binding.resource = Resource.loading(null)
                            // After showing the loading state, only the first character of the
                            // selected data is sent; for example, "B.Paris" submits "B".
                            val selected = selectedAnswer?.data?.substring(0, 1)
                            viewModel?.submitQuiz(quizId, selected!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Back presses and the toolbar icon both end here, so leaving before completion returns
     * quizResult false and quiz_back true.
     */
    override fun onBackPressed() {
        finishWithResult(quizCompleted = false, quizBack = true)
    }
    //endregion
}
