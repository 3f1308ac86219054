/*
 * Shown after an order is placed: the layout shows the gift or non-gift result, and the handler
 * closes the activity. Creating the view also asks Play's in-app review API for a review flow and
 * launches it if that request succeeds; any failure is dropped without affecting the screen. Once
 * the view exists, accessibility focus is moved onto the window and the title.
 */
package com.cynovia.loyaltyapp.mauritius.modules.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import unnamed.SuccessOrderBinding;

public class SuccessOrderFragment extends BaseFragment {

    private SuccessOrderBinding binding;
    /**
     * Set only when the host activity implements OrderListener, and cleared on detach.
     */
    private OrderListener listener;

    boolean isGift;
    /**
     * Bound into the layout as its handler; it is created only when the fragment has arguments,
     * which newInstance always supplies.
     */
    private FinishCallback callback;

    /**
     * Completion listener that discards the outcome of the review flow.
     */
    private static void ignoreResult(Task<Void> unused) {

    }

    private void handlePurchase(ReviewManager launcher, Task<ReviewInfo> task) {
        // A failed review request means no flow is launched; an exception from launching it is
        // caught and dropped.
        if (task.isSuccessful()) {
            ReviewInfo parcel = task.getResult();
            try {
                launcher.launchReviewFlow(getActivity(), parcel).addOnCompleteListener(SuccessOrderFragment::ignoreResult);
            } catch (Exception e) {

            }
        }
    }

    public class FinishCallback {
        public void onFinish() {
            getActivity().finish();
        }
    }

    public static SuccessOrderFragment newInstance(boolean isGift) {
        SuccessOrderFragment fragment = new SuccessOrderFragment();
        Bundle args = new Bundle();
        args.putBoolean("isGift", isGift);
        fragment.setArguments(args);
        return fragment;
    }

    private void observeOrderResults() {
        // Requested each time the view is created, with the completion handled in handlePurchase.
        ReviewManager launcher = ReviewManagerFactory.create(getActivity());
        launcher.requestReviewFlow()
                .addOnCompleteListener(l -> SuccessOrderFragment.this.handlePurchase(launcher, l));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrderListener)
            listener = (OrderListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to false when the argument is absent.
            isGift = getArguments().getBoolean("isGift");
            callback = new FinishCallback();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SuccessOrderBinding.inflate(inflater, container, false);
        binding.setHandler(callback);
        binding.setSelected(isGift);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        observeOrderResults();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the window root reachable by accessibility services and gives it focus before the
        // title's focus event, so a screen reader moves onto the new screen.
        getActivity().getWindow().getDecorView().getRootView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        getActivity().getWindow().getDecorView().getRootView().performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null);
        binding.titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
    public interface OrderListener {

    }
}
