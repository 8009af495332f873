/*
 * Lets the user enter a bkash number, a rocket number or both, and sends them to the reselling
 * API. It then writes the numbers the server returns back into the two input fields. onAttach
 * stores the Context, and onCreateView builds the Retrofit ResellingApi and wires the submit
 * button. The button handler turns the non-empty fields into a list of AddPaymentNumberReqBody and
 * passes it to submitPaymentNumbers. The reply either clears both fields or copies each returned
 * entry into the field for its paymentType, and a Toast shows the server message in both cases.
 */
package app.earnmoney

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.blog.AddPaymentNumberReqBody
import app.data.RetrofitSingleton
import app.network.api.ResellingApi
import app.remote.model.PaymentNumberResponse
import app.remote.model.reselling.AddPaymentNumberData
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.util.ArrayList

class RechargeFragment : Fragment() {

    /**
     * Goes into every request body the submit button builds and starts at 0.
     */
    var userId: Int = 0
    /**
     * Created in onCreateView, and submitPaymentNumbers dereferences it with !!, so submitting
     * cannot come before the view is built.
     */
    var paymentApi: ResellingApi? = null
    /**
     * Replaced by a fresh ArrayList on each click so earlier entries are not sent again; the
     * handler casts it to ArrayList to add items.
     */
    var paymentRequests: List<AddPaymentNumberReqBody>? = null
    /**
     * Set in onAttach and used for Toasts and to build Retrofit, so onCreateView relies on the
     * fragment already being attached.
     */
    private lateinit var mContext: Context
    lateinit var retrofit: Retrofit
    /**
     * Hold the last text read from the fields; onCreateView writes them back, so a rebuilt view
     * shows what was typed before.
     */
    var bkashNumber: String = ""
    var rocketNumber: String = ""

    override fun onResume() {
        super.onResume()
        // Hides the keyboard each time the fragment comes back to the foreground.
        hideKeyboard()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * If the activity or currentFocus is null, the !! throws and the catch swallows it, so the
     * call then does nothing.
     */
    fun hideKeyboard() {
        try {
            val inputManager =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                activity!!.currentFocus!!.windowToken,
                0
            )
        } catch (e: Exception) {
            // nothing focused: no keyboard to hide
        }
    }

