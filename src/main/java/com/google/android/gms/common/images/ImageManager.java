/*
 * Declares only fields: two statics shared by all instances, plus per-instance context, handler,
 * executor service and three maps.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.qr;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
    static final Object a;
    static HashSet b;
    Context c;
    Handler d;
    ExecutorService e;
    b f;
    qr g;
    Map h;
    Map i;
    Map j;

    static {
        // Runs once at class initialization, so every instance sees this same object and set.
        a = new Object();
        b = new HashSet();
    }

}
