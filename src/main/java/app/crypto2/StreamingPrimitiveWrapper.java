/*
 * Presents a primitive set as one StreamingPrimitive. Output goes through the primary entry alone,
 * while input is handed to a WrappedInputStream holding the whole set, a copy of the associated
 * data and a source that can be rewound.
 */
package app.crypto2;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import app.events.EventSender;
import app.primitives.PrimitiveEntry;
import app.primitives.StreamingPrimitive;

public final class StreamingPrimitiveWrapper implements StreamingPrimitive {
   public EventSender primitive;

   @Override
   public final InputStream wrapInputStream(InputStream source, byte[] associatedData) {
      EventSender primitives = this.primitive;
      WrappedInputStream stream = new WrappedInputStream();
      stream.attemptedMatch = false;
      stream.matchedStream = null;
      stream.primitiveSet = primitives;
      // mark and reset need a stream that supports them, so any other source is wrapped in a
      // BufferedInputStream, which does.
      if (source.markSupported()) {
         stream.sourceStream = source;
      } else {
         stream.sourceStream = new BufferedInputStream(source);
      }

      // The largest read limit keeps every byte read so far available for a reset back to the
      // start.
      stream.sourceStream.mark(Integer.MAX_VALUE);
      // Cloning keeps later edits to the caller's array out of the stream; a null array throws
      // NullPointerException here.
      stream.associatedData = (byte[])associatedData.clone();
      return stream;
   }

   @Override
   public final OutputStream wrapOutputStream(FileOutputStream output, byte[] associatedData) throws IOException, GeneralSecurityException {
      // The primary's primitive must be a StreamingPrimitive, or the cast throws
      // ClassCastException.
      return ((StreamingPrimitive)((PrimitiveEntry)this.primitive.primary).primitive).wrapOutputStream(output, associatedData);
   }
}
