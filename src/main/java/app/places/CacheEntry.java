/*
 * Pairs a list of places with a timestamp as a value type, and equality, hash and string form all
 * use both fields.
 */
package app.places;

import java.util.ArrayList;

public final class CacheEntry {
   public final ArrayList places;
   public final long timestamp;

   public CacheEntry(ArrayList places, long timestamp) {
      this.places = places;
      this.timestamp = timestamp;
   }

   @Override
   public final String toString() {
      return "CacheEntry(places=" + this.places + ", timestamp=" + this.timestamp + ")";
   }

   @Override public final int hashCode() {
      int result = this.places.hashCode();

      // Example: a list hash of 7 and a timestamp of 0 give 7 * 31 + 0 = 217.
      return result * 31 + Long.hashCode(this.timestamp);
   }

   @Override public final boolean equals(Object other) {
      boolean rv;
      if (this != other) {
         if (other instanceof CacheEntry) {
            CacheEntry that = (CacheEntry)other;
            // Lists compare element by element, so entries built from separate lists with equal
            // contents and the same timestamp are equal.
            if (this.places.equals(that.places) && this.timestamp == that.timestamp) {
               rv = true;
               return rv;
            }
         }

         rv = false;
      } else {
         rv = true;
      }

      return rv;
   }
}
