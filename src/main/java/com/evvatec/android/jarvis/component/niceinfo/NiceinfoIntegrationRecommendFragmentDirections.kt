package com.evvatec.android.jarvis.component.niceinfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evvatec.android.jarvis.R

/** The recommendation screen's action straight to the entry form. */
object NiceinfoIntegrationRecommendFragmentDirections {
    fun actionNiceinfoIntegrationRecommendFragmentToAuthenticationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_niceinfoIntegrationRecommendFragment_to_authenticationFragment)
}
