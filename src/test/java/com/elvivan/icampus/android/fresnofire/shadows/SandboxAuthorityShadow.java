/*
 * Shadows the framework's SdkSandboxActivityAuthority, a class outside the public SDK, so its
 * sandbox check never matches.
 */
package com.elvivan.icampus.android.fresnofire.shadows;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** No intent is an SDK sandbox intent here; without this, launching a tab's child activity fails. */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class SandboxAuthorityShadow {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Always false, whatever the context or intent, so every intent takes the ordinary start
        // path.
        return false;
    }
}
