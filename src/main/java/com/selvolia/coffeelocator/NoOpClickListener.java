/*
 * Dialog button listener whose click does nothing, so the button only closes the dialog through
 * its default dismissal; it holds a MainActivity reference.
 */
package com.selvolia.coffeelocator;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Do nothing. Just close the dialog box.
    }
}
