/*
 * Handles the unit dialog's OK button: reads the checked row from the AlertDialog's list and
 * passes that index to the fragment's listener, which onAttach set.
 */
package com.selvolia.coffeelocator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

final class UnitChoiceClickListener implements DialogInterface.OnClickListener {
	final MeasurementUnitDialogFragment fragment;
	
	UnitChoiceClickListener(MeasurementUnitDialogFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ListView mList = ((AlertDialog) dialog).getListView();
		// With no row checked this is ListView.INVALID_POSITION (-1), which is passed on
		// unchanged.
		int checkedItemPosition = mList.getCheckedItemPosition();
		
		this.fragment.listener.onUnitSelected(checkedItemPosition);
	}
}
