/*
 * Click handler that copies a fixed invite code to the clipboard and confirms it with a short
 * toast.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.app.user.databinding.UserWalletCardVhBinding

class InviteCodeCopyClick(
    private val binding: UserWalletCardVhBinding,
    private val inviteCode: String
) : ClickHandler {
    override fun onClick(view: View?) {
        ClipboardHelper().copy(binding.root.context, inviteCode)
        Toast.makeText(binding.root.context, "邀请码已复制", Toast.LENGTH_SHORT).show()
    }

}
