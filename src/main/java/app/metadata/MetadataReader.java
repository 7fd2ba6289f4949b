package app.metadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.metadatasource.MetadataCollection;

/**
 * Reader for streamed metadata.
 */
public final class MetadataReader {

    public static final Logger LOGGER = Logger.getLogger(MetadataReader.class.getName());

    /**
     * Retrieve metadata from an input stream that contains serialized metadata. This method
     * closes the input stream when reading is done.
     *
     * @param is an instance of InputStream
     * @return list of metadata
     * @throws IllegalStateException in the event of failure
     */
    public static List readMetadata(InputStream is) {
        // A null stream gives an empty list with no exception, and nothing is closed.
        if (null == is) {
            return Collections.emptyList();
        }

        ObjectInputStream serializer = null;
        try {
            serializer = new ObjectInputStream(is);
            final MetadataCollection bi = new MetadataCollection();
            final List metadataList = new ArrayList<>();
            // readExternal fills the list assigned here, and this local reference is what gets
            // returned.
            bi.entries = metadataList;
            bi.readExternal(serializer);
            // A stream that parses but holds no entries is a failure; the finally block still
            // closes it.
            if (metadataList.isEmpty()) {
                throw new IllegalStateException("Empty metadata");
            }
            return metadataList;
        } catch (IOException ex) {
            throw new IllegalStateException("Unable to parse metadata file", ex);
        } finally {
            try {
                // Closing the wrapper also closes is; is is closed directly only when the
                // ObjectInputStream constructor failed, such as on a bad stream header.
                if (null != serializer) {
                    serializer.close();
                } else {
                    is.close();
                }
            } catch (IOException ex) {
                LOGGER.log(Level.WARNING, "Error closing input stream (ignored)", ex);
            }
        }
    }
}
