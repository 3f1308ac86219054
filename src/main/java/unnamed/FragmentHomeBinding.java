/*
 * Holds the views of the home screen layout, including two RecyclerViews with their progress bars,
 * the card area and a TimingsListView. It also holds four bindable variables: navigation clicks,
 * the home view model, the member data and a resource. Subclasses implement the four setters that
 * apply these variables to the views. inflate obtains an instance through
 * ViewDataBinding.inflateInternal with the home layout resource and casts it to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeFragment;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomePageViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final LinearLayout infoContainer;

  public final RelativeLayout bannerContainer;

  public final ImageView cardImage;

  public final ConstraintLayout rootLayout;

  public final NestedScrollView contentScroll;

  public final TextView emptyText;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView greetingText;

  public final RelativeLayout cardContainer;

  public final TextView cardNumberText;

  public final TextView expiryText;

  public final RecyclerView offersList;

  public final ProgressBar offersProgress;

  public final ProgressBar transactionsProgress;

  public final TextView sectionTitleText;

  public final RecyclerView transactionsList;

  public final TextView bannerText;

  public final TimingsListView statusView;

  public final TextView transactionsEmptyText;

  public final TextView transactionsTitle;

  public final RelativeLayout transactionsContainer;

  public final RelativeLayout headerContainer;

  /**
   * Click target for navigation, stored by setNavigationClicks and read by subclasses when
   * binding.
   */
  protected HomeFragment.NavigationClicks mNavigationClicks;

  /**
   * Backing value for setHomeViewModel.
   */
  protected HomePageViewModel mHomeViewModel;

  /**
   * Member data shown in the header and card area, stored by setHomeResponse.
   */
  protected Member mHomeResponse;

  /**
   * Backing value for setResource.
   */
  protected Resource mResource;

  public final ImageView avatarImage;

  public final TextView versionText;

  public final TextView viewAllText;

  public final TextView pointsText;

  public final TextView nameText;

  public final ImageView logoImage;

  public final TextView cardTypeText;

  /**
   * Views arrive in parameter order, which differs from the field declaration order. Many
   * parameters are TextViews, RelativeLayouts or ProgressBars, so a subclass that passes two of
   * the same type in swapped positions would compile but bind the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView greetingText, TextView pointsText, RecyclerView offersList,
      TextView sectionTitleText, TextView viewAllText, NestedScrollView contentScroll,
      TextView emptyText, View topDivider, View bottomDivider, LinearLayout infoContainer,
      RelativeLayout cardContainer, TimingsListView statusView, RelativeLayout bannerContainer,
      TextView bannerText, TextView expiryText, RecyclerView transactionsList,
      TextView transactionsEmptyText, ProgressBar offersProgress, ProgressBar transactionsProgress,
      TextView transactionsTitle, RelativeLayout transactionsContainer, TextView cardNumberText,
      TextView cardTypeText, ImageView cardImage, ConstraintLayout rootLayout,
      ImageView avatarImage, TextView nameText, RelativeLayout headerContainer,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.greetingText = greetingText;
    this.pointsText = pointsText;
    this.offersList = offersList;
    this.sectionTitleText = sectionTitleText;
    this.viewAllText = viewAllText;
    this.contentScroll = contentScroll;
    this.emptyText = emptyText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.infoContainer = infoContainer;
    this.cardContainer = cardContainer;
    this.statusView = statusView;
    this.bannerContainer = bannerContainer;
    this.bannerText = bannerText;
    this.expiryText = expiryText;
    this.transactionsList = transactionsList;
    this.transactionsEmptyText = transactionsEmptyText;
    this.offersProgress = offersProgress;
    this.transactionsProgress = transactionsProgress;
    this.transactionsTitle = transactionsTitle;
    this.transactionsContainer = transactionsContainer;
    this.cardNumberText = cardNumberText;
    this.cardTypeText = cardTypeText;
    this.cardImage = cardImage;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.headerContainer = headerContainer;
    this.versionText = versionText;
  }

  /**
   * Abstract: each concrete binding stores the clicks and decides when the views pick them up.
   */
  public abstract void setNavigationClicks(HomeFragment.NavigationClicks navigationClicks);

  public abstract void setHomeViewModel(HomePageViewModel viewModel);

  public abstract void setHomeResponse(Member homeResponse);

  public abstract void setResource(Resource resource);

  /**
   * Uses the default binding component from DataBindingUtil; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the home layout inflates to this binding type; otherwise a
    // ClassCastException is thrown here.
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root,
        attachToRoot, bindingComponent);
  }
}
