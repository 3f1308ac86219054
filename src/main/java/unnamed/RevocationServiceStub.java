/*
 * Binder stub for the revocation-service descriptor. Transaction code 1 runs processFirstRequest
 * and code 2 runs processSecondRequest. Neither reads the data parcel or writes a reply, and any
 * other code returns false.
 */
package unnamed;

import android.os.Parcel;

public abstract class RevocationServiceStub extends BinderStub implements RevocationService {
  
  public RevocationServiceStub() {
    super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
  }

  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      case 1:
        processFirstRequest();
        return true;
      case 2:
        processSecondRequest();
        return true;
    } 
    return false;
  }
}
