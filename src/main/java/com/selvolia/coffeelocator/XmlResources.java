package com.selvolia.coffeelocator;

/**
 * Use this file to store resource ids for XML files in the xml directory
 */
public final class XmlResources {
	/**
	 * app_tracker is copied into callers at compile time. The other two are read at run time.
	 */
	public final static int app_tracker = 2130968576;
	public final static int ecommerce_tracker;
	public final static int global_tracker;
	
	static {
		ecommerce_tracker = 2130968577;
		global_tracker = 2130968578;
	}
}
