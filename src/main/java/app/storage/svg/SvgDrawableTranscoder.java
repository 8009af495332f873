package app.storage.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import android.graphics.RectF;
import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Renders a decoded SVG into a PictureDrawable sized from the document's own dimensions.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        SVG svgDocument = toTranscode.get();
        Picture picture = null;
        // getDocumentWidth/Height answer -1 when the size is missing or a percentage
        float svgWidth = svgDocument.getDocumentWidth();
        float svgHeight = svgDocument.getDocumentHeight();
        RectF viewBox = svgDocument.getDocumentViewBox();
        if (svgWidth < 0 || svgHeight < 0) {
            // One side is known, so the viewBox ratio supplies the other. Example: width 100 with
            // a 200x50 viewBox gives height 100 * 50 / 200 = 25.
            if (svgWidth >= 0 && viewBox != null) {
                // Use the SVG width to calculate height using the ViewBox.
                final float height = svgWidth * viewBox.height() / viewBox.width();
                // ceil rounds up, so 99.2 becomes 100 and no fractional pixel is cut off.
                picture = svgDocument.renderToPicture((int) Math.ceil(svgWidth),
                        (int) Math.ceil(height));
            } else {
                if (svgHeight >= 0 && viewBox != null) {
                    // Use the SVG height to calculate width using the ViewBox.
                    final float width = svgHeight * viewBox.width() / viewBox.height();
                    picture = svgDocument.renderToPicture((int) Math.ceil(width),
                            (int) Math.ceil(svgHeight));
                } else {
                    // With no usable size and no viewBox, the fixed 512x512 is used.
                    picture = svgDocument.renderToPicture(512, 512);
                }
            }
        } else {
            // We have an absolute width and an absolute height: we can process this as usual.
            picture = svgDocument.renderToPicture((int) Math.ceil(svgWidth), (int) Math.ceil(svgHeight));
        }
        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        return new SimpleResource<>(pictureDrawable);
    }
}
