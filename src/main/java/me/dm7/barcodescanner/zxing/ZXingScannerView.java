/*
 * Decodes barcodes from camera preview frames with a ZXing MultiFormatReader and hands each hit to
 * a registered handler. In portrait each frame is rotated first. It is then cropped to the framing
 * rectangle by k and decoded at most twice, first as is and then with its luminance inverted. A
 * hit is posted to the main thread, where the handler is taken and cleared before the camera is
 * stopped; a miss asks the camera for one more preview frame. The reader's format hints come from
 * getFormats and are rebuilt by l whenever setFormats changes the list.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import me.dm7.barcodescanner.core.DisplayUtils;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

public class ZXingScannerView extends BarcodeScannerView
{
    /**
     * Default format list that getFormats returns when no list was set; the static block below
     * fills it once with 17 formats.
     */
    public static final List<BarcodeFormat> b;
    public MultiFormatReader a_13;
    /**
     * Receives the next decoded result. While it is null, onPreviewFrame decodes nothing, and it
     * is set back to null as soon as a result is delivered.
     */
    public b a_12;
    /**
     * List passed to setFormats; null means the default list b is used.
     */
    public List<BarcodeFormat> a;

    static
    {
        b = new ArrayList<>();
        b.add(BarcodeFormat.AZTEC);
        b.add(BarcodeFormat.CODABAR);
        b.add(BarcodeFormat.CODE_39);
        b.add(BarcodeFormat.CODE_93);
        b.add(BarcodeFormat.CODE_128);
        b.add(BarcodeFormat.DATA_MATRIX);
        b.add(BarcodeFormat.EAN_8);
        b.add(BarcodeFormat.EAN_13);
        b.add(BarcodeFormat.ITF);
        b.add(BarcodeFormat.MAXICODE);
        b.add(BarcodeFormat.PDF_417);
        b.add(BarcodeFormat.QR_CODE);
        b.add(BarcodeFormat.RSS_14);
        b.add(BarcodeFormat.RSS_EXPANDED);
        b.add(BarcodeFormat.UPC_A);
        b.add(BarcodeFormat.UPC_E);
        b.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

    public ZXingScannerView(Context context)
    {
        super(context);
        l();
    }

    public ZXingScannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        l();
    }

    // Accessors for the result handler, used by the result callback
    public static b i(ZXingScannerView view)
    {
        return view.a_12;
    }

    public static b j(ZXingScannerView view, b resultHandler)
    {
        view.a_12 = resultHandler;
        return resultHandler;
    }

    /**
     * Returns the chosen list, or b when setFormats was never called or was given null.
     */
    public Collection<BarcodeFormat> getFormats()
    {
        if (a == null)
        {
            return b;
        }
        return a;
    }

    /**
     * Crops the frame to the framing rectangle computed for this frame size. It returns null when
     * there is no rectangle, or when PlanarYUVLuminanceSource throws because the rectangle does
     * not fit inside width by height.
     */
    public PlanarYUVLuminanceSource k(byte[] data, int width, int height)
    {
        Rect rect = getFramingRectInPreview(width, height);
        if (rect == null)
        {
            return null;
        }

        // Go ahead and assume it's YUV rather than die.
        PlanarYUVLuminanceSource source = null;

        try
        {
            // The trailing false means the image is not flipped horizontally.
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
        } catch (Exception e)
        {
        }

        return source;
    }

    /**
     * Replaces a_13 with a new reader whose POSSIBLE_FORMATS hint is the current getFormats
     * result. It is final, so the constructors run exactly this code, and it must run again after
     * the formats change, as setFormats does.
     */
    public final void l()
    {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        this.a_13 = new MultiFormatReader();
        a_13.setHints(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        // With no handler, nothing is decoded and no further frame is requested from here.
        if (this.a_12 == null)
        {
            return;
        }
        try
        {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            int width = size.width;
            int height = size.height;

            if (DisplayUtils.getScreenOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT)
            {
                // An odd rotation count (1 or 3) swaps the dimensions to match the rotated bytes,
                // for example a 1920 by 1080 preview becomes width 1080 and height 1920.
                int rotationCount = getRotationCount();
                if (rotationCount == 1 || rotationCount == 3)
                {
                    int tmp = width;
                    //noinspection SuspiciousNameCombination
                    width = height;
                    height = tmp;
                }
                data = getRotatedData(data, camera);
            }

            // A null source, from a failed crop, skips decoding and goes straight to requesting
            // the next frame in the else branch below.
            LuminanceSource source = k(data, width, height);
            if (source != null)
            {
                Result rawResult = null;
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                try
                {
                    // NullPointerException and ArrayIndexOutOfBoundsException thrown inside the
                    // decoder are treated like a plain miss.
                    rawResult = this.a_13.decode(binaryBitmap);
                } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException ignored)
                {
                    // continue
                } finally
                {
                    // The reset in finally clears the reader's per-decode state whether or not
                    // decode succeeded, before the inverted attempt or the next frame reuses the
                    // same reader.
                    this.a_13.reset();
                }

                if (rawResult == null)
                {
                    // Second attempt on the inverted image, so a light code on a dark background
                    // can still be found.
                    LuminanceSource invertedSource = source.invert();
                    BinaryBitmap invertedBitmap = new BinaryBitmap(new HybridBinarizer(invertedSource));
                    try
                    {
                        rawResult = this.a_13.decode(invertedBitmap);
                    } catch (NotFoundException ignored)
                    {
                        // continue
                    } finally
                    {
                        this.a_13.reset();
                    }
                }

                if (rawResult != null)
                {
                    final Result finalRawResult = rawResult;
                    // Delivery happens on the main looper's thread, not in this callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The handler is taken and cleared before anything else. A second hit
                            // posted before stopCamera takes effect then finds null and is
                            // dropped, so a handler set once gets at most one result, and later
                            // frames stop at the null check at the top.
                            b tmpResultHandler = ZXingScannerView.i(ZXingScannerView.this);
                            ZXingScannerView.j(ZXingScannerView.this, null);
                            stopCamera();
                            if (tmpResultHandler != null)
                            {
                                tmpResultHandler.a(finalRawResult);
                            }
                        }
                    });
                } else
                {
                    // No code was found, so request exactly one more frame, which calls
                    // onPreviewFrame again.
                    camera.setOneShotPreviewCallback(this);
                }
            } else
            {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (RuntimeException e)
        {
            // Runtime errors from anywhere above are only logged; this path requests no further
            // frame.
            Log.e("ZXingScannerView", e.toString(), e);
        }
    }

    /**
     * take a look at {@link com.google.zxing.BarcodeFormat}
     *
     * @param formatList the formats for zxing to scan
     */
    public void setFormats(List<BarcodeFormat> formatList)
    {
        // Passing null restores the default list; l then rebuilds the reader so the new formats
        // take effect.
        a = formatList;
        l();
    }

    public void setResultHandler(b resultHandler)
    {
        this.a_12 = resultHandler;
    }

    /**
     * Result callback; a is called on the main thread with the decoded Result.
     */
    public interface b
    {
        void a(Result rawResult);
    }
}
