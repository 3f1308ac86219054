/*
 * Turns an IBinder into a BitmapDescriptorFactoryDelegate: a null binder gives null, a binder
 * whose local interface already is a delegate is returned as is, and any other binder is wrapped
 * in a BitmapDescriptorFactoryProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends InterfaceStub implements BitmapDescriptorFactoryDelegate {
   public static BitmapDescriptorFactoryDelegate fromBinder(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
         return iInterface instanceof BitmapDescriptorFactoryDelegate ? (BitmapDescriptorFactoryDelegate)iInterface : new BitmapDescriptorFactoryProxy(binder);
      }
   }

   protected BitmapDescriptorFactoryStub() {
      super(null);
   }
}
