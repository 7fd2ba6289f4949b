/*
 * Stand-in for the barcode-decoding module of Google Play services, which Mobile Vision's
 * BarcodeDetector loads on a device and which Robolectric does not have (tests only). It is a
 * Robolectric shadow of BarcodeDetector: detect() decodes the frame's bitmap with ZXing
 * (com.google.zxing:core), so the detector's own receiveFrame() hands what the frame really shows to
 * the app's processor. The camera is a device: tests feed the frames.
 */
package stubs.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BarcodeDetector.class)
public class ShadowBarcodeDetector {

  @Implementation
  protected SparseArray<Barcode> detect(Frame frame) {
    SparseArray<Barcode> found = new SparseArray<>();
    Bitmap bitmap = frame.getBitmap();
    if (bitmap == null) return found;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    try {
      Result result = new MultiFormatReader().decode(
          new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
      Barcode barcode = new Barcode();
      barcode.rawValue = result.getText();
      barcode.displayValue = result.getText();
      found.append(0, barcode);
    } catch (NotFoundException e) {
      // nothing readable in this frame
    }
    return found;
  }

  @Implementation
  protected boolean isOperational() {
    return true;
  }
}
