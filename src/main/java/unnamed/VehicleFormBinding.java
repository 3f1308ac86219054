package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;

/**
 * Abstract binding for the vehicle form; a concrete subclass implements the setters and keeps the
 * protected fields in step.
 */
public abstract class VehicleFormBinding extends ViewDataBinding {

    public final TextView titleView;

    public final Button button;

    public final TextView textView1;

    public final EditText editText1;

    public final EditText editText2;

    public final EditText editText3;

    public final EditText editText4;

    public final EditText editText5;

    public final EditText editText6;

    public final EditText editText7;

    public final TextView textView2;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final TextView textView3;

    public final EditText editText8;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final RecyclerView recyclerView;

    public final View view1;

    public final TextView textView4;

    public final TextView textView5;

    public final TextInputLayout inputLayout1;

    public final TextInputLayout inputLayout2;

    public final TextInputLayout inputLayout3;

    public final TextInputLayout inputLayout4;

    public final TextInputLayout inputLayout5;

    public final TextInputLayout inputLayout6;

    public final TextInputLayout inputLayout7;

    public final TextView textView6;

    public final LinearLayout linearLayout3;

    public final TextInputLayout inputLayout8;

    public final ProgressBar progressBar;

    public final Spinner spinner;

    public final View view2;

    public final LinearLayout linearLayout4;

    /**
     * Holds the ClickPresenter passed to setViewModel.
     */
    protected ClickPresenter viewModel;

    /**
     * Holds the VehicleInfoViewModel passed to setState.
     */
    protected VehicleInfoViewModel state;

    /**
     * Holds the VehicleData passed to setVehicle and returned by getVehicle.
     */
    protected VehicleData vehicle;

    /**
     * The parameter order must match the order the concrete subclass passes its views in; swapping
     * two same-typed views would bind the wrong widget without any error.
     */
    protected VehicleFormBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, Button button, TextView textView1, EditText editText1, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, TextView textView2, ImageView imageView1, ImageView imageView2, TextView textView3, EditText editText8, LinearLayout linearLayout1, LinearLayout linearLayout2, RecyclerView recyclerView, View view1, TextView textView4, TextView textView5, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayout4, TextInputLayout inputLayout5, TextInputLayout inputLayout6, TextInputLayout inputLayout7, TextView textView6, LinearLayout linearLayout3, TextInputLayout inputLayout8, ProgressBar progressBar, Spinner spinner, View view2, LinearLayout linearLayout4) {
        // The base binding must be set up before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.button = button;
        this.textView1 = textView1;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.textView2 = textView2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.editText8 = editText8;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.recyclerView = recyclerView;
        this.view1 = view1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout7 = inputLayout7;
        this.textView6 = textView6;
        this.linearLayout3 = linearLayout3;
        this.inputLayout8 = inputLayout8;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.view2 = view2;
        this.linearLayout4 = linearLayout4;
    }

    /**
     * Returns the field as the subclass last stored it; it may be null.
     */
    public VehicleData getVehicle() {
        return this.vehicle;
    }

    /**
     * Despite the parameter name, this takes the click presenter, not a view model.
     */
    public abstract void setViewModel(ClickPresenter clickPresenter);

    public abstract void setVehicle(VehicleData vehicleData);

    /**
     * The state value is kept apart from the presenter set through setViewModel.
     */
    public abstract void setState(VehicleInfoViewModel vehicleInfoViewModel);
}
