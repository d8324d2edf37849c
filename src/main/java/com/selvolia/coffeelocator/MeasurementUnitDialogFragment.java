package com.selvolia.coffeelocator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class MeasurementUnitDialogFragment extends android.support.v4.app.d {
	/**
	 * Set to the host activity by the override below and read by UnitChoiceClickListener when OK
	 * is pressed.
	 */
	OnUnitSelectedListener listener;
	
	//We store the labels of the items here so we can select the proper label by index
	public final int[] unitLabels = { StringResources.miles_and_kilometres,
			StringResources.miles,
			StringResources.kilometres
			};
	
	@Override
	public final void a(Activity activity) {
		super.a(activity);
		
		// Throws ClassCastException unless the activity implements OnUnitSelectedListener. The
		// activity's own text is added to the message.
		try {
			this.listener = (OnUnitSelectedListener) activity;
		} catch (ClassCastException cce) {
			throw new ClassCastException(activity.toString() + " must implement AlertPositiveListener");
		}
	}
	
	@Override
	public final Dialog b() {
		// The stored position indexes unitLabels: 0 both units, 1 miles, 2 kilometres. AlertDialog
		// treats -1 as no item checked.
		int checkedItemPosition = this.q.getInt(this.a(StringResources.selected_measurement_unit_position));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this.C);
		builder.setTitle(this.a(StringResources.choose_measurement_unit_title));
		// The labels must stay in unitLabels order so that the checked position means the same
		// unit as the stored one. With a null item listener a tap only moves the check mark.
		builder.setSingleChoiceItems(new String[] { this.a(unitLabels[0]), this.a(unitLabels[1]), this.a(unitLabels[2]) }, checkedItemPosition, null);
		builder.setPositiveButton(this.a(StringResources.ok), this.positiveClickListener);
		// A null handler still closes the dialog, and no choice is passed on.
		builder.setNegativeButton(this.a(StringResources.cancel), null);
		return builder.create();
	}
	
	/**
	 * fragment.listener is read only at click time, so it just has to be assigned before OK is
	 * pressed.
	 */
	DialogInterface.OnClickListener positiveClickListener = new UnitChoiceClickListener(this);
}
