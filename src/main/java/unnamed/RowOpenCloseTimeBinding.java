/*
 * Binds one row that shows an opening and a closing time. It holds the two text views, a guideline
 * and the root layout, plus an OpenCloseTime variable that setOpenCloseTime supplies. inflate
 * creates the binding from the row layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.OpenCloseTime;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage.StationTimings;

public abstract class RowOpenCloseTimeBinding extends ViewDataBinding {
  public final TextView closeTimeText;

  public final Guideline guideline;

  public final TextView openTimeText;

  public final ConstraintLayout rootLayout;

  protected OpenCloseTime mOpenCloseTime;

  protected StationTimings mStationTimings;

  /**
   * Parameters arrive as close text, open text, guideline and root. Both times are TextViews, so
   * passing them in swapped order would swap the displayed times without an error.
   */
  protected RowOpenCloseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeTimeText, TextView openTimeText, Guideline guideline,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTimeText = closeTimeText;
    this.guideline = guideline;
    this.openTimeText = openTimeText;
    this.rootLayout = rootLayout;
  }

  public abstract void setOpenCloseTime(OpenCloseTime openCloseTime);

  public static RowOpenCloseTimeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as Object.
   */
  @Deprecated
  public static RowOpenCloseTimeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the row layout inflates to this binding type; otherwise a
    // ClassCastException is thrown here.
    return (RowOpenCloseTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_open_close_time, root,
        attachToRoot, bindingComponent);
  }
}
