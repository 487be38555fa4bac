// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which Aliyun ships
// only from its console, not from a Maven repository. Written from the app's calls (LoginOneKeyActivity,
// FullPortConfig); no carrier is reached.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Clicks on the auth page: code names the control, json carries its details or is null. */
public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String json);
}
