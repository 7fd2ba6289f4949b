/*
 * Saved-state parcelable that carries, beside the superclass state, a collection of Bundles under
 * string keys. writeToParcel writes the count, then all keys as a string array, then all Bundles
 * as a typed array. The Parcel constructor reads them back in that same order and rebuilds the
 * collection, so both sides must keep the layout in step.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.k_2;

import app.parcel.SavedStateCreator;
import app.savedstate.BaseSavedState;

public final class ExtendableSavedState extends BaseSavedState {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(6);
   public final k_2 states;

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new k_2(0);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ExtendableSavedState{");
      // The identity hash in hex tells apart instances whose states print the same.
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" states=");
      builder.append(this.states);
      builder.append("}");
      return builder.toString();
   }

   public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      k_2 stateMap = this.states;
      // The count goes first so the reader can size both arrays before reading them.
      int size = stateMap.size();
      out.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      // Keys and Bundles share an index, so the entry written at index i is rebuilt from keys[i]
      // and bundles[i].
      for(int index = 0; index < size; ++index) {
         keys[index] = (String)stateMap.keyAt(index);
         bundles[index] = (Bundle)stateMap.valueAt(index);
      }

      out.writeStringArray(keys);
      out.writeTypedArray(bundles, 0);
   }

   public ExtendableSavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // Must read the count first, mirroring writeToParcel after the superclass state.
      int size = source.readInt();
      String[] keys = new String[size];
      // readStringArray needs an array whose length matches the count that was written, which is
      // why the count is read first.
      source.readStringArray(keys);
      Bundle[] bundles = new Bundle[size];
      source.readTypedArray(bundles, Bundle.CREATOR);
      k_2 stateMap = new k_2(size);
      this.states = stateMap;

      // Entries are added in the order they were written, pairing each key with the Bundle at the
      // same index.
      for(int index = 0; index < size; ++index) {
         stateMap.put(keys[index], bundles[index]);
      }

   }
}
