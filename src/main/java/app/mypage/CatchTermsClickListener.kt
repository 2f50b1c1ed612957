/*
 * The terms screen's clicks: 0 is the header (leaves the screen); 1-5 open the terms of use, of
 * service, the privacy policy, and the two identity-verification terms (collection, third party).
 */
package app.mypage

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.navigateTo
import app.util.DeepLinkBuilder
import com.evvatec.android.jarvis.component.my_page.FragmentCatchTerms
import com.evvatec.android.jarvis.component.terms.TermsFragment

class CatchTermsClickListener(private val fragment: FragmentCatchTerms, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            1 -> showTerms(TermsFragment.Type.TERMS_USE)
            2 -> showTerms(TermsFragment.Type.TERMS_UTILIZE)
            3 -> showTerms(TermsFragment.Type.TERMS_PRIVACY)
            4 -> showTerms(TermsFragment.Type.TERMS_COLLECT_PRIVACY)
            else -> showTerms(TermsFragment.Type.TERMS_THIRD_PARTY)
        }
    }

    private fun showTerms(type: TermsFragment.Type) {
        fragment.findNavController().navigateTo(DeepLinkBuilder.buildTermsUri(type))
    }
}
