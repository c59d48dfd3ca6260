package com.sellavio.epfo;

import android.content.Context;

import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow: once the ad SDK fails to load its dex on the JVM, it may post a report off
 * this machine. Tests and runs make no such call.
 */
@Implements(DexLoadErrorReporter.class)
public class NoDexErrorReport {

    @Implementation
    public static void reportDexLoadingIssue(Context context, String message, double sampling) {
    }
}
