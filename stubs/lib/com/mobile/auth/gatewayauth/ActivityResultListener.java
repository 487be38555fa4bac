// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Aliyun ships
// only from its console, not from a Maven repository. Written from the app's calls (LoginOneKeyActivity,
// FullPortConfig); no carrier is reached.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

/** Results of activities started from the auth page. */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
