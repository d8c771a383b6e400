/*
 * Runs a card-payment renewal inside a WebView, starting from a tip sheet whose action asks
 * RenewalViewModel for the prize zone. When the view model reports SUCCESS, the fragment clears
 * the WebView and posts a URL-encoded form to the view model's payment URL. HTTP auth challenges
 * from that URL's host are answered with the view model's credentials. A loading overlay follows
 * both the view model status and page start and finish. The mLoading and mResumed flags defer
 * overlay changes while paused, and onResume applies the last known state.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import java.net.URLEncoder
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.api.Status
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.databinding.WebviewBinding
import selrovik.zaldetec.com.remote20.ktx.showError
import selrovik.zaldetec.com.remote20.navigation.mower.PleaseWaitFragment

class CreditCardPayment : Fragment() {

    private lateinit var binding: WebviewBinding

    /**
     * True only between onResume and onPause, so WebView callbacks change the overlay only while
     * the fragment is in the foreground.
     */
    private var mResumed: Boolean = false
    private val renewalViewModel by viewModel<RenewalViewModel>()
    /**
     * Starts true so that a resume before the first page finishes shows the overlay.
     */
    private var mLoading = true
    private val args by navArgs<CreditCardPaymentArgs>()

    companion object {
        const val TAG = "CreditCard"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This status is the only trigger for loading the page, and it follows the findPrizeZone
        // call made from the tip sheet's action.
        renewalViewModel.status.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                Status.LOADING -> {
                    showLoading()
                }
                Status.SUCCESS -> {
                    // With no prize zone the code is the empty string, which is still non-null, so
                    // the form is posted with an empty codArt.
                    loadPage(renewalViewModel.getCountry(), renewalViewModel.getPrizeZone()?.name ?: "")
                }
                Status.ERROR -> {
                    hideLoading()
                    // Leaves the screen once the error dialog's action runs.
                    showError(R.string.sorry, R.string.no_plan_renew_available) { findNavController().navigateUp() }
                }
                else -> {
                    hideLoading()
                }
            }
        })

        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            defaultTextEncodingName = "utf-8"
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Page callbacks always record the state, but they touch the overlay only while
            // resumed.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mLoading = true
                if (mResumed) showLoading()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                mLoading = false
                if (mResumed) hideLoading()
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                // Only an HTTP auth challenge from the payment page's host is answered with the
                // view model's credentials; others are cancelled, and a null handler is ignored.
                if (host != null && host.equals(Uri.parse(renewalViewModel.creditCardUrl).host, ignoreCase = true)) {
                    handler?.proceed(renewalViewModel.creditCardUser, renewalViewModel.creditCardPassword)
                } else {
                    handler?.cancel()
                }
            }
        }

        // The sheet's action starts the payment flow, so nothing loads until the user confirms the
        // tip.
        showTutorial()
    }

    private fun showTutorial() {
        BottomSheetTipAndTrics.show(childFragmentManager, TipAndTrics(
            getString(R.string.tip_and_tricks),
            getString(R.string.credit_card_info),
            -1,
            false,
            null,
            true,
            true,
            getString(R.string.ok_ho_capito),
            null,
            null,
            {
                // Starts the zone lookup whose status is observed above, then closes the sheet.
                renewalViewModel.findPrizeZone(args.imei, args.infinity)
                BottomSheetTipAndTrics.hide(childFragmentManager)
            }
        ))
    }

    private fun loadPage(country: String, zone: String) {
        // Clears cache, history and form data so each load starts without earlier pages or typed
        // entries.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        // Only codArt is passed, so priceZone stays null and exactly one POST is made.
        makePostCall(
            renewalViewModel.creditCardUrl,
            renewalViewModel.creditCardAppId,
            args.imei,
            country.uppercase(),
            codArt = zone.uppercase()
        )
    }

    /**
     * Percent-encodes the value as UTF-8 for an application/x-www-form-urlencoded body, for
     * example "a b&c" becomes "a+b%26c".
     */
    private fun encode64(data: String): String {
        return URLEncoder.encode(data, "UTF-8")
    }

    // Posts a form-encoded request to the payment page, once per non-null zone / article code.
    private fun makePostCall(dest: String, appID: String, seriale: String, nazione: String, priceZone: String? = null, codArt: String? = null) {
        // Device language code in upper case, for example "it" becomes "IT".
        val lingua = Locale.getDefault().language.uppercase()
        val cookieManager: CookieManager = CookieManager.getInstance()
        // Lets the WebView keep the cookies the payment page sets across its redirects.
        cookieManager.setAcceptCookie(true)
        priceZone?.let {
            val postData = buildString {
                append("appID=" + encode64(appID))
                append("&seriale=" + encode64(seriale))
                append("&nazione=" + encode64(nazione))
                append("&zona=" + encode64(priceZone))
                append("&lingua=" + encode64(lingua))
            }
            // If both codes are non-null, a second postUrl follows this one, and the later POST is
            // the request that remains loaded.
            binding.webView.postUrl(dest, postData.toByteArray())
        }
        codArt?.let {
            val postData = buildString {
                append("appID=" + encode64(appID))
                append("&seriale=" + encode64(seriale))
                append("&nazione=" + encode64(nazione))
                append("&codArt=" + encode64(codArt))
                append("&lingua=" + encode64(lingua))
            }
            binding.webView.postUrl(dest, postData.toByteArray())
        }
    }

    private fun showLoading() {
        // The tag check keeps repeated LOADING or page-start events from stacking more than one
        // wait fragment.
        if (childFragmentManager.findFragmentByTag("PleaseWait") == null) {
            childFragmentManager.commit {
                add(R.id.loading_ll, PleaseWaitFragment.newInstance(getString(R.string.please_wait)), "PleaseWait")
            }
        }
        binding.loadingLl.show()
    }

    private fun hideLoading() {
        binding.loadingLl.hide()
    }

    override fun onResume() {
        super.onResume()
        mResumed = true
        // Replays the latest state recorded while paused.
        if (mLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onPause() {
        // Cleared before super.onPause so later callbacks leave the overlay alone until the next
        // resume.
        mResumed = false
        super.onPause()
    }
}
