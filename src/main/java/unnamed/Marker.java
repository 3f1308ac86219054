/*
 * Wraps a map marker delegate and forwards each read and update to it. Checked RemoteException is
 * turned into the unchecked RuntimeRemoteException, so callers need no try blocks. Tags cross the
 * delegate boundary wrapped by ObjectWrappers. Equality and hashing are both answered by the
 * delegate, which keeps them consistent with each other.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class Marker {
   private final MarkerDelegate delegate;

   public Marker(MarkerDelegate markerDelegate) {
      // Passed through Checks.checkNotNull before being stored; the field is final, and every
      // method dereferences it.
      this.delegate = Checks.checkNotNull(markerDelegate);
   }

   public LatLng getPosition() {
      try {
         LatLng position = this.delegate.getPosition();
         return position;
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public Object getTag() {
      try {
         // The delegate holds the tag in wrapped form; unwrap is the counterpart of the wrap call
         // in setTag.
         Object tag = ObjectWrappers.unwrap(this.delegate.getTag());
         return tag;
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void remove() {
      try {
         this.delegate.remove();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void setAnchor(float anchorU, float anchorV) {
      try {
         this.delegate.setAnchor(anchorU, anchorV);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void setIcon(IconDescriptor icon) {
      try {
         // A null icon is passed on as null instead of calling getWrapped on it, which would
         // throw.
         if (icon == null) {
            this.delegate.setIcon((WrappedObject)null);
         } else {
            this.delegate.setIcon(icon.getWrapped());
         }
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public boolean equals(Object other) {
      // Non-Marker arguments, including null, return false without any remote call.
      if (!(other instanceof Marker)) {
         return false;
      } else {
         boolean equal;
         try {
            equal = this.delegate.equalsRemote(((Marker)other).delegate);
         } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
         }

         return equal;
      }
   }

   public void setTag(Object tag) {
      try {
         this.delegate.setTag(ObjectWrappers.wrap(tag));
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void setTitle(String title) {
      try {
         this.delegate.setTitle(title);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public void setRotation(float rotation) {
      try {
         this.delegate.setRotation(rotation);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public int hashCode() {
      int hash;
      try {
         // Comes from the delegate, as equals does, so markers the delegate calls equal also share
         // a hash.
         hash = this.delegate.remoteHashCode();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }

      return hash;
   }
}
