// Stand-in for the ad SDK's support service: opens the agreement and policy pages.
package com.xm.ark.base.services;

import android.content.Context;

public interface ISupportService {
    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);
}
