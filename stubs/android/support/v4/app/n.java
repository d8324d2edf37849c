package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment manager, handing on to the host activity's
 * android.app.FragmentManager.
 */
public class n {
	final Activity activity;

	n(Activity activity) {
		this.activity = activity;
	}

	/** Finds a fragment by tag. */
	public android.app.Fragment a(String tag) {
		return activity.getFragmentManager().findFragmentByTag(tag);
	}

	/** Finds a fragment that a layout declares, by its id. */
	public android.app.Fragment a(int id) {
		return activity.getFragmentManager().findFragmentById(id);
	}

	/** Begins a transaction. */
	public Transaction a() {
		return new Transaction(activity.getFragmentManager().beginTransaction());
	}

	/** Stand-in for the support library's fragment transaction. */
	public static final class Transaction {
		private final FragmentTransaction transaction;

		Transaction(FragmentTransaction transaction) {
			this.transaction = transaction;
		}

		/** Adds a fragment with a tag. */
		public Transaction a(android.app.Fragment fragment, String tag) {
			transaction.add(fragment, tag);
			return this;
		}

		/** Commits. */
		public int a() {
			return transaction.commit();
		}
	}
}
