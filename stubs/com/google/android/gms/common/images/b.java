package com.google.android.gms.common.images;

/** Stand-in for a Play Services image type that ImageManager holds; nothing uses it. */
public final class b {
}
