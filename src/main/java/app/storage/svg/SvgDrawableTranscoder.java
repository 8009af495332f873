package app.storage.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import app.storage.svg.parser.SvgDocument;
import app.storage.svg.parser.SvgDocument.Length;
import app.storage.svg.parser.SvgDocument.RootElement;
import app.storage.svg.parser.SvgDocument.Unit;
import app.storage.svg.parser.SvgDocument.ViewBox;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class SvgDrawableTranscoder implements ResourceTranscoder<SvgDocument, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SvgDocument> toTranscode, @NonNull Options options) {
        SvgDocument svgDocument = toTranscode.get();
        Picture picture = null;
        RootElement rootElement = svgDocument.rootElement;
        Length svgWidth = rootElement.width;
        if (svgWidth == null || svgWidth.unit == Unit.percent
                || rootElement.height == null || rootElement.height.unit == Unit.percent) {
            if (svgWidth != null && rootElement.viewBox != null) {
                // Use the SVG width to calculate height using the ViewBox.
                final ViewBox vb = rootElement.viewBox;
                final float width = svgWidth.toPixels(96);
                final float height = width * vb.height / vb.width;
                picture = svgDocument.renderToPicture((int) Math.ceil(width),
                        (int) Math.ceil(height), null);
            } else {
                final Length svgHeight = rootElement.height;
                if (svgHeight != null && rootElement.viewBox != null) {
                    // Use the SVG height to calculate width using the ViewBox.
                    final ViewBox vb = rootElement.viewBox;
                    final float height = svgHeight.toPixels(96);
                    final float width = height * vb.width / vb.height;
                    picture = svgDocument.renderToPicture((int) Math.ceil(width),
                            (int) Math.ceil(height), null);
                } else {
                    picture = svgDocument.renderToPicture(512, 512, null);
                }
            }
        } else {
            // We have an absolute width and an absolute height: we can process this as usual.
            float width = svgWidth.toPixels(96);
            float height = rootElement.height.toPixels(96);
            picture = svgDocument.renderToPicture((int) Math.ceil(width), (int) Math.ceil(height), null);
        }

        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        return new SimpleResource<>(pictureDrawable);
    }
}
