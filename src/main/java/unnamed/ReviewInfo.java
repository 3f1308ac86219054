/*
 * An immutable value that holds a non-null PendingIntent and a noOp flag. Equality, the hash and
 * the text form are all built from these two fields.
 */
package unnamed;

import android.app.PendingIntent;

final class ReviewInfo extends IntentParcelable {
   private final PendingIntent pendingIntent;
   private final boolean noOp;

   ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
      if (pendingIntent == null) {
         // Rejecting null here lets equals, hashCode and toString call methods on the intent
         // without checking it.
         throw new NullPointerException("Null pendingIntent");
      } else {
         this.pendingIntent = pendingIntent;
         this.noOp = noOp;
      }
   }

   @Override
   final PendingIntent getPendingIntent() {
      return this.pendingIntent;
   }

   @Override
   final boolean isNoOp() {
      return this.noOp;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         // The comparison goes through the IntentParcelable getters, so an object of another
         // subclass with an equal intent and the same flag counts as equal.
         if (o instanceof IntentParcelable) {
            IntentParcelable other = (IntentParcelable)o;
            if (this.pendingIntent.equals(other.getPendingIntent()) && this.noOp == other.isNoOp()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The multiplication wraps in int arithmetic. The flag adds 1231 when true and 1237 when
      // false, the same values Boolean.hashCode uses. Equal objects therefore hash the same.
      return (this.pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (true != this.noOp ? 1237 : 1231);
   }

   @Override
   public final String toString() {
      // The result looks like ReviewInfo{pendingIntent=<intent text>, isNoOp=true}.
      String intentText = this.pendingIntent.toString();
      boolean noOp = this.noOp;
      StringBuilder builder = new StringBuilder();
      builder.append("ReviewInfo{");
      builder.append("pendingIntent=");
      builder.append(intentText);
      builder.append(", isNoOp=");
      builder.append(noOp);
      builder.append("}");
      return builder.toString();
   }
}
