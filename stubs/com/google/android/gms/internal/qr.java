package com.google.android.gms.internal;

/** Stand-in for a Play Services internal type that ImageManager holds; nothing uses it. */
public final class qr {
}
