/*
 * Hands the base binding the root's scrollView and null for every other view slot, with a local
 * field count of 0. Every binding hook is empty or returns false, so nothing is observed or bound
 * and the views keep what the layout inflates with.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * The binding that DataBinderMapperImpl builds for layout/fragment_shell_club_benefit. The layout
 * holds the scroll view and the benefit title that ShellClubBenefitsFragment uses; the other views
 * of the base are not in it.
 */
public class FragmentClubBenefitBinding extends FragmentShellClubBenefitBinding {

    public FragmentClubBenefitBinding(Object bindingComponent, View root) {
        // If the layout has no view with the scrollView id, findViewById returns null and the cast
        // passes that null to the base.
        super(bindingComponent, root, 0, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null,
                (ScrollView) root.findViewById(R.id.scrollView), null, null, null, null, null, null, null, null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
