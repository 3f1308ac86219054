/*
 * Adapts an appcompat activity to ig, sending permission requests to b4.q together with b().
 */
package unnamed;

class PermissionRequester extends ig<androidx.appcompat.app.d> {
  public PermissionRequester(androidx.appcompat.app.d activity) {
    super(activity);
  }

  @Override
  public void a(int requestCode, String... permissions) {
    b4.q(b(), permissions, requestCode);
  }
}
