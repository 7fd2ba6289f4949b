/*
 * Handles clicks on the send-ads screen, and the constructor's type picks the action. Type 0 hides
 * the soft keyboard, 1 starts picking an advert image, 2 opens the shared image full screen, 3
 * navigates up, and any other value sends the advertisement. Sending reads the image from
 * dealerState and the text from loadingState on the fragment's view model. It needs a non-empty
 * image and c_2.x(context) to return true, and then it calls sendDealerAdvertisement in a
 * coroutine. Each failed precondition is reported through AlertHelper into the view model's
 * errorState.
 */
package app.dashboard.handlers

import app.alert.AlertHelper
import app.core.DialogHelper
import app.listener.LoadingState
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.karumi.dexter.Dexter
import androidx.core.content.ContextCompat as PermissionChecker
import kotlinx.coroutines.launch
import app.dashboard.handlers.SendAdsActions as SendAdsImagePickListener
import app.dashboard.handlers.PermissionListener as MultiplePermissionsCallback
import com.karumi.dexter.listener.PermissionRequestErrorListener
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.SendAdsFragment
import com.google.gson.JsonObject as AppInfo
import navigation.NavigationHelper

class SendAdsClickListener(val fragment: SendAdsFragment,val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val imm: InputMethodManager =fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view: View? = fragment.requireActivity().currentFocus
                // With nothing focused there is no window token to hide the keyboard from, so
                // nothing happens.
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            1->{
                // qrUrl is set to dealerAdsImage before either the picker or the permission
                // request starts, so it holds that value whichever path runs.
                fragment.qrUrl="dealerAdsImage"
                // The picker, whose camera needs the camera permission, opens only once it is granted;
                // otherwise both are requested
                val granted = PermissionChecker.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED

                if (granted) {
                    // The first picker callback runs SendAdsActions with code 0 and the second
                    // with code 1.
                    DialogHelper.showCameraGalleryPicker(fragment.requireContext() , { SendAdsImagePickListener(fragment, 0)() }, { SendAdsImagePickListener(fragment, 1)() })
                } else {
                    // The camera permission is missing, so both are requested and the result is
                    // handled by callback type 2.
                    Dexter.withContext(fragment.requireContext())
                        .withPermissions(
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .withListener(MultiplePermissionsCallback(2,fragment))
                        .withErrorListener(PermissionRequestErrorListener { })
                        .check()
                }
            }
            2->{
                  val imageUrl = fragment.shareUrl
                // Without a shareUrl the click does nothing. Otherwise the URL is passed to
                // ShowFullImageFragment under the arg_image_url key, and that fragment is shown as
                // a dialog.
                if (imageUrl != null) {
                    val dialog = ShowFullImageFragment()
                    val args = Bundle()
                    args.putString("arg_image_url", imageUrl)
                    dialog.arguments = args
                    dialog.show(fragment.parentFragmentManager, dialog.tag)
                }
            }
            3->{
                NavigationHelper.findNavController(fragment).navigateUp()
            }
            else->{
                val viewModel = fragment.viewModel
                val errorState = viewModel.errorState
                val context = viewModel.context
                // A dealerState value that is not a String throws ClassCastException here, outside
                // the try block below.
                val dealerImage = viewModel.dealerState.value as String?
                val message = viewModel.loadingState.value as String?

                if (!dealerImage.isNullOrEmpty() ) {
                    // When the image is null or empty, the upload_advertisement_image alert is
                    // shown; when c_2.x returns false, the contentInternet alert is shown. In both
                    // cases nothing is sent.
                    if (com.bumptech.glide.c_2.x(context)) {
                        // The loading state is posted before the try block, so it stays posted
                        // even if building the body throws.
                        viewModel.apiService.alertResult.postValue(LoadingState<Any>())
                        // The try covers only building the JSON and launching the coroutine; an
                        // exception thrown inside sendDealerAdvertisement happens in the coroutine
                        // and is not caught here.
                        try {
                            val param = AppInfo()
                            param.addProperty("dealerId", viewModel.sharedPrefManager.getDealerId())
                            param.addProperty("image" , dealerImage as String?)
                            // A null message is stored by Gson as JSON null, so the key is still
                            // sent.
                            param.addProperty("message" , message as String?)
                            viewModel.viewModelScope.launch { viewModel.apiService.sendDealerAdvertisement(param) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val title = context.getString(R.string.failed)
                        AlertHelper.showAlert(title, context.getString(R.string.contentInternet), errorState)
                    }
                } else {
                    val title = context.getString(R.string.failed)
                    AlertHelper.showAlert(title, context.getString(R.string.upload_advertisement_image), errorState)
                }

            }
        }
    }
}
