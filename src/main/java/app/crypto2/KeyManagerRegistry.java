/*
 * Registers streaming key types with the shared PrimitiveRegistry the first time this class is
 * initialized. The static initializer builds two one-factory lists, both yielding
 * StreamingPrimitive, checks each list for a repeated primitive class, and then calls
 * registerKeyTypes. A GeneralSecurityException from that call fails class initialization.
 * registerKeyTypes can also be called on its own: it registers the set wrapper, and then, unless
 * RegistrationPolicy reports restricted mode, one key manager for PrimaryStreamingKey and one for
 * SecondaryStreamingKey.
 */
package app.crypto2;

import app.config.RegistrationPolicy;
import app.keymanager.KeyManagerSpec;
import app.keymanager.PrimitiveFactory;
import app.primitives.PrimitiveRegistry;
import app.primitives.StreamingPrimitive;
import app.proto.ConfigProto;
import app.proto.PrimaryStreamingKey;
import app.proto.SecondaryStreamingKey;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeyManagerRegistry {
   static {
      // Validates each factory list for duplicate primitives, then registers the key types.
      PrimitiveFactory[] factories = new PrimitiveFactory[]{new PrimitiveFactory(3, StreamingPrimitive.class)};
      HashMap factoryMap = new HashMap();
      PrimitiveFactory factory = factories[0];
      Class primitiveClass = factory.primitiveClass;
      // Only a second factory with the same primitive class in one list reaches the throw. Each
      // list here holds one factory and the map is fresh, so the check passes.
      if (factoryMap.containsKey(primitiveClass)) {
         throw new IllegalArgumentException(androidx.concurrent.futures.a_2.k(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
      } else {
         factoryMap.put(primitiveClass, factory);
         Class firstPrimitiveClass = factories[0].primitiveClass;
         Collections.unmodifiableMap(factoryMap);
         factories = new PrimitiveFactory[]{new PrimitiveFactory(4, StreamingPrimitive.class)};
         factoryMap = new HashMap();
         factory = factories[0];
         primitiveClass = factory.primitiveClass;
         if (factoryMap.containsKey(primitiveClass)) {
            throw new IllegalArgumentException(androidx.concurrent.futures.a_2.k(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
         } else {
            factoryMap.put(primitiveClass, factory);
            firstPrimitiveClass = factories[0].primitiveClass;
            Collections.unmodifiableMap(factoryMap);
            int configNameField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;

            try {
               registerKeyTypes();
            } catch (GeneralSecurityException e) {
               // ExceptionInInitializerError aborts class initialization, so later uses of the
               // class fail with NoClassDefFoundError rather than running without registrations.
               throw new ExceptionInInitializerError(e);
            }
         }
      }
   }

   public static void registerKeyTypes() throws GeneralSecurityException {
      // The wrapper is registered before the policy check, so it is present even in restricted
      // mode, when the method returns without adding key managers.
      PrimitiveRegistry.registerWrapper(PrimitiveWrapperFactory.instance);
      if (!RegistrationPolicy.isRestricted()) {
         PrimitiveFactory[] primaryFactories = new PrimitiveFactory[]{new PrimitiveFactory(3, StreamingPrimitive.class)};
         PrimitiveRegistry.registerKeyManager(new KeyManagerSpec(PrimaryStreamingKey.class, primaryFactories, 1), true);
         PrimitiveFactory[] secondaryFactories = new PrimitiveFactory[]{new PrimitiveFactory(4, StreamingPrimitive.class)};
         PrimitiveRegistry.registerKeyManager(new KeyManagerSpec(SecondaryStreamingKey.class, secondaryFactories, 2), true);
         return;
      }
   }
}
