/*
 * Shows the fields of a scanned barcode in a bottom sheet. show stores the field list in the
 * fragment arguments and shows the sheet under TAG. onCreateView reads the list back into a
 * RecyclerView. dismiss finds the sheet by the same TAG, so show must have run first for it to do
 * anything.
 */
package com.cynovia.loyaltyapp.mauritius.modules.bcr.barcodedetection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import unnamed.BarcodeField;

/**
 * Bottom sheet listing the fields of a scanned barcode (label and value per row).
 */
public class BarcodeResultFragment extends BottomSheetDialogFragment {

    /**
     * show and dismiss both use this tag, and dismiss finds the sheet only through it.
     */
    private static final String TAG = "BarcodeResultFragment";
    private static final String ARG_BARCODE_FIELD_LIST = "arg_barcode_field_list";

    /**
     * The list goes into the arguments Bundle rather than a field, so the sheet still has its
     * fields after the system recreates the fragment. BarcodeField must be Parcelable for
     * putParcelableArrayList.
     */
    public static void show(FragmentManager fragmentManager, ArrayList<BarcodeField> barcodeFieldArrayList) {
        BarcodeResultFragment fragment = new BarcodeResultFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(ARG_BARCODE_FIELD_LIST, barcodeFieldArrayList);
        fragment.setArguments(arguments);
        fragment.show(fragmentManager, TAG);
    }

    /**
     * findFragmentByTag returns null when no sheet is showing; instanceof is false for null, so
     * the call then does nothing. dismissAllowingStateLoss also works after the activity's state
     * has been saved.
     */
    public static void dismiss(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof BarcodeResultFragment) {
            ((BarcodeResultFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is a bare RecyclerView built in code, with no layout file.
        RecyclerView fieldList = new RecyclerView(inflater.getContext());
        // With missing arguments or a missing list, the adapter gets an empty list, so the sheet
        // opens blank instead of failing.
        ArrayList<BarcodeField> fields = getArguments() != null
                ? getArguments().getParcelableArrayList(ARG_BARCODE_FIELD_LIST) : null;
        fieldList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        fieldList.setAdapter(new BarcodeFieldAdapter(fields != null ? fields : new ArrayList<>()));
        return fieldList;
    }
}
