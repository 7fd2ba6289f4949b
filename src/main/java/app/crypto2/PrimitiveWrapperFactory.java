/*
 * Turns a primitive set into a single StreamingPrimitive by handing the set to a new
 * StreamingPrimitiveWrapper. The shared instance is what KeyManagerRegistry registers, and both
 * class-reporting methods answer StreamingPrimitive.
 */
package app.crypto2;

import java.security.GeneralSecurityException;

import app.events.EventSender;
import app.primitives.PrimitiveEntry;
import app.primitives.PrimitiveSetWrapper;
import app.primitives.StreamingPrimitive;

public final class PrimitiveWrapperFactory implements PrimitiveSetWrapper {
   public static final PrimitiveWrapperFactory instance = new PrimitiveWrapperFactory();

   @Override
   public final Class primitiveClass() {
      return StreamingPrimitive.class;
   }

   @Override
   public final Object wrap(EventSender primitives) throws GeneralSecurityException {
      StreamingPrimitiveWrapper wrapper = new StreamingPrimitiveWrapper();
      // A set with no primary entry is refused, because the wrapper's output path uses the primary
      // alone.
      if ((PrimitiveEntry)primitives.primary != null) {
         wrapper.primitive = primitives;
         return wrapper;
      } else {
         throw new GeneralSecurityException("Missing primary primitive.");
      }
   }

   @Override
   public final Class inputPrimitiveClass() {
      return StreamingPrimitive.class;
   }
}
