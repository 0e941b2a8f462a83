/*
 * A tap disables the button and sends the trimmed phone and code to a new AccountRepositoryImpl.
 * On failure the server's message goes to Toaster and the screen stays open. On success the user
 * is passed to UserAccountManager as a phone login, the main screen opens at position 0 with no
 * push data, and this screen finishes.
 */
package com.app.user.account.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.user.account.business.UserAccountManager
import com.app.user.account.datasource.network.PhoneLoginBody
import com.cyratia.common.all.AppManager
import com.xiangji.dramaduo.R
import kotlinx.coroutines.launch
import unnamed.AccountRepositoryImpl
import unnamed.Toaster

/** Phone login: a successful login is kept by UserAccountManager and opens the main screen. */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_phone_login_activity)
        val phone = findViewById<EditText>(R.id.etAccount)
        val code = findViewById<EditText>(R.id.etPassword)
        findViewById<View>(R.id.btnLogin).setOnClickListener { button ->
            button.isEnabled = false
            lifecycleScope.launch {
                val body = PhoneLoginBody(phone.text.toString().trim(), code.text.toString().trim())
                val result = AccountRepositoryImpl().loginWithPhone(body)
                // The button is enabled again before the result is checked, so a failed attempt
                // can be retried.
                button.isEnabled = true
                if (!result.isSuccess) {
                    Toaster.show(result.message)
                    return@launch
                }
                // login is awaited, so the main screen starts only after it returns.
                UserAccountManager.instance.login(result.data, UserAccountManager.LOGIN_PHONE)
                startActivity(AppManager.getInstance().getMainIntent(this@LoginActivity, 0, null))
                finish()
            }
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }
}
