/*
 * Carries the suspended state of PlaceRepository.createPlace, with a repository reference held in
 * L$0.
 */
package app.places;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeoQueryContinuation extends ContinuationImpl {

   public PlaceRepository L$0;
   /**
    * After the sign bit is set, a state of 3 reads as Integer.MIN_VALUE | 3, a negative int whose
    * low bits still hold 3.
    */
   public int label;
   public Object result;
   public final PlaceRepository owner;


   public GeoQueryContinuation(PlaceRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit marks a resumed call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters createPlace with nulls and zero coordinates for the leading arguments and this
      // object last.
      return owner.createPlace(null, null, 0.0D, 0.0D, this);
   }
}
