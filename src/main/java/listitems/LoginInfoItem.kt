package listitems

import android.view.ViewGroup
import android.view.LayoutInflater
import app.binding.ProfileHeaderBinding
import app.login.ui.LoginItemViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder

/**
 * Profile header of a signed-in user: the phone as its title, the login below it (tap copies it).
 */
data class LoginInfoItem(
    val login: String,
    val phone: String,
) : BaseItem<ProfileHeaderBinding>() {

    val title: String
        get() = phone

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ProfileHeaderBinding = ProfileHeaderBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: ProfileHeaderBinding): AnyItemViewHolder = LoginItemViewHolder(binding)
}
