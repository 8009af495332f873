/*
 * Lets the user type a new password twice and sends it to the server for the account in userId.
 * onCreateView binds the layout's views and onAttach keeps the context. onViewCreated builds the
 * AccountRecoveryApi client and wires the clicks, so the client exists before the update button
 * can be pressed. A valid, matching password is sent while a non-cancelable progress dialog is
 * shown, and PasswordUpdateCallback handles the reply and dismisses that dialog. Four eye buttons
 * switch each field between hidden and visible text.
 */
package app.account.recovery

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.data.RetrofitSingleton
import app.network.api.AccountRecoveryApi
import app.remote.model.PasswordUpdateRequest
import com.belrirex.app.android.R

class PasswordUpdateFragment : Fragment() {
    lateinit var accountRecovery: AccountRecoveryApi
    lateinit var backButton: ImageView
    lateinit var titleText: TextView
    lateinit var visibleButton: ImageView
    lateinit var visibleButtonAgain: ImageView
    lateinit var visibleButtonNot: ImageView
    lateinit var visibleButton2Again: ImageView
    lateinit var appContext: Context
    lateinit var btnUpdatePass: Button
    lateinit var etNewPass: EditText
    lateinit var etNewPassAgain: EditText

    /**
     * This is sent as the account id in the request. Nothing in this class assigns it, so whoever
     * creates the fragment has to set it, otherwise -1 is sent.
     */
    var userId = -1
    var newPassword = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_password_update, container, false)
        backButton = view.findViewById(R.id.customToolbarBackBtn)
        titleText = view.findViewById(R.id.customToolbarTitleTV)
        visibleButton = view.findViewById(R.id.visibleBtn)
        visibleButtonNot = view.findViewById(R.id.visibleBtn2)
        visibleButtonAgain = view.findViewById(R.id.visibleBtnagain)
        visibleButton2Again = view.findViewById(R.id.visibleBtn2again)
        btnUpdatePass = view.findViewById(R.id.btnUpdatePass)
        etNewPass = view.findViewById(R.id.etNewPass)
        etNewPassAgain = view.findViewById(R.id.etNewPassAgain)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * appContext is set here, before onViewCreated runs. It is used later for the API client, the
     * progress dialog and every toast from showToast.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context

        val activity = activity
        activity?.apply {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleText.text = "একাউন্ট রিকোভারি"

        backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        userId.toString()
        accountRecovery =
            RetrofitSingleton.getRetrofit(appContext, "apiBase")
                .create(AccountRecoveryApi::class.java)

        btnUpdatePass.setOnClickListener {
            val initState = ZERO

            newPassword = etNewPass.text.toString()
            val newPasswordAgain = etNewPassAgain.text.toString()
            val checkMatchPass = newPassword == newPasswordAgain
            // A password is valid if it has 4 to 10 characters: "abc" fails, "abcd" and
            // "abcdefghij" pass, and "abcdefghijk" fails. A failure puts an error on the first
            // field and hides both of its eye buttons.
            val newPassValidateState: Boolean = when {
                TextUtils.isEmpty(newPassword) ||
                        newPassword.length < 4 ||
                        newPassword.length > 10 -> {
                    etNewPass.error =
                        getString(R.string.between_four_five_alphanumeric_character)
                    visibleButtonNot.visibility = View.INVISIBLE
                    visibleButton.visibility = View.INVISIBLE

                    false
                }
                else -> {
                    etNewPass.error = null
                    true
                }
            }

            when {
                // The checks run in order. An invalid length gives a general toast, then a
                // mismatch between the two fields gives pass_not_match. Only input such as
                // "abcd1234" typed in both fields reaches the request.
                !newPassValidateState -> Toast.makeText(
                    appContext,
                    R.string.give_correct_information,
                    Toast.LENGTH_LONG
                ).show()
                newPassword.length > 0 -> when {
                    newPassword == newPasswordAgain -> {
                        val progress = ProgressDialog(appContext)
                        progress.setMessage("অপেক্ষা করুন")
                        progress.show()
                        // The user cannot dismiss the dialog, so it stays until
                        // PasswordUpdateCallback closes it after the reply or a failure.
                        progress.setCancelable(false)

                        val passwordUpdateRequest = PasswordUpdateRequest(userId, newPassword)
                        accountRecovery.updatePassword(passwordUpdateRequest)
                            .enqueue(PasswordUpdateCallback(this, progress))
                    }
                    else -> showToast(
                        this,
                        getString(R.string.pass_not_match)
                    )
                }
                else -> showToast(
                    this,
                    getString(R.string.enter_pass)
                )
            }
        }

        // Each eye button hides itself and shows its partner, so the two buttons of a pair
        // alternate. setSelection puts the cursor back at the end after the input type changes.
        visibleButton.setOnClickListener {
            etNewPass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            visibleButton.visibility = View.INVISIBLE
            etNewPass.setSelection(etNewPass.length())
            visibleButtonNot.visibility = View.VISIBLE
        }
        visibleButtonNot.setOnClickListener {
            etNewPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            visibleButtonNot.visibility = View.INVISIBLE
            etNewPass.setSelection(etNewPass.length())
            visibleButton.visibility = View.VISIBLE
        }
        visibleButtonAgain.setOnClickListener {
            etNewPassAgain.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            visibleButtonAgain.visibility = View.INVISIBLE
            etNewPassAgain.setSelection(etNewPassAgain.length())
            visibleButton2Again.visibility = View.VISIBLE
        }
        visibleButton2Again.setOnClickListener {
            etNewPassAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            visibleButton2Again.visibility = View.INVISIBLE
            etNewPassAgain.setSelection(etNewPassAgain.length())
            visibleButtonAgain.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * PasswordUpdateCallback also uses this. It shows a long toast centered on screen using
         * the fragment's appContext, so it only works after onAttach has run.
         */
        fun showToast(fragment: PasswordUpdateFragment, s: String) {
            val toast =
                Toast.makeText(fragment.appContext, s, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        const val ZERO = 0
    }
}
