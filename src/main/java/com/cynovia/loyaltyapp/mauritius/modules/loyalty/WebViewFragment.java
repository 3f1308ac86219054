/*
 * Shows a web page in the binding's WebView. newInstance stores the URL and toolbar title in the
 * arguments, and onCreateView sets the activity title from them. onActivityCreated then asks
 * WebViewViewModel to load the URL and binds each loading state it reports to the layout.
 */
package com.cynovia.loyaltyapp.mauritius.modules.loyalty;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.app.BaseFragment;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

import java.util.Objects;

import unnamed.ConfigProvider;
import unnamed.FragmentWebViewBinding;
import unnamed.RepositoryViewModelFactory;
import unnamed.WebViewViewModel;

public class WebViewFragment extends BaseFragment {

  private FragmentWebViewBinding binding;

  private WebViewViewModel viewModel;

  public static WebViewFragment newInstance(String url, String from) {
    WebViewFragment webViewFragment = new WebViewFragment();
    Bundle args = new Bundle();
    args.putString("EXTRA_KEY_WEBVIEW_URL", url);
    args.putString("EXTRA_KEY_TOOLBAR_TITLE", from);
    webViewFragment.setArguments(args);
    return webViewFragment;
  }

  /**
   * getContentIfNotHandled yields null for an event already handled, so a redelivered event sets
   * the binding's resource to null.
   */
  private void onContentLoaded(Event<Resource<Status>> data) {
    binding.setResource(data.getContentIfNotHandled());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A missing arguments bundle or an empty URL becomes "", which is still passed to loadContent.
    String url =
        (getArguments() != null
                && !TextUtils.isEmpty(getArguments().getString("EXTRA_KEY_WEBVIEW_URL")))
            ? getArguments().getString("EXTRA_KEY_WEBVIEW_URL")
            : "";
    viewModel
        .loadContent(url, binding.webView)
        .observe(this, this::onContentLoaded);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ConfigProvider configProvider = new ConfigProvider(getActivity());
    RepositoryViewModelFactory repositoryViewModelFactory =
        new RepositoryViewModelFactory(configProvider);
    // Scoped to this fragment and built by RepositoryViewModelFactory from the config provider.
    viewModel =
        new ViewModelProvider(this, repositoryViewModelFactory).get(WebViewViewModel.class);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentWebViewBinding.inflate(inflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // The title is set only when one was supplied. requireNonNull throws if the fragment is not
    // attached to an activity.
    if (getArguments() != null
        && !TextUtils.isEmpty(getArguments().getString("EXTRA_KEY_TOOLBAR_TITLE"))) {
      String title = getArguments().getString("EXTRA_KEY_TOOLBAR_TITLE");
      Activity activity = getActivity();
      Objects.requireNonNull(activity);
      activity.setTitle(title);
    }
    return binding.getRoot();
  }
}
