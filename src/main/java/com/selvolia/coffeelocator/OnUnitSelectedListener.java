/*
 * Receives the index of the unit row confirmed in the measurement unit dialog.
 */
package com.selvolia.coffeelocator;

interface OnUnitSelectedListener {
	void onUnitSelected(int position);
}
