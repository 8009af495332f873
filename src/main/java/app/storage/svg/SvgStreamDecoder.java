/*
 * Parses an InputStream into an SVG document for Glide using the AndroidSVG library. It claims
 * every stream it is offered and turns parse errors into IOExceptions, which Glide reports as a
 * failed load.
 */
package app.storage.svg;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

public class SvgStreamDecoder implements ResourceDecoder<InputStream, SVG> {

    /**
     * The requested width and height are ignored; sizing happens later when the document is drawn.
     */
    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            SVG svgDocument = SVG.getFromInputStream(source);
            return new SimpleResource<>(svgDocument);
        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    /**
     * Accepts every stream without inspecting it, so non-SVG data offered here fails inside decode
     * with an IOException.
     */
    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return true;
    }
}
