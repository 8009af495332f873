/*
 * Looks up device contacts whose phone number contains the typed text and offers up to six matches
 * as a dropdown on the fragment's mobile number field. It runs after each edit and skips input
 * shorter than two characters or a missing contacts permission. It then rebuilds the fragment's
 * shared recentNumbers list from the cursor.
 */
package app.recharge

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import android.widget.ArrayAdapter

 class ContactSuggestWatcher(private val fragment:BalanceRechargeFragment):TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().length < 2) return
        if (ContextCompat.checkSelfPermission(fragment.mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        val keyword = s.toString()
        // The keyword is wrapped in % wildcards and bound as a selection argument, so typing 017
        // matches any number containing 017 anywhere.
        val phoneNumberWhere = ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?"
        val phoneProj = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val contactCursor = fragment.context?.contentResolver?.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                phoneProj, phoneNumberWhere, arrayOf("%$keyword%"), null)

        fragment.recentNumbers.clear()
        var count = 0
        var limit = 6
        // moveToNext runs before the count check, so the loop stops once six rows have been added.
        while (contactCursor!!.moveToNext() && count < limit) {
            // Columns follow the order of phoneProj: number, then display name
            val mobileNo: String = contactCursor.getString(0)
            val name: String = contactCursor.getString(1)

            fragment.recentNumbers.add(mobileNo)

            ++count
        }
        contactCursor.close()

        // When no contact matches, setAdapter is skipped.
        if (fragment.recentNumbers.size > 0) {
            val adapter = ArrayAdapter<String>(fragment.mContext, android.R.layout.simple_dropdown_item_1line, fragment.recentNumbers)
            fragment.rechargeMobileNo.setAdapter<ArrayAdapter<String>>(adapter)
        }
    }

}
