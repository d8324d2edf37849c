package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's fragment manager implementation. */
public class o extends n {
	o(Activity activity) {
		super(activity);
	}
}
