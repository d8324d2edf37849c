/*
 * Shows a single-choice list of three measurement units and reports the confirmed row index to the
 * host activity. onAttach stores the activity as the listener, onCreateDialog builds the list with
 * a preselected row, and the OK button's UnitChoiceClickListener later reads the checked row and
 * calls that listener.
 */
package com.selvolia.coffeelocator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class MeasurementUnitDialogFragment extends DialogFragment {
	OnUnitSelectedListener listener;
	
	//We store the labels of the items here so we can select the proper label by index
	public final int[] unitLabels = { StringResources.miles_and_kilometres,
			StringResources.miles,
			StringResources.kilometres
			};
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// A host that does not implement OnUnitSelectedListener fails here, at attach time,
		// instead of at the first OK click.
		try {
			this.listener = (OnUnitSelectedListener) activity;
		} catch (ClassCastException cce) {
			throw new ClassCastException(activity.toString() + " must implement AlertPositiveListener");
		}
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// The preselected row comes from the fragment's arguments under the string of
		// selected_measurement_unit_position. Bundle.getInt gives 0, the first row, when that key
		// is absent.
		int checkedItemPosition = getArguments().getInt(getString(StringResources.selected_measurement_unit_position));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(StringResources.choose_measurement_unit_title));
		// Row indices follow unitLabels: 0 is both units, 1 miles, 2 kilometres. The null item
		// listener means a tap only moves the check mark.
		builder.setSingleChoiceItems(new String[] { getString(unitLabels[0]), getString(unitLabels[1]), getString(unitLabels[2]) }, checkedItemPosition, null);
		builder.setPositiveButton(getString(StringResources.ok), this.positiveClickListener);
		builder.setNegativeButton(getString(StringResources.cancel), null);
		return builder.create();
	}
	
	DialogInterface.OnClickListener positiveClickListener = new UnitChoiceClickListener(this);
}
