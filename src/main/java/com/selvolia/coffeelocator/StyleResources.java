/*
 * Declares no members, so it supplies no style ids.
 */
package com.selvolia.coffeelocator;

public final class StyleResources {
}
