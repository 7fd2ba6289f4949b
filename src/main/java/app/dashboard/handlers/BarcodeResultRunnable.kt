/*
 * Runs on a scan result by taking the first detected barcode's display value. Only when l4_2.w
 * accepts that value does it show it in the fragment, post it to one of two IMEI LiveData fields
 * chosen by flag, fill the text field, close the dialog and play a short pip tone.
 */
package app.dashboard.handlers

import android.media.ToneGenerator
import android.util.SparseArray
import com.google.android.gms.vision.barcode.Barcode as ScanResult
import androidx.appcompat.app.AlertDialog as AlertDialogWrapper
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.material.textfield.TextInputEditText
import `in`.drarotix.dealer.dashboard.ui.AddCustomerFragment

internal class BarcodeResultRunnable(
    private val barcodes: SparseArray<ScanResult>,
    private val fragment: AddCustomerFragment,
    private val flag: Int,
    private val et_Barcode: TextInputEditText,
    private val alert: AlertDialogWrapper
) : Runnable {
    override fun run() {
        // valueAt(0) needs at least one barcode in the array, and displayValue must be non-null or
        // the !! throws.
        val barcodeValue = barcodes.valueAt(0).displayValue!!
        if (l4_2.w(barcodeValue)) {
            fragment.barcodeText.text = barcodeValue

            // Flag 1 writes the first IMEI and any other flag the second. The text field is
            // set either way.
            if (flag == 1) {
                fragment.viewModel.imeiLiveData.postValue(barcodeValue)
                et_Barcode.setText(barcodeValue)
            } else {
                fragment.viewModel.imei2LiveData.postValue(barcodeValue)
                et_Barcode.setText(barcodeValue)
            }
            alert.dismiss()
            fragment.toneGenerator.startTone(
                ToneGenerator.TONE_CDMA_PIP,
                150
            )
        }
    }
}
