/*
 * Shows a sign-in prompt whose login and register buttons start the matching navigation commands.
 * The constructor inflates the layout, throws through missingView if any of the four children is
 * absent, and wires the two clicks. Each click runs in the activity property when it is set and
 * otherwise in the activity found from the view; it does nothing if neither exists.
 */
package com.welteza.app.uiCore.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewOnlyBinding
import app.common.util.findActivity
import app.common.util.setOnClickAction
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd

class NeedAuthView : ConstraintLayout {

    /**
     * Set by the host to choose the activity that navigation runs in; while it is null, each click
     * looks the activity up from the view again.
     */
    var activity: Activity? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.widget_need_auth, this)

        val loginButton = findViewById<AppCompatTextView>(R.id.login_button) ?: missingView(R.id.login_button)
        // the animation and the title are only required to be present
        findViewById<LottieAnimationView>(R.id.lottie_animation_view) ?: missingView(R.id.lottie_animation_view)
        val registerButton = findViewById<AppCompatTextView>(R.id.register_button) ?: missingView(R.id.register_button)
        findViewById<AppCompatTextView>(R.id.title_text_view) ?: missingView(R.id.title_text_view)

        val binding = ViewOnlyBinding(
            this,
            loginButton,
            registerButton,
        )

        setOnClickAction(loginButton) {
            (activity ?: findActivity())?.let { activity ->
                LoginNavCmd().execute(activity)
            }
        }
        setOnClickAction(registerButton) {
            (activity ?: findActivity())?.let { activity ->
                RegistrationNavCmd(null, null, false).execute(activity)
            }
        }
    }

    /**
     * Throws with the id's resource name; returning Nothing lets it sit on the right of the elvis
     * lookups above.
     */
    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

}
