/*
 * Shows the lottery screen: a description and image taken from a config response, a month-by-month
 * history list, and a terms label with two separate tap targets. onCreate takes a
 * LotteryHistoryViewModel scoped to the host activity, and onViewCreated observes its two LiveData
 * streams. Each emission is an Event wrapping a Resource, which bindLotteryConfig or
 * handleHistoryResult unwraps and renders. History data is grouped by the ViewModel and handed to
 * MonthsAdapter, or the empty text is shown instead. The binding is nullable, so every view access
 * is a safe call that does nothing before onCreateView has run.
 */
package com.cynovia.loyaltyapp.mauritius.modules.lottery

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.model.Event
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.ShellLotteryGenericResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryHistoryResponse
import com.cynovia.loyaltyapp.mauritius.modules.settings.tnc.ContainerActivity
import com.squareup.picasso.Picasso
import unnamed.LotteryFragmentBinding
import unnamed.LotteryHistoryViewModel
import unnamed.LotteryHistoryViewModelFactory
import unnamed.LotteryNumberGroup
import unnamed.LotteryRepository
import unnamed.MonthsAdapter

class LotteryFragment : BaseFragment() {
    private var binding: LotteryFragmentBinding? = null
    private var imageUrl: String? = null
    private lateinit var viewModel: LotteryHistoryViewModel
    private var adapter: MonthsAdapter? = null
    /**
     * Replaced on each successful history result; an adapter that already exists keeps the map it
     * was built with.
     */
    private var groupedLotteries: HashMap<String, List<LotteryNumberGroup>> = hashMapOf()
    /**
     * Emptied in onDestroyView; nothing in this class adds entries.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private fun bindLotteryConfig(event: Event<*>?) {
        (event?.getContentIfNotHandled() as Resource<*>?)?.let { result ->
            if (result.status == Status.SUCCESS) {
                result.data?.let { body ->
                    val genericResponse : ShellLotteryGenericResponse = body as ShellLotteryGenericResponse;
                    // Reads only the first entry of data, so a successful response must hold at
                    // least one entry.
                    binding?.lotteryDescription?.text = genericResponse.data[0].config1.detailedDescription
                    // imageUrl changes only when the first URL exists and is non-null; otherwise
                    // Picasso loads the previous value, which is null on the first result.
                    if (genericResponse.data[0].imageURL.isNotEmpty() && genericResponse.data[0].imageURL[0] != null) {
                        imageUrl = genericResponse.data[0].imageURL[0]
                    }
                    Picasso.get().load(imageUrl).placeholder(com.cynovia.loyaltyapp.mauritius.R.drawable.loading).into(binding?.lotteryImage)
                    // The progress bar is hidden only on success; the error branch leaves it
                    // unchanged.
                    binding?.progressBar?.visibility = View.GONE
                }
            } else if (result.status == Status.ERROR) {
                // The same message serves as both the title and the body of the dialog.
                showMessageWithOkButtonOnly(result.message, result.message, null)
            }
        }
    }

    private fun handleHistoryResult(event: Event<*>?) {
        (event?.getContentIfNotHandled() as Resource<*>?)?.let { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { body ->
                        groupedLotteries = viewModel.groupLotteryHistory((body as LotteryHistoryResponse).data)
                        // An empty grouping shows the empty text and leaves the adapter unset.
                        if (groupedLotteries.size > 0) {
                            setupRecyclerView()
                        } else {
                            showEmptyState()
                        }
                    }
                }

                Status.ERROR -> {
                    binding?.progressBar?.visibility = View.GONE;
                    showEmptyState()
                }
                    Status.LOADING -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }
            }
        }
    }

    private fun openTnc(view: View) {
        // Acts only when the TextView reports no selection (selectionStart is -1). A view that is
        // not a TextView also counts as -1 and opens the page.
        if (((view as? TextView)?.selectionStart ?: -1) != -1) return
        val intent: Intent = Intent(context, ContainerActivity::class.java);
        intent.putExtra("isLotteryTnc", true);
        startActivity(intent);
    }

    private fun setupRecyclerView() {
        // The adapter is built only on the first call; later calls reattach that same instance
        // with the keys and map it started with.
        adapter = adapter ?: MonthsAdapter(viewModel.getKeys(), groupedLotteries, context)
        binding?.let {
            it.lotteryList?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        binding?.lotteryList?.adapter = adapter
    }

    private fun showEmptyState() {
        // Only the list and the empty text are toggled here; each caller decides what happens to
        // the progress bar.
        binding?.emptyText?.visibility = View.VISIBLE
        binding?.lotteryList?.visibility = View.GONE
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun buildTncText(): SpannableString {
        // Falls back to an empty string when the fragment has no context.
        val source = context?.getString(R.string.tnc_text) ?: ""

        val spannable = SpannableString(source)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent: Intent = Intent(context, ContainerActivity::class.java);
                intent.putExtra("isTnCPage", true);
                startActivity(intent);
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                // requireContext throws if the span is drawn while the fragment is detached.
                ds.color = requireContext().getColor(R.color.red_color)
            }
        }

        // The link runs from index 5 up to and including the first 's'
        val startIndex = 5
        val endIndex = source.indexOf('s') + 1

        spannable.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable;
    }

    companion object {
        @JvmStatic
        fun newInstance(): LotteryFragment = LotteryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = ShellApplication.getInstance()
        val repo = LotteryRepository(application)
        val factory = LotteryHistoryViewModelFactory(application, repo)

        // Scoping to activity!! shares one ViewModel across the host activity and throws if the
        // fragment is not attached.
        viewModel = ViewModelProvider(activity!!, factory)[LotteryHistoryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LotteryFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Span clicks only fire because LinkMovementMethod is set on the next line.
        binding?.actionText?.text = buildTncText();
        binding?.actionText?.movementMethod = LinkMovementMethod.getInstance()
        viewModel.genericResponse.observe(this) {
            bindLotteryConfig(it)
        }
        viewModel.lotteryHistory.observe(this) {
            handleHistoryResult(it)
        }
        // A tap on the label outside the span sends isLotteryTnc, while the span sends isTnCPage.
        binding?.actionText?.setOnClickListener{ view: View -> openTnc(view) };
    }
}
