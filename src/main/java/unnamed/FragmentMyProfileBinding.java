package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileFragment;

/**
 * Abstract binding for R.layout.fragment_my_profile. A concrete subclass must implement the five
 * setters and push the variables below into these views.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {
    /**
     * Every view is final and assigned once in the constructor; the number in each name follows
     * the constructor's parameter order.
     */
    public final TextView textView1;
    public final LinearLayout linearLayout1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final LinearLayout linearLayout2;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final LinearLayout linearLayout5;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final LinearLayout linearLayout6;
    public final TextView textView18;
    public final TextView textView19;
    public final LinearLayout linearLayout7;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout8;
    public final RelativeLayout relativeLayout2;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    public final LinearLayout linearLayout9;
    public final TextView textView28;
    public final TextView textView29;
    public final LinearLayout linearLayout10;
    public final TextView textView30;
    public final TextView textView31;
    public final TextView textView32;
    public final LinearLayout linearLayout11;
    public final RelativeLayout relativeLayout3;
    public final ProgressBar progressBar;
    public final TextView textView33;
    public final ImageView imageView;
    public final LinearLayout linearLayout12;
    public final TextView textView34;
    public final TextView textView35;
    public final TextView textView36;
    public final RelativeLayout relativeLayout4;
    public final TextView textView37;
    public final TextView textView38;
    public final TextView textView39;
    public final RelativeLayout relativeLayout5;
    public final Button button;
    public final TextView textView40;
    public final TextView textView41;
    public final TextView textView42;
    public final TextView textView43;
    public final TextView textView44;
    public final RelativeLayout relativeLayout6;
    public final TextView textView45;
    public final TextView textView46;
    public final TextView textView47;
    public final LinearLayout linearLayout13;
    public final TextView textView48;

    /**
     * Binding variables stay null until their setter runs. They are protected so the subclass can
     * read them while binding.
     */
    protected Member member;

    protected Resource resource;
    /**
     * Boxed, so null is possible and distinct from false.
     */
    protected Boolean isEditable;
    protected String displayName;

    protected MyProfileViewModel viewModel;

    protected MyProfileFragment.ProfileActions listener;

    /**
     * The subclass must pass the views in exactly this order, because each one is stored by
     * position. i goes to ViewDataBinding as the number of observable fields, and obj is the
     * binding component.
     */
    protected FragmentMyProfileBinding(Object obj, View view, int i, TextView textView1, LinearLayout linearLayout1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearLayout linearLayout2, TextView textView6, TextView textView7, TextView textView8, TextView textView9, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView10, TextView textView11, TextView textView12, LinearLayout linearLayout5, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, LinearLayout linearLayout6, TextView textView18, TextView textView19, LinearLayout linearLayout7, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, RelativeLayout relativeLayout1, LinearLayout linearLayout8, RelativeLayout relativeLayout2, TextView textView25, TextView textView26, TextView textView27, LinearLayout linearLayout9, TextView textView28, TextView textView29, LinearLayout linearLayout10, TextView textView30, TextView textView31, TextView textView32, LinearLayout linearLayout11, RelativeLayout relativeLayout3, ProgressBar progressBar, TextView textView33, ImageView imageView, LinearLayout linearLayout12, TextView textView34, TextView textView35, TextView textView36, RelativeLayout relativeLayout4, TextView textView37, TextView textView38, TextView textView39, RelativeLayout relativeLayout5, Button button, TextView textView40, TextView textView41, TextView textView42, TextView textView43, TextView textView44, RelativeLayout relativeLayout6, TextView textView45, TextView textView46, TextView textView47, LinearLayout linearLayout13, TextView textView48) {
        super(obj, view, i);
        this.textView1 = textView1;
        this.linearLayout1 = linearLayout1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.linearLayout2 = linearLayout2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.linearLayout5 = linearLayout5;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.linearLayout6 = linearLayout6;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.linearLayout7 = linearLayout7;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout8 = linearLayout8;
        this.relativeLayout2 = relativeLayout2;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.linearLayout9 = linearLayout9;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.linearLayout10 = linearLayout10;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.linearLayout11 = linearLayout11;
        this.relativeLayout3 = relativeLayout3;
        this.progressBar = progressBar;
        this.textView33 = textView33;
        this.imageView = imageView;
        this.linearLayout12 = linearLayout12;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.relativeLayout4 = relativeLayout4;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.relativeLayout5 = relativeLayout5;
        this.button = button;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.relativeLayout6 = relativeLayout6;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.linearLayout13 = linearLayout13;
        this.textView48 = textView48;
    }

    /**
     * Deprecated entry point; inflate below calls it with the default component. z2 says whether
     * the inflated root is attached to viewGroup.
     */
    @Deprecated
    public static FragmentMyProfileBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2, Object obj) {
        // The cast holds only when the layout's generated binding extends this class.
        return (FragmentMyProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_profile, viewGroup, z2, obj);
    }

    /**
     * Implemented by the subclass; this class has no default for any of these setters.
     */
    public abstract void setEditable(Boolean editable);

    public abstract void setListener(MyProfileFragment.ProfileActions listener);

    public abstract void setMember(Member member);

    public abstract void setResource(Resource resource);

    public abstract void setViewModel(MyProfileViewModel viewModel);

    /**
     * Uses the default binding component; a caller that needs a custom component goes through
     * inflateInternal.
     */
    public static FragmentMyProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        return inflateInternal(layoutInflater, viewGroup, z2, DataBindingUtil.getDefaultComponent());
    }
}