    /**
     * Sends the whole list in one asynchronous call; the work continues in the callback on a later
     * turn.
     */
    fun submitPaymentNumbers(addPaymentNumberReqBodyList: List<AddPaymentNumberReqBody>) {
        paymentApi!!.addPaymentNumber(addPaymentNumberReqBodyList)
            .enqueue(object : Callback<PaymentNumberResponse> {
                override fun onResponse(
                    call: Call<PaymentNumberResponse>,
                    response: Response<PaymentNumberResponse>
                ) {
                    // isAdded guards the view!! lookups below: if the user left before the reply
                    // arrived, the response is dropped.
                    if (response.isSuccessful && response.body() != null && isAdded) {
                        response.body().toString()
                        (response.body())?.let {
                            // Only a messageText of exactly "failed" clears both fields; any other
                            // message is handled as a success.
                            if (it.messageText == "failed") {
                                view!!.findViewById<EditText>(R.id.bkashEt).setText("")
                                view!!.findViewById<EditText>(R.id.rocketEt).setText("")
                                Toast.makeText(
                                    mContext,
                                    it.messageText,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val paymentList = ArrayList<AddPaymentNumberData>()
                                paymentList.clear()
                                paymentList.addAll(it.data)
                                // Reads the server list by size: two entries fill both fields by
                                // type, and one entry fills only its own field. Any other size
                                // changes no field but still shows the message.
                                if (paymentList.size == 2) {
                                    for (i in 0..1) {
                                        // Any paymentType other than "bkash" goes into the rocket
                                        // field.
                                        if (paymentList[i].paymentType == "bkash") {
                                            view!!.findViewById<EditText>(R.id.bkashEt)
                                                .setText(paymentList[i].number.toString())
                                        } else {
                                            view!!.findViewById<EditText>(R.id.rocketEt)
                                                .setText(paymentList[i].number.toString())
                                        }
                                    }
                                } else if (paymentList.size == 1) {
                                    if (paymentList[0].paymentType == "bkash") {
                                        view!!.findViewById<EditText>(R.id.bkashEt)
                                            .setText(paymentList[0].number.toString())
                                    } else {
                                        view!!.findViewById<EditText>(R.id.rocketEt)
                                            .setText(paymentList[0].number.toString())
                                    }
                                }

                                Toast.makeText(
                                    mContext,
                                    it.messageText,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }


                }

                override fun onFailure(call: Call<PaymentNumberResponse>, t: Throwable) {
                }
            })


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All lookups in this method use h, because the fragment's view property is not set until
        // this method returns.
        val h = inflater.inflate(R.layout.fragment_reselincome_recharge, container, false)
        val window = activity!!.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.statusBarColorCode)
        val recharge_screen_title = h.findViewById<TextView>(R.id.resell_page_toolbarTitle)
        // The toolbar title is fixed text written in code, not taken from the layout.
        recharge_screen_title.text = "ব্যাঙ্ক বিস্তারিত"
        h.findViewById<ImageView>(R.id.imageArrow).setOnClickListener { view: View ->
            activity!!.onBackPressed()
        }

        // The API object is rebuilt each time the view is created, with the base key "apiBase".
        retrofit =
            RetrofitSingleton.getRetrofit(mContext, "apiBase")
        paymentApi = retrofit.create(ResellingApi::class.java)

        paymentRequests = ArrayList<AddPaymentNumberReqBody>()


        h.findViewById<EditText>(R.id.bkashEt).setText(bkashNumber)
        h.findViewById<EditText>(R.id.rocketEt).setText(rocketNumber)

        h.findViewById<Button>(R.id.rechargeBtn).setOnClickListener { view ->

            hideKeyboard()

            paymentRequests = ArrayList<AddPaymentNumberReqBody>()

            // Reads each field and writes the same text back, so the stored number and the field
            // match.
            bkashNumber = h.findViewById<EditText>(R.id.bkashEt).text.toString()
            h.findViewById<EditText>(R.id.bkashEt).setText(bkashNumber)

            rocketNumber = h.findViewById<EditText>(R.id.rocketEt).text.toString()
            h.findViewById<EditText>(R.id.rocketEt).setText(rocketNumber)

            // Both empty shows a prompt and sends nothing. Exactly one filled sends a one-item
            // list of that type, and both filled sends two items with bkash first. For example,
            // bkash "123" and rocket "" gives [("123", "bkash", userId)]. A field holding only
            // spaces counts as filled.
            if (bkashNumber == "" && rocketNumber == "") {
                Toast.makeText(
                    mContext,
                    "Please insert your bkash / rocket number",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (bkashNumber == "" || rocketNumber == "") {
                if (bkashNumber != "") {
                    (paymentRequests as ArrayList<AddPaymentNumberReqBody>).add(
                        AddPaymentNumberReqBody(
                            bkashNumber,
                            "bkash",
                            userId
                        )
                    )
                    submitPaymentNumbers(paymentRequests as ArrayList<AddPaymentNumberReqBody>)
                } else {
                    (paymentRequests as ArrayList<AddPaymentNumberReqBody>).add(
                        AddPaymentNumberReqBody(
                            rocketNumber,
                            "rocket",
                            userId
                        )
                    )
                    submitPaymentNumbers(paymentRequests as ArrayList<AddPaymentNumberReqBody>)
                }
            } else {

                (paymentRequests as ArrayList<AddPaymentNumberReqBody>).add(
                    AddPaymentNumberReqBody(
                        bkashNumber,
                        "bkash",
                        userId
                    )
                )
                (paymentRequests as ArrayList<AddPaymentNumberReqBody>).add(
                    AddPaymentNumberReqBody(
                        rocketNumber,
                        "rocket",
                        userId
                    )
                )
                submitPaymentNumbers(paymentRequests as ArrayList<AddPaymentNumberReqBody>)
            }


        }
        return h
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
