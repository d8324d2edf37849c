package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's fragment activity, built on the framework's own
 * android.app.Activity. Field b_3 is its fragment manager.
 */
public class h extends Activity {
	public final o b_3 = new o(this);
}
