/*
 * Opens class-path resources for the metadata code and logs a warning whenever one is missing.
 */
package app.metadata;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.metadatasource.ResourceOpener;

/**
 * Loads resources from the class path using getResourceAsStream.
 */
public final class ResourceLoader implements ResourceOpener {

    public static final Logger LOGGER = Logger.getLogger(ResourceLoader.class.getName());

    @Override
    public final InputStream openResource(String selector) {
        // Resolved relative to this class's package unless the selector starts with a slash; a
        // missing resource yields null, which is passed on to the caller, and readMetadata returns
        // an empty list for null.
        final InputStream rc = ResourceLoader.class.getResourceAsStream(selector);
        if (null == rc) {
            LOGGER.log(Level.WARNING, "File " + selector + " not found");
        }
        return rc;
    }

}
