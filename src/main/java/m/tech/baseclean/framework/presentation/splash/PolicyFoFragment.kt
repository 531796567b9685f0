/*
 * Shows the policy agreement screen and moves on only when the user agrees. The description is one
 * styled text made of two plain string resources around a clickable link segment, and the link
 * opens a browser. Tapping done clears `prefUtil.isF0` and navigates straight to the splash
 * destination. Pressing back finishes the whole activity instead of popping the back stack.
 * Analytics events are logged on show, on a link tap and on an agree tap.
 */
package m.tech.baseclean.framework.presentation.splash

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.activity.addCallback
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import dagger.hilt.android.AndroidEntryPoint
import m.tech.baseclean.R
import m.tech.baseclean.databinding.PolicyFoFragmentBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.openBrowser
import m.tech.baseclean.util.setPreventDoubleClick

@AndroidEntryPoint
class PolicyFoFragment(
    private val prefUtil: PrefUtil,
) : BaseFragment<PolicyFoFragmentBinding>
    (PolicyFoFragmentBinding::inflate) {

    override fun init(view: View) {
        val simplifySpanBuild = SimplifySpanBuild()
        // The parts are appended in this order: description 1, a space, the link unit, then
        // description 3. No space is added before description 3.
        simplifySpanBuild
            .append(getString(R.string.policy_description_1))
            .append(" ")
            .append(
                SpecialTextUnit(getString(R.string.policy_description_2))
                    .setClickableUnit(SpecialClickableUnit(binding.tvClick) { _, _ ->
                        logEvent("AgreePolicy_LinkDirect_tap")
                        // The clickable unit is bound to `tvClick`, so the link's tap handling
                        // works on that view. The tag "2" identifies this unit.
                        context?.openBrowser("https://legal.example/")}.setTag("2").showUnderline()
                    )
                    .setTextColor(Color.parseColor("#22A8F4"))
                    .setTextStyle(Typeface.BOLD)
            )
            .append(getString(R.string.policy_description_3))
        // Assigning the built spannable is what makes the link segment tappable and styled.
        binding.tvClick.text = simplifySpanBuild.build()

        binding.tvDone.setPreventDoubleClick {
            logEvent("AgreePolicy_Agree_tap")
            // The flag is set to false before navigating, so the write happens even though the
            // fragment is left right after.
            prefUtil.isF0= false
            navController.navigate(R.id.splashFragment)

        }
        // The callback is registered with this fragment as lifecycle owner and enabled at once. It
        // is only active while the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            activity?.finish()
        }
        logEvent("AgreePolicy_show")
    }

    override fun subscribeObserver(view: View) {

    }

    override fun screenName(): String {
        return "open_screen_2"
    }
}
